/*
 * Shows the account log-off agreement screen and lets the user continue only after ticking a box.
 * The isChecked flag is the only state. Tapping the box flips the flag and redraws the image. The
 * next button launches FetchVerificationCodeActivity only while the flag is true; otherwise a
 * toast asks the user to read and tick the agreement. When that screen returns RESULT_OK for
 * RC_CODE, this screen closes as well.
 */
package com.elrivia.help.activity.mine.logoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.H5parameter;
import com.elrivia.help.activity.mine.logoff.verify.FetchVerificationCodeActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;

/**
 * 账号注销
 */
public class LogOffActivity extends MvpActivity<LogOffContract.Presenter> implements LogOffContract.View {
    private static final String TAG = LogOffActivity.class.getSimpleName();
    /**
     * The agreement page address is built once, when the class is initialised, from
     * H5parameter.getBaseH5() plus a fixed path.
     */
    private static final String PROTOCOL_URL = H5parameter.getBaseH5() + "xieyi/dlogout.html";

    public static void launch(Context context) {
        Intent intent = new Intent(context, LogOffActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCheckBox)
    ImageView ivCheckBox;


    /**
     * Starts unticked, so a fresh screen needs an explicit tick before the next button goes on.
     */
    private boolean isChecked = false;

    @Override
    public void initialize() {
        tvTitle.setText("账号注销");
        showCheckBoxStyle(isChecked);
    }

    private void showCheckBoxStyle(boolean isChecked) {
        if (isChecked) {
            ivCheckBox.setImageResource(R.drawable.choose_ture);
        } else {
            ivCheckBox.setImageResource(R.drawable.choose_none);
        }
    }

    @Override
    public LogOffPresenter initPresenter() {
        return new LogOffPresenter(this);
    }

    @OnClick({R.id.ivBack, R.id.tvProtocol, R.id.btnNext, R.id.ivCheckBox})
    public void onViewClicked(View view) {
        // A click for which PreventClicksUtil.check returns true is dropped before any branch
        // runs.
        if (PreventClicksUtil.check(view.getId()))
            return;

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvProtocol:
                WebActivity.actionStart(getActContext(), "账号注销协议", PROTOCOL_URL);
                break;
            case R.id.btnNext:
                if (isChecked) {
                    // Started for a result, so onActivityResult below can match RC_CODE.
                    FetchVerificationCodeActivity.launch(this);
                } else {
                    ToastUtil.showMessage("请阅读账号注销协议并勾选");
                }
                break;
            case R.id.ivCheckBox:
                isChecked = !isChecked;
                showCheckBoxStyle(isChecked);
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_log_off;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled or unrelated result leaves
        // this screen open.
        if (requestCode == FetchVerificationCodeActivity.RC_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
