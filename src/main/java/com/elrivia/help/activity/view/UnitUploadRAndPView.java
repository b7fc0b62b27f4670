/*
 * Builds a note form with a free-text field, a grid of pictures and a vertical list of voice
 * clips. The picture and voice lists, the play flags and both RecyclerView adapters live in a
 * UnitUploadRAndPParam, which the picture and recording controllers reach through this view. Its
 * layout is inflated and wired in onFinishInflate. Pressing the recording strip starts the
 * recorder under a screen-dim wake lock and a 60-second timer, once the host's OnTouchListener
 * confirms audio permission. Lifting the finger, or the timer firing, stops the recorder and
 * appends the clip. initVoiceRecorder must run before any press, because the recorder is created
 * only there.
 */
package com.elrivia.help.activity.view;

import android.app.Activity;
import android.content.Context;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.view.controller.UnitUploadPictureController;
import com.elrivia.help.activity.view.controller.UnitUploadRecordingController;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.elrivia.help.bean.work.VoiceBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.PictureBrowseDialog;
import com.hyphenate.easeui.model.EaseVoiceRecorder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Touches on the recording strip go to this class's own onTouch, registered in onFinishInflate.
 * Hosts plug in behaviour only through the listener setters at the end of the class.
 */
public class UnitUploadRAndPView extends ConstraintLayout implements View.OnTouchListener {
    public static final int MAX_PIC_SIZE = 9;
    private static final int MAX_PICTURE_IN_A_LINE = 3;//图片列表每一行显示item的个数
    /**
     * Sixty seconds in milliseconds: the delay after which startTimer's task stops the recorder by
     * itself.
     */
    private static final int MAX_VOICE_RECORD_TIME = 60 * 1000;

    private TextView tvRecyclerTitle;
    /**
     * The timer task casts this to Activity to reach the UI thread, so automatic stopping needs
     * the view to be created with an Activity context.
     */
    private Context context;
    /**
     * Created in the constructor, so it exists before onFinishInflate stores the adapters in it
     * and before any setter reads it.
     */
    private UnitUploadRAndPParam param;
    private EditText etHint;
    private LinearLayout llRecording;
    private TextView tvRecording;
    private EaseVoiceRecorder voiceRecorder;
    /**
     * Stays null when the system returns no PowerManager, because onFinishInflate returns before
     * creating it.
     */
    private PowerManager.WakeLock wakeLock;
    private Timer timer;//录音计时器
    /**
     * Set only by the timer task and cleared only in startTimer. A finger lifted after the limit
     * then finds it true and adds nothing a second time.
     */
    private boolean timerDone = false;//录音计时是否已到时
    /**
     * This field has the nested OnTouchListener type declared below, not View.OnTouchListener. It
     * gates recording on permission and reports start and end.
     */
    private OnTouchListener touchListener;
    private OnClickListener listener;
    private OnSubmitContentEmptyListener submitContentEmptyListener;

    public UnitUploadRAndPView(Context context) {
        this(context, null);
    }

