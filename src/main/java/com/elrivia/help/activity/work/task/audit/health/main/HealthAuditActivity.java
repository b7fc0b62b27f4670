/*
 * Runs the screen for one health prescription review task. A presenter created in onCreate
 * receives this activity and fills it through the public setters: the header, patient info, a
 * scale list, a report grid and a right-hand WebView. The web page can ask for the login token
 * through a JavaScript bridge. The token is sent back only while the page's current origin equals
 * the origin recorded when its URL was set. The screen closes on back, after the pass button opens
 * SendDingzhuActivity, on a local SEND_DINGZHU_SUCCESS broadcast, or three seconds after
 * finishAction shows its dialog.
 */
package com.elrivia.help.activity.work.task.audit.health.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.main.parameter.PatientFileInfoViewParam;
import com.elrivia.help.activity.patient.file.main.view.PatientFileInfoView;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.activity.work.task.audit.health.main.paramter.ActivityParam;
import com.elrivia.help.activity.work.task.audit.health.main.presenter.HealthAuditPresenter;
import com.elrivia.help.activity.work.task.audit.health.question.QuestionDialogueActivity;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.ScaleVoListBean;
import com.elrivia.help.bean.work.task.ReportVoListBean;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.FinishActionView;
import com.elrivia.help.view.OvalImageView;
import com.gallenix.common.util.PreferencesLocalUtils;

import java.util.Locale;

