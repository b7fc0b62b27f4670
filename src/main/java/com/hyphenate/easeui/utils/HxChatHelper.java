/*
 * Caches chat data as JSON strings through SharePreferenceUtils and builds display values from
 * Hyphenate messages. A user map is stored under its own hx id and a group's do-not-disturb flag
 * under the group id. The last chat map and the last group-chat map each go under a fixed key. All
 * of these ids and keys go through the same put and get calls. Pending @-mentions are one JSON
 * object that maps a conversation id to a list of small entries, and every change reads that whole
 * object, edits it and writes it back. getUserCharacter classifies an id by its prefix, and the
 * getMessageText overloads chain together to build preview text such as "name: [图片]".
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HxChatHelper {
    //缓存环信使用到的用户的信息，key 环信号，value = userinfo map
    public static String CHAT_USER_HX = "hx";
    /**
     * Keys of the user map that cacheUserInfo serializes. The map must also hold an entry under
     * CHAT_USER_HX, whose value becomes the preference key, and getInfoByKey later reads single
     * entries back by these keys.
     */
    public static String CHAT_USER_NAME = "sn";
    public static String CHAT_USER_SEX = "ss";
    public static String CHAT_USER_ACATAR = "sa";
    public static String CHAT_USER_CODE = "code";
    public static String CHAT_USER_TYPE = "dt";
    public static String CHAT_USER_COMPANY = "company";
    public static String CHAT_USER_ISFRIEND = "if";
    public static String CHAT_USER_DESC = "desc";
    public static String CHAT_USER_PHONE = "phone";
    //最后一条聊天消息存放key
    public static String CHAT_LAST_CHAT_MESSAGE = "lastChatMessage";
    //最后一条聊天群消息存放key
    public static String CHAT_LAST_GROUP_MESSAGE = "lastGroupMessage";
    //聊天消息最后一条消息标题存放key，主要用于转发，自己填写标题
    public static String CHAT_LAST_MESSAGE_TITLE = "lastMessageTitle";
    //聊天消息最后一条消息内容存放key，主要用于转发，自己填写内容
    public static String CHAT_LAST_MESSAGE_CONTENT = "lastMessageContent";
    //缓存@消息 key = code（环信号）, value = @消息列表
    public static String CHAT_ATMESSAGE = "chatatmessage";
    /**
     * Entry keys of each cached @-message built by getStringObjectMap; deleteAtMessageByMsgId
     * finds an entry by comparing its MESSAGE_ID value.
     */
    public static String MESSAGE_ID = "msgid";
    public static String MESSAGE_TIME = "msgtime";

    /**
     * Id prefixes that getUserCharacter tests with case-sensitive startsWith; both HEALTHER
     * prefixes map to TYPE_HEALTHER.
     */
    public static String PATIENT_TAG = "c_";
    public static String DOCTOR_TAG = "d_";
    public static String HEALTHER_TAG = "h_";
    public static String HEALTHER_TAG2 = "o_";
    /**
     * Role codes returned by getUserCharacter; TYPE_ERROR covers both an empty id and an unknown
     * prefix.
     */
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_DOCTOR = 1;
    public static final int TYPE_PATIENT = 2;
    public static final int TYPE_HEALTHER = 3;

    /**
     * 缓存用户信息
     * @param context
     * @param user
     */
    public static void cacheUserInfo(Context context, Map<String, String> user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        // The value under "hx" is the preference key, so caching a user again replaces the whole
        // earlier JSON for that id instead of merging fields.
        SharePreferenceUtils.put(context, user.get(CHAT_USER_HX), json);
    }

    /**
     * 缓存群免打扰
     * @param context
     * @param cluster
     */
    public static void cacheChatGroupIsDisturb(Context context, String cluster, String disturb) {
        // The group id is the preference key as it stands, with no prefix, in the same store that
        // holds user maps under hx ids.
        SharePreferenceUtils.put(context, cluster, disturb);
    }

    /**
     * 获取群免打扰
     * @param context
     * @param cluster
     */
    public static String getChatGroupIsDisturb(Context context, String cluster) {
        // Returns "" when nothing was cached for this group.
        return (String) SharePreferenceUtils.get(context, cluster, "");
    }

    /**
     * 查询是否有当前用户
     * @param context
     * @param hx
     * @return
     */
    public static boolean hasUser(Context context, String hx) {
        String json = (String) SharePreferenceUtils.get(context, hx, "");
        // Only checks that a non-empty string is stored under the id and does not parse it, so any
        // value written under that key counts.
        return !TextUtils.isEmpty(json);
    }

    /**
     * 根据key获取用户信息
     * @param context
     * @param hx
     * @return
     */
    public static String getInfoByKey(Context context, String hx, String key) {
        String json = (String) SharePreferenceUtils.get(context, hx, "");
        // Returns null when the id has no cached JSON, and also returns null through m.get when
        // the map lacks the key.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // Gson with the raw Map class yields string values here because cacheUserInfo wrote a map
        // of strings.
        Map<String, String> m = gson.fromJson(json, Map.class);
        return m.get(key);
    }

    /**
     * 缓存群聊天的信息
     * @param context
     * @param chat
     */
    public static void cacheGroupChatInfo(Context context, Map<String, String> chat) {
        Gson gson = new Gson();
        String s = gson.toJson(chat);
        // There is one slot for this map, so each call overwrites the previous group-chat map.
        SharePreferenceUtils.put(context, CHAT_LAST_GROUP_MESSAGE, s);
    }

    /**
     * 获取群聊天的信息
     * @return
     */
    public static Map<String, String> getGroupChatInfo(Context context) {
        String json = (String) SharePreferenceUtils.get(context, CHAT_LAST_GROUP_MESSAGE, "");
        if (TextUtils.isEmpty(json)) {
            // Returns null when nothing is stored, unlike getChatInfo, which returns an empty map,
            // so callers must null-check this one.
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, Map.class);

    }

    /**
     * 缓存聊天的信息
     * @param context
     * @param chat
     */
    public static void cacheChatInfo(Context context, Map<String, String> chat) {
        Gson gson = new Gson();
        String s = gson.toJson(chat);
        // Same single-slot overwrite as cacheGroupChatInfo, under a separate key.
        SharePreferenceUtils.put(context, CHAT_LAST_CHAT_MESSAGE, s);
    }

    /**
     * 获取聊天的信息
     * @return
     */
    public static Map<String, String> getChatInfo(Context context) {
        String json = (String) SharePreferenceUtils.get(context, CHAT_LAST_CHAT_MESSAGE, "");
        if (TextUtils.isEmpty(json)) {
            // An empty HashMap instead of null lets callers use get or put without a null check.
            return new HashMap<>();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, Map.class);

    }

    /**
     * 用户的角色
     * @param userCode
     * @return
     */
    public static int getUserCharacter(String userCode) {
        // Checks run in order: doctor, then patient, then the two HEALTHER prefixes. Example:
        // "d_12" gives TYPE_DOCTOR, "o_7" gives TYPE_HEALTHER, and "D_12" or "x_1" falls through
        // to TYPE_ERROR.
        if (TextUtils.isEmpty(userCode)) {
            return TYPE_ERROR;
        }
        if (userCode.startsWith(DOCTOR_TAG)) {
            return TYPE_DOCTOR;
        }
        if (userCode.startsWith(PATIENT_TAG)) {
            return TYPE_PATIENT;
        }
        if (userCode.startsWith(HEALTHER_TAG) || userCode.startsWith(HEALTHER_TAG2)) {
            return TYPE_HEALTHER;
        }
        return TYPE_ERROR;
    }

    /**
     * 创建消息提示，提供给消息列表显示
     * @param emMessage
     * @param name 用户的昵称加在消息前面带个冒号
     * @param content 有值的情况代表在原消息前加新的内容，主要是用在聊天记录
     * @return
     */
    public static String getMessageText(EMMessage emMessage, String name, String content) {
        // Puts content on its own line before the preview. Example: content "记录", name "Li" and a
        // text message "hi" give "记录", a line break, then "Li: hi"; with empty content the result
        // is only "Li: hi".
        if (TextUtils.isEmpty(content)) {
            return getMessageText(emMessage, name);
        } else {
            return content + "\n" + getMessageText(emMessage, name);
        }
    }

    /**
     * 创建消息提示，提供给消息列表显示
     * @param emMessage
     * @param name 用户的昵称加在消息前面带个冒号
     * @return
     */
    public static String getMessageText(EMMessage emMessage, String name) {
        // An empty name drops the "name: " prefix and returns the bare preview.
        if (TextUtils.isEmpty(name)) {
            return getMessageText(emMessage);
        } else {
            return name + ": " + getMessageText(emMessage);
        }
    }
    /**
     * 创建消息提示，提供给消息列表显示
     * @param emMessage
     * @return
     */
    public static String getMessageText(EMMessage emMessage) {
        // Stays "" for any message type not handled below, so such messages preview as empty text.
        String userName = "";
        switch (emMessage.getType()) {
            case TXT:
                // Text messages show their raw text; each other handled type shows a bracketed
                // label.
                EMTextMessageBody emTextMessageBody = (EMTextMessageBody) emMessage.getBody();
                userName = emTextMessageBody.getMessage();
                break;
            case VOICE:
                userName = "[语音]";
                break;
            case CUSTOM:
                // A CUSTOM message is labelled by its body's event name. Unlisted events and
                // non-custom bodies both fall back to "[链接]".
                if(emMessage.getBody() instanceof EMCustomMessageBody){
                    EMCustomMessageBody body = (EMCustomMessageBody)emMessage.getBody();
                    switch (body.event()){
                        case MntExtendedAttribute.EVENT_PHOTO:
                            userName = "[图片]";
                            break;
                        case MntExtendedAttribute.EVENT_VOICE:
                            userName = "[语音]";
                            break;
                        case MntExtendedAttribute.EVENT_SHARE:
                            userName = "[链接]";
                            break;
                        case MntExtendedAttribute.EVENT_HEALTH_GUIDANCE:
                            userName = "[健康指导]";
                            break;
                        default:
                            userName = "[链接]";
                            break;
                    }
                }else{
                    userName = "[链接]";
                }
                break;
            case IMAGE:
                userName = "[图片]";
                break;
            default:
                break;
        }
        return userName;
    }

    /**
     * 缓存@消息
     * @param context
     * @param emMessage
     */
    public static void cacheAtMessage(Context context, EMMessage emMessage) {
        // Loads the whole @-message object, appends one entry to this conversation's list and
        // saves the full JSON again. Nothing checks whether the msgid is already in the list, so
        // caching the same message twice stores two entries.
        Gson gson = new Gson();
        //获取保存的@消息数据
        Map<String, List<Map<String, String>>> m =
                getAtMessage(context);
        // Null means nothing has been cached yet, so a fresh map is built with this conversation
        // as its only key.
        if (m == null) {
            //数据为空，表示第一次保存
            List<Map<String, String>> list = new ArrayList<>();
            list.add(getStringObjectMap(emMessage));
            m = new HashMap<>();
            m.put(emMessage.conversationId(), list);
            String json = gson.toJson(m);
            SharePreferenceUtils.put(context, CHAT_ATMESSAGE, json);
        } else {
            //数据不为空，追加到当前会话的列表中
            List<Map<String, String>> list = m.get(emMessage.conversationId());
            // This conversation's first @-message while other conversations already have entries,
            // so a new list is started.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(getStringObjectMap(emMessage));
            m.put(emMessage.conversationId(), list);
            String json = gson.toJson(m);
            //保存
            SharePreferenceUtils.put(context, CHAT_ATMESSAGE, json);
        }
    }

    /**
     * 获取At消息内容
     * @param emMessage
     * @return
     */
    private static Map<String, String> getStringObjectMap(EMMessage emMessage) {
        // Builds the stored entry: the message id, the send time in milliseconds as a decimal
        // string, and the sender attribute "n".
        Map<String, String> m = new HashMap<>();
        String msgid = emMessage.getMsgId();
        String time = emMessage.getMsgTime() + "";
        m.put(MESSAGE_ID, msgid);
        m.put(MESSAGE_TIME, time);
        // If the message has no "n" attribute, the exception is caught and the entry is saved with
        // only the id and time.
        try {
            String n = emMessage.getStringAttribute("n");
            m.put("n", n);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 获取@消息
     * @param context
     * @return
     */
    public static Map<String, List<Map<String, String>>> getAtMessage(Context context) {
        String json = (String) SharePreferenceUtils.get(context, CHAT_ATMESSAGE, "");
        // Returns null when nothing is cached; getAtList and both delete methods treat that as
        // having no @-messages.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // Gson with the raw Map class rebuilds the nested JSON arrays and objects as lists and
        // maps, matching the declared nested type.
        return gson.fromJson(json, Map.class);
    }

    /**
     * 根据环信ID获去AT消息的相信信息
     * @param context
     * @param hxCode
     * @return
     */
    public static List<Map<String, String>> getAtList(Context context, String hxCode) {
        Map<String, List<Map<String, String>>> m = getAtMessage(context);
        // Returns null when nothing is cached and also when the conversation has no entry. After
        // deleteAtMessageByHxCode it returns an empty list instead.
        if (m == null) {
            return null;
        }
        return m.get(hxCode);
    }

    /**
     * Clears the conversation's list but keeps its key, so an empty list is stored; a conversation
     * not yet present gets an empty list added. Nothing is written when no @-message data exists
     * at all.
     */
    public static void deleteAtMessageByHxCode(Context context, String hxCode) {
        Map<String, List<Map<String, String>>> m = getAtMessage(context);
        if (m != null) {
            List<Map<String, String>> list = m.get(hxCode);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.clear();
            m.put(hxCode, list);
            Gson gson = new Gson();
            String json = gson.toJson(m);
            SharePreferenceUtils.put(context, CHAT_ATMESSAGE, json);
        }
    }

    /**
     * Removes the first entry whose msgid matches and saves only when one was found. Any
     * exception, such as unparseable cached JSON, is swallowed and leaves the cache unchanged.
     */
    public static void deleteAtMessageByMsgId(Context context, String hxCode, String msgId) {
        try {
            Map<String, List<Map<String, String>>> m = getAtMessage(context);
            if (m != null) {
                List<Map<String, String>> list = m.get(hxCode);
                if (list == null) {
                    list = new ArrayList<>();
                }
                Map<String, String> atMessage = null;
                // A linear scan; TextUtils.equals also counts two null ids as a match.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(msgId, list.get(i).get(MESSAGE_ID))) {
                        atMessage = list.get(i);
                        break;
                    }
                }
                if (atMessage != null) {
                    list.remove(atMessage);
                    m.put(hxCode, list);
                    Gson gson = new Gson();
                    String json = gson.toJson(m);
                    SharePreferenceUtils.put(context, CHAT_ATMESSAGE, json);
                }
            }
        }catch (Exception e){}
    }
}
