/*
 * Shows a banner's detail as HTML inside a WebView. init reads the banner id and title from the
 * intent, configures the WebView and calls loadWeb. loadWeb posts the user id and advId, with
 * signature and device headers, to the advertising message endpoint through xUtils. On a success
 * code the returned name replaces the title, and the returned content is wrapped in a font element
 * and loaded into the WebView. Two indicators are in play: a loading dialog that every request
 * outcome hides, and the base loading view started in init, which onPageFinished hides once
 * content was loaded and onFinished hides otherwise. Back steps through WebView history first, and
 * onDestroy tears the WebView down.
 */
package com.elrivia.help.activity.work;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.doctor.BannerInfoBean;
import com.elrivia.help.single.Header;
import com.elrivia.help.single.param.FacilityInfoParam;
import com.elrivia.help.util.DigestUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallenix.base.BaseApplication;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Banner详情的界面
 */
public class BannerInfoActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.bFinish)
    Button bFinish;

    private WebView mWebView;
    private String url;
    private String title;
    private String bannerID;
    /**
     * Set just before content is handed to the WebView; it decides whether onPageFinished or
     * onFinished hides the loading view shown in init.
     */
    private boolean pageRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Hidden later by onPageFinished when a page was loaded, or by onFinished when none was.
        showLoading();
        bannerID=getIntent().getStringExtra("bannerID");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        mWebView = findViewById(R.id.webview);

        // 允许加载混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 mixed content is blocked by default; this lets http resources load
            // inside the page.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 网页内容的宽度自适应屏幕
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With overview mode the page is laid out at its own viewport width and then scaled to fit
        // the screen; textZoom 100 keeps text size independent of the system font scale.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setTextZoom(100);
        // Setting a client keeps link navigation inside this WebView instead of handing it to an
        // external browser.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });

        loadWeb();

    }

    /**
     * 加载数据
     */
    private void loadWeb() {

        LoadingDialogManager.showLoadingDialog(this);
        // This map feeds only the signature header and the debug log in onFinished; the body
        // parameters are added separately below.
        final Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("mobile", PreferencesLocalUtils.getUserId(context));
            }
        };

        String requestUrl = HttpParamUtil.getBaseUrl2("doctor/getAdvertisingMessage");
        try {
            RequestParams requestParams = new RequestParams(requestUrl);
            // The signed map holds only mobile; advId is sent as a body parameter outside the
            // signature.
            requestParams.addHeader("sign", DigestUtils.getSignature(params, "YOUR_SIGN_KEY"));
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(this));
            // The same device info object is used for both the facilityInfo header and its
            // signature header.
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            requestParams.addBodyParameter("mobile", PreferencesLocalUtils.getUserId(this));
            requestParams.addBodyParameter("advId",bannerID);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/getAdvertisingMessage", result));
                    }
                    // The dialog is hidden here and again in onFinished, so every branch below
                    // leaves it closed.
                    LoadingDialogManager.hideLoadingDialog(BannerInfoActivity.this.context);

                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            BannerInfoBean responseInfo = gson.fromJson(result, BannerInfoBean.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                // Success needs a non-empty code equal to the success constant;
                                // otherwise the server message is toasted and no page loads.
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    BannerInfoBean.ValueBean valueBean = responseInfo.getValue();
                                    // With a null value nothing loads, pageRequested stays false,
                                    // and onFinished hides the loading view.
                                    if (valueBean != null) {
                                        tvTitle.setText(valueBean.getAdvname());
                                        String contentHtml=valueBean.getAdvcontent();
                                        String head =  "<font style=line-height:2;face=华文彩云;color=#da70d6;size=27;>" ;
                                        String end =  "</font>" ;
                                        // For content "<p>Hi</p>" the WebView receives head +
                                        // "<p>Hi</p>" + "</font>", so the whole body inherits the
                                        // font styling.
                                        contentHtml=head+contentHtml+end;
                                        // Must be set before onFinished runs after this callback,
                                        // so that onFinished leaves the loading view for
                                        // onPageFinished.
                                        pageRequested = true;
                                        // The asset base URL makes relative references in the HTML
                                        // resolve against the app's assets folder.
                                        mWebView.loadDataWithBaseURL("file:///android_asset/",contentHtml, "text/html", "UTF-8", null);
                                    }
                                } else {
                                    ToastUtils.showShort(BannerInfoActivity.this.context, message);
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged when error debugging is on; no toast
                            // is shown, and onFinished still hides the loading view.
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/getAdvertisingMessage") + e.toString());
                            }
                        }
                    } else {
                        ToastUtils.showShort(BannerInfoActivity.this.activity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/getAdvertisingMessage") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(BannerInfoActivity.this.activity);
                    // An HttpException means the server replied with an HTTP error status; it gets
                    // a different toast from connection or other failures.
                    if (ex instanceof HttpException) {
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(BannerInfoActivity.this.activity, "网络错误");
                    } else {
                        ToastUtils.showShort(BannerInfoActivity.this.activity, "其他错误");
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    LoadingDialogManager.hideLoadingDialog(BannerInfoActivity.this.activity);
                }

                @Override
                public void onFinished() {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/getAdvertisingMessage") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(BannerInfoActivity.this.activity);
                    // No page was requested (error, cancel, empty or failed response), so
                    // onPageFinished will not run and the loading view is hidden here.
                    if (!pageRequested) {
                        hideLoading();
                    }
                }
            });
        } catch (IOException e) {
            // When building the request throws, no request is sent and only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivBack, R.id.bFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.bFinish:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous WebView page while there is history, and only then leaves the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Loading a blank page and clearing history stops the current content before the view
            // is detached from its parent and destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Clearing the field makes a repeated onDestroy skip the teardown.
            mWebView = null;
        }
        super.onDestroy();
    }

}
