/*
 * Custom ConstraintLayout that inflates an editor for a transfer's disease description, a list of
 * recorded voice clips and a grid of report pictures, and can switch into a read-only display
 * mode. Its data lives in one TransferInfoUnitParam, which the picture and recording controllers
 * read and change through this view. Pressing and holding the recording area starts
 * EaseVoiceRecorder under a wake lock and a five-minute timer. Releasing the press keeps, discards
 * or rejects the clip depending on finger position and the returned length. Text edits, voice taps
 * and removals, new recordings and added pictures call checkIsDataEmpty so a host listener learns
 * whether all three inputs are empty.
 */
package com.elrivia.help.activity.medical.referral.impl;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.document.impl.MntPlayer;
import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.activity.medical.referral.state.impl.TransferReportFile;
import com.elrivia.help.activity.medical.referral.state.impl.TransferVoiceBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.PictureBrowseDialog;
import com.hyphenate.easeui.model.EaseVoiceRecorder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own touch listener for the recording area; onTouch drives the whole record, stop and
 * discard cycle.
 */
public class TransferInfoUnitView extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Shared state for voices, photos, report files, per-clip play flags, the current adapters and
     * the play listener; display mode replaces its adapters and lists.
     */
    private TransferInfoUnitParam param = new TransferInfoUnitParam();

    private ConstraintLayout viewGroup;

    private EditText etHint;

    private TextView tvLimit;

    private TextView tvRecyclerTitle;

    private LinearLayout llRecording;

    private ConstraintLayout clEdit;

    private RecyclerView rvVoices;

    /**
     * A new Timer is created on every press; it auto-stops a recording that reaches
     * MAX_VOICE_RECORD_TIME.
     */
    private Timer timer;

    /**
     * Set to true by the timer task once it has stopped and stored a clip, so the later finger
     * release only calls onEnd and does nothing more.
     */
    private boolean timerDone = false;

    private LinearLayout llVoiceInput;

    private TextView tvRecording;

    /**
     * Created in onFinishInflate only when a PowerManager is available; it is acquired in
     * startRecording and released by stopRecoding or discardRecording.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Stays null until initVoiceRecorder is called; startRecording and stopRecoding use it
     * directly.
     */
    private EaseVoiceRecorder voiceRecorder;

    private TextView tvDiseaseDescription;

    private RecyclerView rvImages;

    /**
     * Built in onFinishInflate with this view; it supplies the editable voice adapter and, in
     * display mode, the read-only voice adapter.
     */
    private TransferInfoRecordUploadController transferInfoRecordUploadController;
    
    /**
     * Host callback for the picture grid's add tile, used to start picture selection.
     */
    private OnClickListener listener;
    /**
     * Host hooks around recording; when it is null, a press on the recording area starts nothing.
     */
    private OnTouchListener touchListener;

    public void setSubmitContentEmptyListener(OnSubmitContentEmptyListener submitContentEmptyListener) {
        this.submitContentEmptyListener = submitContentEmptyListener;
    }

    private OnSubmitContentEmptyListener submitContentEmptyListener;

    private Context context;
    /**
     * Used only by the play listener installed in showInDisplayMode to play a clip from its path.
     */
    private MntPlayer mntPlayer = new MntPlayer();

    public TransferInfoUnitView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Must run after inflation because it writes into etHint and the voice adapter. Voice beans
     * are converted and rebound only when the list is non-empty, and report files are stored only
     * when present.
     */
    public void setTransferInfo(TransferInfo transferInfo) {
        String transferDiseaseDescription = transferInfo.getTransferDiseaseDescription();
        if (!TextUtils.isEmpty(transferDiseaseDescription)) {
            setEtText(transferDiseaseDescription);
        }
        List<TransferVoiceBean> transferVoices = transferInfo.getTransferVoice();
        if (transferVoices != null && transferVoices.size() > 0) {
            List<TransferInfoUnitParam.VoiceBean> voiceBeans = new ArrayList<>();
            for (TransferVoiceBean voice : transferVoices) {
                voiceBeans.add(voice.toVoiceBean());
            }
            param.setVoices(voiceBeans);
            param.getVoiceAdapter().setNewData(param.getVoices());
        }
        List<TransferReportFile> reportFiles = transferInfo.getTransferReportFile();
        if (reportFiles != null && reportFiles.size() > 0) {
            param.setTransferReportFile(reportFiles);
        }
        List<TransferReportFile> arr = new ArrayList<>();
        // Adding an empty list changes no pictures but still runs the empty-state check and
        // refreshes the grid for the report files stored above.
        addNewImages(arr);
    }

    /**
     * Returns true only when the report file list exists and is empty, the voice list exists and
     * is empty, and the raw text is empty; a null list gives false. Example: no pictures, no
     * voices, text "a" returns false.
     */
    public boolean submitClickAble() {
        boolean ret = false;
        List<TransferReportFile> transferReportFile = param.getTransferReportFile();
        if (transferReportFile != null && transferReportFile.size() == 0) {
            List<TransferInfoUnitParam.VoiceBean> voices = param.getVoices();
            if (voices != null && voices.size() == 0) {
                String s = etHint.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    public TransferInfoUnitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static final int MAX_EDIT_SIZE = 500;
    /**
     * 5 * 60 * 1000 = 300000 ms, the timer delay after which a recording is stopped automatically.
     */
    private static final int MAX_VOICE_RECORD_TIME = 5 * 60 * 1000;
    /**
     * Column count of the picture grid in both edit and display mode.
     */
    private static final int MAX_PICTURE_IN_A_LINE = 4;
    public static final int MAX_SELECTABLE_PIC_SIZE = 9;
    public static final int MAX_PIC_SIZE = 30;
    public static final int MAX_VOICE_RECORD_NUMBER = 5; //同时可录的语音条数

    /**
     * Only stores the context; child views are looked up in onFinishInflate, so setters that touch
     * them fail if called before inflation finishes.
     */
    public TransferInfoUnitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //绑定控件
        viewGroup = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.transfer_info_upload_recording_and_picture, this);
        llVoiceInput = viewGroup.findViewById(R.id.llVoiceInput);
        tvRecyclerTitle = viewGroup.findViewById(R.id.tv_recycler);
        llRecording = viewGroup.findViewById(R.id.ll_recording);
        tvDiseaseDescription = viewGroup.findViewById(R.id.tvDiseaseDescription);
        clEdit = viewGroup.findViewById(R.id.cl_edit);
        etHint = viewGroup.findViewById(R.id.et_hint);
        tvLimit = viewGroup.findViewById(R.id.tvLimit);
        // Each edit notifies the empty-state listener, and afterwards the counter shows the
        // current length against the limit, for example "12/500".
        etHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkIsDataEmpty();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                tvLimit.setText(length + "/" + MAX_EDIT_SIZE);
            }
        });
        rvVoices = viewGroup.findViewById(R.id.voices);
        rvVoices.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        //媒体的item点击事件
        transferInfoRecordUploadController = new TransferInfoRecordUploadController(context, this);
        BaseQuickAdapter<TransferInfoUnitParam.VoiceBean, BaseViewHolder> voiceAdapter = transferInfoRecordUploadController.getVoiceAdapter();
        // Tapping a clip flips its play flag and clears every other flag, so at most one clip is
        // marked playing. Example: flags [true,false], tap 0 gives [false,false] and onPlay is not
        // called; tap 1 gives [false,true] and onPlay(1) runs.
        voiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_voice:
                    boolean[] isPlay = param.getIsPlay();
                    for(int i = 0; i < isPlay.length; i++){
                        if(i == position){
                            isPlay[i] = !isPlay[i];
                        }else {
                            isPlay[i] = false;
                        }
                    }
                    param.setIsPlay(isPlay);
                    voiceAdapter.notifyDataSetChanged();
                    if (param.getPlayListener() != null && isPlay[position]) {
                        param.getPlayListener().onPlay(position);
                    }
                    checkIsDataEmpty();
                    break;

                case R.id.iv_remove:
                    // The list is rebound after removal so positions in later clicks match the
                    // param list.
                    param.removeVoices(position);
                    voiceAdapter.setNewData(param.getVoices());
                    checkIsDataEmpty();
                    break;
            }
        });
        param.setVoiceAdapter(voiceAdapter);
        rvVoices.setAdapter(param.getVoiceAdapter());


        BaseQuickAdapter<TransferInfoUnitParam.PhotographBean, BaseViewHolder> photoAdapter = new TransferInfoPictureUploadController(context).getPhotoAdapter();
        param.setPhotoAdapter(photoAdapter);
        rvImages = viewGroup.findViewById(R.id.recycler);
        rvImages.setLayoutManager(new GridLayoutManager(context, MAX_PICTURE_IN_A_LINE));
        rvImages.setAdapter(param.getPhotoAdapter());
        param.getPhotoAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            // A tap whose view id is rejected by PreventClicksUtil.check is ignored, which covers
            // all three tile actions.
            if (PreventClicksUtil.check(view.getId())) {
                return;
            }
            switch (view.getId()){
                case R.id.add:
                    if(null != listener){
                        listener.onSelect();
                    }
                    break;
                case R.id.delete:
                    // Deletion goes through a controller bound to this view so it can update param
                    // and the grid.
                    new TransferInfoPictureUploadController(TransferInfoUnitView.this).deleteRvData(position);
                    break;
                case R.id.res:
                    // All photo URLs (not the add tile) are passed so the browser opens at the
                    // tapped position and can page through the rest.
                    ArrayList<String> list = new ArrayList<>();
                    List<TransferInfoUnitParam.PhotographBean> photos = param.getPhotos();
                    if(null != photos){
                        for(TransferInfoUnitParam.PhotographBean bean : photos){
                            if (!bean.isAdd()) list.add(bean.getUrl());
                        }
                    }
                    new PictureBrowseDialog(context,list,position).show();
                    break;
            }
        });

        LinearLayout ll_recording_ = viewGroup.findViewById(R.id.ll_recording);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager the method returns here, leaving the wake lock, the recording
        // touch listener and the label unset and skipping the picture refresh.
        if(powerManager == null){
            return;
        }
        // A dim screen wake lock keeps the screen on while the user holds the button to record.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "wakeLock");
        ll_recording_.setOnTouchListener(this);
        tvRecording = viewGroup.findViewById(R.id.tv_recording);
        tvRecording.setText(defaultRecordText());

        //刷新照片
        new TransferInfoPictureUploadController(TransferInfoUnitView.this).disposeRvData();
    }

    /**
     * Pushes the current submitClickAble result to the host; called after every change to text,
     * voices or pictures.
     */
    public void checkIsDataEmpty(){
        if(null != submitContentEmptyListener){
            submitContentEmptyListener.isEmpty(submitClickAble());
        }
    }

    /**
     * Must be called before the first press on the recording area, because startRecording and
     * stopRecoding use the recorder without a null check.
     */
    public void initVoiceRecorder(Handler micImageHandler){
        voiceRecorder = new EaseVoiceRecorder(micImageHandler);
    }

    public void setTvRecyclerTitleView(String title){
        tvRecyclerTitle.setText(title);
    }

    public String getEtText(){
        // Trimmed here, while submitClickAble reads the raw text, so text of only spaces returns
        // "" from this getter but still counts as content there.
        return etHint.getText().toString().trim();
    }

    public void setEtHint(String hint){
        etHint.setHint(hint);
    }

    public void setEtText(String text){
        etHint.setText(text);
    }

    public TransferInfoUnitParam getParam() {
        return param;
    }

    /**
     * Voice files need external storage, so without an SD card only a message is shown and nothing
     * starts.
     */
    public void startRecording() {
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtil.showMessage(R.string.Send_voice_need_sdcard_support);
            return;
        }
        try {
            // The wake lock is taken before the recorder starts; if starting throws, the lock is
            // released, any partial recording is discarded and a failure message is shown.
            wakeLock.acquire();
            setVisibility(View.VISIBLE);
            voiceRecorder.startRecording(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (voiceRecorder != null)
                voiceRecorder.discardRecording();
            ToastUtil.showMessage(R.string.recoding_fail);
            return;
        }
    }

    public void discardRecording() {
        // The wake lock is released before stopping so it is freed even when discarding throws;
        // exceptions from the recorder are ignored.
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            // stop recording
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 停止录音
     */
    public int stopRecoding() {
        // Releases the wake lock and returns the recorder's length value, which onTouch and the
        // timer task both read to decide whether to keep the clip.
        if (wakeLock.isHeld())
            wakeLock.release();
        return voiceRecorder.stopRecoding();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each press and release is consumed; other actions such as moves return false.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new array of MAX_VOICE_RECORD_NUMBER false flags clears any playing highlight
                // before recording begins.
                boolean[] isPlay = new boolean[MAX_VOICE_RECORD_NUMBER];
                param.setIsPlay(isPlay);
                param.getVoiceAdapter().notifyDataSetChanged();
                // With five clips already stored, a message about the limit is shown and nothing
                // is recorded.
                if(param.getVoices().size() >= MAX_VOICE_RECORD_NUMBER){
                    ToastUtil.showMessage("最多录入5条语音");
                    return true;
                }
                // The host must grant audio permission before recording starts; onStart runs only
                // after that check passes.
                if (touchListener != null) {
                    checkIsDataEmpty();
                    if (!touchListener.isAudioPermissionOk()) {
                        return true;
                    }
                    touchListener.onStart();
                } else {
                    return true;
                }
                // The timer starts before the recorder, so the five-minute limit counts from the
                // press.
                startTimer();
                tvRecording.setText("松开按钮或移开区域结束录音");
                try {
                    // Any chat voice playback is stopped so it does not overlap with the new
                    // recording.
                    EaseChatRowVoicePlayer voicePlayer = EaseChatRowVoicePlayer.getInstance(context);
                    if (voicePlayer.isPlaying())
                        voicePlayer.stop();
                    startRecording();
                } catch (Exception e) {

                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Mirrors the press check so that a release at the limit does nothing.
                if(param.getVoices().size() >= MAX_VOICE_RECORD_NUMBER){
                    return true;
                }
                if (touchListener != null) {
                    touchListener.onEnd();
                } else {
                    return true;
                }
                // When the timer has already stopped and saved the clip, the release only notifies
                // onEnd.
                if (timerDone) {
                    return true;
                }
                // Cancelling the timer first stops it from stopping the recorder a second time.
                cancelTimer();
                tvRecording.setText(defaultRecordText());
                // A negative y means the finger moved above the top of the recording area.
                // Example: release at y = -20 discards; release at y = 30 stops and checks the
                // length.
                if (motionEvent.getY() < 0) { // 离开录音控件
                    discardRecording();
                } else {
                    try {
                        int length = stopRecoding();
                        // A positive length other than 401 (no sound file written) means a usable
                        // recording; it is appended and the list and empty state are refreshed.
                        if (length > 0 && length != 401) {
                            TransferInfoUnitParam.VoiceBean voiceBean = new TransferInfoUnitParam.VoiceBean();
                            voiceBean.setFilePath(voiceRecorder.getVoiceFilePath());
                            voiceBean.setLength(length);
                            param.addVoices(voiceBean);
                            param.getVoiceAdapter().setNewData(param.getVoices());
                            checkIsDataEmpty();
                        } else if (length == 401) {
                            ToastUtil.showMessage(R.string.Recording_without_permission);
                        } else {
                            // Any other value, such as 0 or a negative length, is treated as a
                            // recording that was too short.
                            ToastUtil.showMessage(R.string.The_recording_time_is_too_short);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * The task runs on the timer's own thread after MAX_VOICE_RECORD_TIME. Adapter updates and
     * onEnd are posted to the UI thread by casting the context to Activity, so this view must be
     * created with an Activity context.
     */
    private void startTimer() {
        timer = new Timer();
        timerDone = false;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerDone = true;
                try {
                    int length = stopRecoding();
                    if (length > 0 && length != 401) {
                        TransferInfoUnitParam.VoiceBean voiceBean = new TransferInfoUnitParam.VoiceBean();
                        voiceBean.setFilePath(voiceRecorder.getVoiceFilePath());
                        voiceBean.setLength(length);
                        param.addVoices(voiceBean);
                        ((Activity) context).runOnUiThread(() -> {
                            param.getVoiceAdapter().setNewData(param.getVoices());
                            touchListener.onEnd();
                        });
                        checkIsDataEmpty();
                    } else if (length == 401) {
                        ToastUtil.showMessage(R.string.Recording_without_permission);
                    } else {
                        ToastUtil.showMessage(R.string.The_recording_time_is_too_short);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(R.string.send_failure_please);
                }
            }
        }, MAX_VOICE_RECORD_TIME);
    }

    public void cancelTimer() {
        // Before the first press there is no timer, so there is nothing to cancel.
        if (timer == null)
            return;
        timer.cancel();
    }

    /**
     * 添加新的图片
     * @param uploadedPictures
     */
    public void addNewImages(List<TransferReportFile> uploadedPictures) {
        // Pictures are stored in param first, then the empty state is reported and the grid is
        // redrawn from param.
        param.addUploadedPicture(uploadedPictures);
        checkIsDataEmpty();
        //刷新照片
        new TransferInfoPictureUploadController(TransferInfoUnitView.this).disposeRvData();
    }

    public void resetVoiceViewState(){
        // Recomputes the empty state and asks the recording controller to reset its voice rows;
        // display-mode playback calls this when a clip finishes.
        checkIsDataEmpty();
        if(null != transferInfoRecordUploadController){
            transferInfoRecordUploadController.resetVoiceViewState();
        }
    }

    public void setPlayClickListener(TransferInfoRecordUploadController.onPlayClickListener playClickListener){
        // In display mode, showInDisplayMode replaces any listener set here with its own player
        // callback.
        param.setPlayListener(playClickListener);
    }

    public void setOnViewClickListener(OnClickListener onViewClickListener){
        this.listener = onViewClickListener;
    }

    public void setOnVoiceTouchListener(OnTouchListener onVoiceTouchListener){
        this.touchListener = onVoiceTouchListener;
    }

    public void showInDisplayMode(String strDiseaseDescription, List<TransferReportFile> transferReportFile, List<TransferVoiceBean> voices) {
        // An empty description hides both its title and the text box; otherwise both are shown.
        if (TextUtils.isEmpty(strDiseaseDescription)) {
            tvDiseaseDescription.setVisibility(GONE);
            clEdit.setVisibility(GONE);
        } else {
            tvDiseaseDescription.setVisibility(VISIBLE);
            clEdit.setVisibility(VISIBLE);
        }
        etHint.setText(strDiseaseDescription);
        // Clearing both focus flags makes the text read-only without changing how it looks.
        etHint.setFocusable(false);
        etHint.setFocusableInTouchMode(false);

        // 录制控件
        llRecording.setVisibility(GONE);
        tvRecyclerTitle.setText("检查报告");
        // Report files are converted to photo beans so the browser below can read their URLs from
        // param.
        List<TransferInfoUnitParam.PhotographBean> transferReportFileList = new ArrayList<>();
        if (transferReportFile != null && transferReportFile.size() > 0) {
            for (TransferReportFile file : transferReportFile) {
                TransferInfoUnitParam.PhotographBean photographBean = file.toPhotographBean();
                transferReportFileList.add(photographBean);
            }
            changePictureLayoutVisibility(true);
        } else {
            changePictureLayoutVisibility(false);
        }
        //装填图片数据并显示
        param.setPhotos(transferReportFileList);
        // A display adapter replaces the edit grid's adapter on the same recycler, so add and
        // delete tiles no longer appear.
        BaseQuickAdapter photoDisplayAdapter = new TransferInfoPictureUploadController(context).getPhotoDisplayAdapter();
        RecyclerView transferPrepareCheckDiseaseRecord = viewGroup.findViewById(R.id.recycler);
        transferPrepareCheckDiseaseRecord.setLayoutManager(new GridLayoutManager(context, MAX_PICTURE_IN_A_LINE));
        transferPrepareCheckDiseaseRecord.setAdapter(photoDisplayAdapter);
        photoDisplayAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PreventClicksUtil.check(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.res:
                    // Unlike edit mode there is no add tile to skip, so every photo URL is passed
                    // in order, matching the tapped position.
                    ArrayList<String> list = new ArrayList<>();
                    List<TransferInfoUnitParam.PhotographBean> photos = param.getPhotos();
                    if (null != photos) {
                        for (TransferInfoUnitParam.PhotographBean bean : photos) {
                            list.add(bean.getUrl());
                        }
                    }
                    new PictureBrowseDialog(context, list, position).show();
                    break;
            }
        });
        param.setPhotoAdapter(photoDisplayAdapter);
        photoDisplayAdapter.setNewData(transferReportFile);
        //装填展示录音
        RecyclerView transferPrepareCheckDiseaseVoice = viewGroup.findViewById(R.id.voices);
        transferPrepareCheckDiseaseVoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<TransferInfoUnitParam.VoiceBean, BaseViewHolder> voiceAdapter = transferInfoRecordUploadController.getVoiceDisplayAdapter();
        voiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_voice:
                    boolean[] isPlay = param.getIsPlay();
                    for(int i = 0; i < isPlay.length; i++){
                        if(i == position){
                            isPlay[i] = !isPlay[i];
                        }else {
                            isPlay[i] = false;
                        }
                    }
                    param.setIsPlay(isPlay);
                    voiceAdapter.notifyDataSetChanged();
                    if (param.getPlayListener() != null && isPlay[position]) {
                        param.getPlayListener().onPlay(position);
                    }
                    checkIsDataEmpty();
                    break;
            }
        });
        transferPrepareCheckDiseaseVoice.setAdapter(voiceAdapter);
        // Duration-based lengths come from getVoices, and the voice area is hidden when there are
        // no clips.
        List<TransferInfoUnitParam.VoiceBean> arr = getVoices(voices);
        if (arr.size() == 0) {
            changeVoiceLayoutVisibility(false);
        } else {
            changeVoiceLayoutVisibility(true);
        }
        param.setVoices(arr);
        param.setVoiceAdapter(voiceAdapter);
        voiceAdapter.setNewData(arr);
        // Plays the tapped clip's path through MntPlayer and resets the voice rows when playback
        // completes.
        setPlayClickListener(new TransferInfoRecordUploadController.onPlayClickListener() {
            @Override
            public void onPlay(int position) {
                TransferInfoUnitParam.VoiceBean item = voiceAdapter.getItem(position);
                String filePath = item.getFilePath();
                mntPlayer.playVoice(filePath);
                mntPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        resetVoiceViewState();
                    }
                });
            }
        });
    }

    /**
     * Converts server voice records into VoiceBean; a null duration gives length 1, otherwise
     * calculateVoiceLength is used, and the URL becomes the file path. A null or empty input
     * returns an empty list.
     */
    private List<TransferInfoUnitParam.VoiceBean> getVoices(List<TransferVoiceBean> voices) {
        List<TransferInfoUnitParam.VoiceBean> ret = new ArrayList<>();
        if (voices != null && voices.size() > 0) {
            for (TransferVoiceBean voice : voices) {
                TransferInfoUnitParam.VoiceBean voiceBean = new TransferInfoUnitParam.VoiceBean();
                if (voice.getDuration() == null) {
                    voiceBean.setLength(1);
                } else {
                    voiceBean.setLength(voice.calculateVoiceLength(voice.getDuration()));
                }
                voiceBean.setFilePath(voice.getUrl());
                ret.add(voiceBean);
            }
        }
        return ret;
    }

    private void changeVoiceLayoutVisibility(boolean visible) {
        if (visible) {
            llVoiceInput.setVisibility(VISIBLE);
        } else {
            llVoiceInput.setVisibility(GONE);
        }
    }

    /**
     * The grid title and the grid are always shown or hidden together.
     */
    private void changePictureLayoutVisibility(boolean visible) {
        if (visible) {
            tvRecyclerTitle.setVisibility(VISIBLE);
            rvImages.setVisibility(VISIBLE);
        } else {
            tvRecyclerTitle.setVisibility(GONE);
            rvImages.setVisibility(GONE);
        }
    }

    private String defaultRecordText() {
        // Built from the constants: at most 5 clips and 300000 / 60000 = 5 minutes each.
        return "录入语音（最多" + MAX_VOICE_RECORD_NUMBER + "条，每条不超过" + (MAX_VOICE_RECORD_TIME / (60 * 1000)) + "分钟）";
    }

    /**
     * Receives the result of submitClickAble, so true means there is no text, no voices and no
     * report files.
     */
    public interface OnSubmitContentEmptyListener {
        void isEmpty(boolean empty);
    }

    public interface OnClickListener{
        void onSelect();
    }

    /**
     * onStart runs after isAudioPermissionOk returns true on a press; onEnd runs on release, or
     * from the timer when a clip reaches the time limit.
     */
    public interface OnTouchListener {
        void onStart();

        boolean isAudioPermissionOk();

        void onEnd();
    }
}
