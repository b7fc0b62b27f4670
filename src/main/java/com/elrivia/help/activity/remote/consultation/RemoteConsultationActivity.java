/*
 * Lets the logged-in doctor view and edit remote consultation settings: on/off switches and prices
 * for text-and-image and for video consultations. initialize wires the price editors and switches,
 * then asks the presenter for the current config; selectDoctorAdvisoryConfigResponse fills the
 * views and stores it as config. Each edit clones config into tempConfig, applies the one changed
 * value and sends an update that carries only that field. updateDoctorAdvisoryConfigResponse
 * promotes tempConfig on a true reply or resets the switches from config otherwise. While config
 * is null no edit is sent, which blocks edits before the first load and lets both response
 * handlers set switches without echoing updates.
 */
package com.elrivia.help.activity.remote.consultation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.impl.AdvisoryConfigResponse;
import com.elrivia.help.activity.remote.consultation.impl.RemoteConsultationContract;
import com.elrivia.help.activity.remote.consultation.impl.RemoteConsultationPresenterImpl;
import com.elrivia.help.activity.remote.consultation.impl.UpdateAdvisoryConfigRequest;
import com.elrivia.help.activity.remote.consultation.setting.VideoTimeSettingActivity;
import com.elrivia.help.activity.remote.consultation.view.MoneyEditor;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;

