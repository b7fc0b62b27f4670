/*
 * Decides whether a message may be recalled, re-edited or copied, and carries out a recall on both
 * the sending and the receiving side. startRecall sends a custom MNTRecall notice whose params
 * hold the original id, along with copied sender attributes and a push payload. When that send
 * succeeds, the original is stamped locally with the current time in its recall attribute.
 * onRecallReceived finds the target of an incoming notice by id or by tmi and stamps it the same
 * way if the sender matches. It then clears the target's @-entry and broadcasts MESSAGE_RECALL.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.elrivia.help.bean.ApnsExtern;
import com.hyphenate.easeui.model.APNSextern;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MntEaseRecallManager {
    /**
     * MESSAGE_RECALL is the local broadcast action that onRecallReceived sends, and MESSAGE_ID is
     * the extra holding the recalled message's id.
     */
    public final static String MESSAGE_RECALL = "message_recall";
    public final static String MESSAGE_ID = "message_id";
    public final static String MESSAGE_TIMESTAMP = "message_timestamp";
    //消息撤回支持2分钟
    public final static int RECALL_LIMIT_TIME = 2 * 60 * 1000;
    //重新编辑支持5分钟
    public final static int REEDIT_LIMIT_TIME = 5 * 60 * 1000;

    /**
     * 是否支持撤回
     * @param emMessage 消息
     * @return
     */
    public static boolean canRecall(EMMessage emMessage) {
        // The public form fixes isSender to true, so the answer depends only on direction and the
        // two-minute window, not on chat type.
        return canRecall(emMessage, true);
    }

    /**
     * 是否支持重新编辑
     * @param emMessage 消息
     * @return
     */
    public static boolean canReedit(EMMessage emMessage) {
        //可以支持复制和判断是否过期
        return !isReeditTimeout(emMessage) && canCopy(emMessage);
    }

    /**
     * 是否支持复制
     * @param emMessage
     * @return
     */
    public static boolean canCopy(EMMessage emMessage) {
        // Ordinal comparison of the enum, equivalent to type == TXT. Only text messages can be
        // copied, and so only they can be re-edited.
        return  emMessage.getType().ordinal() == EMMessage.Type.TXT.ordinal();
    }

    /**
     * A received message is rejected first, whatever isSender says. Otherwise the send time must
     * be within RECALL_LIMIT_TIME (120000 ms). Example: sent at t and checked at t+119000, 119000
     * > 120000 is false, so the message can be recalled; at t+121000 it cannot. With isSender
     * false, a group chat is also required.
     */
    private static boolean canRecall(EMMessage emMessage, boolean isSender) {
        //接收到的消息不可以撤回
        if (isDirectReceive(emMessage)) {
            return false;
        }
        if (isSender) {
            //消息如果不超过2分钟可以撤回
            return !isRecallTimeout(emMessage);
        } else {
            return emMessage.getChatType() == EMMessage.ChatType.GroupChat && !isRecallTimeout(emMessage);
        }
    }

    /**
     * Returns the recall_id param only for a custom body whose event is MNTRecall and whose param
     * is a String. Any other message, or a non-string param, gives "".
     */
    private static String fetchRecallIdAttribute(EMMessage emMessage) {
        String recallId = "";
        if (emMessage.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody body = (EMCustomMessageBody) emMessage.getBody();
            if (MntExtendedAttribute.EVENT_RECALL.equals(body.event())) {
                Object attr = body.getParams().get(MntExtendedAttribute.RecallId);
                if (attr instanceof String) {
                    recallId = (String) attr;
                    if (TextUtils.isEmpty(recallId)) {
                        return "";
                    }
                }
            }
        }
        return recallId;
    }

    public static long recallLongTime(EMMessage emMessage) {
        // Returns 0 when the recall attribute is missing or can't be read as a long, since the
        // exception is swallowed. A positive value is the millisecond time the message was marked
        // recalled.
        long recall = 0;
        try {
            recall = emMessage.getLongAttribute(MntExtendedAttribute.Recall);
        }catch (Exception e){}
        return recall;
    }

    /**
     * 是否是接收消息
     * @param emMessage
     * @return
     */
    public static boolean isDirectReceive(EMMessage emMessage) {
        return emMessage.direct() == EMMessage.Direct.RECEIVE;
    }

    //判断消息是否超过支持撤回的时间
    private static boolean isRecallTimeout(EMMessage emMessage) {
        //获取当前系统时间戳
        final long curtime = System.currentTimeMillis();
        //获取消息的发送时间戳
        final long sendtime = emMessage.getMsgTime();
        //看是否在设定的时间之内
        return curtime - sendtime > RECALL_LIMIT_TIME;
    }

    //判断消息的重新编辑是否过时
    private static boolean isReeditTimeout(EMMessage emMessage) {
        // The window runs from the recall stamp, not from the send time. Example: marked at T and
        // checked at T+240000, 240000 > 300000 is false, so it has not timed out. A message never
        // recalled reads 0, which gives a huge difference, so it counts as timed out and canReedit
        // is false; a negative stamp never times out.
        long time = recallLongTime(emMessage);
        if (time < 0) {
            return false;
        }
        //获取当前系统时间戳
        final long curtime = System.currentTimeMillis();
        //看是否在设定的时间之内
        return curtime - time > REEDIT_LIMIT_TIME;
    }

    public static String getStringAttribute(EMMessage emMessage, String key) {
        // Falls back to "" when reading the attribute throws, for example when it is absent, so
        // callers need no try block.
        String value = "";
        try {
            value = emMessage.getStringAttribute(key);
        }catch (Exception e){}
        return value;
    }

    private static void localRecallUpdate(EMMessage message) {
        // Stamps the current time into the recall attribute and persists it through the chat
        // manager. isSendRecallMessage and the re-edit window later read this value.
        message.setAttribute(MntExtendedAttribute.Recall, System.currentTimeMillis());
        EMClient.getInstance().chatManager().updateMessage(message);
    }

    /**
     * Builds and sends the recall notice for emMessage, and callBack, which may be null, reports
     * the outcome from the send status callback. Any exception before sendMessage lands in the
     * outer catch, so nothing is sent and callBack is not called.
     */
    public static void startRecall(EMMessage emMessage, RecallResultListener callBack) {
        try {
            //获取当前的会话对象
            final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emMessage.conversationId());
            //创建一条自定义的消息类型
            final EMMessage customMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            // Copies the original's profile attributes onto the notice so it carries the same
            // sender fields; missing ones become "" through getStringAttribute.
            customMessage.setAttribute(MntExtendedAttribute.UserID, getStringAttribute(emMessage, MntExtendedAttribute.UserID));
            customMessage.setAttribute(MntExtendedAttribute.Avatar, getStringAttribute(emMessage, MntExtendedAttribute.Avatar));
            customMessage.setAttribute(MntExtendedAttribute.Name, getStringAttribute(emMessage, MntExtendedAttribute.Name));
            customMessage.setAttribute(MntExtendedAttribute.Sex, getStringAttribute(emMessage, MntExtendedAttribute.Sex));
            customMessage.setAttribute(MntExtendedAttribute.UserType, getStringAttribute(emMessage, MntExtendedAttribute.UserType));
            // Group avatar, name and type are copied only for group chats; GroupName also feeds
            // the push text below.
            if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                customMessage.setAttribute(MntExtendedAttribute.GroupAvatar, getStringAttribute(emMessage, MntExtendedAttribute.GroupAvatar));
                customMessage.setAttribute(MntExtendedAttribute.GroupName, getStringAttribute(emMessage, MntExtendedAttribute.GroupName));
                customMessage.setAttribute(MntExtendedAttribute.GroupType, getStringAttribute(emMessage, MntExtendedAttribute.GroupType));
            }
            //创建消息体，event为消息撤回的event：MNTRecall
            EMCustomMessageBody customMessageBody = new EMCustomMessageBody(MntExtendedAttribute.EVENT_RECALL);
            // The params carry just the original id under recall_id, which fetchRecallIdAttribute
            // reads on the receiving side.
            Map map = new HashMap<String, String>();
            //传递需要撤回的消息id
            map.put(MntExtendedAttribute.RecallId, emMessage.getMsgId());
            customMessageBody.setParams(map);

            //把消息体添加到消息中
            customMessage.addBody(customMessageBody);
            // Addressed to the original's conversation with the same chat type, so the notice
            // reaches the same peer or group.
            customMessage.setTo(emMessage.conversationId());
            customMessage.setChatType(emMessage.getChatType());

            // Registered before the send at the end of the method, so both outcomes reach this
            // callback.
            customMessage.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    //将本地原消息标记为已撤回
                    localRecallUpdate(emMessage);
                    //将撤回通知消息从会话中删除
                    String msgId = customMessage.getMsgId();
                    // The notice itself is removed from the local conversation on success and on
                    // error; only success marks the original as recalled.
                    conversation.removeMessage(msgId);

                    if(callBack != null){
                        callBack.onRecall(true);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    String msgId = customMessage.getMsgId();
                    Log.e("TAG", "msgId = " + msgId);
                    conversation.removeMessage(msgId);

                    if(callBack != null){
                        callBack.onRecall(false);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
            // Push text example: sender name Li in group G1 gives G1, a line break, then "Li"
            // 撤回了一条消息. Without a group name, only the second line is used.
            String uName = getStringAttribute(emMessage, MntExtendedAttribute.Name);
            String tagMessage = "\"" + uName + "\" " + "撤回了一条消息";
            String groupName = getStringAttribute(emMessage, MntExtendedAttribute.GroupName);
            String pushContent = tagMessage;
            if (!TextUtils.isEmpty(groupName)){
                pushContent = groupName + "\n" + pushContent;
            }

            ApnsExtern apnsBean = new ApnsExtern();
            apnsBean.setEm_push_content(pushContent);
            apnsBean.setEm_push_mutable_content(true);

            APNSextern extern = new APNSextern();
            // The push extension carries the original id as its recall id, alongside the same id
            // in the body params.
            extern.setRecallID(emMessage.getMsgId());

            apnsBean.setExtern(extern.toString());

            // apnsBean.toString() is parsed with JSONObject; if it isn't valid JSON, the exception
            // skips sendMessage.
            customMessage.setAttribute(MntExtendedAttribute.APNS_EXT, new JSONObject(apnsBean.toString()));

            //发送该自定义消息
            EMClient.getInstance().chatManager().sendMessage(customMessage);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 是否是收到的撤回通知消息
     * @param emMessage
     * @return
     */
    public static boolean isReceivingRecallMessage(EMMessage emMessage) {
        // True for an incoming notice that names a message to recall, as opposed to a message that
        // is already marked recalled.
        return !TextUtils.isEmpty(fetchRecallIdAttribute(emMessage)) && isDirectReceive(emMessage);
    }

    /**
     * 是否是自己发送的已撤回消息
     * @param emMessage
     * @return
     */
    public static boolean isSendRecallMessage(EMMessage emMessage) {
        long recall = 0;
        try {
            recall = emMessage.getLongAttribute(MntExtendedAttribute.Recall);
        }catch (Exception e){}
        // A sent message counts as recalled once localRecallUpdate has stored a positive
        // timestamp; 0 means the attribute is missing.
        return recall > 0 && emMessage.direct() == EMMessage.Direct.SEND;
    }

    /**
     * 是否是收到的已撤回消息
     * @param message 消息
     * @return 是否被撤回
     */
    public static boolean isReceivedRecallMessage(EMMessage message) {
        String attr = getStringAttribute(message, MntExtendedAttribute.Recall);
        // Reads the recall attribute as a string. A received message counts as recalled when that
        // string is non-empty and not "0".
        return !TextUtils.isEmpty(attr)
                && isDirectReceive(message)
                && !TextUtils.equals("0", attr);
    }

    //接收到消息后对消息进行撤回的逻辑处理
    public static void onRecallReceived(Context context, EMMessage emMessage) {
        try {
            String recallId = fetchRecallIdAttribute(emMessage);
            // Only incoming notices with a recall id are processed; sent or ordinary messages
            // return without any broadcast.
            if (emMessage.direct() != EMMessage.Direct.RECEIVE || TextUtils.isEmpty(recallId)) {
                return;
            }
            try {
                // Any chat type other than Chat is looked up as a group conversation. The false
                // argument means no conversation is created if none exists.
                EMConversation.EMConversationType type = emMessage.getChatType() ==
                        EMMessage.ChatType.Chat ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emMessage.conversationId(), type, false);
                if (conversation != null) {
                    final EMMessage message = getLocalRecallMessage(conversation, recallId);
                    // The target must come from the same sender as the notice, so a notice can
                    // only mark that sender's own message. Otherwise the notice is still deleted.
                    if (message != null && TextUtils.equals(message.getFrom(), emMessage.getFrom())) {
                        //将被撤回的消息标记为撤回消息
                        message.setAttribute(MntExtendedAttribute.Recall, System.currentTimeMillis());
                        // Marked as read, so a recalled message no longer counts as unread.
                        message.setUnread(false);
                        EMClient.getInstance().chatManager().updateMessage(message);
                        // Drops any cached @-entry for the recalled message in this conversation.
                        HxChatHelper.deleteAtMessageByMsgId(context, conversation.conversationId(), message.getMsgId());
                    }
                    //删除撤回通知消息
                    conversation.removeMessage(emMessage.getMsgId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //发送本地广播，通知界面刷新撤回的消息
            Intent intent = new Intent(MESSAGE_RECALL);
            intent.putExtra(MESSAGE_ID, recallId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the target by message id first. If that fails, it scans up to 100000 stored
     * messages timed within one hour (3600000 ms) either side of now, not of the notice, for a tmi
     * attribute equal to the id. A message older than an hour is not found this way, and null is
     * returned. Null is also returned for a null conversation or an empty id.
     */
    public static EMMessage getLocalRecallMessage(EMConversation conversation, String recallId) {
        EMMessage message = null;
        if (conversation != null && !TextUtils.isEmpty(recallId)) {
            message = conversation.getMessage(recallId, false);
            if (message != null) {
                return message;
            }

            //在前后一小时内按tmi属性查找
            long now = System.currentTimeMillis();
            long start = now - 3_600_000;
            long end = now + 3_600_000;

            conversation.searchMsgFromDB(start, end, 100000);

            List<EMMessage> messages = conversation.searchMsgFromDB(start, end, 100000);

            for (EMMessage msg : messages) {
                // A missing tmi reads as "", which never matches the non-empty recallId.
                String tmi = msg.getStringAttribute(MntExtendedAttribute.TMI, "");
                if (TextUtils.equals(tmi, recallId)) {
                    message = msg;
                    break;
                }
            }
        }
        return message;
    }

    /** 撤回结果回调 */
    public interface RecallResultListener {
        /**
         * Receives true after the notice was sent and the original marked recalled, and false when
         * the send failed.
         */
        void onRecall(boolean recalled);
    }
}
