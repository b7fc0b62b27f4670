/*
 * Shows one patient's request to connect, taken from the current doctor's stored request list by
 * its position, and lets the doctor accept it. actionStart passes the position. onCreate hands it
 * to PatientDetailsPresenter, which fills each view through the setter methods here and stores the
 * ActivityParam and PatientApply back on this activity. A tap on the accept row goes back to the
 * presenter's patientFriendPass, which reads those stored values. initView must therefore have run
 * with a valid position before accept can be used.
 */
package com.elrivia.help.activity.patient.request.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.request.details.paramter.ActivityParam;
import com.elrivia.help.activity.patient.request.details.presenter.PatientDetailsPresenter;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;

/**
 * @Description 患者请求详情页
 */
public class PatientDetailsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday_value)
    TextView tvBirthdayValue;
    @BindView(R.id.tv_nation_value)
    TextView tvNationValue;
    @BindView(R.id.tv_height_value)
    TextView tvHeightValue;
    @BindView(R.id.tv_Date_value)
    TextView tvDateValue;
    @BindView(R.id.tv_Embryo_value)
    TextView tvEmbryoValue;
    @BindView(R.id.tv_verify_msg)
    TextView tvVerifyMsg;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.ll_accept)
    LinearLayout llAccept;
    /**
     * Created once in onCreate and reused by the accept click, so it keeps the record loaded in
     * initView.
     */
    private PatientDetailsPresenter presenter;

    // 数据更新 代理
    private ActivityParam param;
    /**
     * Set by the presenter at the end of initView and again after a successful accept; the accept
     * click reads its type.
     */
    private PatientApply patientApply;


    /**
     * position is an index into the apply list that DoctorManager holds for the session user, not
     * an id.
     */
    public static void actionStart(Context context, int position) {
        Intent intent = new Intent(context, PatientDetailsActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is missing; the presenter then stops after creating the
        // param and fills no views.
        int position = getIntent().getIntExtra("position", -1);
        //初始化
        presenter = new PatientDetailsPresenter(this);
        presenter.initView(position);
    }

    public void setTvTitleView(String title) {
        this.tvTitle.setText(title);
    }

    public void setIvHeadView(String myCustHeadSculpture) {
        //设置图片
        GlideUtil.load(context, R.mipmap.ic_patient_head, myCustHeadSculpture, ivHead);
    }

    public void setTvNameView(String name) {
        this.tvName.setText(name);
    }

    public void setTvPhoneView(String s) {
        this.tvPhone.setText(s);
    }

    public void setTvBirthdayValueView(String value) {
        this.tvBirthdayValue.setText(value);
    }

    public void setTvNationValueView(String value) {
        this.tvNationValue.setText(value);
    }

    public void setTvHeightValueView(String value) {
        this.tvHeightValue.setText(value);
    }

    public void setTvDateValueView(String s) {
        this.tvDateValue.setText(s);
    }

    public void setTvEmbryoValue(String s) {
        this.tvEmbryoValue.setText(s);
    }

    public void setTvVerifyMsgView(String s) {
        tvVerifyMsg.setText(s);
    }

    /**
     * isClickable is true only for an accepted request, and in that case the row is made NOT
     * clickable. Type 0 gives "接受", color_register and a clickable row. Type 1 gives "已添加", gray
     * and a blocked row. Any other value, e.g. 2, gives "忽略", color_register and a clickable row.
     */
    public void setTvAcceptView(int type) {
        //状态： 0待验证   1已同意  其他已忽略
        boolean isClickable = type == 1 ;
        if (type == 0) {
            tvAccept.setText("接受");
        } else if (type == 1) {
            tvAccept.setText("已添加");
        } else {
            tvAccept.setText("忽略");
        }
        tvAccept.setTextColor(ContextCompat.getColor(context, isClickable ? R.color.gray : R.color.color_register));
        llAccept.setClickable(!isClickable);
    }

    public void setPatientApply(PatientApply patientApply) {
        this.patientApply = patientApply;
    }

    @OnClick({R.id.ivBack, R.id.ll_accept})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the tap is dropped before
        // any action runs.
        if (PreventClicksUtil.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_accept:
                //type  状态： 0待验证   1已同意
                if (patientApply.getType() == 0) {
                    presenter.patientFriendPass();
                }
                break;
        }
    }


    /**
     * Created by the presenter in initView; patientFriendPass reads custId from it.
     */
    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_details;
    }

}
