/*
 * Shows an advertisement's web page in a WebView. The title is the ad's name when the launching
 * intent carries a HomeAdviceBean under "bundle". A loading dialog is shown while the WebView is
 * set up and hidden once a page finishes. The URL is loaded on every onResume. Both the back arrow
 * and the hardware back key go to goToMain, which continues with a stored login token or opens the
 * code-login screen. A local broadcast with the FINISH action closes the screen; its receiver is
 * registered in initView and unregistered in onDestroy, with mReceiverTag keeping the two paired.
 */
package com.elrivia.help.activity.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.advertisement.AdvertisementDetailPresenter;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.bean.sys.HomeAdviceBean;
import com.elrivia.help.http.EnvironmentHelper;
import com.elrivia.help.util.DelayFinishUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.util.IntentUtils;
import com.gallenix.widget.loading.LoadingDialogManager;

public class AdvertisementDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Null when the intent has no extras or no bean under "bundle"; in that case no URL is ever
     * loaded and the default title stays.
     */
    private HomeAdviceBean adviceBean;

    /**
     * 接收关闭页面的广播
     */
    private BroadcastReceiver receiver;
    /**
     * True only while the receiver is registered with LocalBroadcastManager.
     */
    private boolean mReceiverTag = false;
    /**
     * Action that, when sent through LocalBroadcastManager, makes this screen finish.
     */
    public static final String FINISH = "com.elrivia.help.finish";

    /**
     * Default title, used unless the bean has a non-empty ad name.
     */
    private String titleStr = "广告详情";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            adviceBean = (HomeAdviceBean) getIntent().getExtras().getSerializable("bundle");
        }
        // A bean whose name is null or "" keeps the default title.
        if (adviceBean != null && !TextUtils.isEmpty(adviceBean.getAdvName())) {
            titleStr = adviceBean.getAdvName();
        }

        initView();

    }

    private void initView() {
        tvTitle.setText(titleStr);
        registReceiver();
        initWebView();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            goToMain();
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ad_detail;
    }

    private void initWebView() {
        // The dialog is hidden by onPageFinished below, or by onDestroy if no page ever finishes.
        LoadingDialogManager.showLoadingDialog(context);
        //解决滚动条不消失问题
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Only the last setScrollBarStyle call takes effect, so the style ends up as
        // inside-overlay.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.requestFocusFromTouch();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //  设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows an https page to load http resources; the setting exists only from API 21,
            // hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialogManager.hideLoadingDialog(context);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this screen.
                return false;
            }

        });
    }

    /**
     * Runs from onResume, so the page loads on first show and again each time the screen returns
     * to the foreground.
     */
    private void setData() {

        if (adviceBean != null) {
            webView.loadUrl(adviceBean.getAdvUrl());
        }
    }


    private void selectByPhoneAction() {
        // A new presenter is built on each call and given the base class's server and retrofit
        // manager.
        new AdvertisementDetailPresenter(this).selectByPhone(this.server, mRetrofitManager);
    }



    private void goToMain() {
        // A non-empty stored login token counts as logged in: the environment refresh and the
        // phone lookup run. Without a token, the user is sent to login.
        if (!TextUtils.isEmpty(PreferencesLocalUtils.getLoginToken(context))) {
            new EnvironmentHelper().getAppVersionEnvironmentAsync(this);
            selectByPhoneAction();
        }else{
            goToLogin();
        }
    }

    public void goToLogin() {
        IntentUtils.startActivity(this, LoginWithYzmActivity.class, false);
        DelayFinishUtil.welcomeFinish(this);
    }


    private void registReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter below admits only FINISH, so that is the case that fires.
                switch (action) {
                    case FINISH:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        // The flag stops a second registration while one is active.
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(FINISH);
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key-down is consumed and routed to goToMain; every other key returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goToMain();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    @Override
    public void onDestroy() {
        // Covers the case where the page never finished loading and the dialog is still up.
        LoadingDialogManager.hideLoadingDialog(this);

        // Unregisters only if a registration happened, clearing the flag first.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        super.onDestroy();

    }
}
