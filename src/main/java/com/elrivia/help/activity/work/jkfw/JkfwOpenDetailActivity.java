/*
 * Shows a health-service product page in a WebView and lets the doctor put that service on sale or
 * take it off sale. A caller starts it through one of the launch helpers with a service id and a
 * target state. init reads both, sets the action label (or hides it), and loads the H5 page for
 * the current doctor and service. Tapping the action sends the state change at once when the
 * target is 1; any other target first asks for confirmation. On success, target 1 shows a dialog
 * that broadcasts a change and closes the page, while other targets toast and close.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.util.WebViewHelper;
import com.elrivia.help.bean.jkfw.HealthServiceDetailBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.view.SoldOutDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class JkfwOpenDetailActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tvLjkt)
    TextView tvLjkt;

    /**
     * Service id from the launch extras; it goes into both the page URL query and the state-change
     * request body.
     */
    private String healthServerId = "";
    //要切换到的服务状态：1 上架，0 下架，-1 不可操作
    private int serviceState = 1;
    public HealthServiceDetailBean bean;

    /**
     * Extra keys must match those read in init; a missing serviceState falls back to 1 there.
     */
    public static void launch(Context context, String healthServerId, int serviceState) {
        Bundle bundle = new Bundle();
        bundle.putString("healthServerId", healthServerId);
        bundle.putInt("serviceState", serviceState);
        Intent intent = new Intent(context, JkfwOpenDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK allows starting from a non-Activity context; CLEAR_TOP closes any activities above
     * an existing instance in the task.
     */
    public static void launchWithNewTask(Context context, String healthServerId, int serviceState) {
        Bundle bundle = new Bundle();
        bundle.putString("healthServerId", healthServerId);
        bundle.putInt("serviceState", serviceState);
        Intent intent = new Intent(context, JkfwOpenDetailActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        tvTitle.setText("产品介绍");
        // Expects the intent to carry extras, which both launch helpers always attach; getExtras()
        // would be null otherwise.
        healthServerId = getIntent().getExtras().getString("healthServerId");
        serviceState = getIntent().getExtras().getInt("serviceState", 1);
        //隐藏关闭（操作）部分
        if (serviceState == -1) {
            tvLjkt.setVisibility(View.GONE);
        } else if (serviceState == 0) {

            tvLjkt.setText("立即下架");
        } else {
            tvLjkt.setText("立即上架");
        }
        // Configures the WebView before loadUrl so its settings apply to the first load.
        WebViewHelper.initWebView(this, mWebView, true);
        showHealthService(mWebView);
    }

    private void showHealthService(WebView mWebView) {
        // The base constant is joined directly to "doctorId=", so it must end where a query
        // parameter can begin; for service id 42 the URL ends with "&serviceId=42".
        mWebView.loadUrl(Constants.H5.HEALTH_SERVICE_DETAIL + "doctorId=" + DoctorManager.getInstance().getSession().getUserId() + "&serviceId=" + healthServerId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setData(String content) {
        mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * 服务上架成功提示
     */
    private void showOpenSuccessDialog() {
        // Uses the context field inherited from BaseActivity.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = View.inflate(context, R.layout.show_dialog, null);
        TextView dialog_message = mView.findViewById(R.id.dialog_message);
        dialog_message.setText("服务已上架");
        Button dialog_button = mView.findViewById(R.id.dialog_button);
        AlertDialog mDialog = mBuilder.create();
        mDialog.setView(mView);
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Tells local listeners the service changed, and only after the user confirms the
                // dialog; the page then closes.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.serviceChange"));
                finish();
            }
        });
        mDialog.show();
    }


    //改变服务状态
    private void changeServiceState() {
        // Both callbacks hide this loading indicator.
        showLoading("加载中...");
        Map<String, Object> body = new HashMap<>();
        body.put("doctorId", manager.getSession().getUserId());
        body.put("serviceId", healthServerId);
        // Sends the target state; the local value is not changed by the response.
        body.put("serviceState", serviceState);
        Call call = server.getService().changeServiceState(body);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                hideLoading();
                // The branch follows the target state, not the Boolean result: 1 shows the dialog,
                // anything else toasts and closes without a broadcast.
                if (serviceState == 1) {
                    showOpenSuccessDialog();
                } else {
                    showToast("服务已下架");
                    finish();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                // On failure the page stays open and the target is unchanged, so the user can tap
                // again.
                showToast(error.getErrorMsg());

            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_jkfw_detail_open;
    }

    @OnClick({R.id.ivBack, R.id.llLjkt})
    public void onViewClicked(View view) {
        // Drops repeated taps on the same view id, which guards against duplicate state-change
        // requests.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                //上一页面
                finish();
                break;
            case R.id.llLjkt:
                // Putting on sale needs no confirmation; taking off sale goes through
                // SoldOutDialog first.
                if (serviceState == 1) {
                    changeServiceState();
                } else {
                    soldOutDialog();
                }
                break;
        }

    }

    private void soldOutDialog() {
        SoldOutDialog soldOutDialog = new SoldOutDialog();
        soldOutDialog.show(getSupportFragmentManager(), "SoldOutDialog");
        // The confirm callback sends the request before dismissing; cancelling sends nothing.
        soldOutDialog.setOnclickListener(() -> {
            changeServiceState();
            soldOutDialog.dismiss();
        });
    }

    /**
     * 调用H5提供的 SynHtmlString 方法
     */
    public void SynHtmlString(String value) {
        // 参数转成 JS 字符串字面量，避免内容中的引号破坏脚本
        final String functionValue = "SynHtmlString(" + JSONObject.quote(String.valueOf(value)) + ")";
        // Public, so it may be called off the main thread; WebView calls must run on the UI
        // thread, hence runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The script's return value is received but not used.
                mWebView.evaluateJavascript(functionValue, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }
}
