/*
 * Drives the patient-portrait screen, keeping all its working state in the activity's
 * ActivityParam. initialize builds that param from the intent and fills the header, and it must
 * run before any other method because they all read getParam(). playVoice and stopPlayVoice manage
 * the single MediaPlayer stored in the param. Submitting runs checkParam, then the token step,
 * then uploadQiNiuAttachment. mHandler feeds upload results back into uploadQiNiuAttachment until
 * finishPortraits sends the form.
 */
package com.elrivia.help.activity.work.task.complete.presenter;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.activity.work.task.complete.PatientPortrayalActivity;
import com.elrivia.help.activity.work.task.complete.parameter.ActivityParam;
import com.elrivia.help.bean.work.PatientPortraitsDetailVo;
import com.elrivia.help.bean.work.task.FinishPortraitsParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;

public class PatientPortrayalPresenter {

    /**
     * Every read and write of screen state goes through this activity, including the param object
     * that the upload steps share.
     */
    private PatientPortrayalActivity activity;
    private static final String HINT_TEXT = "请输入患者的描述信息";

    public PatientPortrayalPresenter(PatientPortrayalActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        // A fresh param replaces any earlier one, dropping a cached upload token and previous
        // upload results.
        activity.setParam(new ActivityParam());
        activity.getParam().setTaskId(activity.getIntent().getStringExtra("taskId"));
        boolean isProcessed = activity.getIntent().getBooleanExtra("isProcessed", false);
        activity.getParam().setProcessed(isProcessed);
        PatientPortraitsDetailVo bean = (PatientPortraitsDetailVo) activity.getIntent().getSerializableExtra("bean");
        activity.getParam().setPatientPortraitsDetailVo(bean);
        activity.getParam().setMediaPlayer(new MediaPlayer());
        // data is the same object as bean, which was stored just above, so the null check below
        // also covers bean.
        PatientPortraitsDetailVo data = activity.getParam().getPatientPortraitsDetailVo();
        // Processed tasks get a read-only unit view with playback only. Otherwise the editable
        // view with picture, recording and hint input is set up.
        if (isProcessed) {
            //设置头部显示内容
            activity.setTvTitleView("患者画像");
            //设置提交提示，显示上传的数据
            activity.setProcessedUnitView("医嘱单", this::playVoice, bean.getContent(),bean.getImage(), bean.getVoice());
            if (data != null) {
                //展示重点关注
                activity.showEmphasisAttention(data);
            }

        } else {
            //设置头部显示内容
            activity.setTvTitleView("完善患者画像");
            //设置提交提示，显示上传的数据
            activity.setUnitView("上传医嘱单", () -> {
                // Up to 9 pictures can be chosen, and the current selection is passed in so it
                // starts preselected.
                PictureSelectorUtils.selectPictures(activity, 9, activity.getSelectListData());
            }, new UnitUploadRAndPView.OnTouchListener() {
                //修改界面loading
                @Override
                public void onStart() {
                    activity.setLlLoadingView(true);
                    // Starting a recording stops any playback first, so the player and the
                    // recorder never run together.
                    stopPlayVoice();
                }

                @Override
                public void onEnd() {
                    activity.setLlLoadingView(false);
                }

                //权限问题
                @Override
                public boolean isAudioPermissionOk() {
                    return activity.askForVideoPermission();
                }
            }, this::playVoice, HINT_TEXT);
        }

        // The patient header is only filled when detail data came with the intent.
        if (data == null) {
            return;
        }
        //设置病患头像
        activity.setIvHeadView(data.getCustSex() != null && data.getCustSex().equals("1"), data.getCustHeadSculpture());
        //设置病患名字
        activity.setTvNameView(data.getCustName());
        //设置病患的性别、孕育状态
        String sex = "";
        if (data.getCustSex() != null) {
            switch (data.getCustSex()) {
                case "1":
                    sex = "男";
                    break;
                case "2":
                    sex = "女";
                    break;
            }
        }
        String state = "";
        // A life state outside 0 to 3 leaves state empty.
        switch (data.getCustLifeState()) {
            case 0:
                state = "备孕中";
                break;
            case 1:
                state = "怀孕中";
                break;
            case 2:
                state = "已生产";
                break;
            case 3:
                state = "暂无怀孕打算";
                break;

        }
        // The separator appears only when both parts are present. Sex "2" with state 1 gives
        // "(女、怀孕中)", empty sex with state 2 gives "(已生产)", and both empty give "()".
        activity.setTvAgeSexView("(" + (sex.length() != 0 && state.length() != 0 ? sex + "、" : sex) + state + ")");
        //设置病患的手机号
        activity.setTvPhoneView(data.getCustPhone());
    }

