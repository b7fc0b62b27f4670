/*
 * Runs the question screen's logic for QuestionDialogueActivity. initialize reads the intent
 * extras into a new ActivityParam and sets up either the editable or the read-only view.
 * checkParam starts a submit. It either uploads attachments through QiNiuUtils or sends the text
 * straight away. QiNiuUtils reports back by Message to mHandler, and handlerContent moves the
 * chain forward: token, then voices, then images, then submitQuestionInProject. All progress is
 * kept in the activity's ActivityParam, but the messages for one chain reach the handler of the
 * presenter instance that started it.
 */
package com.elrivia.help.activity.work.task.audit.health.question.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.activity.work.task.audit.health.question.QuestionDialogueActivity;
import com.elrivia.help.activity.work.task.audit.health.question.paramter.ActivityParam;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectBean;
import com.elrivia.help.bean.work.task.SubmitQuestionInProjectParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;

public class QuestionDialoguePresenter {
    private static final String HINT_TEXT = "请描述方案中的问题";
    private QuestionDialogueActivity activity;

    /**
     * A no-argument Handler binds to the constructing thread's looper. Presenters are built in
     * onCreate and in click and result callbacks, so upload messages are handled on the main
     * thread, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlerContent(msg);
        }
    };

    public QuestionDialoguePresenter(QuestionDialogueActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        // Must run before any other presenter method, since all of them read state through
        // activity.getParam().
        activity.setParam(new ActivityParam());
        String taskId = activity.getIntent().getStringExtra("taskId");
        activity.getParam().setTaskId(taskId);
        PendingTaskDetailBean.
                HealthPrescriptionReviewDetailVo bean = (PendingTaskDetailBean.HealthPrescriptionReviewDetailVo) activity
                .getIntent().getSerializableExtra("bean");
        activity.getParam().setHealthPrescriptionReviewDetailVo(bean);
        boolean isProcessed = activity.getIntent().getBooleanExtra("isProcessed", false);
        GetPatientInfoInProjectBean getPatientInfoInProjectBean = (GetPatientInfoInProjectBean) activity.getIntent().getSerializableExtra("historyBean");

        // Processed mode shows what was already submitted, taken from historyBean, with an empty
        // hint and playback only.
        if (isProcessed) {
            getPatientInfoInProjectBean.isProcessed();
            activity.setTvHintView("");
            activity.setProcessedUnitView("已上传截图", this::playVoice
                    , getPatientInfoInProjectBean.getContent(), getPatientInfoInProjectBean.getImage(), getPatientInfoInProjectBean.getVoice());
        } else {
            activity.setTvHintView("提示：描述、语音、图片，三者最少输入一项");
            activity.setUnitView("上传截图", () -> {
                // Allows at most 9 pictures and hands the picker the current selection.
                PictureSelectorUtils.selectPictures(activity, 9, activity.getSelectListData());
            }, new UnitUploadRAndPView.OnTouchListener() {
                @Override
                public void onStart() {
                    // Starting a recording shows the overlay and stops any clip being played, so
                    // recording and playback do not run together.
                    activity.setLlLoadingView(true);
                    stopPlayVoice();
                }

                @Override
                public void onEnd() {
                    activity.setLlLoadingView(false);
                }

                @Override
                public boolean isAudioPermissionOk() {
                    return activity.askForVideoPermission();
                }
            }, this::playVoice, HINT_TEXT);
        }
        activity.setTvTitleView("问题沟通");
    }

    /**
     * 播放语音
     */
    public void playVoice(int id) {
        // Without WRITE_EXTERNAL_STORAGE it only requests the permission with code 153 and
        // returns. The activity's onRequestPermissionsResult plays the flagged clips once the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 153);
        else {
            //开启播放
            if (activity.getParam().getMediaPlayer() != null) {
                if (activity.getParam().getMediaPlayer().isPlaying())
                    activity.getParam().getMediaPlayer().stop();
                activity.getParam().getMediaPlayer().release();
                activity.getParam().setMediaPlayer(null);
            }
            activity.getParam().setMediaPlayer(new MediaPlayer());
            try {
                // id is a position in the unit's voice list. An out-of-range id throws inside the
                // try and ends up in the same cleanup as a bad file.
                activity.getParam().getMediaPlayer().setDataSource(activity.getVoicesListData().get(id).getFilePath());
                activity.getParam().getMediaPlayer().setLooping(false);
                activity.getParam().getMediaPlayer().prepare();
            } catch (Exception ex) {
                ex.printStackTrace();
                activity.getParam().getMediaPlayer().release();
                activity.getParam().setMediaPlayer(null);
                activity.setUnitResetVoiceViewState();
                return;
            }
            activity.getParam().getMediaPlayer().start();

            // On completion only the icons are reset. The finished player stays in ActivityParam
            // until the next playVoice call or onDestroy.
            activity.getParam().getMediaPlayer().setOnCompletionListener(mp -> activity.setUnitResetVoiceViewState());
        }
    }

