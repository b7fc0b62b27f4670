/*
 * Shows one image full screen and lets the user replace it with a camera shot or a gallery pick.
 * The "URL" and "TYPE" extras decide whether the image loads from a local file or from an address.
 * ivBtn opens a bottom popup whose options start picture selection, and the result comes back in
 * onActivityResult. There the first picked file is uploaded through MntQiNiuHandler, and a single
 * returned address is posted with ShowBigPicWithPresenter. refreshHead broadcasts a user update
 * and reloads user data, and setHeadView redraws the image from a new address.
 */
package com.elrivia.help.activity.mine.info;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.mine.info.presenter.ShowBigPicWithPresenter;
import com.elrivia.help.util.MntQiNiuHandler;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.toast.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.widget.PinchImageView;

import java.io.File;
import java.util.List;

/**
 * @Description: 获取到图片文件过后进行上传,后台接口文件
 */
public class ShowBigPicWithActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Value of the "TYPE" extra that marks mUrl as a local file path rather than an address.
     */
    public static final String TypeLocal = "TypeLocal";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBtn)
    ImageView ivBtn;
    @BindView(R.id.ivShower)
    PinchImageView ivShower;

    private PopupWindow popupWindow;
    private MntQiNiuHandler mHandler;

    private String mUrl = "";
    private String type;

    /**
     * 重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明沉陷到状态栏
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();
        // Requires the launching intent to carry extras; "URL" and "TYPE" themselves may be
        // absent, and an empty URL skips loading.
        mUrl = getIntent().getExtras().getString("URL");
        type = getIntent().getExtras().getString("TYPE");
        if (!TextUtils.isEmpty(mUrl)) loadImage(mUrl);
        // Created once here and reused for every upload started from onActivityResult.
        mHandler = new MntQiNiuHandler(this);
    }

    @OnClick({R.id.ivBack, R.id.ivBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivBtn:
                showPopupWindow();
                break;
        }
    }

    /**
     * 加载图片
     *
     * @param url 地址
     */
    public void loadImage(String url) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_doctor_head_big)
                .error(R.mipmap.ic_doctor_head_big)
                .skipMemoryCache(true);
        // A local path is wrapped as a file Uri before loading; any other or missing type loads
        // the string directly.
        if (!TextUtils.isEmpty(type) && type.equals(TypeLocal)) {
            Glide.with(this).load(Uri.fromFile(new File(url))).apply(options).into(ivShower);
        } else {
            Glide.with(this).load(url).apply(options).into(ivShower);
        }
    }


    /**
     * 显示照片选取
     */
    private void showPopupWindow() {
        // A fresh layout is inflated and wired on each call, while the PopupWindow itself is built
        // only on the first call and reused.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_bottom, null);
        LinearLayout linearLayout = (LinearLayout) popupView;
        TextView getPhotoView = popupView.findViewById(R.id.tvGetPhoto);
        TextView photosView = popupView.findViewById(R.id.tvPhotos);
        TextView cancelView = popupView.findViewById(R.id.tvancel);
        getPhotoView.setOnClickListener(this);
        photosView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            // A background drawable is set alongside outside-touchable so that taps outside the
            // popup close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(linearLayout);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.popuStyle);
        }
        // ivBtn only supplies the window; Gravity.BOTTOM with zero offsets pins the popup to the
        // bottom edge at full width.
        popupWindow.showAtLocation(ivBtn, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * 点击事件
     *
     * @param view 视图
     */
    @Override
    public void onClick(View view) {
        // Each option also dismisses the popup; pictures chosen by the camera or gallery flows
        // come back through onActivityResult.
        switch (view.getId()) {
            case R.id.tvGetPhoto:
                PictureSelectorUtils.takeOnePicture(activity);
                popupWindow.dismiss();
                break;
            case R.id.tvPhotos:
                PictureSelectorUtils.selectSinglePicturesNew(activity, false);
                popupWindow.dismiss();
                break;
            case R.id.tvancel:
                showToast("取消");
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; any other request or a cancel falls
        // through with no effect.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, which matches a single-picture selection.
            LocalMedia localMedia = selectList.get(0);
            if (null != localMedia) {
                String realPathFile = localMedia.getRealPath();
                //进行上传
                mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
                    @Override
                    public void onUploadSuccess(List<String> uriFile) {
                        // The new address is posted only when exactly one address comes back; a
                        // null or differently sized list is silently dropped.
                        if (null != uriFile && uriFile.size() == 1) {
                            doPostHeadImg(uriFile.get(0));
                        }
                    }

                    @Override
                    public void onUploadFailed() {
                        ToastUtil.showMessage("获取头像失败");
                    }
                }, realPathFile);
            }
        }
    }

    /**
     * 更新图片
     *
     * @param headUrl 地址
     */
    private void doPostHeadImg(String headUrl) {
        //更新数据
        new ShowBigPicWithPresenter(this, this).updateDoctorMessage(server, mRetrofitManager, PreferencesLocalUtils.getUserId(activity), headUrl);
    }

    /**
     * 通知用户信息更新并重新获取头像
     */
    public void refreshHead() {
        // Local broadcast with action "com.elrivia.help.updateUser" so that receivers registered
        // in this app can reload user info.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.elrivia.help.updateUser"));
        // Reloads the user's data from the server after the head image address has been updated.
        new ShowBigPicWithPresenter(this, this).selectByPhone(server, mRetrofitManager);
    }

    /**
     * 更换图片
     *
     * @param headUrl 头
     */
    public void setHeadView(String headUrl) {
        // Loads through GlideUtils with R.mipmap.ic_doctor_head passed alongside the address,
        // unlike loadImage, which uses the big head image and its own options.
        GlideUtils.loadPicture(activity, R.mipmap.ic_doctor_head, headUrl, ivShower);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing popup before the activity goes away so that its window is not left
        // attached.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 当前activity布局
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_common_image;
    }

}
