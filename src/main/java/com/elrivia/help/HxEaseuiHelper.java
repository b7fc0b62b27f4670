/*
 * Connects the app to the IM SDK through three listeners registered in initHandler, and converts
 * between IM messages and the server's consultation history. Each received batch is first handed
 * to the recall manager and then announced by local broadcasts. Contact invitations are parsed by
 * saveRequest into stored apply records. Disconnects meaning the account was taken away are posted
 * to the handler's looper, where onConflict shows a toast, logs out of IM and broadcasts a logout.
 * The two static converters map history beans to EMMessage and back, including the ext attributes
 * named in EXT_KEYS.
 */
package com.elrivia.help;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrivia.help.activity.patient.request.list.PatientRequestActivity;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean;
import com.elrivia.help.bean.ApnsExtern;
import com.elrivia.help.bean.CustomParamsBean;
import com.elrivia.help.db.FriendApply;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.http.HxHelper;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The app's hold on the IM client: received messages (recalls are applied, screens told to update
 * their unread counts, and the consultation list when a patient writes), friend requests of doctors and patients (stored for the request lists), the
 * account taken over elsewhere (signed out to the login screen), and the conversion between the
 * server's chat history of a consultation and IM messages.
 */
public class HxEaseuiHelper {
    /**
     * Sent after every received batch; MainActivity listens for the same action string to refresh
     * its badges.
     */
    public static final String ACTION_NEW_MESSAGE = "com.elrivia.help.newMessage";
    /**
     * Broadcast by onConflict once the IM logout has been started.
     */
    private static final String ACTION_SERVER_LOGOUT = "com.elrivia.help.serverLogout";
    /**
     * Attribute names in the same order as the values array built in converToEMMessage; index i of
     * one names index i of the other, so both must change together.
     */
    private static final String[] EXT_KEYS = {"a", "n", "s", "t", "ui", "toid", "tmi"};
    private static HxEaseuiHelper instance;
    /**
     * Set by initHandler; the connection listener posts onto it, so it is null until that call.
     */
    private Handler handler;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            Context context = BaseApplication.getAppContext();
            boolean fromPatient = false;
            for (EMMessage message : messages) {
                // Every message goes to the recall manager before the broadcasts below are sent.
                MntEaseRecallManager.onRecallReceived(context, message);
                // A one-to-one chat whose sender id starts with "c_" sets the flag, and |= keeps
                // it true for the rest of the batch; for example, a batch holding a group message
                // and one such chat still raises it.
                fromPatient |= message.getChatType() == EMMessage.ChatType.Chat && message.getFrom().startsWith("c_");
            }
            // One broadcast per batch rather than one per message, sent whatever the batch holds.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NEW_MESSAGE));
            if (fromPatient) {
                // Sent at most once per batch, and only when the flag was set.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.newPatientMessage"));
            }
        }
    };

    private final EMContactListener contactListener = new EMContactListener() {
        @Override
        public void onContactInvited(String username, String reason) {
            // A reason that is empty or not JSON of the expected shape ends in JsonParseException,
            // which is logged here; the request is then dropped instead of failing the SDK
            // callback.
            try {
                saveRequest(username, reason);
            } catch (JsonParseException e) {
                Log.w("HxEaseuiHelper", "friend request of " + username + " without a readable reason", e);
            }
        }
    };

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // Only these four causes count as losing the account; any other disconnect code is
            // ignored here.
            if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_KICKED_BY_OTHER_DEVICE
                    || error == EMError.USER_REMOVED || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD) {
                // Posting runs the toast and sign-out on the looper given to initHandler, not on
                // the thread that delivered the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onConflict(error);
                    }
                });
            }
        }
    };

    /**
     * Made lazily under the class lock and kept for the life of the process.
     */
    public static synchronized HxEaseuiHelper getInstance() {
        if (instance == null) {
            instance = new HxEaseuiHelper();
        }
        return instance;
    }

    /**
     * Starts listening to the IM client; the sign-out after a conflict runs on the looper given. Called
     * again after the IM client is set up, since a new client has no listeners.
     */
    public void initHandler(Looper looper) {
        // A later call replaces the handler, but anything already posted still runs on the earlier
        // looper.
        handler = new Handler(looper);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().contactManager().setContactListener(contactListener);
    }

    /**
     * A friend request that arrived, its reason being the request as the sender's app wrote it: a
     * doctor's (FriendApply) or a patient's (PatientApply). It is stored waiting and unread, in place
     * of an earlier one from the same sender, and the screens showing requests are told.
     */
    private static void saveRequest(String username, String reason) {
        Context context = BaseApplication.getAppContext();
        DoctorManager manager = DoctorManager.getInstance();
        // The sender's kind decides the record type: a doctor gives a FriendApply keyed by both IM
        // codes, and anyone else gives a PatientApply keyed by patient id and doctor id.
        if (HxChatHelper.getUserCharacter(username) == HxChatHelper.TYPE_DOCTOR) {
            FriendApply apply = new Gson().fromJson(reason, FriendApply.class);
            // Gson returns null for an empty reason; turning that into JsonParseException lets the
            // listener's catch log it.
            if (apply == null) {
                throw new JsonParseException("empty reason");
            }
            String me = manager.getImUser().getHxCode();
            // The id stays null when no earlier request from this sender to the signed-in doctor
            // is stored.
            FriendApply earlier = manager.hasFriendApply(me, username);
            apply.setId(earlier == null ? null : earlier.getId());
            // Direction is set from the receiver's side whatever the reason JSON held: the sender
            // is username and the target is the signed-in doctor. The type is reset to 0 and the
            // record is marked unread.
            apply.setUserHxCode(username);
            apply.setTargetUserHxCode(me);
            apply.setType(0);
            apply.setIsRead(false);
            manager.addFriendApply(apply);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.friendChange"));
        } else {
            PatientApply apply = new Gson().fromJson(reason, PatientApply.class);
            if (apply == null) {
                throw new JsonParseException("empty reason");
            }
            String doctorId = manager.getSession().getUserId();
            // The earlier patient request is looked up by the custId parsed from the reason, not
            // by the IM username.
            PatientApply earlier = manager.hasPatientApply(apply.getCustId(), doctorId);
            apply.setId(earlier == null ? null : earlier.getId());
            apply.setCustHxCode(username);
            apply.setDoctorId(doctorId);
            apply.setType(0);
            apply.setRead(false);
            manager.updatePatientApply(apply);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.patientAdd"));
            // Besides the broadcast, the request list screen is notified through its static hook.
            PatientRequestActivity.actionReceiver(context);
        }
    }

    private void onConflict(int error) {
        // The toast text depends on the cause: one for a removed account, one for a changed
        // password, and a shared one for both other-device codes.
        ToastUtil.showMessage(error == EMError.USER_REMOVED ? "账号已被移除，请重新登录"
                : error == EMError.USER_KICKED_BY_CHANGE_PASSWORD ? "密码已修改，请重新登录" : "您的账号已在其他设备登录，请重新登录");
        // The IM logout is started before the logout broadcast goes out.
        HxHelper.hxLogout();
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(new Intent(ACTION_SERVER_LOGOUT));
    }

    /**
     * A message of a consultation's server history as an IM message of the chat with username: sent by
     * username it is received, otherwise it is one this doctor sent.
     */
    public static EMMessage converToEMMessage(AdvisoryChatHistoryListBean bean, String username) {
        // A non-empty customEvent makes a CUSTOM message carrying the params; otherwise the
        // message is text built from bean.getText().
        boolean custom = !TextUtils.isEmpty(bean.getCustomEvent());
        EMMessage.Type type = custom ? EMMessage.Type.CUSTOM : EMMessage.Type.TXT;
        // Direction comes from the sender: with username "c_1", a bean from "c_1" becomes a
        // received message and a bean from anyone else a sent one.
        EMMessage message = TextUtils.equals(bean.getFrom(), username)
                ? EMMessage.createReceiveMessage(type) : EMMessage.createSendMessage(type);
        if (custom) {
            EMCustomMessageBody body = new EMCustomMessageBody(bean.getCustomEvent());
            body.setParams(bean.getCustomParams());
            message.addBody(body);
        } else {
            message.addBody(new EMTextMessageBody(bean.getText()));
        }
        // An empty server id leaves the id the SDK gave the new message.
        if (!TextUtils.isEmpty(bean.getMessageId())) {
            message.setMsgId(bean.getMessageId());
        }
        message.setFrom(bean.getFrom());
        message.setTo(bean.getTo());
        // Any chatType other than "groupchat" (case ignored), null included, gives a one-to-one
        // chat.
        message.setChatType("groupchat".equalsIgnoreCase(bean.getChatType()) ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        try {
            // A missing or non-numeric timestamp makes parseLong throw, and the message keeps the
            // time it already had.
            message.setMsgTime(Long.parseLong(bean.getTimestamp()));
        } catch (NumberFormatException ignored) {
        }
        // History entries are marked delivered and read, so they show neither as pending nor as
        // unread.
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(false);
        AdvisoryChatHistoryListBean.ExtBean ext = bean.getExt();
        if (ext != null) {
            // Same order as EXT_KEYS; null values are skipped, so that attribute stays absent.
            String[] values = {ext.getA(), ext.getN(), ext.getS(), ext.getT(), ext.getUi(), ext.getToid(), ext.getTmi()};
            for (int i = 0; i < EXT_KEYS.length; i++) {
                if (values[i] != null) {
                    message.setAttribute(EXT_KEYS[i], values[i]);
                }
            }
            // The recall value is stored as a long and only when it is all digits: "1700" becomes
            // 1700L, while "" or "-1" is dropped. The reverse converter reads it back with -1
            // standing for absent.
            if (ext.getRecall() != null && ext.getRecall().matches("\\d+")) {
                message.setAttribute("recall", Long.parseLong(ext.getRecall()));
            }
            if (ext.isTauto() != null) {
                message.setAttribute("tauto", ext.isTauto());
            }
            if (ext.getEm_apns_ext() != null) {
                try {
                    // The APNs extension is stored as a JSON object parsed from its toString(); if
                    // that text is not a JSON object, the attribute is left out.
                    message.setAttribute("em_apns_ext", new JSONObject(ext.getEm_apns_ext().toString()));
                } catch (JSONException ignored) {
                }
            }
        }
        return message;
    }

    /** An IM message as a message of the server's chat history of a consultation (its order is the toid attribute). */
    public static AdvisoryChatHistoryListBean converToAdvisoryChatHistoryListBean(EMMessage message) {
        AdvisoryChatHistoryListBean bean = new AdvisoryChatHistoryListBean();
        // For the direction, SEND becomes "send" and anything else "receive"; the status is its
        // enum name in lower case, so SUCCESS becomes "success".
        bean.setChatType(message.getChatType() == EMMessage.ChatType.GroupChat ? "groupchat" : "chat");
        bean.setConversationID(message.conversationId());
        bean.setDirection(message.direct() == EMMessage.Direct.SEND ? "send" : "receive");
        bean.setFrom(message.getFrom());
        bean.setTo(message.getTo());
        bean.setMessageId(message.getMsgId());
        bean.setStatus(message.status().name().toLowerCase());
        bean.setTimestamp(String.valueOf(message.getMsgTime()));
        bean.setText(HxChatHelper.getMessageText(message));
        // Only custom bodies fill customEvent and customParams; text messages leave both unset.
        if (message.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            bean.setCustomEvent(body.event());
            CustomParamsBean params = new CustomParamsBean();
            params.putAll(body.getParams());
            bean.setCustomParams(params);
        }
        AdvisoryChatHistoryListBean.ExtBean ext = new AdvisoryChatHistoryListBean.ExtBean();
        // Each ext field is null when its attribute is missing from the message.
        ext.setA(message.getStringAttribute("a", null));
        ext.setN(message.getStringAttribute("n", null));
        ext.setS(message.getStringAttribute("s", null));
        ext.setT(message.getStringAttribute("t", null));
        ext.setUi(message.getStringAttribute("ui", null));
        ext.setToid(message.getStringAttribute("toid", null));
        ext.setTmi(message.getStringAttribute("tmi", null));
        // Any negative value, including the -1 default for a missing attribute, gives a null
        // recall.
        long recall = message.getLongAttribute("recall", -1L);
        ext.setRecall(recall < 0 ? null : String.valueOf(recall));
        // When present as a string attribute, it is parsed back into ApnsExtern with Gson.
        String apns = message.getStringAttribute("em_apns_ext", null);
        if (apns != null) {
            ext.setEm_apns_ext(new Gson().fromJson(apns, ApnsExtern.class));
        }
        bean.setExt(ext);
        return bean;
    }
}
