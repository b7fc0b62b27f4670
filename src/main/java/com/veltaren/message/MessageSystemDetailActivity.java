/*
 * Shows one system notice's HTML content in a WebView and asks the server to mark the notice read.
 * actionStart passes the notice id and the content as extras. onCreate sets up the toolbar, loads
 * the content and sends the read request, in that order.
 */
package com.veltaren.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import retrofit2.Call;

public class MessageSystemDetailActivity extends BaseActivity {

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.web_content)
    WebView web_content;

    /**
     * The path argument carries the markup to display, not a location. The list screen passes the
     * notice content here.
     */
    public static void actionStart(Context context, String noticeId, String path) {
        Intent intent = new Intent(context, MessageSystemDetailActivity.class);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        initToolBar();
        String path = getIntent().getStringExtra("path");
        // The extra is loaded as UTF-8 HTML. A null base URL means the page uses about:blank as
        // its base, so relative links in the content do not resolve to any site.
        web_content.loadDataWithBaseURL(null, path, "text/html", "UTF-8", null);
        // A missing noticeId extra yields null, which setMessageRead ignores.
        setMessageRead(getIntent().getStringExtra("noticeId"));

    }

    /**
     * The toolbar's own title is blanked so the custom view shows the "message details" text, and
     * the navigation icon goes back.
     */
    private void initToolBar() {
        back_toolbar_title.setText("消息详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /**
     * The request runs through mRetrofitManager without waiting. Success is ignored, and a failure
     * shows the error message as a toast.
     */
    public void setMessageRead(String noticeId) {
        if (noticeId == null) return;
        Call call = server.getService().setMessageRead(noticeId);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {

            }

            @Override
            public void failure(ApiErrorBean error) {
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_message_common_detail;
    }

}
