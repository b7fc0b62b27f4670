/*
 * Wraps the Umeng share SDK for one activity. Each share* method builds a ShareAction holding
 * content and stores it in shareContent. The board built in init() later sends that stored content
 * to whichever platform the user taps. The board lists WEIXIN, WEIXIN_CIRCLE and SINA, plus
 * copy-link and complain buttons that are forwarded to a MntShareListener. Callers must therefore
 * set content before showing the board. One shareBean overload instead shares at once, and share
 * results from these actions reach CustomShareListener, which shows toasts.
 */
package com.elrivia.help.ushare;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.elrivia.help.R;
import com.elrivia.help.util.toast.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;


public class MntShareManager {

    private static final String TAG = MntShareManager.class.getSimpleName();

    private Activity context;
    private EnumShareBoardStyle style = EnumShareBoardStyle.BOTTOM_A;
    /**
     * Holds the latest content set by a share* method, and each call replaces it. The board click
     * handler reads it at tap time, so tapping a platform before any share* call does nothing.
     */
    private ShareAction shareContent;

    private UMShareListener mShareListener;

    // 分享弹窗点击事件回调的对象
    private MntShareListener mntShareListener;
    // 底部弹窗分享
    private ShareAction mShareAction;

    /**
     * 只初始化分享回调，不创建分享面板
     *
     * @param activity
     */
    public MntShareManager(Activity activity) {
        this.context = activity;
        // Only the result listener is created here, and mShareAction stays null.
        // showBottomShareBoard therefore works only on instances built with the two-argument
        // constructor.
        init(1);
    }

    /**
     * 初始化分享回调和分享面板
     *
     * @param activity
     */
    public MntShareManager(Activity activity, MntShareListener mntShareListener) {
        this.context = activity;
        this.mntShareListener = mntShareListener;
        init();
    }


    /**
     * 仅初始化分享回调
     */
    private void init(int setting) {
        mShareListener = new CustomShareListener(context);
    }

