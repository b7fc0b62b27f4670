/*
 * Shows one patient's portrait form: avatar, name, age/sex and phone in a header, a focus-point
 * picker, and a unit for text, images and voice, with a tv_pass bar to submit. initPresenter
 * returns the contract presenter (mPresenter), which only fetches the emphasis-attention list. Its
 * answer arrives in emphasisAttentionResult. A second presenter, PatientPortrayalPresenter, is
 * built in initialize with this activity and receives playVoice and checkParam calls. The shared
 * ActivityParam, passed in through setParam, carries the processed flag and the media player. A
 * processed task gets a read-only unit and no submit bar; an open task keeps submit disabled until
 * the unit reports content.
 */
package com.elrivia.help.activity.work.task.complete;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.view.FocusPointView;
import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.activity.view.controller.UnitUploadRecordingController;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.elrivia.help.activity.work.task.complete.impl.EmphasisAttention;
import com.elrivia.help.activity.work.task.complete.impl.PatientPortrayalContract;
import com.elrivia.help.activity.work.task.complete.impl.PatientPortrayalPresenterImpl;
import com.elrivia.help.activity.work.task.complete.parameter.ActivityParam;
import com.elrivia.help.activity.work.task.complete.presenter.PatientPortrayalPresenter;
import com.elrivia.help.bean.work.PatientPortraitsDetailVo;
import com.elrivia.help.bean.work.VoiceBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.image.AnimatorImageView;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写患者画像信息
 */
