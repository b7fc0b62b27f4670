/*
 * Shows a doctor's consultation settings screen with a switch for whether other doctors may
 * contact them. The screen loads the current setting from the server through the presenter and
 * sends a toggle request when the user flips the switch. initView colours the hint texts, installs
 * the switch listener and then requests the doctor's info. The presenter answers through
 * showDoctorInfo, which caches the Session in doctorInfoBean and sets the switch. A successful
 * toggle comes back through onChangeDoctorShiedStatus, which inverts the cached flag and redraws
 * the switch, so the listener compares against that cached Session.
 */
package com.elrivia.help.activity.mine;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.mine.impl.ConsultationContract;
import com.elrivia.help.activity.mine.impl.ConsultationPresenterImpl;
import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.db.Session;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.DeviceUtil;

public class ConsultationActivity extends MvpActivity<ConsultationContract.Presenter> implements ConsultationContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_tpips)
    TextView tvTpips;
    @BindView(R.id.sw_receive_doctor)
    Switch swReceiveDoctor;
    @BindView(R.id.tv_tpips_doctor)
    TextView tvTpipsDoctor;

    String str = "* 如果关闭，患者将不能给您发送信息";
    String strDoctor = "* 如果关闭，医生不能单独联系您";

    /**
     * Cached result of the last non-null info response; null until the first one arrives, and
     * while it is null the switch listener re-requests the info instead of toggling.
     */
    private Session doctorInfoBean;

    @Override
    public void initialize() {
        initView();
    }

    @Override
    public ConsultationContract.Presenter initPresenter() {
        return new ConsultationPresenterImpl(this);
    }

    /**
     * Colours only the first character (span 0 to 1) red, which for both hint strings is the
     * leading asterisk; the text must be at least one character long.
     */
    private void decorateText(String text, TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    private void initView() {
        decorateText(str, tvTpips);
        decorateText(strDoctor, tvTpipsDoctor);

        swReceiveDoctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ConsultationActivity.this.doctorInfoBean == null) {
                    mPresenter.selectDoctorInfo(constructRequestBean());
                } else {
                    // The switch shows the inverse of the disturb flag, so a user flip makes
                    // isChecked equal the flag and sends one toggle request: with the flag false
                    // the switch is on, the user turns it off, and false == false triggers the
                    // call. When the toggle succeeds, the flag becomes true and setChecked(false)
                    // runs; even if that fires this listener, false != true, so no second request
                    // is sent.
                    if (isChecked == ConsultationActivity.this.doctorInfoBean.getDoctorIsDisturb()) {
                        mPresenter.updateDoctorAndDoctorChatToBother();
                    }
                }
            }
        });
        // The response arrives asynchronously through showDoctorInfo; until then doctorInfoBean
        // stays null.
        mPresenter.selectDoctorInfo(constructRequestBean());
    }

    private SelectDoctorInfoRequest constructRequestBean() {
        SelectDoctorInfoRequest selectDoctorInfoRequest = new SelectDoctorInfoRequest();
        // The doctor id is taken from the session held by DoctorManager.
        selectDoctorInfoRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        selectDoctorInfoRequest.setDeviceAppType(1);
        selectDoctorInfoRequest.setDeviceCode(DeviceUtil.getDeviceId(this));
        return selectDoctorInfoRequest;
    }

    /**
     * 更改屏蔽状态
     */
    private void showDoctorDisturbStatus(Session sessionBean) {
        if (sessionBean == null) {
            return;
        }
        // The switch is on when the doctor is not marked as disturb.
        swReceiveDoctor.setChecked(!sessionBean.getDoctorIsDisturb());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_consultation;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDoctorInfo(Session doctorInfo) {
        // Null responses are ignored, keeping any earlier cached Session.
        if (doctorInfo != null) {
            this.doctorInfoBean = doctorInfo;
            showDoctorDisturbStatus(doctorInfo);
        }
    }

    @Override
    public void onChangeDoctorShiedStatus(boolean result) {
        // Flips the cached flag locally instead of re-fetching it, e.g. false becomes true and the
        // switch is then set off.
        if (this.doctorInfoBean != null) {
            boolean doctorIsDisturb = this.doctorInfoBean.getDoctorIsDisturb();
            this.doctorInfoBean.setDoctorIsDisturb(!doctorIsDisturb);
            showDoctorDisturbStatus(this.doctorInfoBean);
        }
    }
}