    public UnitUploadRAndPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitUploadRAndPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        param = new UnitUploadRAndPParam();
    }

    public void setSubmitContentEmptyListener(OnSubmitContentEmptyListener submitContentEmptyListener) {
        this.submitContentEmptyListener = submitContentEmptyListener;
    }

    //检测是否需要刷新发送按钮状态
    public boolean submitClickAble() {
        // Returns true only when the picture and voice lists are both non-null and empty and the
        // text field is blank. chekData passes exactly this value to
        // OnSubmitContentEmptyListener.isEmpty.
        return param.getSelectList() != null &&
                param.getSelectList().size() == 0 &&
                param.getVoices() != null &&
                param.getVoices().size() == 0 &&
                TextUtils.isEmpty(etHint.getText().toString());
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isProcessed = false;//页面是否已经处置完成

    public boolean isProcessed() {
        return isProcessed;
    }

    public void setProcessed(boolean processed) {
        isProcessed = processed;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated with this view as its parent and attached, so inflate returns
        // this view itself, and every findViewById below searches its children.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.unit_upload_recording_and_picture, this);
        etHint = rootView.findViewById(R.id.et_hint);
        tvRecyclerTitle = rootView.findViewById(R.id.tv_recycler);
        // Every keystroke re-runs chekData, so the host's empty state follows the text as it is
        // typed.
        etHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chekData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RecyclerView voices = rootView.findViewById(R.id.voices);
        voices.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        UnitUploadRecordingController recordingController = new UnitUploadRecordingController(context, this);
        BaseQuickAdapter voiceAdapter = recordingController.getVoiceAdapter();
        // Removing a clip redraws the list from param and re-checks emptiness. Tapping a clip
        // toggles its play flag and clears every other flag.
        voiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_remove:
                    param.removeVoices(position);
                    voiceAdapter.setNewData(param.getVoices());
                    chekData();
                    break;
                case R.id.cl_voice:
                    // Example: with flags [true, false, false], tapping position 0 gives [false,
                    // false, false] and no onPlay call. Tapping position 1 instead gives [false,
                    // true, false] and calls onPlay(1).
                    boolean[] play = param.getIsPlay();
                    for (int i = 0; i < play.length; i++) {
                        if (i == position) {
                            play[i] = !play[i];
                        } else {
                            play[i] = false;
                        }
                    }
                    param.setIsPlay(play);
                    voiceAdapter.notifyDataSetChanged();
                    if (param.getPlayListener() != null && play[position]) {
                        param.getPlayListener().onPlay(position);
                    }
                    chekData();
                    break;
                default:
                    break;
            }
        });
        param.setVoiceAdapter(voiceAdapter);
        voices.setAdapter(param.getVoiceAdapter());
        UnitUploadPictureController pictureController = new UnitUploadPictureController(context, this);
        param.setPhotoAdapter(pictureController.getPhotoAdapter());
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(context, MAX_PICTURE_IN_A_LINE));
        recycler.setAdapter(param.getPhotoAdapter());
        // Picture taps are ignored whenever PreventClicksUtil.check returns true for the tapped
        // view's id.
        param.getPhotoAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            if (PreventClicksUtil.check(view.getId())) return;
            switch (view.getId()) {
                case R.id.add://添加图片
                    // The host does the picking and hands the result back through
                    // setSelectListData.
                    if (listener != null) listener.onSelect();
                    break;
                case R.id.delete: //删除
                    UnitUploadPictureController controller = new UnitUploadPictureController(UnitUploadRAndPView.this);
                    controller.deleteRvData(position);
                    break;
                case R.id.res: //预览图片
                    // The preview opens at the tapped index over the whole list returned by
                    // param.getFullUrl.
                    PictureBrowseDialog dialog = new PictureBrowseDialog(context, (ArrayList) param.getFullUrl(), position);
                    dialog.show();
                    break;


            }
        });


        llRecording = rootView.findViewById(R.id.ll_recording);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager, inflation ends here. The wake lock, the strip's touch handler,
        // tvRecording and the first picture-grid setup are then all skipped.
        if (pm == null) return;
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, though dimmed, while a clip is being recorded.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "wakeLock");
        llRecording.setOnTouchListener(this);
        tvRecording = rootView.findViewById(R.id.tv_recording);
        // Runs once at inflation, when the picture list is still the param's initial one.
        // setSelectListData repeats the call only for non-empty lists.
        new UnitUploadPictureController(this).disposeRvData();


    }

    public void hideVideoRecordButton() {
        llRecording.setVisibility(GONE);
    }

    public void chekData() {
        if (submitContentEmptyListener != null) {
            submitContentEmptyListener.isEmpty(submitClickAble());
        }
    }

    /**
     * 初始化录制器
     */
    public void initVoiceRecorder(Handler handler) {
        // The handler is passed straight to EaseVoiceRecorder. startRecording, stopRecoding and
        // the other recording calls dereference the recorder, so none of them may run before this.
        voiceRecorder = new EaseVoiceRecorder(handler);
    }

    public void setTvRecyclerTitleView(String title) {
        tvRecyclerTitle.setText(title);
    }


    public String getEtText() {
        return etHint.getText().toString().trim();
    }


    public void setEtHint(String hint) {
        etHint.setHint(hint);
    }

    /**
     * 设置已有的数据
     *
     * @param beizhu 备注
     * @param pic    图片列表
     * @param voices 语音列表
     */
    public void setProcessedData(String beizhu, List<String> pic, List<VoiceBean> voices) {
        etHint.setText(beizhu);
        // Makes the restored note read-only in the text field.
        etHint.setFocusable(false);
        List<LocalMedia> pics = new ArrayList<>();
        // Each URL is wrapped in a LocalMedia with only its path set. A null list becomes an empty
        // one, so the picture list is always replaced.
        if (pic != null && pic.size() > 0) {
            for (String pictureUrl : pic) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(pictureUrl);
                pics.add(localMedia);
            }
        }
        setSelectListData(pics);
        // Voices are replaced only when the list is non-empty, so a null or empty argument keeps
        // any clips already in param.
        if (voices != null && voices.size() > 0) {
            List<UnitUploadRAndPParam.VoiceBean> voiceBeans = new ArrayList<>();
            for (VoiceBean bean : voices) {
                UnitUploadRAndPParam.VoiceBean voiceBean = new UnitUploadRAndPParam.VoiceBean();
                voiceBean.setLength(bean.getIntDuration());
                voiceBean.setFilePath(bean.getUrl());
                voiceBeans.add(voiceBean);
            }
            param.setVoices(voiceBeans);
            param.getVoiceAdapter().setNewData(voiceBeans);
        }
    }

    public UnitUploadRAndPParam getParam() {
        return param;
    }


    public void startRecording() {
        // Without external storage the recording is refused with a toast before any wake lock is
        // taken.
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtil.showMessage(R.string.Send_voice_need_sdcard_support);
            return;
        }
        try {
            // The wake lock is taken before the recorder starts. If anything fails, the catch
            // releases it and discards partial audio, so no lock is left held.
            wakeLock.acquire();
            setVisibility(View.VISIBLE);
            voiceRecorder.startRecording(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld()) wakeLock.release();
            if (voiceRecorder != null) voiceRecorder.discardRecording();
            ToastUtil.showMessage(R.string.recoding_fail);
        }

    }

    public void discardRecording() {
        // The lock is released first so that a failing discard, whose exception is swallowed,
        // cannot leave it held.
        if (wakeLock.isHeld()) wakeLock.release();
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
            }
        } catch (Exception voiceException) {
        }
    }

    /**
     * Returns the recorder's result directly. onTouch and the timer task treat a positive value
     * other than 401 as a usable clip and any other value as an error.
     */
    public int stopRecoding() {
        if (wakeLock.isHeld()) wakeLock.release();
        return voiceRecorder.stopRecoding();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下开始录音
                // A fresh all-false array stops every play indicator as soon as a new press
                // begins, even if the press is then refused.
                boolean[] isPlay = new boolean[UnitUploadRAndPParam.MAX_VOICE_SIZE];
                param.setIsPlay(isPlay);
                param.getVoiceAdapter().notifyDataSetChanged();
                // With MAX_VOICE_SIZE clips already listed, the press is consumed and nothing
                // records. The matching check on release keeps that release from doing anything
                // either.
                if (param.getVoices().size() >= UnitUploadRAndPParam.MAX_VOICE_SIZE) {
                    ToastUtil.showMessage("最多录入3条语音");
                    return true;
                }
                // Returning true still consumes the gesture, so the release arrives here even when
                // recording never starts.
                if (touchListener == null) return true;
                chekData();
                if (!touchListener.isAudioPermissionOk()) {
                    return true;
                }
                touchListener.onStart();
                // The timer starts before the recorder. If startRecording fails, the timer still
                // runs and will later call stopRecoding.
                startTimer();
                tvRecording.setText("松开按钮或移开区域结束录音");
                try {
                    // Any clip playing through the shared voice player is stopped before the
                    // microphone is opened.
                    EaseChatRowVoicePlayer voicePlayer = EaseChatRowVoicePlayer.getInstance(context);
                    if (voicePlayer.isPlaying())
                        voicePlayer.stop();
                    startRecording();
                } catch (Exception e) {
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://松开  停止录音  移开区域停止录音
                if (param.getVoices().size() >= UnitUploadRAndPParam.MAX_VOICE_SIZE) {
                    return true;
                }
                if (touchListener == null) return true;
                touchListener.onEnd();
                cancelTimer();
                // If the 60-second task already stopped and saved the clip, release only ends the
                // gesture; the clip is not stopped or saved again.
                if (timerDone) return true;
                tvRecording.setText("录入语音");
                // A negative Y means the finger left the strip across its top edge, and the clip
                // is thrown away. This applies to a cancelled gesture too.
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    try {
                        int length = stopRecoding();
                        // A positive length other than 401 (no sound file written) means a usable
                        // clip. It is appended and the list is redrawn.
                        if (length > 0 && length != 401) {
                            UnitUploadRAndPParam.VoiceBean voice = new UnitUploadRAndPParam.VoiceBean();
                            voice.setFilePath(voiceRecorder.getVoiceFilePath());
                            voice.setLength(length);
                            param.addVoices(voice);
                            param.getVoiceAdapter().setNewData(param.getVoices());
                            chekData();
                        } else if (length == 401) {
                            ToastUtil.showMessage(R.string.Recording_without_permission);
                        } else {
                            ToastUtil.showMessage(R.string.The_recording_time_is_too_short);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A new Timer is made on every press because a cancelled Timer cannot schedule again.
     * timerDone is cleared here for the new press.
     */
    private void startTimer() {
        timer = new Timer();
        timerDone = false;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Set first, so a release arriving while this task runs skips its own
                // stop-and-save path.
                timerDone = true;
                ((Activity) context).runOnUiThread(() -> tvRecording.setText("录入语音"));
                try {
                    int length = stopRecoding();
                    if (length > 0 && length != 401) {
                        UnitUploadRAndPParam.VoiceBean voice = new UnitUploadRAndPParam.VoiceBean();
                        voice.setFilePath(voiceRecorder.getVoiceFilePath());
                        voice.setLength(length);
                        ((Activity) context).runOnUiThread(() -> {
                            param.addVoices(voice);
                            param.getVoiceAdapter().setNewData(param.getVoices());
                            touchListener.onEnd();
                            chekData();
                        });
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

    /**
     * Safe to call before any press: it does nothing while no timer has been created.
     */
    public void cancelTimer() {
        if (timer == null) return;
        timer.cancel();
    }

    public interface OnSubmitContentEmptyListener {
        /**
         * Receives submitClickAble's result, which is true when the form holds no text, pictures
         * or voices.
         */
        void isEmpty(boolean hasData);
    }

    public interface OnTouchListener {
        void onStart();

        boolean isAudioPermissionOk();

        void onEnd();
    }

    public interface OnClickListener {
        void onSelect();
    }

    /**
     * Stores the list and re-checks emptiness. The picture grid is rebuilt only when the list is
     * non-empty.
     */
    public void setSelectListData(List<LocalMedia> selectListData) {
        param.setSelectList(selectListData);
        chekData();
        if (param.getSelectList() != null && param.getSelectList().size() > 0) {
            new UnitUploadPictureController(this).disposeRvData();
        }
    }

    public List<LocalMedia> getSelectListData() {
        return param.getSelectList();
    }

    public void resetVoiceViewState() {
        chekData();
        // A new controller is built for each reset, taking its state from this view rather than
        // from any earlier controller.
        new UnitUploadRecordingController(context, this).resetVoiceViewState();
    }

    public void setPlayClickListener(UnitUploadRecordingController.onPlayClickListener privacyClickListener) {
        // Kept in param and called with a clip's position when a tap in the voice list turns that
        // clip's play flag on.
        param.setPlayListener(privacyClickListener);
    }

    public void setOnViewClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnVoiceTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