    /**
     * 设置分享面板平台和回调
     */
    private void init() {
        mShareListener = new CustomShareListener(context);
        // The board carries no content or result callback and only dispatches taps. The actual
        // share goes through shareContent, which already has mShareListener from baseShareAction.
        mShareAction = new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.SINA)
                .addButton("复制链接", "copyURL", "icon_share_copy", "icon_share_copy")
                .addButton("投诉", "complain", "icon_share_complain", "icon_share_complain")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Custom buttons added with addButton arrive with a null SHARE_MEDIA and
                        // are told apart by their keyword, the second addButton argument. When no
                        // MntShareListener is set, taps on them are ignored.
                        if (share_media == null) {
                            switch (snsPlatform.mKeyword) {
                                case "copyURL":
                                    if (mntShareListener != null) mntShareListener.onCopyUrl();
                                    break;
                                case "complain":
                                    if (mntShareListener != null) mntShareListener.onComplain();
                                    break;
                            }
                        } else {
                            // Built-in platforms reuse the stored content and send it to the
                            // platform that was tapped.
                            if (shareContent != null) shareContent.setPlatform(share_media).share();
                        }
                    }
                });
    }

    /**
     * 默认使用BOTTOM_A样式
     */
    public void showBottomShareBoard() {
        showBottomShareBoard(EnumShareBoardStyle.BOTTOM_A);
    }

    /**
     * 底部分享面板
     *
     * @param enumStyle 分享面板呈现不同样式
     */
    public void showBottomShareBoard(EnumShareBoardStyle enumStyle) {
        ShareBoardConfig shareboardconfig = new ShareBoardConfig();
        // BOTTOM_A opens with the SDK defaults. The other styles pass a fresh ShareBoardConfig
        // that sets the item background shape and, for the CENTER styles, a centred position.
        switch (enumStyle) {
            case BOTTOM_A:
                mShareAction.open();
                break;
            case BOTTOM_B:
                shareboardconfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(shareboardconfig);
                break;
            case CENTER_A:
                shareboardconfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareboardconfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                mShareAction.open(shareboardconfig);
                break;
            case CENTER_B:
                shareboardconfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareboardconfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(shareboardconfig);
                break;
        }
    }

    /**
     * 分享回调函数
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Held weakly so the listener does not keep the activity from being garbage-collected.
         */
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String name = platform.name();
            // Compares the enum's name string, so a favourite result gets its own toast and never
            // also shows the success toast.
            if (name.equals("WEIXIN_FAVORITE")) {
                ToastUtil.showMessage(platform + " 收藏成功啦");
            } else {
                // Platforms in this list finish with no toast. Any other platform gets a success
                // toast prefixed with the enum constant's string form.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showMessage(platform + " 分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult, so these platforms also fail without a
            // toast. The Throwable is neither shown nor logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showMessage(platform + " 分享失败啦");
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike results and errors, cancellation shows a toast regardless of platform.
            ToastUtil.showMessage(platform + " 分享取消了");
        }
    }

    /**
     * 所有分享的基础ShareAction
     *
     * @return ShareAction
     */
    private ShareAction baseShareAction() {
        // Board-driven shares start from this action, which lists the same three platforms as the
        // board and has mShareListener as its result callback.
        return new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.SINA)
                .setCallback(mShareListener);
    }

    //1.分享文本SHARE_MEDIA.TEXT
    public void shareText(String strText) {
        // Only stores the content; nothing is sent until the user taps a platform on the board.
        shareContent = baseShareAction()
                .withText(strText);
    }

    //2.分享图片SHARE_MEDIA.IMAGE
    public void shareImageLocal(int thumbResource, int imageResource) {
        // Both the image and its small preview thumbnail come from drawable resource ids.
        UMImage resource = new UMImage(context, imageResource);//资源文件
        resource.setThumb(new UMImage(context, thumbResource));//小图
        shareContent = baseShareAction()
                .withMedia(resource);
    }

    //2-1.分享图片SHARE_MEDIA.IMAGE
    public void shareImageNet(int thumbResource, String url) {
        // The full image is loaded from the given URL, while the thumbnail still comes from a
        // local resource id.
        UMImage resource = new UMImage(context, url);//网络图片
        resource.setThumb(new UMImage(context, thumbResource));//小图
        shareContent = baseShareAction()
                .withMedia(resource);
    }

    //3.分享网页SHARE_MEDIA.WEB
    public void shareUrl(int thumbResource, String webUrl, String webTitle, String webContext) {
        // Shares a link card whose title, thumbnail and description are set on the UMWeb before it
        // is attached.
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        web.setThumb(new UMImage(context, thumbResource));  //缩略图
        web.setDescription(webContext);//描述
        shareContent = baseShareAction()
                .withMedia(web);
    }

    //3-1.分享网页SHARE_MEDIA.WEB
    public void shareBean(String webUrl, String thumbResource, String webTitle, String webContext) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        // A null thumbnail URL falls back to the bundled logo drawable. An empty string is passed
        // through as a URL.
        if (thumbResource == null) {
            web.setThumb(new UMImage(context, R.drawable.logo_new));  //缩略图
        } else {
            web.setThumb(new UMImage(context, thumbResource));  //缩略图
        }
        web.setDescription(webContext);//描述
        shareContent = baseShareAction()
                .withMedia(web);
    }

    //3-2.直接分享网页到指定平台SHARE_MEDIA.WEB
    public void shareBean(SHARE_MEDIA platform, String webUrl, String thumbResource, String webTitle, String webContext) {
        // Shares immediately instead of through the board. It also overwrites shareContent, so a
        // later board tap would send this web card.
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);//标题
        if (thumbResource == null) {
            web.setThumb(new UMImage(context, R.drawable.logo_new));  //缩略图
        } else {
            web.setThumb(new UMImage(context, thumbResource));  //缩略图
        }
        // A null or empty description becomes a single space, so UMWeb is never given an empty
        // description.
        if (TextUtils.isEmpty(webContext)) {
            webContext = " ";
        }
        web.setDescription(webContext);//描述
        ShareAction shareAction = null;
        // Only the three board platforms are accepted. For any other platform no action is built,
        // and the method returns without sharing or touching shareContent.
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case SINA:
                shareAction = new ShareAction(context).setCallback(mShareListener).setPlatform(platform);
                break;
        }
        if (shareAction == null) return;
        shareContent = shareAction
                .withMedia(web);
        shareContent.share();
    }

    //4.分享文本和图片SHARE_MEDIA.IMAGE & SHARE_MEDIA.TEXT
    public void shareTextAndImage(int thumbResouce, String url, String webContext) {
        UMImage resource = new UMImage(context, url);//网络图片
        resource.setThumb(new UMImage(context, thumbResouce));//小图
        shareContent = baseShareAction()
                .withMedia(resource)
                .withText(webContext);
    }

    //5.分享小程序
    public void shareMINApp(int thumbResource, String webUrl, String webTitle
            , String webContext, String ProgramPath, String originalID) {
        // The same pattern for a mini program card: the URL goes to the UMMin constructor, setPath
        // sets the page opened inside the program, and setUserName takes originalID. webContext
        // serves as both description and text.
        UMMin iMin = new UMMin(webUrl);
        iMin.setThumb(new UMImage(context, thumbResource));
        iMin.setTitle(webTitle);
        iMin.setDescription(webContext);
        iMin.setPath(ProgramPath); // 微信小程序点击之后跳转的地址
        iMin.setUserName(originalID);
        shareContent = baseShareAction()
                .withMedia(iMin)
                .withText(webContext);
    }

    /**
     * Writes the trimmed text through both the older setText call and setPrimaryClip, ending with
     * a plain-text clip with a null label. content must not be null, because trim is called on it.
     */
    public void copyClipboard(Context cxt, String content) {
        ClipboardManager cmb = (ClipboardManager) cxt.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
        cmb.setPrimaryClip(ClipData.newPlainText(null, content.trim()));
    }

    /**
     * 分享面板自定义按钮的点击回调
     */
    public interface MntShareListener {

        void onCopyUrl();

        void onComplain();
    }

    /**
     * 定义底部分享的样式
     */
    public enum EnumShareBoardStyle {

        BOTTOM_A,
        BOTTOM_B,
        CENTER_A,
        CENTER_B;
    }
}
