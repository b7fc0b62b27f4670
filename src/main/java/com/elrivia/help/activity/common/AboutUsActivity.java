/*
 * Shows the about screen. The title and the app version name, prefixed with "V", are set once in
 * onCreate. A single click handler routes the back arrow, three web pages and the feedback screen.
 * Each web page opens WebActivity with a title and a URL from Constants.H5, passed as intent
 * extras.
 */
package com.elrivia.help.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.gallenix.util.IntentUtils;

/**
 * @description 关于
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    @BindView(R.id.tvXY)
    TextView tvXY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }


    private void initView() {
        tvTitle.setText("关于");
        tvVersionName.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_common_about_us;
    }

    @OnClick({R.id.ivBack, R.id.tvXY, R.id.llTkAndYs, R.id.llAdvice, R.id.llAbout})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch; it has no default branch.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvXY:
                //服务协议
                Intent intentXY = new Intent(context, WebActivity.class);
                intentXY.putExtra("title", "服务协议");
                intentXY.putExtra("url", Constants.H5.FWXY);
                // The service-agreement and about pages pass titlefromh5 as false.
                intentXY.putExtra("titlefromh5", false);
                startActivity(intentXY);
                break;
            case R.id.llAbout:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "关于医嘱助手");
                intent.putExtra("url", Constants.H5.About);
                intent.putExtra("titlefromh5", false);
                startActivity(intent);


                break;
            case R.id.llTkAndYs://使用条款和隐私政策

                // Unlike the two pages above, this one sets no titlefromh5 extra, so WebActivity
                // finds it absent and uses whatever default it reads.
                Intent intent3 = new Intent(context, WebActivity.class);
                intent3.putExtra("title", "用户协议及隐私政策");
                intent3.putExtra("url", Constants.H5.XIEYI);
                startActivity(intent3);


                break;
            case R.id.llAdvice://意见反馈
                // Feedback is a native screen, not a web page, so it is started through
                // IntentUtils rather than WebActivity.
                IntentUtils.startActivity(activity, FeedBackActivity.class, false);
                break;
        }
    }

}