    /**
     * 暂停播放
     */
    private void stopPlayVoice() {
        // The view state is always reset, but the player is released only while it is playing, so
        // a finished or never-started player stays in place.
        activity.setUnitResetVoiceViewState();
        if (activity.getParam().getMediaPlayer() != null && activity.getParam()
                .getMediaPlayer().isPlaying()) {
            activity.getParam().getMediaPlayer().stop();
            activity.getParam().getMediaPlayer().release();
            activity.getParam().setMediaPlayer(null);
        }
    }

    /**
     * 判断参数是否合格
     */
    public void checkParam() {
        // The loading dialog stays up until a failure branch, the empty-input branch or the submit
        // callback hides it.
        activity.showLoading("加载中...");
        //停止播放
        stopPlayVoice();
        // Clearing both result lists makes every submit upload all attachments again, because
        // uploadQiNiuAttachment treats an empty list as "not uploaded yet".
        activity.getParam().getVoices().clear();
        activity.getParam().getImages().clear();

        // Any voice or picture sends the request down the upload path, and the text is still
        // included at submit. Text alone submits directly, and nothing at all gives a toast.
        // Example: 2 voices, 0 images and empty text take the upload path.
        if (activity.getVoicesListData().size() > 0 || activity.getSelectListData().size() > 0) {
            uploadQiNiu();
        } else if (activity.getEtHintValue().length() > 0) {
            submitQuestionInProject();
        } else {
            activity.hideLoading();
            ToastUtil.showMessage("描述、语音、图片，三者最少输入一项");
        }
    }

    /**
     * 上传图片、语音
     */
    private void uploadQiNiu() {
        // The token is fetched only once per ActivityParam; later uploads reuse it.
        if (activity.getParam().getQiNiuToken() == null) {
            getQiNiuToken();
        } else {
            uploadQiNiuAttachment();
        }
    }

    /**
     * 获取七牛Token
     */
    private void getQiNiuToken() {
        // The token comes back as Message_GetUploadToken on mHandler, and handlerContent then
        // continues with uploadQiNiuAttachment.
        QiNiuUtils.getUploadToken(activity, mHandler);
        QiNiuUtils.start();
    }

    /**
     * 上传
     */
    @SuppressWarnings("ConstantConditions")
    private void uploadQiNiuAttachment() {
        QiNiuUtils.start();
        // Each call starts at most one batch, and voices go before images. Example with 2 voices
        // and 3 images: the first call uploads the voices with type 0. Their success message
        // stores 2 paths and calls back here, and the images then go with type 1. After that
        // success both lists are filled, so the final branch sets -1 and submits.
        if (activity.getVoicesListData().size() > 0 && activity.getParam().getVoices().size() == 0) {
            activity.getParam().setQiNiuType(0);
            for (int i = 0; i < activity.getVoicesListData().size(); i++) {
                // Each file gets a string key from its index: voices "0", "1" and so on, images
                // "10", "11" and so on. Each item is passed together with the batch total.
                QiNiuUtils.uploadAllImg(activity.getVoicesListData().get(i).getFilePath(), i + "",
                        activity.getVoicesListData().size(), mHandler, activity.getParam().getQiNiuToken());
            }
        } else if (activity.getSelectListData().size() > 0 && activity.getParam().getImages().size() == 0) {
            activity.getParam().setQiNiuType(1);
            for (int i = 0; i < activity.getSelectListData().size(); i++) {
                QiNiuUtils.uploadAllImg(activity.getSelectListData().get(i).getRealPath(), i + 10 + "",
                        activity.getSelectListData().size(), mHandler, activity.getParam().getQiNiuToken());
            }
        } else {
            // Nothing is left to upload. This branch is also reached from checkParam when both
            // lists were already filled.
            activity.getParam().setQiNiuType(-1);
            submitQuestionInProject();
        }
    }