public class RemoteConsultationActivity extends MvpActivity<RemoteConsultationContract.Presenter>
        implements RemoteConsultationContract.View {
    private static final String TAG = RemoteConsultationActivity.class.getSimpleName();
    /**
     * Last config confirmed by the server; null until the first load succeeds, and every edit
     * listener does nothing while it is null.
     */
    private AdvisoryConfigResponse config;
    /**
     * Clone of config holding one pending change; it becomes config only when the update reply is
     * true.
     */
    private AdvisoryConfigResponse tempConfig;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RemoteConsultationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_remote_consultation;
    }

    @Override
    public void initialize() {
        tvTitle.setText("远程咨询");
        initMoneyEditor();
        initSwitch();
        // Requested after the listeners are installed; they stay inert until the reply fills
        // config.
        mPresenter.selectDoctorAdvisoryConfig(DoctorManager.getInstance().getSession().getUserId());
    }

    private void initMoneyEditor() {
        moneyText.setListener(new MoneyEditor.Listener() {
            @Override
            public void onActionDone(String money) {
                if (config != null) {
                    // Each edit clones config afresh, so tempConfig differs from it only in this
                    // one value.
                    tempConfig = config.clone();
                    // An empty price is refused with a toast and no request is sent.
                    if (TextUtils.isEmpty(money)) {
                        showToast("图文咨询价格不可为空");
                        return;
                    }
                    tempConfig.setImgTextAdvisoryMoney(money);
                    // The request carries only the doctor id and this one price; the other fields
                    // are left unset.
                    UpdateAdvisoryConfigRequest updateRequest = new UpdateAdvisoryConfigRequest();
                    updateRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                    updateRequest.setImgTextAdvisoryMoney(money);
                    mPresenter.updateDoctorAdvisoryConfig(updateRequest);

                }
            }
        });
        moneyVideo.setListener(new MoneyEditor.Listener() {
            @Override
            public void onActionDone(String money) {
                if (config != null) {
                    // Same flow as the text price above, applied to the video price.
                    tempConfig = config.clone();
                    if (TextUtils.isEmpty(money)) {
                        showToast("视频咨询价格不可为空");
                        return;
                    }
                    tempConfig.setVideoAdvisoryMoney(money);
                    UpdateAdvisoryConfigRequest updateRequest = new UpdateAdvisoryConfigRequest();
                    updateRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                    updateRequest.setVideoAdvisoryMoney(money);
                    mPresenter.updateDoctorAdvisoryConfig(updateRequest);
                }
            }
        });
    }

    private void initSwitch() {
        swTextReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config != null) {
                    tempConfig = config.clone();
                    // On maps to 1 and off to 0, matching the == 1 test used when the config is
                    // loaded.
                    tempConfig.setImgTextAdvisoryIsOpen(isChecked ? 1 : 0);
                    UpdateAdvisoryConfigRequest updateRequest = new UpdateAdvisoryConfigRequest();
                    updateRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                    updateRequest.setImgTextAdvisoryIsOpen(tempConfig.getImgTextAdvisoryIsOpen());
                    mPresenter.updateDoctorAdvisoryConfig(updateRequest);
                }
            }
        });
        swVideoReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (config != null) {
                    // Same flow as the text switch above, applied to the video switch.
                    tempConfig = config.clone();
                    tempConfig.setVideoAdvisoryIsOpen(isChecked ? 1 : 0);
                    UpdateAdvisoryConfigRequest updateRequest = new UpdateAdvisoryConfigRequest();
                    updateRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                    updateRequest.setVideoAdvisoryIsOpen(tempConfig.getVideoAdvisoryIsOpen());
                    mPresenter.updateDoctorAdvisoryConfig(updateRequest);
                }
            }
        });
    }

    @Override
    public RemoteConsultationContract.Presenter initPresenter() {
        return new RemoteConsultationPresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.llTextIntroduction, R.id.llVideoIntroduction, R.id.llVideoTimeSetting})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil reports the tap as repeated, before any branch
        // runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.llTextIntroduction:
                // Both introduction pages use one H5 constant with the type appended directly, 1
                // for text and 2 for video; no separator is added here.
                WebActivity.actionStart(getActContext(), "功能介绍", Constants.H5.REMOTE_CONSULTATION_FUNCTION_DESCRIPTION+"type=1");
                break;
            case R.id.llVideoIntroduction:
                WebActivity.actionStart(getActContext(), "功能介绍", Constants.H5.REMOTE_CONSULTATION_FUNCTION_DESCRIPTION+"type=2");
                break;
            case R.id.llVideoTimeSetting:
                VideoTimeSettingActivity.launch(getActContext());
                break;
        }
    }

    /**
     * These fields are assigned by RemoteConsultationActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.swTextReceive)
    Switch swTextReceive;
    @BindView(R.id.moneyText)
    MoneyEditor moneyText;
    @BindView(R.id.tvTextDuration)
    TextView tvTextDuration;
    @BindView(R.id.llTextIntroduction)
    LinearLayout llTextIntroduction;
    @BindView(R.id.swVideoReceive)
    Switch swVideoReceive;
    @BindView(R.id.moneyVideo)
    MoneyEditor moneyVideo;
    @BindView(R.id.llVideoTimeSetting)
    LinearLayout llVideoTimeSetting;
    @BindView(R.id.tvVideoMaxTime)
    TextView tvVideoMaxTime;
    @BindView(R.id.llVideoIntroduction)
    LinearLayout llVideoIntroduction;

    @Override
    public void selectDoctorAdvisoryConfigResponse(AdvisoryConfigResponse baseResult) {
        // Any exception, such as from a null baseResult, is swallowed before config is set, so
        // config stays as it was; on the first load that keeps every edit disabled.
        try {
            // A null open flag leaves the switch as it was instead of unboxing null.
            if (baseResult.getImgTextAdvisoryIsOpen() != null){
                swTextReceive.setChecked(baseResult.getImgTextAdvisoryIsOpen() == 1);
            }
            // A null or empty price shows as blank text.
            moneyText.setText(TextUtils.isEmpty(baseResult.getImgTextAdvisoryMoney()) ? "" :baseResult.getImgTextAdvisoryMoney());
            tvTextDuration.setText(baseResult.getImgTextAdvisoryDuration());
            if (baseResult.getVideoAdvisoryIsOpen() != null) {
                swVideoReceive.setChecked(baseResult.getVideoAdvisoryIsOpen() == 1);
            }
            moneyVideo.setText(TextUtils.isEmpty(baseResult.getVideoAdvisoryMoney()) ? "" : baseResult.getVideoAdvisoryMoney());
            tvVideoMaxTime.setText(baseResult.getVideoTextAdvisoryDuration());
            // Set only after the views are filled: the setChecked calls above fire the switch
            // listeners while config is still null, so loading does not send an update back.
            config = baseResult;
        }catch (Exception e){}
    }

    @Override
    public void updateDoctorAdvisoryConfigResponse(Boolean baseResult) {
        // Only a true result promotes the pending clone. Otherwise the previous config is kept and
        // the switches are set back to it, with config cleared meanwhile so no updates are sent.
        if (Boolean.TRUE.equals(baseResult)){
            // An edit sent before this reply replaces tempConfig, so whichever clone is current
            // when the reply arrives is the one promoted.
            config = tempConfig;
        } else if (config != null) {
            AdvisoryConfigResponse confirmed = config;
            config = null;
            if (confirmed.getImgTextAdvisoryIsOpen() != null) {
                swTextReceive.setChecked(confirmed.getImgTextAdvisoryIsOpen() == 1);
            }
            if (confirmed.getVideoAdvisoryIsOpen() != null) {
                swVideoReceive.setChecked(confirmed.getVideoAdvisoryIsOpen() == 1);
            }
            // Only the switches are reset; the price editors keep the text that was sent.
            config = confirmed;
        }
    }

    private void updateConfigMoney(EditText editText){

    }

}
