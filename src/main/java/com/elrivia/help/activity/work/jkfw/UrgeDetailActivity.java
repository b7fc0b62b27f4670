/*
 * Shows one reminder message passed in as a serializable UrgeBean extra: its content, send time
 * and read state. The back button closes the screen.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.jkfw.UrgeBean;

/**
 * @Description: 健康服务 -- 叮嘱 / 催促详情
 */

public class UrgeDetailActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.view_blue)
    View viewBlue;

    private UrgeBean data;

    public static void action(Context context, UrgeBean data) {
        Intent intent = new Intent(context, UrgeDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvTitle.setText("查看详情");

        // The "data" extra is expected to be present; action is the entry point that supplies it.
        data = (UrgeBean) getIntent().getSerializableExtra("data");
        tvContent.setText(data.getMessageContent());
        tvTime.setText("发送时间：" + data.getCreateTime());
        // Only the exact string "1" counts as viewed. Any other value, including null, shows the
        // unviewed text and background.
        tvState.setText(TextUtils.equals("1", data.getMessageReadState()) ? "已查看" : "未查看");
        tvState.setBackgroundResource(TextUtils.equals("1", data.getMessageReadState()) ? R.drawable.bg_urge_blue : R.drawable.bg_urge_normal);

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_urge_detail;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