    /**
     * 播放语音
     */
    public void playVoice(int localPosition) {

        // Without storage write permission, playback does not start: a request with code 0x99 is
        // made and the method returns, so the user must tap play again.
        boolean writePermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        if (!writePermission) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x99);
            return;
        }
        // The old player is stopped if still playing, and released before a new one replaces it.
        if (activity.getParam().getMediaPlayer() != null) {
            if (activity.getParam().getMediaPlayer().isPlaying()) {
                activity.getParam().getMediaPlayer().stop();
            }
            activity.getParam().getMediaPlayer().release();
            activity.getParam().setMediaPlayer(null);
        }
        // Each call plays with a new player, so tapping another recording always cuts off the
        // current one.
        activity.getParam().setMediaPlayer(new MediaPlayer());

        //播放录音
        try {
            // localPosition indexes the activity's voice list, and prepare() loads the file
            // synchronously before start().
            activity.getParam().getMediaPlayer().setDataSource(activity.getVoicesListData().get(localPosition).getFilePath());
            activity.getParam().getMediaPlayer().setLooping(false);
            activity.getParam().getMediaPlayer().prepare();
        } catch (Exception e) {
            e.printStackTrace();
            activity.getParam().getMediaPlayer().release();
            activity.getParam().setMediaPlayer(null);
            activity.setUnitResetVoiceViewState();
            return;
        }
        activity.getParam().getMediaPlayer().start();
        activity.getParam().getMediaPlayer().setOnCompletionListener(mp -> {
            activity.setUnitResetVoiceViewState();
        });
    }

    private void stopPlayVoice() {
        // The voice view is reset even when nothing is playing. The player is released only if it
        // is playing, so a prepared but idle player stays in the param.
        activity.setUnitResetVoiceViewState();
        if (activity.getParam().getMediaPlayer() != null && activity.getParam().getMediaPlayer().isPlaying()) {
            activity.getParam().getMediaPlayer().stop();
            activity.getParam().getMediaPlayer().release();
            activity.getParam().setMediaPlayer(null);
        }
    }

    /**
     * 检查参数并提交
     */
    public void checkParam() {
        // Loading stays visible through the whole chain; each branch either hides it or continues
        // to upload or submit.
        activity.showLoading("加载中...");
        stopPlayVoice();
        // Clearing the result lists makes uploadQiNiuAttachment treat both as not yet uploaded,
        // because it checks for size 0, so every submit uploads again.
        activity.getParam().getVoices().clear();
        activity.getParam().getImages().clear();
        // With no voices and no pictures, text alone is submitted directly; with nothing at all, a
        // toast asks for at least one item.
        if (activity.getVoicesListData().size() <= 0 && activity.getSelectListData().size() <= 0) {
            if (activity.getEtHintValue().length() > 0) {
                finishPortraits();
            } else {
                ToastUtil.showMessage("内容、语音、图片至少须填写一项");
                activity.hideLoading();
            }
        } else {
            uploadQiNiu();
        }
    }

    private void uploadQiNiu() {
        // The token is cached in the param after the first fetch, so later submits on this screen
        // skip the request.
        if (activity.getParam().getQiNiuToken() == null) {
            getQiNiuToken();
        } else {
            uploadQiNiuAttachment();
        }
    }

    private void getQiNiuToken() {
        // The token result arrives asynchronously at mHandler as Message_GetUploadToken, which
        // then continues the upload.
        QiNiuUtils.getUploadToken(activity, mHandler);
        QiNiuUtils.start();
    }

    /**
     * Works as a step function called again after each finished batch. Voices go first with type 0
     * and keys "0" to "n-1", then pictures with type 1 and keys starting at "10", then submit with
     * type -1. For example, 2 voices and 3 pictures take three calls: the first uploads "0" and
     * "1", the second uploads "10" to "12", and the third submits.
     */
    private void uploadQiNiuAttachment() {
        QiNiuUtils.start();
        if (activity.getVoicesListData().size() > 0 && activity.getParam().getVoices().size() == 0) {
            activity.getParam().setQiNiuType(0);
            for (int i = 0; i < activity.getVoicesListData().size(); i++) {
                QiNiuUtils.uploadAllImg(activity.getVoicesListData().get(i).getFilePath(), "" + i, activity.getVoicesListData().size(), mHandler, activity.getParam().getQiNiuToken());
            }
        } else if (activity.getSelectListData().size() > 0 && activity.getParam().getImages().size() == 0) {
            activity.getParam().setQiNiuType(1);
            for (int i = 0; i < activity.getSelectListData().size(); i++) {
                QiNiuUtils.uploadAllImg(activity.getSelectListData().get(i).getRealPath(), "" + (i + 10), activity.getSelectListData().size(), mHandler, activity.getParam().getQiNiuToken());
            }
        } else {
            activity.getParam().setQiNiuType(-1);
            finishPortraits();
        }

    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlerContent(msg);
        }
    };

    private void handlerContent(Message msg) {
        Bundle bundle;
        ArrayList<String> list;
        switch (msg.what) {
            // 上传Token获取结果
            case QiNiuUtils.Message_GetUploadToken:
                bundle = msg.getData();
                if (bundle != null) {
                    // The token is stored before uploading, so uploadQiNiuAttachment and any later
                    // submit reuse it.
                    activity.getParam().setQiNiuToken(bundle.getString("Message_GetUploadToken"));
                    uploadQiNiuAttachment();
                } else {
                    activity.hideLoading();
                    ToastUtil.showMessage("Token获取失败,请重试");
                }
                break;
            // 语音、图片上传结果
            case QiNiuUtils.Message_UploadImg:
                bundle = msg.getData();
                if (bundle != null) {
                    if (activity.getParam().getQiNiuType() == 0) {
                        list = bundle.getStringArrayList("resultImagePath");
                        // A result list whose size differs from the voice count is ignored, which
                        // leaves voices empty and the chain waiting.
                        if (activity.getParam().getVoices() != null && list.size() == activity.getVoicesListData().size()) {
                            ArrayList<String> listTemp = new ArrayList<>();
                            for (String temp : list) {
                                listTemp.add(new String(temp));
                            }
                            activity.getParam().setVoices(listTemp);
                            uploadQiNiuAttachment();
                            // This break is required: the call above has already switched the type
                            // to 1, so falling through would store this voice result as the
                            // picture result.
                            break;
                        }
                    }
                    if (activity.getParam().getQiNiuType() == 1) {
                        list = bundle.getStringArrayList("resultImagePath");
                        // As with voices, only a complete list of picture URLs is accepted and
                        // moves the chain on to submit.
                        if (activity.getParam().getImages() != null && list.size() == activity.getSelectListData().size()) {
                            ArrayList<String> listTemp = new ArrayList<>();
                            for (String temp : list) {
                                listTemp.add(new String(temp));
                            }
                            activity.getParam().setImages(listTemp);
                            uploadQiNiuAttachment();
                        }
                    }
                } else {
                    // A missing bundle ends the chain; the type is reset so a later message is not
                    // taken as part of this run.
                    activity.getParam().setQiNiuType(-1);
                    activity.hideLoading();
                    ToastUtil.showMessage("上传失败，请重试");
                }
                break;
            // 上传出错
            case QiNiuUtils.MESSAGE_UPLOAD_FAIL:
                // Any upload error stops the run and hides loading. The cached token is kept for
                // the retry.
                activity.getParam().setQiNiuType(-1);
                activity.hideLoading();
                ToastUtil.showMessage("上传失败，请重试");
                break;
        }
    }

    private void finishPortraits() {
        FinishPortraitsParam param = new FinishPortraitsParam();
        // Apart from the uploaded URL lists, every field is read from the form or the detail
        // object, so the detail object from the intent must be present here.
        param.setEmphasisAttentionList(activity.getEmphasisAttentionCodeList());
        param.setOtherEmphasisAttention(activity.getOtherEmphasisAttention());
        param.setVisitTime(activity.getReturnVisitTime());
        param.setCommunityId(activity.getParam().getPatientPortraitsDetailVo().getCommunityId());
        param.setMemberId(activity.getParam().getPatientPortraitsDetailVo().getMemberId());
        param.setPatientId(activity.getParam().getPatientPortraitsDetailVo().getPatientId());
        param.setServiceId(activity.getParam().getPatientPortraitsDetailVo().getServiceId());
        param.setWaitingTaskDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setWaitingTaskId(activity.getParam().getTaskId());
        param.setContent(activity.getEtHintValue());
        // These hold the URLs collected by mHandler, or empty lists when only text was entered,
        // because checkParam cleared them.
        param.setVoice(activity.getParam().getVoices());
        param.setImage(activity.getParam().getImages());

        Call call = activity.getServer().getService().finishPortraits(param);
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                activity.hideLoading();
                // The screen closes only on success. On failure it stays open with the form
                // intact, so the user can submit again.
                activity.finish();
            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                activity.hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }
}
