/*
 * Places a voice or video call through the Hyphenate call manager as soon as the view is built,
 * and drives the screen from the manager's state callbacks: CALLING shows the waiting text,
 * ACCEPTED starts a one-second ticker on the main looper, and DISCONNECTED ends the call. The
 * ticker advances the mm:ss clock, reports each second to the TickListener and hangs up once a
 * limit taken from the customer's remaining seconds is reached. A failed dial, a peer or local
 * hang-up and a hang-up with no call all reach finishCall, which runs once and either hands the
 * end to the listener or finishes the activity. onDestroy unregisters the fragment and ends a call
 * that is still open.
 */
package com.welriren.tjl.easevideo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.exceptions.HyphenateException;
import com.welriren.tjl.easevideo.R;

import java.util.Locale;

/**
 * A voice call to the "username" argument: rings, talks with a clock (each second is a tick for the
 * host), and ends by either side. Unless "isVideoFree", the talk stops when the customer's remaining
 * seconds are used up.
 */
public class EaseCallFragment extends Fragment implements EMCallManager.EMCallStateChangeListener {

    /**
     * Host callback: onTick comes after each counted second of talk and onHangUp once when the
     * call is over; when a listener is set, the host rather than this fragment closes the screen.
     */
    public interface TickListener {
        void onTick(boolean manualTick);

        void onHangUp();
    }

    /** Set once the call has ended, so back leaves the screen. */
    public boolean isBackPress;
    private TickListener tickListener;
    private TextView tvState;
    private TextView tvTime;
    /**
     * Seconds counted since ACCEPTED; only the ticker changes it.
     */
    private int talkSeconds;
    /**
     * -1 means no limit; otherwise the talk stops on the tick that brings talkSeconds to this
     * value.
     */
    private int limitSeconds = -1;
    /**
     * Guard that lets finishCall run its body only once, and tells onDestroy whether endCall is
     * still needed.
     */
    private boolean ended;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            talkSeconds++;
            // 75 seconds gives "01:15"; minutes are not capped at 59, so 3600 seconds gives
            // "60:00".
            tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", talkSeconds / 60, talkSeconds % 60));
            // The tick is reported before the limit check, so the last second is counted as well.
            if (tickListener != null) {
                tickListener.onTick(false);
            }
            // With a limit of 5, the fifth tick hangs up instead of posting again, so the clock
            // stops at 00:05.
            if (limitSeconds >= 0 && talkSeconds >= limitSeconds) {
                ToastUtil.showMessage("视频时长已用完");
                hangupAction();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Overridden by the video subclass; it selects makeVideoCall and the call type label.
     */
    protected boolean isVideoCall() {
        return false;
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ease_call, container, false);
        tvState = view.findViewById(R.id.tv_call_state);
        tvTime = view.findViewById(R.id.tv_call_time);
        // Missing arguments act as an empty bundle, so username is null and there is no customer.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String username = args.getString("username");
        Customer customer = (Customer) args.getSerializable("customer");
        ((TextView) view.findViewById(R.id.tv_call_nick)).setText(customer != null && customer.getN() != null ? customer.getN() : username);
        ((TextView) view.findViewById(R.id.tv_call_type)).setText(isVideoCall() ? "视频通话" : "语音通话");
        if (customer != null) {
            Glide.with(this).load(customer.getA()).into((ImageView) view.findViewById(R.id.iv_call_avatar));
        }
        // The argument defaults to true, so without it, or without a customer, the call has no
        // limit.
        if (!args.getBoolean("isVideoFree", true) && customer != null) {
            limitSeconds = customer.getRemain();
        }
        view.findViewById(R.id.btn_hangup_call).setOnClickListener(v -> hangupAction());
        // The fragment is registered before dialing so that state changes from this call reach
        // onCallStateChanged.
        EMCallManager callManager = EMClient.getInstance().callManager();
        callManager.addCallStateChangeListener(this);
        try {
            if (isVideoCall()) {
                callManager.makeVideoCall(username);
            } else {
                callManager.makeVoiceCall(username);
            }
        } catch (HyphenateException e) {
            ToastUtil.showMessage("呼叫失败：" + e.getMessage());
            // Posted rather than called directly, so finishCall runs after onCreateView has
            // returned its view.
            handler.post(this::finishCall);
        }
        return view;
    }

    @Override
    public void onCallStateChanged(EMCallManager.CallState state, String reason) {
        switch (state) {
            case CALLING:
                tvState.setText("正在等待对方接受邀请…");
                break;
            case ACCEPTED:
                tvState.setText("通话中");
                // The first tick comes one second after the answer, so the clock reads 00:01 at
                // that point.
                handler.postDelayed(ticker, 1000);
                break;
            case DISCONNECTED:
                // The reason string picks the text for a refusal, for a hang-up by the peer, or
                // for any other end.
                tvState.setText("refused".equals(reason) ? "对方已拒绝" : "peer hangup".equals(reason) ? "对方已挂断" : "通话已结束");
                finishCall();
                break;
            default:
                break;
        }
    }

    /** Ends the call; the screen closes once it has ended. */
    public void hangupAction() {
        EMCallManager callManager = EMClient.getInstance().callManager();
        EMCallManager.CallState state = callManager.getCallState();
        // A call that is still ringing or talking is ended through the manager, and closing is
        // left to the DISCONNECTED callback; in any other state there is nothing to end, so the
        // screen closes at once.
        if (state == EMCallManager.CallState.CALLING || state == EMCallManager.CallState.ACCEPTED) {
            callManager.endCall();
        } else {
            finishCall();
        }
    }

    /**
     * Back never leaves directly; it goes through the same hang-up path.
     */
    public void onBackPress() {
        hangupAction();
    }

    /** There is no floating call window here: coming back to the screen shows the call as it is. */
    public void onNewIntent(Intent intent) {
    }

    /** There is no floating call window here: leaving the screen keeps the call going. */
    public void onUserLeaveHint() {
    }

    /**
     * Read from the call manager on each call; nothing is cached here.
     */
    public String getServerRecordId() {
        return EMClient.getInstance().callManager().getServerRecordId();
    }

    private void finishCall() {
        if (ended) {
            return;
        }
        ended = true;
        // Lets a later back press leave the screen.
        isBackPress = true;
        handler.removeCallbacks(ticker);
        // A host listener decides how to close; without one, the activity is finished here.
        if (tickListener != null) {
            tickListener.onHangUp();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the ticker keeps it from writing to a destroyed view or calling hangupAction
        // after the fragment is gone.
        handler.removeCallbacks(ticker);
        EMCallManager callManager = EMClient.getInstance().callManager();
        callManager.removeCallStateChangeListener(this);
        // A call that never went through finishCall is ended here, so leaving the screen does not
        // leave it open.
        if (!ended) {
            callManager.endCall();
        }
        super.onDestroy();
    }
}
