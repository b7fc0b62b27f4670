/*
 * Shows the signed-in user's QR code card and lets them save it as an image. init fills the name
 * and position from the session, switches the card texts when the launch extra marks a start from
 * the main screen, then calls getQRCode. getQRCode fetches the code image address for the session
 * user ID and loads it along with the avatar. Saving captures the fl_QRCode frame as a bitmap, so
 * whatever is drawn inside that frame at tap time is what gets stored.
 */
package com.elrivia.help.activity.team.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.UILUtil;
import com.elrivia.help.util.image.ImageUtil;
import com.elrivia.help.util.image.ScreenCaptureUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.constant.ResponseCons;
import com.gallenix.widget.loading.LoadingDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvProfession)
    TextView tvProfession;
    @BindView(R.id.ivMyQRCode)
    ImageView ivMyQRCode;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.fl_QRCode)
    FrameLayout flQRCode;
    @BindView(R.id.tv_bottom1)
    TextView tvBottom1;
    @BindView(R.id.tv_bottom2)
    TextView tvBottom2;
    @BindView(R.id.tv_mycard)
    TextView tvMycard;


    /**
     * Set from the "qrcode" boolean extra in init; it stays false when the activity is started
     * without that extra, as SearchFriendActivity does.
     */
    private boolean isFromMain = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Stores isFromMain under the "qrcode" key, which init reads back; a caller using a plain
     * Intent gets the default false card.
     */
    public static void launchActivity(Context context,boolean isFromMain) {
        Intent localIntent = new Intent(context, MyQRCodeActivity.class);
        localIntent.putExtra("qrcode",isFromMain);
        context.startActivity(localIntent);
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_friend_my_qrcode;
    }

    public void init() {
        tvName.setText(manager.getSession().getUserName());
        tvProfession.setText(manager.getSession().getDoctorPositionName());
        isFromMain = getIntent().getBooleanExtra("qrcode", false);
        // Only the from-main case rewrites the header and first footer text and hides the second
        // footer; otherwise the layout's own texts stay.
        if (isFromMain) {
            tvMycard.setText("我的名片");
            tvBottom1.setText("微信扫一扫添加");
            tvBottom2.setVisibility(View.GONE);
        }
        getQRCode();
    }

    @OnClick({R.id.ivBack, R.id.tv_save})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the tap is ignored entirely,
        // for both back and save.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_save:
                // The loading dialog is shown before the capture and hidden only from the save
                // callback, so it stays up for the whole save.
                LoadingDialogManager.showLoadingDialog(context);
                ImageUtil.saveImage(context, ScreenCaptureUtil.screenCaptureView(flQRCode),
                        () -> LoadingDialogManager.hideLoadingDialog(context));
                break;
        }
    }

    public void getQRCode() {
        showLoading("加载中...");
        // Requests the code for the session user ID; the response value is then used as an image
        // address for UILUtil.
        Call<BaseBean<String>> call = server.getService().getQrCode(manager.getSession().getUserId());
        mRetrofitManager.call(call, new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                hideLoading();
                BaseBean<String> base = response.body();
                if (base != null) {
                    // A response counts as success only when its code is non-empty and equals
                    // ResponseCons.SUCCESS_CODE; any other code shows the server message instead,
                    // and a null body does nothing beyond the hideLoading above.
                    if (!TextUtils.isEmpty(base.getCode()) && ResponseCons.SUCCESS_CODE.equals(base.getCode())) {
                        UILUtil.displayImage(base.getValue(), ivMyQRCode);
                        // An empty avatar address falls back to the bundled default head image.
                        if (!TextUtils.isEmpty(manager.getSession().getUserHeadSculpture())) {
                            UILUtil.displayUserImage(manager.getSession().getUserHeadSculpture(), ivHead);
                        } else {
                            GlideUtil.load(context, R.mipmap.ic_doctor_head, R.mipmap.ic_doctor_head, ivHead);
                        }
                    } else {
                        ToastUtil.showMessage(base.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A cancelled call returns before both the toast and hideLoading.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtil.showMessage(parseError(t));
                hideLoading();
            }
        });
    }
}
