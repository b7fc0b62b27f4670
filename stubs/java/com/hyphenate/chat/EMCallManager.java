// Stand-in for the Easemob IM SDK's audio/video call manager. The call's audio and video are a device
// that is not here: a call is only its states, kept in this process. An outgoing call rings until the
// other side answers (simulatePeerAnswer, for runs and tests) and is then connected with a call record
// id; either side can end it (endCall, simulatePeerHangup). Listeners run on the main looper. Not the
// vendor's code.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMCallManager {
    public enum CallState {
        IDLE, CALLING, ACCEPTED, DISCONNECTED
    }

    public interface EMCallStateChangeListener {
        void onCallStateChanged(CallState state, String reason);
    }

    private static final AtomicLong NEXT_RECORD = new AtomicLong(1);
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private CallState state = CallState.IDLE;
    private String serverRecordId;

    EMCallManager() {
    }

    public void makeVideoCall(String username) throws HyphenateException {
        dial(username);
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        dial(username);
    }

    private synchronized void dial(String username) throws HyphenateException {
        if (!EMClient.getInstance().isConnected()) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "not connected");
        }
        if (TextUtils.isEmpty(username) || username.equals(EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "cannot call " + username);
        }
        if (state == CallState.CALLING || state == CallState.ACCEPTED) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "a call is going on");
        }
        serverRecordId = null;
        change(CallState.CALLING, null);
    }

    /** Ends the call going on (a ringing one is cancelled). */
    public synchronized void endCall() {
        if (state == CallState.CALLING || state == CallState.ACCEPTED) {
            change(CallState.DISCONNECTED, "hangup");
        }
    }

    /** The callee answers the ringing call. */
    public synchronized void simulatePeerAnswer() {
        if (state == CallState.CALLING) {
            serverRecordId = "call" + NEXT_RECORD.getAndIncrement();
            change(CallState.ACCEPTED, null);
        }
    }

    /** The other side hangs up (or refuses a ringing call). */
    public synchronized void simulatePeerHangup() {
        if (state == CallState.CALLING || state == CallState.ACCEPTED) {
            change(CallState.DISCONNECTED, state == CallState.CALLING ? "refused" : "peer hangup");
        }
    }

    private void change(final CallState newState, final String reason) {
        state = newState;
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : listeners) {
                    listener.onCallStateChanged(newState, reason);
                }
            }
        });
    }

    public synchronized CallState getCallState() {
        return state;
    }

    /** The call server's record of the connected call; null until it is answered. */
    public synchronized String getServerRecordId() {
        return serverRecordId;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }
}