    /**
     * 上传回调
     */
    private void handlerContent(Message msg) {
        Bundle data = msg.getData();
        switch (msg.what) {
            case QiNiuUtils.Message_UploadImg: // 上传成功
                if (data != null) {
                    // qiNiuType decides whether the returned paths are stored as voices or as
                    // images.
                    if (activity.getParam().getQiNiuType() == 0) {
                        ArrayList<String> resultImagePath = data.getStringArrayList("resultImagePath");
                        // A message is accepted only when its path count equals the number of
                        // local voice clips. Then the paths are stored and the next batch starts.
                        // Otherwise only the type is reset to -1.
                        if (activity.getParam().getVoices() != null && resultImagePath.size() == activity.getVoicesListData().size()) {
                            ArrayList<String> imgs = new ArrayList<>();
                            for (String path : resultImagePath) {
                                imgs.add(new String(path));
                            }
                            activity.getParam().setVoices(imgs);
                            //开始上传附件
                            uploadQiNiuAttachment();
                        } else {
                            activity.getParam().setQiNiuType(-1);
                        }
                    } else if (activity.getParam().getQiNiuType() == 1) {
                        ArrayList<String> resultImagePath = data.getStringArrayList("resultImagePath");
                        if (activity.getParam().getImages() != null && resultImagePath.size() == activity.getSelectListData().size()) {
                            ArrayList<String> imgs = new ArrayList<>();
                            for (String path : resultImagePath) {
                                imgs.add(new String(path));
                            }
                            activity.getParam().setImages(imgs);
                            //开始上传附件
                            uploadQiNiuAttachment();
                        } else {
                            activity.getParam().setQiNiuType(-1);
                        }
                    } else {
                        // A success message that arrives while no batch is pending is dropped
                        // after the type is reset.
                        activity.getParam().setQiNiuType(-1);
                    }
                } else {
                    activity.hideLoading();
                    ToastUtil.showMessage("上传失败，请重试");
                }
                break;
            case QiNiuUtils.Message_GetUploadToken: // 获取Token
                if (data != null) {
                    // Storing the token in ActivityParam lets later submits on this screen skip
                    // the fetch.
                    activity.getParam().setQiNiuToken(data.getString("Message_GetUploadToken"));
                    uploadQiNiuAttachment();
                } else {
                    activity.hideLoading();
                    ToastUtil.showMessage("Token获取失败,请重试");
                }
                break;
            case QiNiuUtils.MESSAGE_UPLOAD_FAIL: // 上传失败
                // Any failed upload ends the chain and lets the user retry. The next checkParam
                // clears the partial results and uploads from the start.
                activity.getParam().setQiNiuType(-1);
                activity.hideLoading();
                ToastUtil.showMessage("上传失败，请重试");
                break;
            default:
                break;
        }
    }


    /**
     * 提交请求
     */
    private void submitQuestionInProject() {
        // Builds the request from the review detail, the logged-in session's user id, the task id,
        // the current text, and the uploaded voice and image lists, which are empty when nothing
        // was attached.
        SubmitQuestionInProjectParam param = new SubmitQuestionInProjectParam();
        param.setCommunityId(activity.getParam().getHealthPrescriptionReviewDetailVo().getCommunityId());
        param.setMemberId(activity.getParam().getHealthPrescriptionReviewDetailVo().getServicePersonnelId());
        param.setPatientId(activity.getParam().getHealthPrescriptionReviewDetailVo().getPatientId());
        param.setPrescriptionId(activity.getParam().getHealthPrescriptionReviewDetailVo().getPrescriptionId());
        param.setServiceId(activity.getParam().getHealthPrescriptionReviewDetailVo().getHealthServiceId());
        param.setWaitingTaskDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setWaitingTaskId(activity.getParam().getTaskId());
        param.setContent(activity.getEtHintValue());
        param.setVoice(activity.getParam().getVoices());
        param.setImage(activity.getParam().getImages());

        Call call = activity.getServer().getService().submitQuestionInProject(param);
        // On success, finishAction leaves for the main and success screens. On failure, the
        // server's message is shown and the inputs stay so the user can retry.
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                activity.hideLoading();
                activity.finishAction();
            }

            @Override
            public void onFailure(ApiErrorBean errorMsg) {
                activity.hideLoading();
                ToastUtil.showMessage(errorMsg.getErrorMsg());
            }
        });
    }
}
