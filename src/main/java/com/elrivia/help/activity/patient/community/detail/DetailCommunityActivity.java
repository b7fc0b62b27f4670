/*
 * Shows a community's page: a header with logo, title, member and article counts, a signature
 * line, a four-button bar, and either a native member list or a WebView. actionStart passes the
 * header data as intent extras. onCreate makes the status bar transparent and lets
 * DetailCommunityPresenter drive the setters here, which mostly forward to the custom views. Once
 * set up by setWebView, the WebView routes every link into WebActivity and exposes a bridge named
 * web_js. Through it, page script can open a task page or ask for the login token, which comes
 * back by a call to GetToken in the page.
 */
package com.elrivia.help.activity.patient.community.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.community.detail.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.detail.presenter.DetailCommunityPresenter;
import com.elrivia.help.activity.patient.community.detail.view.FourButtonTitleView;
import com.elrivia.help.activity.patient.community.detail.view.UnitContentView;
import com.elrivia.help.activity.patient.community.detail.view.UnitTitleView;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.gyf.immersionbar.ImmersionBar;
import com.gallenix.common.util.PreferencesLocalUtils;

import org.json.JSONObject;

import java.util.List;

/**
 *  圈子及页面
 *  ---WebView
 */
public class DetailCommunityActivity extends BaseActivity {
    @BindView(R.id.unit_title)
    UnitTitleView unitTitle;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.unit_button)
    FourButtonTitleView unitButton;
    @BindView(R.id.unit_content)
    UnitContentView unitContent;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Held for the presenter through getParam and setParam; this class itself never reads it.
     */
    private ActivityParam param;

    /**
     * Extras go under the keys communityId, logo, title, member, article and signature; member and
     * article are stored as int, so readers must use the int getter.
     */
    public static void actionStart(Context context, String communityId, String logo, String title, int member, int article, String signature) {
        Intent intent = new Intent(context, DetailCommunityActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("logo", logo);
        intent.putExtra("title", title);
        intent.putExtra("member", member);
        intent.putExtra("article", article);
        intent.putExtra("signature", signature);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_detail_community;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with light icons and content is not fitted to system
        // windows, so the header draws beneath the bar.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        DetailCommunityPresenter presenter = new DetailCommunityPresenter(this);
        presenter.initialize();
    }

    public void setTitleBackgroundView(String val) {
        unitTitle.setBackgroundView(val);
    }

    public void setBackClickListener(UnitTitleView.OnClickListener callback) {
        unitTitle.setClickListener(callback);
    }

    public void setHeadView(String val) {
        unitTitle.setHeadView(val);
    }

    public void setTitleView(String val) {
        unitTitle.setTitleView(val);
    }

    public void setMemberNumberView(int val) {
        unitTitle.setTvMemberNumberView(val);
    }

    public void setArticleNumberView(int val) {
        unitTitle.setTvArticleNumberView(val);
    }

    public void setTvSignatureView(String val) {
        tvSignature.setText(val);
    }

    public void setButtonClickListener(FourButtonTitleView.OnBtnClickListener callback) {
        unitButton.setClickListener(callback);
    }

    /**
     * Must run before setWebViewValue so the page loads with the link handling and the web_js
     * bridge already in place.
     */
    public void setWebView() {
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //web设置
        //支持本地存储
        webView.getSettings().setDomStorageEnabled(true);
        //自适应屏幕大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //允许使用Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //禁止文字放大缩小
        webView.getSettings().setTextZoom(100);
        //用于处理webview界面渲染的辅助类
        webView.setWebChromeClient(new WebChromeClient());
        //WebViewClient必须设置，处理各种通知、请求事件,否则将使用系统默认浏览器打开网页
        webView.setWebViewClient(new WebViewClient() {
            //处理网页的点击
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    WebActivity.actionStart(DetailCommunityActivity.this.activity, "", url);
                }
                // Returning true always stops the WebView from navigating by itself; a non-null
                // url opens in WebActivity with an empty title, and a null url is simply consumed.
                return true;
            }
        });
        //开启运行状态
        webView.getSettings().setJavaScriptEnabled(true);
        //webView注册JSInterface类中的方法
        webView.addJavascriptInterface(new JSInterface(), "web_js");
    }

    private final class JSInterface {
        @JavascriptInterface //JS调安卓
        public void openTaskUrl(String taskId) {
            Log.e("openTaskUrl", taskId);
            // The task id is appended directly to the base address; for example, id 42 gives
            // SERVICE_CONTENT_BASE followed by 42.
            WebActivity.actionStart(DetailCommunityActivity.this, "服务内容" , Constants.H5.SERVICE_CONTENT_BASE + taskId);
        }
        @JavascriptInterface //JS调安卓
        public void didGetUserTokenCallBack() {
            String token = PreferencesLocalUtils.getLoginToken(DetailCommunityActivity.this.activity);
            // Replies asynchronously: the token goes back into the page through
            // toUserTokenCallBack rather than as a return value.
            toUserTokenCallBack(token);
        }
    }

    public void toUserTokenCallBack(String token) {
        //安卓调用js方法，token作为转义后的字符串字面量传入
        final String js = "GetToken(" + JSONObject.quote(String.valueOf(token)) + ")";
        // evaluateJavascript must be called on the UI thread, and this method is reached from the
        // bridge thread, hence the post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The value GetToken returns is not used; the empty callback discards it.
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    public void selectWebView(boolean isCommunication) {
        // Exactly one of the web page and the native member list is visible at a time.
        webView.setVisibility(isCommunication ? View.VISIBLE : View.GONE);
        unitContent.setVisibility(isCommunication ? View.GONE : View.VISIBLE);
    }

    public void setWebViewValue(String uri) {
        webView.loadUrl(uri);
    }

    public void setUnitContentNoneView(boolean isNone) {
        unitContent.setNoDataView(isNone);
    }

    public void hideOwner() {
        unitContent.hideOwner();
    }

    public void hideManager() {
        unitContent.hideManager();
    }

    public void hideMember() {
        unitContent.hideMember();
    }

    public void setUnitContentHeadView(boolean isMan, String head) {
        unitContent.setUmvOwnerHeadView(isMan, head);
    }

    public void setUnitContentNameView(String name) {
        unitContent.setUmvOwnerNameView(name);
    }

    public void setUnitContentAdminValue(List<CommunityMemberBean.CommunityListBean> memberList) {
        unitContent.setRecyclerAdminValue(memberList);
    }

    public void setUnitContentMemberValue(List<CommunityMemberBean.CommunityListBean> memberList) {
        unitContent.setRecyclerMemberValue(memberList);
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}
