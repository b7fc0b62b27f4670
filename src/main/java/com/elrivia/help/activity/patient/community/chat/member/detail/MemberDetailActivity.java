/*
 * Shows the detail profile of one community group member, built from a MemberDetailActivityParam
 * passed in the launch intent. actionStart packs the param under the key "param". onCreate hands
 * off to MemberDetailPresenter, which reads the param back, stores it via setParam and pushes each
 * field into the setters here. The setters only write views, except the head loader, which also
 * reads the stored param, so setParam must run before setIvHeadView. Clicks on the back button and
 * the send row arrive through onViewClicked.
 */
package com.elrivia.help.activity.patient.community.chat.member.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;
import com.elrivia.help.activity.patient.community.chat.member.detail.presenter.MemberDetailPresenter;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.OvalImageView;

/**
 *  社区群组成员信息界面
 */
public class MemberDetailActivity  extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Filled by the presenter during onCreate and null until then; read by setIvHeadView and by
     * the presenter's click handling.
     */
    private MemberDetailActivityParam param;

    public static void actionStart(Context context, MemberDetailActivityParam param) {
        // A null param starts nothing, so a screen opened through here always carries the extra
        // that the presenter casts and reads.
        if (param == null) return;
        Intent intent = new Intent(context, MemberDetailActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_group_member_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps no state besides this activity, so creating a fresh one per call, as
        // the send click also does, is enough.
        MemberDetailPresenter presenter = new MemberDetailPresenter(this);
        presenter.initialize();
    }

    @OnClick({R.id.ivBack, R.id.ll_send})
    public void onViewClicked(View view) {
        // A click whose id PreventClicksUtil.check flags is dropped before any action runs.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_send:
                MemberDetailPresenter presenter = new MemberDetailPresenter(this);
                presenter.clickSend();
                break;
        }
    }

    public void setTvTitleView(String val) {
        tvTitle.setText(val);
    }

    public void setIvHeadView(boolean isMan, String head) {
        // The page type picks the avatar loader: 1 uses loadPatient, 2 loadManager and 3
        // loadDoctor; any other value leaves the image untouched.
        switch (param.getPageType()) {
            case 1:
                HeadUtil.loadPatient(this, isMan, head, ivHead);
                break;
            case 2:
                HeadUtil.loadManager(this, isMan, head, ivHead);
                break;
            case 3:
                HeadUtil.loadDoctor(this, isMan, head, ivHead);
                break;
        }
    }

    public void setTvAccountView(String val) {
        tvAccount.setText(val);
    }

    public void setTvNameView(String val) {
        tvName.setText(val);
    }

    public void setTvHospitalView(String val) {
        tvHospital.setText(val);
    }

    public void setTvOfficeView(boolean visibility, String val) {
        tvOffice.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // When the row is hidden its text is left as it was; the presenter shows this row only for
        // page type 3.
        if (!visibility) return;
        tvOffice.setText(val);
    }

    public void setTvPositionView(String val) {
        tvPosition.setText(val);
    }

    public void setTvPhoneView(boolean visibility, String val) {
        tvPhone.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // Same pattern as the office row; the presenter shows the phone row for every page type
        // except 3.
        if (!visibility) return;
        tvPhone.setText(val);
    }

    public void setTvIntroView(String val) {
        tvIntro.setText(val);
    }

    /**
     * isFriend picks the icon and the label together: true gives the chat icon with 发消息, false the
     * add-friend icon with 加好友. Both drawables are loaded through the inherited context.
     */
    public void setLlSendView(boolean isFriend) {
        Drawable leftUn = ContextCompat.getDrawable(context, R.mipmap.icon_add_friend_blue);
        Drawable leftOk = ContextCompat.getDrawable(context, R.mipmap.icon_chat_blue);
        ivSend.setImageDrawable(isFriend ? leftOk : leftUn);
        tvSend.setText(isFriend ? "发消息" : "加好友");
    }

    public MemberDetailActivityParam getParam() {
        return param;
    }

    public void setParam(MemberDetailActivityParam param) {
        this.param = param;
    }
}