public class PatientPortrayalActivity extends MvpActivity<PatientPortrayalContract.Presenter> implements PatientPortrayalContract.View {
    private static final String TAG = PatientPortrayalActivity.class.getSimpleName();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age_sex)
    TextView tvAgeSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.focusPointView)
    FocusPointView focusPointView;
    @BindView(R.id.unit)
    UnitUploadRAndPView unit;
    @BindView(R.id.iv_loading)
    AnimatorImageView ivLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    /**
     * Shared screen state. Nothing in this class assigns it except setParam, yet initialize and
     * onDestroy dereference it without a null check.
     */
    private ActivityParam param;
    /**
     * Separate from the inherited mPresenter; this one gets the initialize, playVoice and
     * checkParam calls.
     */
    PatientPortrayalPresenter presenter;

    /**
     * Packs the launch extras. businessCode travels under the key "taskId", so a reader must ask
     * for that key, not "businessCode".
     */
    public static void actionStart(Context context, PatientPortraitsDetailVo bean, String businessCode,
                                   boolean isProcessed) {
        Intent intent = new Intent(context, PatientPortrayalActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("taskId", businessCode);
        intent.putExtra("isProcessed", isProcessed);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Submit starts disabled, matching the empty-form state that changeSubmitStatus keeps up
        // afterwards.
        tvPass.setClickable(false);
        presenter = new PatientPortrayalPresenter(this);
        // This runs before the processed check below, so param must be set by the time it returns,
        // or isProcessed throws NullPointerException.
        presenter.initialize();
        //已完成任务不需要获取重点关注 和拿数据去填充重点关注
        if (!param.isProcessed()) {
            // Only open tasks fetch the options; the list comes back through
            // emphasisAttentionResult.
            mPresenter.getEmphasisAttentionList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped before it is released; the null check covers only the player, not
        // param itself.
        if (param.getMediaPlayer() != null) {
            param.getMediaPlayer().stop();
            param.getMediaPlayer().release();
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_complete_patient_protratal;
    }

    @Override
    public PatientPortrayalContract.Presenter initPresenter() {
        return new PatientPortrayalPresenterImpl(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 录音权限请求码
            case 153:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Plays every voice flagged in isPlay once the permission is granted; for
                    // isPlay {false, true, true} this calls playVoice(1) and then playVoice(2).
                    boolean[] isPlay = getIsPlay();
                    for (int i = 0; i < isPlay.length; i++) {
                        if (isPlay[i]) {
                            presenter.playVoice(i);
                        }
                    }
                } else {
                    // A refusal closes the whole screen, not just the playback.
                    ToastUtil.showMessage("未获得播放权限");
                    finish();
                    break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so the unit's current selection
        // stays as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The media chosen in the picker are handed to the unit, which owns the
                    // selection from here on.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    unit.setSelectListData(selectList);
                    break;
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.tv_pass})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the click is dropped entirely.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_pass:
                // Submit only calls checkParam on the presenter; this method reads no form data
                // itself.
                presenter.checkParam();
                break;
        }
    }

    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    public void setIvHeadView(boolean isHis, String url) {
        HeadUtil.loadPatient(context, isHis, url, ivHead);
    }

    public void setTvNameView(String content) {
        tvName.setText(content);
    }

    public void setTvAgeSexView(String content) {
        tvAgeSex.setText(content);
    }

    public void setTvPhoneView(String content) {
        tvPhone.setText(content);
    }

    public void setUnitView(String title, UnitUploadRAndPView.OnClickListener listener, UnitUploadRAndPView.OnTouchListener touchListener, UnitUploadRecordingController.onPlayClickListener playClickListener, String hint) {
        unit.setTvRecyclerTitleView(title);
        // Each call builds a new Handler tied to the calling thread's looper, so this belongs on
        // the main thread.
        unit.initVoiceRecorder(new Handler());
        unit.setOnViewClickListener(listener);
        unit.setOnVoiceTouchListener(touchListener);
        unit.setPlayClickListener(playClickListener);
        // The unit reports changes in whether it is empty here. This is the only caller of
        // changeSubmitStatus, so it is the only path that enables submit after initialize.
        unit.setSubmitContentEmptyListener(isEmpty -> {
            changeSubmitStatus(isEmpty);
        });
        unit.setEtHint(hint);
    }

    /**
     * 处理完成的时候显示
     */
    public void setProcessedUnitView(String title, UnitUploadRecordingController.onPlayClickListener playClickListener, String message, List<String> images, List<VoiceBean> voiceList) {
        unit.setTvRecyclerTitleView(title);
        unit.initVoiceRecorder(new Handler());
        unit.setPlayClickListener(playClickListener);
        // Switches the unit to read-only and fills it with the saved text, images and voices. The
        // video button and the whole bottom bar are hidden, so nothing can be submitted.
        unit.setProcessed(true);
        unit.setProcessedData(message, images, voiceList);
        unit.hideVideoRecordButton();
        clBottom.setVisibility(View.GONE);
    }

    /**
     * Empty content turns the bar gray and makes tv_pass unclickable; any content gives it the
     * register color and makes it clickable again.
     */
    private void changeSubmitStatus(boolean isEmpty) {
        if (isEmpty) {
            clBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            tvPass.setClickable(false);
        } else {
            clBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.color_register));
            tvPass.setClickable(true);
        }
    }

    public void setUnitResetVoiceViewState() {
        unit.resetVoiceViewState();
    }

    public void setLlLoadingView(boolean canLoading) {
        // Visibility and the spinner animation follow the same flag, so they switch on and off
        // together.
        llLoading.setVisibility(canLoading ? View.VISIBLE : View.GONE);
        ivLoading.animator(canLoading);
    }

    public boolean[] getIsPlay() {
        // Holds one flag per voice index; onRequestPermissionsResult reads it to decide which
        // recordings to play.
        return unit.getParam().getIsPlay();
    }

    public List<UnitUploadRAndPParam.VoiceBean> getVoicesListData() {
        return unit.getParam().getVoices();
    }

    public List<LocalMedia> getSelectListData() {
        return unit.getSelectListData();
    }

    /**
     * 获取重点关注code集合
     */
    public List<String> getEmphasisAttentionCodeList() {
        // Builds a new list of codes in the focus view's order; with nothing selected it returns
        // an empty list.
        List<String> list = new ArrayList<>();
            for (EmphasisAttention bean : focusPointView.getEmphasisAttentionList()) {
                list.add(bean.getCode());
            }
        return list;
    }

    /**
     * 获取其他重点关注
     */
    public String getOtherEmphasisAttention() {
            return focusPointView.getOtherEmphasisAttention();
    }

    /**
     * 获取复诊时间
     */
    public String getReturnVisitTime() {
        return focusPointView.getReturnVisitTime();
    }

    public String getEtHintValue() {

        return unit.getEtText();
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }


    /**
     * 是否对已获得录音权限进行申明过
     */
    public boolean askForVideoPermission() {
        // Fills the inherited needPermissions list with the audio permissions, then passes the
        // whole list to mntPermissionChecker as an array.
        ChatPermissionHelper.setupAudioPermission(needPermissions);
        return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
    }

    /**
     * 紧要关注的请求结果
     */
    @Override
    public void emphasisAttentionResult(List<EmphasisAttention> list) {
        // A null or empty result leaves the focus view without data.
        if (null != list && list.size() > 0)
            focusPointView.initData(this, list);
    }

    /**
     * 隐藏紧要关注
     */
    public void showEmphasisAttention(PatientPortraitsDetailVo bean) {
        // The bean argument is not used; the focus view is hidden whatever it holds.
        focusPointView.setVisibility(View.GONE);
    }
}
