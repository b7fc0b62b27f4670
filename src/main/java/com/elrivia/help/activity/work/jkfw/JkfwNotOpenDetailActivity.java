/*
 * Shows a health service's product page in a WebView and lets the doctor open the service. The
 * service id and an isOpen flag come in through launch. A value of 1 relabels the open button as
 * "已开通" and makes it non-clickable. The page URL is the H5 detail address plus the logged-in
 * doctor's user id and the service id. Tapping the button creates a JKFWNotOpenDetailPresenter and
 * asks it to open the service. showOpenSuccessDialog shows a confirmation, and its button leads on
 * to JkfwMainYesActivity.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.util.WebViewHelper;
import com.elrivia.help.activity.work.jkfw.presenter.JKFWNotOpenDetailPresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.util.IntentUtils;

public class JkfwNotOpenDetailActivity extends BaseActivity {
    private static final String TAG = JkfwNotOpenDetailActivity.class.getSimpleName();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.llLjkt)
    LinearLayout llLjkt;
    @BindView(R.id.tvLjkt)
    TextView tvLjkt;

    /**
     * The empty default means doPostOpen rejects the tap when no id was read. TextUtils.isEmpty
     * also covers the null that getString returns for a missing key.
     */
    private String healthServerId = "";
    private int isOpen = 0;

    /**
     * When isClearTop is true, FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
     * instance in the task, and NEW_TASK allows a non-activity context to start it.
     */
    public static void launch(Context context, String healthServerId,int isOpen, boolean isClearTop) {
        Intent intent = new Intent(context, JkfwNotOpenDetailActivity.class);
        intent.putExtra("healthServerId", healthServerId);
        intent.putExtra("isOpen",isOpen);

        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvTitle.setText("产品介绍");
        // Without extras there is no service id to show, so the screen closes before reaching the
        // WebView.
        if (getIntent().getExtras() == null) {
            Log.e(TAG, "初始化数据不全，返回上一页面");
            finish();
            return;
        }
        healthServerId = getIntent().getExtras().getString("healthServerId");

        // A missing flag reads as 0, so the button keeps its layout's default "not opened" state;
        // only 1 changes it.
        isOpen = getIntent().getExtras().getInt("isOpen",0);
        if (isOpen == 1){
            tvLjkt.setText("已开通");
            llLjkt.setClickable(false);
            llLjkt.setBackground(getResources().getDrawable(R.drawable.common_button_bg_no_click));
        }

        WebViewHelper.initWebView(this, webView, true);
        showHealthService(webView);
    }

    private void showHealthService(WebView webView1) {//健康服务产品介绍
        // The query parameters are appended directly to the base URL. For example, user 42 and
        // service 7 add "doctorId=42&serviceId=7".
        webView1.loadUrl(Constants.H5.HEALTH_SERVICE_DETAIL + "doctorId=" + DoctorManager.getInstance().getSession().getUserId() + "&serviceId=" + healthServerId);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_jkfw_detail_open;
    }

    @OnClick({R.id.ivBack, R.id.llLjkt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llLjkt: //立即开通
                doPostOpen();
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void doPostOpen() {//立即开通接口
        // This stops an open request with no service id and shows a message instead.
        if (TextUtils.isEmpty(healthServerId)) {
            ToastUtil.showMessage("服务ID不能为空");
            return;
        }
        // A new presenter is made for each tap, using the activity's server and mRetrofitManager.
        JKFWNotOpenDetailPresenter jkfwNotOpenDetailPresenter = new JKFWNotOpenDetailPresenter(this, this);
        jkfwNotOpenDetailPresenter.doctorOpenService(server, mRetrofitManager, healthServerId);


    }


    private void setData(String html) {//h5数据加载
        // A null base URL means relative links in the HTML do not resolve against any site.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void showOpenSuccessDialog() {//开通成功弹窗
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.show_dialog, null);  // 自定义Dialog布局
        TextView title = view.findViewById(R.id.dialog_message);
        title.setText("开通成功");
        Button login = view.findViewById(R.id.dialog_button);
        // The dialog is created before setView, so the custom layout replaces the builder's
        // default content.
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen starts so it is not left attached
                // to this activity's window.
                dialog.dismiss();
                IntentUtils.startActivity(activity, JkfwMainYesActivity.class, true);
            }
        });

        dialog.show();

    }

}
