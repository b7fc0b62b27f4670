/*
 * Shows the details of one medical association, passed in as a serializable extra. initialize
 * fills the header from that object and sets up a two-tab switcher: the left tab shows a WebView
 * loading the association's profile page, and the right tab shows MaMemberContentView. The
 * presenter is asked for the member list, and showMembers passes the result to that view. The page
 * can call into the activity through a JavaScript bridge to receive the login token or to open a
 * service-content page. The token is injected only while the WebView is on the profile page's
 * origin.
 */
package com.elrivia.help.activity.medical.association.service.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.detail.impl.MaDetailContract;
import com.elrivia.help.activity.medical.association.service.detail.impl.MaDetailPresenterImpl;
import com.elrivia.help.activity.medical.association.service.detail.impl.MaMemberContentView;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.bean.post.RestCommunityInitialVoBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.common.util.PreferencesLocalUtils;

public class MedicalAssociationDetailActivity extends MvpActivity<MaDetailContract.Presenter>
        implements MaDetailContract.View {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.oiv_medical_association_icon)
    ImageView communityLogo;
    @BindView(R.id.tv_name)
    TextView communityName;
    @BindView(R.id.tv_group_num)
    TextView communityMember;
    @BindView(R.id.tv_post_num)
    TextView communityCar;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tbv)
    TitleButtonView tbv;


    @BindView(R.id.webViewLeft)
    WebView mWebView;
    @BindView(R.id.cusRight)
    MaMemberContentView cusRight;


    private RestCommunityInitialVoBean restCommunityInitialVoBean;



    public static void launch(Context context, RestCommunityInitialVoBean restCommunityInitialVoBean) {
        Intent intent = new Intent(context, MedicalAssociationDetailActivity.class);
        // A null bean is replaced with an empty one, so the extra is always present when the
        // activity is started through launch.
        intent.putExtra("restCommunityInitialVoBean", restCommunityInitialVoBean == null ? new RestCommunityInitialVoBean() : restCommunityInitialVoBean);
        context.startActivity(intent);
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_medical_association_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initialize() {
        tvTitle.setText("医联详情");
        // The null check only ends the screen when the activity was started without this extra.
        restCommunityInitialVoBean = (RestCommunityInitialVoBean) getIntent().getSerializableExtra("restCommunityInitialVoBean");
        if (restCommunityInitialVoBean == null) {
            finish();
            return;
        }

        // Order matters: the tabs and WebView are configured before the profile page is loaded, so
        // the JavaScript bridge is registered before the page runs.
        initTbv();
        initWebView();
        showMaProfileH5();
        showBasicView();


        // Requests members for this community and the current user; the list appears only once the
        // presenter calls showMembers.
        mPresenter.getMedicalCommunityMember(restCommunityInitialVoBean.getCommunityId(), manager.getSession().getUserId());
    }

    private void showMaProfileH5() {
        // The id is appended directly, so MEDICAL_ASSOCIATION_PROFILE must already end with a
        // query separator. For an id of 42 the URL is the constant followed by communityId=42.
        setWebViewValue(Constants.H5.MEDICAL_ASSOCIATION_PROFILE + "communityId=" + restCommunityInitialVoBean.getCommunityId());
    }

    private void showBasicView() {
        GlideUtil.load(context, R.mipmap.icon_home_adapter_default, restCommunityInitialVoBean.getCommunityLogo(), communityLogo);
        communityName.setText(restCommunityInitialVoBean.getCommunityName());
        // Counts are concatenated after a label and a space, e.g. 12 members gives the label, a
        // space, then 12.
        communityMember.setText("成员 " + restCommunityInitialVoBean.getMembers());
        communityCar.setText("帖子 " + restCommunityInitialVoBean.getCars());
        tvDescription.setText(restCommunityInitialVoBean.getCommunityIntroduce());
    }

    private void initTbv() {
        TitleButtonView.OnBtnClickListener onBtnClickListener = new TitleButtonView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                onLClick();
            }

            @Override
            public void onRightClick() {
                onRClick();
            }
        };
        tbv.setTitleView("医联简介", "成员");
        tbv.setOnBtnClickListener(onBtnClickListener);
        // Selects the left tab at start, so the profile page is visible and the member view is
        // hidden.
        onLClick();
    }


    public void setWebViewValue(String url) {

        mWebView.loadUrl(url);

    }

    private void initWebView() {

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);// 启用javaScript 【必须】

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setTextZoom(100);//设置文本的缩放倍数，默认为 100
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onLoadResource(final WebView view, final String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                hideLoading();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing.
                handler.cancel();
            }

            @Override
            public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returning false lets this WebView load the navigation itself instead of handing
                // it to another app.
                return false;
            }

        });//重点：（不需要系统浏览器）


        mWebView.setWebChromeClient(new WebChromeClient() {


        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Pages reach the bridge as the global object named web_js. It is added before loadUrl
        // runs, so the first loaded page already sees it.
        mWebView.addJavascriptInterface(new JSInterface(), JSInterface.WEB_JS);

    }

    /**
     * Methods marked with JavascriptInterface are the only ones exposed to page scripts. They run
     * on a WebView background thread, not the UI thread.
     */
    private final class JSInterface {

        static final String WEB_JS = "web_js";

        @JavascriptInterface
        public void didGetUserTokenCallBack() {
            // Reads the stored login token and hands it back to the page through
            // toUserTokenCallBack.
            toUserTokenCallBack(PreferencesLocalUtils.getLoginToken(activity));
        }

        @JavascriptInterface
        public void openTaskUrl(String path) {
            Log.e("openTaskUrl", path);
            // The page supplies only a path. It is appended to SERVICE_CONTENT_BASE and opened in
            // WebActivity.
            WebActivity.actionStart(MedicalAssociationDetailActivity.this, "服务内容",
                    Constants.H5.SERVICE_CONTENT_BASE + path);//跳转到 医联服务详情
        }


    }


    public void toUserTokenCallBack(String token) {
        // The token is placed between single quotes in a call to the page's GetToken function.
        final String call = "GetToken('" + token + "')";
        // This is called from the bridge thread, and WebView methods must run on the UI thread, so
        // the work is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The current URL is checked when the runnable executes, not when the page asked.
                // If the WebView has navigated elsewhere by then, the token is not sent.
                if (!isProfileOrigin(mWebView.getUrl())) {
                    return;
                }
                mWebView.evaluateJavascript(call, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
    }

    /**
     * Compares only scheme, host and port with MEDICAL_ASSOCIATION_PROFILE, ignoring path and
     * query. A null URL, or a base without scheme or host, gives false. Scheme and host ignore
     * case, but ports compare exactly. Uri.getPort returns -1 when no port is written, so a page
     * that writes its default port explicitly does not match a base that omits it.
     */
    private static boolean isProfileOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(Constants.H5.MEDICAL_ASSOCIATION_PROFILE);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    private void onLClick() {
        mWebView.setVisibility(View.VISIBLE);
        cusRight.setVisibility(View.GONE);
    }

    /**
     * Each time the member tab opens, the WebView is hidden and showNoDataView(false) is passed to
     * the member view.
     */
    private void onRClick() {
        mWebView.setVisibility(View.GONE);
        cusRight.setVisibility(View.VISIBLE);
        cusRight.showNoDataView(false);
    }


    @Override
    public MaDetailContract.Presenter initPresenter() {
        return new MaDetailPresenterImpl(this);
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this id, the click is dropped before any
        // action.
        if (PreventClicksUtil.check(view.getId())) return;
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void showMembers(CommunityMemberBean communityMemberBean) {
        cusRight.showGroupMemberData(communityMemberBean);
    }
}
