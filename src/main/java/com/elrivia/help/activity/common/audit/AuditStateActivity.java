/*
 * Shows why a registration audit was rejected and lets the user resubmit. actionStart passes the
 * phone and reason as extras, and AuditStatePresenter copies them into the bean and text views
 * during onCreate. The button later starts a second presenter, which fetches the registration info
 * for the stored phone.
 */
package com.elrivia.help.activity.common.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.audit.param.ActivityBean;
import com.elrivia.help.activity.common.audit.presenter.AuditStatePresenter;

public class AuditStateActivity extends BaseActivity {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created by AuditStatePresenter.initialize; it stays null until onCreate has run.
     */
    private ActivityBean bean;

    /**
     * The extra keys "phone" and "reason" must match the ones read in
     * AuditStatePresenter.initialize.
     */
    public static void actionStart(Context context, String phone, String reason) {
        Intent intent = new Intent(context, AuditStateActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean must exist before any click, because the button handler reads its phone.
        new AuditStatePresenter(this).initialize();
    }

    public void setTvTitleView(String string) {
        tvTitle.setText(string);
    }

    public void setTvReasonView(String string) {
        tvReason.setText(string);
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    @OnClick({R.id.btn, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Uses the phone saved in bean during onCreate; a fresh presenter is enough
                // because it holds nothing but this activity.
                new AuditStatePresenter(this).getRegisterInfoForPhone(server, mRetrofitManager, bean.getPhone());
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_audit_state;
    }

}
