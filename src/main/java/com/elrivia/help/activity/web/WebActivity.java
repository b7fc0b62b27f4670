/*
 * Shows either a web address or an inline HTML string in a WebView, under a native title bar whose
 * right-hand button, share icon and reminder drop-down change with the launch mode and the loaded
 * page. The static launchers put the title, address and mode flags into the intent. onCreate calls
 * init, which sets up the WebView and then either loads the HTML string or runs loadWebUrl.
 * loadWebUrl reads the extras, works out the post id and type, wires the reminder or scale button
 * and loads the address. Pages call native code through the "web_js" bridge, and native code
 * answers by evaluating named page functions on the UI thread. The fields url, carId, carType and
 * postBottomDialog carry page state into the share and comment flows.
 */
package com.elrivia.help.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.Constants;
import com.elrivia.help.H5parameter;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.patient.mall.classification.views.DropDownTitleView;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.activity.team.groupchat.GroupCreateType1Activity;
import com.elrivia.help.activity.web.callback.CustomWebChromeClient;
import com.elrivia.help.activity.web.cust.PostBottomDialog;
import com.elrivia.help.activity.web.model.AtPersonListBean;
import com.elrivia.help.activity.web.model.CommentRequest;
import com.elrivia.help.activity.web.presenter.WebPresenter;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.CourseDetailActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.CourseShareBean;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.db.Patient;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.MntSharePresenter;
import com.elrivia.help.util.MntDialogHelper;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.RemindView;
import com.elrivia.help.view.dialog.CourseShareBottomDialog;
import com.elrivia.help.view.dialog.ShareBottomDialog;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.hyphenate.easeui.model.TopicBean;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.net.NetUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity {

    /**
     * Compared with the isZhiding argument of the post launchers: only an exact "1" picks the
     * sticky-post page; any other value, null included, picks the ordinary post page.
     */
    public final static String POST_NOT_STICKY = "0";         // 帖子不置顶
    public final static String POST_STICKY = "1";             // 帖子置顶
    /**
     * Request code used by actionStartScaleDetail; didEndWebViewGoBack answers it with RESULT_OK
     * on scale pages.
     */
    public final static int SCREEN_REQUEST = 1024;

    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.bFinish)
    Button bFinish;
    @BindView(R.id.id_iv_ddd)
    ImageView ivDDD;
    @BindView(R.id.llWebDropDownLayout)
    LinearLayout llWebDropDownLayout;
    @BindView(R.id.ddReminder)
    DropDownTitleView ddReminder; // 复诊提醒箭头
    /**
     * Kept so showPopReminder can tell whether the popup is showing and toggle it, and so the fold
     * button inside the popup can dismiss it.
     */
    private PartShadowPopupView popReminder; // 回诊提醒弹窗
    private WebView mWebView;
    /**
     * Kept as a field because onActivityResult forwards every result to it.
     */
    private CustomWebChromeClient webChromeClient;
    /**
     * Launch address from the intent. Comment submission, course sharing, back handling and
     * analytics all test this field, not the address of the page shown now.
     */
    private String url;
    /**
     * Post type sent to the share request. init reads it from the intent, and setupCarId may
     * overwrite it.
     */
    private String carType;
    /**
     * Post id parsed from a post address; sharing a post is possible only once both this and
     * carType are non-null.
     */
    private String carId;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivInfo)
    TextView ivInfo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.tvError)
    TextView tvError;

    /**
     * Passed to the comment dialog; set only when a post launcher received a non-null community id
     * for a non-sticky post.
     */
    private String communityId;
    /**
     * Read from the "titlefromh5" extra and true unless the caller passes false; it changes how
     * onLoadResource behaves.
     */
    private boolean getTitleFromH5 = true;
    private String title;
    /**
     * Address of the last page that finished loading, written in onPageFinished.
     */
    private String webHtmlUrl = null;
    private String infoText;
    /**
     * True while a video fills the screen; onKeyDown then consumes every key. Each full-screen
     * show and cancel flips it.
     */
    private boolean isFull = false;
    /**
     * Course id from the intent, used when the share icon is tapped on a course page; it is null
     * when the extra is absent.
     */
    private String courseId = "";
    private boolean isReExamination = false; // 是否有复诊提醒
    private String reExaminationText = "";  // 复诊提醒
    private String patientId = "";
    private String patientName = "";
    private Patient patient; //评分使用患者实体类
    private String scaleMedicalId; //评分使用id
    /**
     * Created along with the activity, handed out by getLoginManager and destroyed in onDestroy.
     */
    private IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();

    /**
     * Returns without starting anything when url is null or empty.
     */
    public static void actionStart(Context context, String title, String url) {
        if (isUrlEmpty(url))
            return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * Adds the reminder flag, text and patient details; loadWebUrl then calls
     * showQuestionReminder, which turns the right button into a send-advice button and may open
     * the reminder drop-down.
     */
    public static void launchReExaminationPDF(Context context, String url, String reExaminationText, String patientId, String patientName) {
        if (isUrlEmpty(url))
            return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", "复诊提醒");
        intent.putExtra("url", url);
        intent.putExtra("isReExamination", true);
        intent.putExtra("reExaminationText", reExaminationText);
        intent.putExtra("patientId", patientId);
        intent.putExtra("patientName", patientName);
        context.startActivity(intent);
    }

    /**
     * 评分使用开启界面
     *
     * @param activity
     * @param title
     * @param url
     */
    public static void actionStartScaleDetail(Activity activity, String title, String url, Patient patient, String scaleMedicalId) {
        // Started for a result so the caller gets SCREEN_REQUEST back. The patient must be
        // Serializable, because scaleLogic reads it with getSerializableExtra.
        if (isUrlEmpty(url))
            return;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("patient", patient);
        intent.putExtra("scaleMedicalId", scaleMedicalId);
        activity.startActivityForResult(intent, SCREEN_REQUEST);
    }

    /**
     * The carType extra matters on ordinary post pages: setupCarId maps "9" to "3" and every other
     * value to "1".
     */
    public static void actionStart(Context context, String title, String url, String carType) {
        if (isUrlEmpty(url))
            return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("carType", carType);
        context.startActivity(intent);
    }

    /**
     * 帖子详情
     *
     * @param context
     * @param isZhiding   是否置顶  0 不是置顶   1 是置顶
     * @param carId
     * @param imImCommunityId
     */
    public static void launchPostDetail(Context context, String isZhiding, String carId, String imImCommunityId, String type) {
        // No empty check here, because the address is always built. For example, isZhiding "1"
        // gives COMMUNITY_POST + "carId=<id>&doctorId=<user>" with no community extras. Any other
        // value gives COMMUNITY_DESC, plus "&cid=<id>" and the community extras when
        // imImCommunityId is non-null. "carId=" is appended straight after the base constant, so
        // the constant must already open the query.
        Intent intent = new Intent(context, WebActivity.class);
        StringBuffer parameter_url = new StringBuffer();
        if (TextUtils.equals(isZhiding, POST_STICKY)) {
            parameter_url.append(Constants.H5.COMMUNITY_POST);
        } else {
            parameter_url.append(Constants.H5.COMMUNITY_DESC);
        }
        parameter_url.append("carId=").append(carId);
        // Needs a logged-in session from DoctorManager; the current user's id goes into the
        // address.
        parameter_url.append("&doctorId=").append(DoctorManager.getInstance().getSession()
                .getUserId());
        intent.putExtra("title", "帖子详情");
        // Sticky posts never get a community id, so the comment dialog opened from them gets a
        // null communityId.
        if (imImCommunityId != null && !TextUtils.equals(isZhiding, POST_STICKY)) {
            parameter_url.append("&cid=").append(imImCommunityId);
            intent.putExtra("communityId", imImCommunityId);
            intent.putExtra("communityType", type);
        }
        intent.putExtra("url", parameter_url.toString());
        context.startActivity(intent);
    }

    /**
     * 消息中心回复的消息 直接跳转在底部显示回复框
     * @param context
     * @param isZhiding
     * @param carId
     * @param imImCommunityId
     * @param type
     */
    public static void launchPostDetailWithComment(Context context, String isZhiding, String carId, String imImCommunityId, String type) {
        // Builds the same address as launchPostDetail, with "&comment=1" added before any cid
        // parameter.
        Intent intent = new Intent(context, WebActivity.class);
        StringBuffer parameter_url = new StringBuffer();
        if (TextUtils.equals(isZhiding, POST_STICKY)) {
            parameter_url.append(Constants.H5.COMMUNITY_POST);
        } else {
            parameter_url.append(Constants.H5.COMMUNITY_DESC);
        }
        parameter_url.append("carId=").append(carId);
        parameter_url.append("&doctorId=").append(DoctorManager.getInstance().getSession()
                .getUserId());
        parameter_url.append("&comment=1");//直接在底部增加回复框 标识
        intent.putExtra("title", "帖子详情");
        if (imImCommunityId != null && !TextUtils.equals(isZhiding, POST_STICKY)) {
            parameter_url.append("&cid=").append(imImCommunityId);
            intent.putExtra("communityId", imImCommunityId);
            intent.putExtra("communityType", type);
        }
        intent.putExtra("url", parameter_url.toString());
        context.startActivity(intent);
    }

    /**
     * Same address as launchPostDetail, plus a carType extra that setupCarId later reads for
     * ordinary post pages.
     */
    public static void launchPostDetailWithType(Context context, String isZhiding, String carId, String carType,
                                                String imImCommunityId, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        StringBuffer parameter_url = new StringBuffer();
        if (TextUtils.equals(isZhiding, POST_STICKY)) {
            parameter_url.append(Constants.H5.COMMUNITY_POST);
        } else {
            parameter_url.append(Constants.H5.COMMUNITY_DESC);
        }
        parameter_url.append("carId=").append(carId);
        parameter_url.append("&doctorId=").append(DoctorManager.getInstance().getSession()
                .getUserId());
        intent.putExtra("title", "帖子详情");
        intent.putExtra("carType", carType);
        if (imImCommunityId != null && !TextUtils.equals(isZhiding, POST_STICKY)) {
            parameter_url.append("&cid=").append(imImCommunityId);
            intent.putExtra("communityId", imImCommunityId);
            intent.putExtra("communityType", type);
        }
        intent.putExtra("url", parameter_url.toString());
        context.startActivity(intent);
    }


    /**
     * True for both null and "", so the address-based launchers reject either one.
     */
    private static boolean isUrlEmpty(String url) {
        return TextUtils.isEmpty(url);
    }


    /**
     * With no "url" extra the url field stays null. There is then no post or course sharing,
     * onKeyDown skips the remote-monitoring check and formMobUrl returns "", so no analytics page
     * is recorded.
     */
    public static void loadHtmlString(Context context, String title, String htmlString) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("htmlString", htmlString);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before init, which uses the views and getIntent once the activity is set up.
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Loads an empty page and clears the history before the view is detached and
            // destroyed, so the old page stops running first.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Nulled so the JavaScript callbacks that check mWebView for null do nothing once the
            // activity is gone.
            mWebView = null;
        }
        super.onDestroy();
        loginManager.destroy();
    }

    /**
     * Shows or hides the share icon; onPageFinished calls it after every page load.
     */
    private void isShowDot(boolean isShow) {
        if (isShow) {
            ivDDD.setVisibility(View.VISIBLE);
        } else {
            ivDDD.setVisibility(View.GONE);
        }
    }

    /**
     * Splits on "&" and returns the text after the last "=" in the first piece that contains
     * "carId". For example, "<base>?carId=12&doctorId=5" splits into "<base>?carId=12" and
     * "doctorId=5", and the result is "12". Returns null when no piece contains "carId".
     */
    private String checkCarId(String url) {
        String[] params = url.split("&");
        for (String s : params) {
            if (s.contains("carId")) {
                return s.substring(s.lastIndexOf("=") + 1);
            }
        }
        return null;
    }

    /**
     * For ordinary post pages, a carType extra of "9" gives "3" and anything else, null included,
     * gives "1". Sticky post pages give "2". Other addresses leave carType and carId unchanged, so
     * they keep the values from the last post page.
     */
    private void setupCarId(String url) {
        if (!TextUtils.isEmpty(url) && url.contains(Constants.H5.COMMUNITY_DESC)) {
            String type = getIntent().getStringExtra("carType");
            if (type != null && type.equals("9")) {
                carType = "3";
            } else {
                carType = "1";
            }

            carId = checkCarId(url);

        } else if (!TextUtils.isEmpty(url) && url.contains(Constants.H5.COMMUNITY_POST)) {
            carType = "2";
            carId = checkCarId(url);

        }
    }

    private void init() {
        // The loading indicator is hidden only in onPageFinished.
        showLoading();
        // Must come first, because loadString and loadWebUrl both call mWebView.
        initWebViewSetting();

        String htmlString = getIntent().getStringExtra("htmlString");


        // Set before loading, so a later post address may overwrite it in setupCarId.
        carType = getIntent().getStringExtra("carType");

        // A non-empty HTML string wins over any address, and then no address extras are read.
        if (!TextUtils.isEmpty(htmlString)) {
            loadString(htmlString);
        } else {
            loadWebUrl();
        }
    }

    private void loadString(String htmlString) {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // With a null base URL the page has no origin, so the host check in
        // didGetUserTokenCallBack never matches and no token is sent to it.
        mWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
    }

    private void loadWebUrl() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        courseId = getIntent().getStringExtra("courseId");

        /**
         * 社区id，发评论弹窗使用
         */
        communityId = getIntent().getStringExtra("communityId");


        /**
         * 解析帖子id及类型
         */
        setupCarId(url);

        infoText = getIntent().getStringExtra("rightinfo");
        // Defaults to true when the caller leaves the extra out.
        getTitleFromH5 = getIntent().getBooleanExtra("titlefromh5", true);
        isReExamination = getIntent().getBooleanExtra("isReExamination", false);

        ALog.d(url);
        tvTitle.setText(title);
        // The right button shows only when the "rightinfo" extra has text; the reminder and scale
        // modes below may show it anyway and replace its label and listener.
        if (TextUtils.isEmpty(infoText)) {
            ivInfo.setVisibility(View.GONE);
        } else {
            ivInfo.setVisibility(View.VISIBLE);
        }
        // scaleLogic runs after this, so when both modes apply its "转诊" label and click listener
        // are the ones that stay.
        if (isReExamination) {
            showQuestionReminder();
        }
        scaleLogic();
        // Called last, after all the fields that depend on the intent are set.
        loadWeb();

    }

    /**
     * 处理复诊提醒
     */
    private void showQuestionReminder() {
        // Any failure while setting up the reminder is logged and swallowed, and the page still
        // loads.
        try {
            reExaminationText = getIntent().getStringExtra("reExaminationText");
            patientId = getIntent().getStringExtra("patientId");
            patientName = getIntent().getStringExtra("patientName");

            ivInfo.setVisibility(View.VISIBLE);

            ivInfo.setText("发送叮嘱");
            ivInfo.setTextColor(Color.parseColor("#4DA0F3"));

            // setOnClickListener replaces the listener bound by @OnClick, so in this mode
            // onViewClicked no longer handles this button.
            ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendDingzhuActivity.launch(WebActivity.this, patientId);
                }
            });

            // The drop-down shows only when there is reminder text. performClick runs
            // showPopReminder, so the popup opens as soon as the page starts loading.
            if (!TextUtils.isEmpty(reExaminationText)) {
                llWebDropDownLayout.setVisibility(View.VISIBLE);
                ddReminder.changeStatus(true);
                ddReminder.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_blue);
                ddReminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopReminder();
                    }
                });
                ddReminder.performClick(); // 默认弹出弹窗
            } else {
                llWebDropDownLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示复诊提醒弹窗
     */
    private void showPopReminder() {
        // Toggles: a tap while the popup is showing closes it; otherwise a new popup is built
        // under ddReminder.
        if (popReminder != null && popReminder.isShow()) {
            popReminder.dismiss();
        } else {
            popReminder = new MntDialogHelper()
                    .showPartShadow(ddReminder, new RemindView(this, reExaminationText, new RemindView.Listener() {
                        @Override
                        public void onFoldClicked() {
                            // By the time the fold button can be tapped, popReminder holds the
                            // popup returned by showPartShadow.
                            popReminder.dismiss();
                        }
                    }), new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            // onShow and onDismiss swap the arrow, text colour and background, so
                            // the drop-down always matches the popup's state.
                            ddReminder.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_up_white);
                            ddReminder.getTvDropName().setTextColor(getResources().getColor(R.color.white));
                            ddReminder.getLlDropDownLayout().setBackgroundResource(R.drawable.bg_ll_half_circle_radius_blue_30_solid);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            ddReminder.getIvDropIcon().setImageResource(R.mipmap.icon_good_arrow_down_blue);
                            ddReminder.getTvDropName().setTextColor(getResources().getColor(R.color.color4DA0F3));
                            ddReminder.getLlDropDownLayout().setBackgroundResource(R.drawable.bg_ll_half_circle_radius_blue_30);
                        }
                    });
        }
    }

    /**
     * 评分使用逻辑处理
     */
    private void scaleLogic() {
        // Both the patient and a non-empty scaleMedicalId are needed; otherwise the right button
        // keeps whatever loadWebUrl set.
        patient = (Patient) getIntent().getSerializableExtra("patient");
        scaleMedicalId = getIntent().getStringExtra("scaleMedicalId");
        if (patient != null && !TextUtils.isEmpty(scaleMedicalId)) {
            ivInfo.setVisibility(View.VISIBLE);
            ivInfo.setText("转诊");
            ivInfo.setTextColor(Color.parseColor("#4DA0F3"));
            ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartReferralActivity.launchScaleInit(WebActivity.this, patient, scaleMedicalId);
                }
            });
        }
    }

    /**
     * @description WebView配置
     */
    @SuppressLint("JavascriptInterface")
    private void initWebViewSetting() {
        // Looked up directly rather than bound, because this method runs inside init and
        // everything after it uses the view.
        mWebView = findViewById(R.id.webview);
        // Mixed-content mode is set only on API 21 and later, where the setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are both needed for the bridge calls and the page functions
        // that native code evaluates.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);//适配大屏
        mWebView.getSettings().setLoadWithOverviewMode(true);//适配大屏
        mWebView.getSettings().setTextZoom(100);//设置网页的文字字体大小,网页不会根据系统的字体大小而变化;
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                if (getTitleFromH5) {
                    if (webHtmlUrl != null && view.getUrl() != null && !webHtmlUrl.equals(view.getUrl())) {
                        return;
                    }
                    if (view.getUrl() != null) {
                        return;
                    }
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading shown in init after each page, redirects included.
                super.onPageFinished(view, url);
                hideLoading();
                webHtmlUrl = url;
                // Post pages show the share icon and parse the post id again. Course pages show it
                // with the course-share image. Every other page hides it.
                if (url.contains(Constants.H5.COMMUNITY_DESC)) {
                    /**
                     * 显示DDD 统一为Share
                     */
                    isShowDot(true);

                    setupCarId(url);

                } else if (url.contains(Constants.H5.COMMUNITY_POST)) {
                    isShowDot(true);

                    /**
                     * 当地址为帖子详情时 需要获取carId
                     */
                    setupCarId(url);

                } else if (url.contains(Constants.H5.COURSE_DESC)) {
                    isShowDot(true);
                    ivDDD.setImageResource(R.mipmap.icon_course_share);
                } else {
                    isShowDot(false);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }

                            List<ResolveInfo> resolves = getPackageManager()
                                    .queryIntentActivities(intent, 0);
                            if (resolves.size() > 0) {
                                startActivity(intent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    // Any other scheme is opened with ACTION_VIEW; if no app takes it, the user is
                    // told the third-party app is not installed.
                    if (!url.startsWith("http")) {
                        Log.e("yxx", "处理自定义scheme-->" + url);
                        try {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showMessage("您所打开的第三方App未安装！");
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
        // Gets the activity so it can use it; it also receives forwarded onActivityResult calls.
        webChromeClient = new CustomWebChromeClient(this);
        mWebView.setWebChromeClient(webChromeClient);
        // Pages reach the inner class as window.web_js. Its methods run on a WebView background
        // thread, which is why those that touch views or mWebView post to the UI thread.
        mWebView.addJavascriptInterface(new JSInterface(), "web_js");
    }


    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the resource is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void loadWeb() {
        // Loads the launch address; the address launchers have already rejected null and empty
        // addresses.
        mWebView.loadUrl(url);
    }

    public IPLVSceneLoginManager getLoginManager() {
        return loginManager;
    }

    /**
     * 评论底部弹窗
     */
    private PostBottomDialog postBottomDialog = null;

    /**
     * 显示底部弹窗
     */
    private void showBottomDialog(Map<String, String> map) {
        // Dismisses any dialog that is showing first, so only one comment dialog is open at a
        // time.
        cancelDialog();

        final CommentRequest bean = new CommentRequest();
        bean.setCommentUser(map.get("doctorId"));//评论人id
        bean.setCommentReplyCustId(map.get("commentReplyCustId"));//评论人或者被回复人id
        // Integer.valueOf throws on a null or non-numeric value. Here that can only come from
        // commentReplyCustType, and willComment catches it.
        bean.setCommentReplyCustType(Integer.valueOf(map.get("commentReplyCustType")));
        bean.setIsReview(Integer.valueOf(map.get("isReview")));
        bean.setReplyCommentId(map.get("replyCommentId"));
        bean.setTopCarId(map.get("carId"));//帖子id
        bean.setTopCommentId(map.get("topCommentId"));//评论id

        postBottomDialog = new PostBottomDialog(null, null, new PostBottomDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String text, List<AtPersonListBean> atPersonList) {
                /**
                 * 1.回复帖子
                 * 2.回复粉丝贴
                 */
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showMessage("请填写回复内容");
                    return;
                }

                bean.setCommentContent(text);
                bean.setAtPersonList(atPersonList);

                // Sticky-post addresses post to the top-comment call and ordinary post addresses
                // to the general one. With neither, nothing is sent and the dialog stays open.
                if (url != null && url.contains(Constants.H5.COMMUNITY_POST)) {
                    new WebPresenter(context, WebActivity.this).topInvitationCommentOrReply(bean);
                } else if (url != null && url.contains(Constants.H5.COMMUNITY_DESC)) {
                    new WebPresenter(context, WebActivity.this).generaInvitationCommentOrReply(bean);
                }
            }
        }, communityId, Boolean.valueOf(map.get("isShowAt")));
        postBottomDialog.show(getSupportFragmentManager());
    }

    /**
     * 取消窗口
     */
    private void cancelDialog() {
        // Only a dialog that is showing is dismissed and dropped; one that exists but is hidden
        // keeps its reference.
        if (isPostDialogShowing()) {
            postBottomDialog.dismiss();
            postBottomDialog = null;
        }
    }

    public void addAtPerson(TopicBean topicBean) {
        try {
            // A mention is added only while the dialog has a live Dialog, and failures are logged
            // rather than thrown.
            if (postBottomDialog != null && postBottomDialog.getDialog() != null) {
                postBottomDialog.addAtPerson(topicBean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断底部dialog是否正在显示
     *
     * @return
     */
    private boolean isPostDialogShowing() {
        return postBottomDialog != null
                && postBottomDialog.getDialog() != null
                && postBottomDialog.getDialog().isShowing();
    }



    /**
     * 当前网络状态
     *
     * @param NetState 网络类型
     */
    public void isWifiConnected(int NetState) {
        // The network type goes to the page function GetNetState as a quoted string, for example
        // GetNetState('1').
        final String script = "GetNetState('" + NetState + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped after onDestroy, which nulls mWebView.
                if (mWebView == null)
                    return;
                mWebView.evaluateJavascript(script, value -> { });
            }
        });
    }

    /**
     * token返回
     *
     * @param token
     */
    public void toUserTokenCallBack(String token) {
        // Hands the token to the page function GetToken inside single quotes.
        final String script = "GetToken('" + token + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView == null)
                    return;
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        //此处为 js 返回的结果

                    }
                });
            }
        });
    }

    /**
     * 回复评论，并通知h5
     */
    public void notifyCommentSuccess() {
        // Closes the comment dialog and then calls the page's CommentCompleted() so the page can
        // refresh its comments.
        cancelDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView == null)
                    return;
                mWebView.evaluateJavascript("CommentCompleted()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        //此处为 js 返回的结果
                        Log.e("onReceiveValue", "s = " + s);
                    }
                });
            }
        });
    }

    public void getCourseShareBeanResult(CourseShareBean shareBeanResult) {
        // A null result is ignored; otherwise the bean is converted, its cust type is set to "1",
        // and it is shown in the course share sheet.
        if (shareBeanResult != null) {
            CourseShareBottomDialog shareBottomDialog = new CourseShareBottomDialog();
            DoctorShareBean doctorShareBean = shareBeanResult.toDoctorShareBean();
            doctorShareBean.setCustType("1");
            shareBottomDialog.setShareBean(doctorShareBean);
            shareBottomDialog.show(getSupportFragmentManager());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on, whatever the request code.
        webChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @description 按钮处理
     */
    @OnClick({R.id.ivBack, R.id.bFinish, R.id.id_iv_ddd, R.id.ivInfo,})
    public void onViewClicked(View view) {
        // Returns early when the click guard reports this tap as a repeat on the same id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bFinish:
                finish();
                break;
            case R.id.ivBack:
                // Goes back in the page history first and closes the activity only when there is
                // no history left.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.id_iv_ddd:
                // 有课程Id
                if (url != null && url.contains(Constants.H5.COURSE_DESC)) {
                    new WebPresenter(context, this).getCourseDetail(courseId);
                    return;
                }
                if (carId != null && carType != null) {
                    showLoading();
                    new MntSharePresenter(this).getShareInvitationDetail(carId, carType, new RetrofitCallback<DoctorShareBean>() {
                        @Override
                        public void success(DoctorShareBean doctorShareBean) {
                            hideLoading();
                            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
                            shareBottomDialog.setShareBean(doctorShareBean);
                            shareBottomDialog.setCarId(carId);
                            shareBottomDialog.show(getSupportFragmentManager());
                        }

                        @Override
                        public void failure(ApiErrorBean error) {
                            hideLoading();
                            ToastUtil.showMessage("获得帖子信息失败");
                        }
                    });
                }
                break;
            case R.id.ivInfo:
                // Reached only when no other listener has replaced the bound one. It hides the
                // button and loads the XMGC page with the doctor's id and phone from the session.
                ivInfo.setVisibility(View.GONE);
                //跳转H5页面，传入医生id和电话
                this.mWebView.loadUrl(Constants.H5.XMGC + "docId=" + DoctorManager.getInstance()
                        .getSession()
                        .getUserId() + "&tel=" + DoctorManager.getInstance()
                        .getSession()
                        .getUserPhone());
                break;
        }
    }

    public void setH5Title(String title, String H5Title) {
        // An empty or null H5Title keeps the current title. Otherwise the page title replaces it
        // unless it is already part of the given title: with title "帖子详情", H5Title "详情" keeps it
        // and "评论" replaces it.
        if (!(H5Title == null || H5Title.length() == 0)) {
            if (!title.contains(H5Title)) {
                this.title = H5Title;
            }
        }
        tvTitle.setText(this.title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen every key, back included, is consumed so the video stays until
        // cancelFullVideoView runs.
        if (isFull) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // On a remote-monitoring address with history left, back reloads the main screen and
            // consumes the key instead of going back in the page.
            if (this.url != null && this.url.contains(Constants.H5.REMOTE_MONITORING)) {
                MainActivity.reload(activity);
                return true;
            }
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 视频全屏，横屏
    public void cancelFullVideoView() {
        // Flips isFull instead of clearing it, so it stays correct only when paired with a
        // successful showFullVideoView.
        isFull = !isFull;
        mWebView.setVisibility(View.VISIBLE);
        actionbar.setVisibility(View.VISIBLE);
        flVideo.setVisibility(View.GONE);
        flVideo.removeAllViews();
    }

    // 视频画中画
    public void showFullVideoView(View view) {
        // Acts only when the container is empty, so a second call while a video is showing neither
        // flips isFull nor adds another view.
        if (flVideo.getChildCount() == 0) {
            isFull = !isFull;
            mWebView.setVisibility(View.GONE);
            actionbar.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);
            flVideo.addView(view);
        }
    }

    private final class JSInterface {
        @JavascriptInterface
        public void selectImg() {
            // Opens the single-picture picker; its result reaches onActivityResult and so the
            // chrome client.
            PictureSelectorUtils.selectSinglePicturesNew(activity,true);
        }

        @JavascriptInterface
        public void didGetUserTokenCallBack() {
            // getUrl must be called on the UI thread. The token is sent only when the current
            // page's host equals the base H5 host, and pages on any other host get nothing.
            WebActivity.this.runOnUiThread(() -> {
                String pageUrl = mWebView != null ? mWebView.getUrl() : null;
                if (pageUrl != null && TextUtils.equals(Uri.parse(pageUrl).getHost(),
                        Uri.parse(H5parameter.getBaseH5()).getHost())) {
                    toUserTokenCallBack(PreferencesLocalUtils.getLoginToken(activity));
                }
            });
        }

        @JavascriptInterface
        public void didEndWebViewGoBack() {

            // Scale pages return RESULT_OK with the launching intent, for the caller of
            // actionStartScaleDetail; every page then finishes.
            if (WebActivity.this.url != null && WebActivity.this.
                    url.contains(Constants.H5.SCREEN_SCALE)) {
                Intent intent = WebActivity.this.getIntent();
                WebActivity.this.setResult(RESULT_OK, intent);
            }
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void launchGroupChat(String gid) {
            ALog.d("进入群聊");
            // Opens the group chat with the id that the page passes.
            GroupChatNewActivity.launch(WebActivity.this, gid);
        }

        @JavascriptInterface
        public void createGroupChat(){
            ALog.d("创建群聊");
            // Opens group creation with no extras.
            startActivity(new Intent(WebActivity.this, GroupCreateType1Activity.class));
        }

        @JavascriptInterface
        public void patientDel(){
            ALog.d("删除患者好友");
            // The patient's pages carry the patient's id in their address.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.patientDel")
                    .putExtra("patientId", url == null ? null : Uri.parse(url).getQueryParameter("patientId")));
            // Sends the same change broadcast as didUpdatePatientGroup and then finishes. The
            // patientId extra is null when url is null or has no patientId parameter.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.patientChange"));
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void didUpdatePatientGroup(){
            ALog.d("好友变化");
           //好友更新刷新好友列表
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.patientChange"));
        }

        //显示或隐藏标题栏右侧按钮
        @JavascriptInterface
        public void didShowRightButton(boolean isShow){
            // The visibility change is posted to the UI thread because bridge calls arrive on a
            // background thread.
            WebActivity.this.runOnUiThread(()->{
                if (isShow){
                    ivInfo.setVisibility(View.VISIBLE);
                }else{
                    ivInfo.setVisibility(View.GONE);
                }
            });
        }

        // 申请看直播，回调
        @JavascriptInterface
        public void didSignUpLive(){
            // Hands the live sign-up to the presenter, created for this call only.
            new WebPresenter(context, WebActivity.this).didSignUpLive();
        }

        // 进入看直播，回调
        @JavascriptInterface
        public void didEnterLive(String vid, String floor){
            // vid and floor are passed through unchanged to the presenter.
            new WebPresenter(context, WebActivity.this).didEnterLive(vid, floor);
        }

        // 进入电商直播，回调
        @JavascriptInterface
        public void didEnterEcommerce(String vid, String floor){
            // Same as didEnterLive, but with the ECOMMERCE live scene.
            new WebPresenter(context, WebActivity.this).didEnterLive(vid, floor, PLVLiveScene.ECOMMERCE);
        }

        // 重新加载首页并关闭当前页，回调
        @JavascriptInterface
        public void didEndWebViewRootBack(){
            // Reloads the main screen before closing this one.
            MainActivity.reload(WebActivity.this);
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void hideNavigationBackItem(){
            // Hides only the title-bar back icon; the hardware back key still works through
            // onKeyDown.
            WebActivity.this.runOnUiThread(() -> {
                if (ivBack != null) {
                    ivBack.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void finishAndRefresh(){
            // H5 通知原生结束当前界面并刷新
            new WebPresenter(context, WebActivity.this).finishAndRefresh();
        }

        @JavascriptInterface
        public void updatePostsStatus(String id, int status, boolean isRefresh){
            // H5 关闭、打开、删除帖子，通知原生，刷新原生界面
            new WebPresenter(context, WebActivity.this).updatePostsStatus(id, isRefresh, status);
        }

        @JavascriptInterface
        public void openServiceDetail(String fwid, String icon){
            //打开服务详情，H5调原生能力
            new WebPresenter(context, WebActivity.this).openServiceDetail(fwid, icon);
        }

        @JavascriptInterface
        public void ReachabilityStatus(){
            //获取当前网络状态
            WebActivity.this.isWifiConnected(NetUtils.getNetType());
        }

        @JavascriptInterface
        public void willComment(String commentReplyCustId,//评论人或者被回复人id
                                String commentReplyCustType,
                                String doctorId,//回复人id
                                String topCommentId,//评论id
                                String carId,//帖子id
                                int isReview,
                                String replyCommentId,
                                boolean isShowAt) {
          /*
           * 1.回复话题
           * 2.回复评论
           */
            try {
                // Every argument goes into a string map, and isReview and isShowAt become text.
                // Any exception from building the dialog is logged here instead of reaching the
                // page.
                Map<String, String> map = new HashMap<>();
                map.put("commentReplyCustId", commentReplyCustId);
                map.put("commentReplyCustType", commentReplyCustType);
                map.put("doctorId", doctorId);
                map.put("topCommentId", topCommentId);
                map.put("carId", carId);
                map.put("isReview", isReview + "");
                map.put("replyCommentId", replyCommentId);
                map.put("isShowAt", String.valueOf(isShowAt));
                WebActivity.this.showBottomDialog(map);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void didSelectCourseChapter(String courseId, String chapterInfoId) {
            // Opens the chosen chapter with the ids that the page passes.
            CourseDetailActivity.launch(WebActivity.this, courseId, chapterInfoId);
        }

    }

    /**
     * Analytics page name: the address between the base H5 prefix and the "?". For example, with a
     * 10-character base and url = base + "post/desc?carId=1", the result is "post/desc". With no
     * "?", or one at index 0, the whole url is returned. A base longer than the "?" index makes
     * substring throw, and the result is "".
     */
    private String formMobUrl() {
        try {
            if (!TextUtils.isEmpty(url)) {
                int index = url.indexOf("?");
                if (index > 0) {
                    int len = H5parameter.getBaseH5().length();
                    return url.substring(len, index);
                } else {
                    return url;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This local hides the url field. Page start here and page end in onPause use the same
        // name and are skipped when it is empty.
        String url =formMobUrl();
        if (!TextUtils.isEmpty(url)) {
            MobclickAgent.onPageStart(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String url =formMobUrl();
        if (!TextUtils.isEmpty(url)) {
            MobclickAgent.onPageEnd(url);
        }
    }
}
