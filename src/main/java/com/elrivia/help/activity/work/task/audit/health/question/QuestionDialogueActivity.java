/*
 * Lets a user describe a problem with a health prescription review task in text, voice clips and
 * screenshots, or view a description already submitted. The activity does little on its own:
 * onCreate hands off to a new QuestionDialoguePresenter, which stores an ActivityParam through
 * setParam and then drives the screen through the setters and getters here. Later events, such as
 * permission results and the submit click, each build a fresh presenter. So any state that must
 * last between events is kept in ActivityParam and in the unit view, not in the presenter. Picker
 * results come back here and go straight into the unit view.
 */
package com.elrivia.help.activity.work.task.audit.health.question;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.activity.view.controller.UnitUploadRecordingController;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.elrivia.help.activity.work.task.audit.health.question.paramter.ActivityParam;
import com.elrivia.help.activity.work.task.audit.health.question.presenter.QuestionDialoguePresenter;
import com.elrivia.help.activity.work.task.summit.SummitSuccessActivity;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.VoiceBean;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.image.AnimatorImageView;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class QuestionDialogueActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.unit)
    UnitUploadRAndPView unit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_loading)
    AnimatorImageView ivLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;

    /**
     * Holds the task id, the review detail, the current MediaPlayer and the upload progress. The
     * presenter sets it during onCreate, so it is null before that.
     */
    private ActivityParam param;

    /**
     * Opens the editable mode. No "isProcessed" extra is put, so the presenter reads false and
     * wires up recording, picking and submitting.
     */
    public static void actionStart(Context context, PendingTaskDetailBean.HealthPrescriptionReviewDetailVo bean, String taskID) {
        Intent actionIntent = new Intent(context, QuestionDialogueActivity.class);
        actionIntent.putExtra("bean", bean);
        actionIntent.putExtra("taskId", taskID);
        context.startActivity(actionIntent);
    }

    /**
     * Opens the read-only mode. With "isProcessed" true, the presenter dereferences the
     * "historyBean" extra without a null check, so callers must pass a non-null bean here.
     */
    public static void actionStart(Context context, PendingTaskDetailBean.HealthPrescriptionReviewDetailVo bean, GetPatientInfoInProjectBean getPatientInfoInProjectBean, String taskID) {
        Intent actionIntent = new Intent(context, QuestionDialogueActivity.class);
        actionIntent.putExtra("bean", bean);
        actionIntent.putExtra("historyBean", getPatientInfoInProjectBean);
        actionIntent.putExtra("taskId", taskID);
        actionIntent.putExtra("isProcessed", true);
        context.startActivity(actionIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is not kept in a field. It reads the intent and configures the views, and
        // ActivityParam carries its results to later presenter instances.
        new QuestionDialoguePresenter(this).initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player left by the most recent playVoice call, so audio stops when the
        // screen goes away.
        if (param.getMediaPlayer() != null) {
            param.getMediaPlayer().stop();
            param.getMediaPlayer().release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 153 is the request code playVoice uses when it asks for storage permission. A denial
        // shows a toast and closes the screen.
        if (requestCode == 153) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showMessage("未获得播放权限");
                finish();
                return;
            }
            // After a grant, every index whose flag in the unit's isPlay array is true goes to
            // playVoice. Each call releases the previous player, so with several true flags only
            // the last clip keeps playing.
            boolean[] isPlays = getIsPlay();
            for (int i = 0; i < isPlays.length; i++) {
                if (isPlays[i])
                    new QuestionDialoguePresenter(this).playVoice(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent leaves the current selection as it was.
        if (resultCode == RESULT_OK && data != null) {
            // 188: picture selector request
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectListData = PictureSelector.obtainMultipleResult(data);
                // Replaces the unit view's selection with the whole list the picker returned.
                unit.setSelectListData(selectListData);
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.tv_pass})
    public void onViewClicked(View view) {
        // ivBack only closes the screen. tv_pass runs validation and, when it passes, the upload
        // and submit chain in a new presenter.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_pass:
                new QuestionDialoguePresenter(this).checkParam();
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_health_audit_question_dialogue;
    }

    /**
     * 设置标题
     */
    public void setTvTitleView(String content) {
        tvTitle.setText(content);
    }

    /**
     * 设置提示
     */
    public void setTvHintView(String content) {
        tvHint.setText(content);
    }

    /**
     * 初始化显示问题沟通-未处理
     */
    public void setUnitView(String titleStr, UnitUploadRAndPView.OnClickListener clickListener, UnitUploadRAndPView.OnTouchListener voiceTouchListener
            , UnitUploadRecordingController.onPlayClickListener playClickListener, String hint) {
        // Editable mode. It wires the picker click, the press-to-record touch callbacks and the
        // playback click into the unit view. The Handler binds to the calling thread's looper,
        // which is the main thread when called from onCreate.
        unit.setTvRecyclerTitleView(titleStr);
        unit.initVoiceRecorder(new Handler());
        unit.setOnViewClickListener(clickListener);
        unit.setOnVoiceTouchListener(voiceTouchListener);
        unit.setPlayClickListener(playClickListener);
        unit.setEtHint(hint);
    }

    /**
     * 初始化显示问题沟通-已处理
     */
    public void setProcessedUnitView(String titleStr, UnitUploadRecordingController.onPlayClickListener listener
            , String content, List<String> images, List<VoiceBean> voices) {
        // Read-only mode. Only playback is wired, the unit is marked processed and filled with the
        // saved content, the record button is hidden, and cl_bottom is removed from layout.
        unit.setTvRecyclerTitleView(titleStr);
        unit.initVoiceRecorder(new Handler());
        unit.setPlayClickListener(listener);
        unit.setProcessed(true);
        unit.setProcessedData(content, images, voices);
        unit.hideVideoRecordButton();
        cl_bottom.setVisibility(View.GONE);
    }

    /**
     * 重设语音播放状态
     */
    public void setUnitResetVoiceViewState() {
        unit.resetVoiceViewState();
    }

    /**
     * 设置loading状态
     */
    public void setLlLoadingView(boolean isLoading) {
        // The presenter toggles this from the recording touch callbacks: shown on onStart, hidden
        // on onEnd.
        llLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ivLoading.animator(isLoading);
    }

    /**
     * 获取语音是否播放
     */
    public boolean[] getIsPlay() {
        return unit.getParam().getIsPlay();
    }

    /**
     * 获取语音路径
     */
    public List<UnitUploadRAndPParam.VoiceBean> getVoicesListData() {
        // The presenter indexes this list by position, both for playback and for upload. A
        // non-empty list sends checkParam down the upload path.
        return unit.getParam().getVoices();
    }

    /**
     * 获取图片路径
     */
    public List<LocalMedia> getSelectListData() {
        return unit.getSelectListData();
    }

    /**
     * 获取填写的内容
     */
    public String getEtHintValue() {
        return unit.getEtText();
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    public void finishAction() {
        // MainActivity is started first, so the success screen started next sits above it, and
        // this screen then finishes.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        SummitSuccessActivity.actionStart(this);
        finish();
    }

    public boolean askForVideoPermission() {
        // Passes the needPermissions list inherited from BaseActivity to
        // ChatPermissionHelper.setupAudioPermission, then checks that list with the inherited
        // mntPermissionChecker. The presenter's isAudioPermissionOk callback returns this result.
        ChatPermissionHelper.setupAudioPermission(needPermissions);
        return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
    }
}