public class HealthAuditActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tbv_title)
    TitleButtonView tbvTitle;

    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age_sex)
    TextView tvAgeSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.cl_info)
    PatientFileInfoView clInfo;
    @BindView(R.id.recycler_scale)
    RecyclerView recyclerScale;
    @BindView(R.id.recycler_report)
    RecyclerView recyclerReport;
    @BindView(R.id.cl_left)
    ConstraintLayout clLeft;
    @BindView(R.id.wv_right)
    WebView wvRight;
    @BindView(R.id.ll_scale)
    LinearLayout llScale;
    @BindView(R.id.ll_report)
    LinearLayout llReport;

    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.v_bottom)
    View v_bottom;

    /**
     * Assigned only through setParam; onViewClicked dereferences it for the answer and pass
     * buttons, so it must be set before those buttons can be used.
     */
    private ActivityParam param;

    private String wvRightOrigin;

    /**
     * Packs the review detail, task id and processed flag under the keys bean, taskId and
     * isProcessed; any reader of this intent must use the same key strings.
     */
    public static void actionStart(Context context,
                                   PendingTaskDetailBean.HealthPrescriptionReviewDetailVo healthPrescriptionReviewDetailVo,
                                   String taskId, boolean isProcessed) {
        Intent intent = new Intent(context, HealthAuditActivity.class);
        intent.putExtra("bean", healthPrescriptionReviewDetailVo);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isProcessed", isProcessed);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new HealthAuditPresenter(this).initialize();

        // Registered after the presenter starts and unregistered in onDestroy through the same
        // application-context LocalBroadcastManager, so the two calls pair up.
        initBroadcast();
    }

    private void initBroadcast() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.elrivia.help.SEND_DINGZHU_SUCCESS");
        //注册广播接收器
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        // Cancelling stops a pending onFinish from hiding the dialog and calling finish on an
        // activity already being destroyed; the timer is null unless finishAction ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ivBack, R.id.ll_more, R.id.tv_answer, R.id.tv_pass})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check for this view id drops the click before any
        // branch runs.
        if (PreventClicksUtil.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.ivBack:
                finishPage();
                break;
            case R.id.ll_more:
                Intent intent = new Intent(this, WebActivity.class);
                // Parameters are appended with '&', so HEALTH_SERVICE_BASEINFO must already carry
                // a query string. For example, a base ending in "?a=1" with ids 5 and 9 becomes
                // "?a=1&serviceId=5&servicePersonnelId=9".
                intent.putExtra("url", Constants.H5.HEALTH_SERVICE_BASEINFO
                        + "&serviceId=" + getParam().getHealthPrescriptionReviewDetailVo().getHealthServiceId()
                        + "&servicePersonnelId=" + getParam().getHealthPrescriptionReviewDetailVo().getServicePersonnelId());
                startActivity(intent);
                break;
            case R.id.tv_answer:
                // Processed tasks also pass param.getBean() to the question screen; unprocessed
                // ones use the overload without it.
                if (param.isProcessed()) {
                    QuestionDialogueActivity.actionStart(context,
                            param.getHealthPrescriptionReviewDetailVo(), param.getBean(), param.getTaskId());
                } else {
                    QuestionDialogueActivity.actionStart(context,
                            param.getHealthPrescriptionReviewDetailVo(), param.getTaskId());
                }
                break;
            case R.id.tv_pass:
                // Passes the patient id, the customer name from the bean and the task id, then
                // closes this page at once rather than waiting for the broadcast.
                SendDingzhuActivity.launch(this, param.getHealthPrescriptionReviewDetailVo().getPatientId(),
                        param.getBean().getCustName(), param.getTaskId());
                finishPage();
                break;
        }
    }

    /**
     * The pass button and its bottom divider are shown only for tasks not yet processed.
     */
    public void processVisibility(boolean isProcessed) {
        if (!isProcessed) {
            tvPass.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.VISIBLE);
        } else {
            tvPass.setVisibility(View.GONE);
            v_bottom.setVisibility(View.GONE);
        }
    }

    public void setTvTitleView(String value) {
        tvTitle.setText(value);
    }

    public void setTbvTitleListener(TitleButtonView.OnBtnClickListener listener) {
        tbvTitle.setOnBtnClickListener(listener);
    }

    public void setTbvTitleView(String position, String reason) {
        tbvTitle.setTitleView(position, reason);
    }

    public void setIvHeadView(boolean gender, String url) {
        HeadUtil.loadPatient(context, gender, url, ivHead);
    }

    public void setTvNameView(String name) {
        tvName.setText(name);
    }

    public void setTvAgeSexView(String ageSex) {
        tvAgeSex.setText(ageSex);
    }

    public void setTvPhoneView(String phone) {
        tvPhone.setText(phone);
    }

    public void setClInfoView(PatientFileInfoViewParam param) {
        clInfo.setNewData(param);
    }

    public void setRecyclerScaleView(BaseQuickAdapter<ScaleVoListBean, BaseViewHolder> adapter) {
        recyclerScale.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerScale.setAdapter(adapter);
    }

    public void setRecyclerReportView(BaseQuickAdapter<ReportVoListBean, BaseViewHolder> adapter) {
        // Reports are laid out four per row.
        recyclerReport.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerReport.setAdapter(adapter);
    }

    /**
     * A true isSuccess hides the web view; false shows it.
     */
    public void selectPage(boolean isSuccess) {
        wvRight.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from setWvRightValue after loadUrl. Mixed-content mode is set only on API 21+ because
     * that setting does not exist earlier. A text zoom of 100 stops the system font scale from
     * resizing the page.
     */
    public void setWvRightView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            wvRight.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wvRight.getSettings().setDomStorageEnabled(true);
        wvRight.getSettings().setJavaScriptEnabled(true);//有了这个才能让js代码起作用
        wvRight.getSettings().setUseWideViewPort(true);
        wvRight.getSettings().setLoadWithOverviewMode(true);
        wvRight.getSettings().setTextZoom(100);
        // Loading every requested URL in this same view keeps navigation inside the panel, and
        // each new page is then subject to the origin check before it gets a token.
        wvRight.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Exposes didGetUserTokenCallBack to the page as web_js.didGetUserTokenCallBack().
        wvRight.addJavascriptInterface(new JSInterface(), "web_js");
    }

    public void toUserTokenCallBack(String token) {
        // The page must define a global GetToken function that takes the token as a single string
        // argument.
        final String call = "GetToken('" + token + "')";
        // JavascriptInterface methods run on a WebView background thread, and evaluateJavascript
        // and getUrl must run on the UI thread, so the work is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both sides go through originOf. The port comes from Uri.getPort, which is -1
                // when the URL names none, so a URL with an explicit :443 and the same URL without
                // a port give different origins and the token is withheld.
                if (wvRightOrigin == null || !wvRightOrigin.equals(originOf(wvRight.getUrl()))) {
                    return;
                }
                wvRight.evaluateJavascript(call, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
    }

    /**
     * The origin is recorded before loading so that a token request from the new page can be
     * matched against it.
     */
    public void setWvRightValue(String url) {
        wvRightOrigin = originOf(url);
        wvRight.loadUrl(url);
        setWvRightView();
    }

    /**
     * Returns null for a null URL or for one missing a scheme or a host, such as a relative path.
     * Scheme and host are lower-cased so that case differences do not change the result.
     */
    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme().toLowerCase(Locale.ROOT) + "://"
                + uri.getHost().toLowerCase(Locale.ROOT) + ":" + uri.getPort();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_health_audit;
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setScale(boolean isShow) {
        llScale.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setReport(boolean isShow) {
        llReport.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    /**
     * Created only by finishAction.
     */
    private CountDownTimer countDownTimer;
    private FinishActionView finishActionView;

    /**
     * Shows a non-cancelable dialog with a fixed message, then closes after 3000 ms counted in
     * 1000 ms ticks. onTick only logs the remaining time, roughly 3000, 2000 and 1000; onFinish
     * hides the dialog, drops the reference and finishes.
     */
    public void finishAction() {
        finishActionView = new FinishActionView(this);
        finishActionView.setInfo("审核通过！");
        finishActionView.setCancelable(false);
        finishActionView.show();
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("tick", "" + l);
            }

            @Override
            public void onFinish() {
                finishActionView.hide();
                finishActionView = null;
                finish();
            }
        };
        countDownTimer.start();
    }

    public void finishPage() {
        finish();
    }

    private final class JSInterface {

        @JavascriptInterface
        public void didGetUserTokenCallBack() {
            toUserTokenCallBack(PreferencesLocalUtils.getLoginToken(activity));
        }

    }

    /**
     * Any broadcast with the SEND_DINGZHU_SUCCESS action closes this screen; it is matched on the
     * action string alone.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivia.help.SEND_DINGZHU_SUCCESS":
                    finish();
                    break;
            }
        }

    };
}
