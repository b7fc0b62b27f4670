/*
 * Holds the current user profile as one shared static Customer, plus the string keys used for
 * message extension attributes and custom event names. setCustomer installs the first profile and
 * afterwards copies fields into that same object, so references obtained from getCustomer see
 * later updates. decorateMessage stamps the stored profile onto a message under the short user
 * keys, and the call-ext helpers return a profile as JSON.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.Customer;

public class MntExtendedAttribute {

    /** 用户信息 */
    public static Customer getCustomer(){
        // Returns the shared object itself, or null before any non-null setCustomer.
        return customer;
    }

    /**
     * Returns "" when no profile is set.
     */
    public static String getCallExt(){
        if(null != customer){
            return customer.toJson();
        }
        return "";
    }

    public static String getCallExtByCustomer(Customer customer){
        if(customer != null){
            return customer.toJson();
        }
        return "";
    }

    private static Customer customer;//用户信息

    /**
     * Does nothing until a profile is set. It writes the five user attributes a, n, s, t and ui,
     * which MntEaseRecallManager.startRecall later copies onto recall notices.
     */
    public static void decorateMessage(EMMessage emMessage){
        Customer customer = MntExtendedAttribute.getCustomer();
        if(customer != null){
            emMessage.setAttribute(Avatar, customer.getA());
            emMessage.setAttribute(Name, customer.getN());
            emMessage.setAttribute(Sex, customer.getS());
            emMessage.setAttribute(UserType, customer.getT());
            emMessage.setAttribute(UserID, customer.getUi());
        }
    }

    public static void setCustomer(Customer customer){
        // The first call stores the passed object itself, so a null argument leaves the profile
        // unset. Later calls copy the five fields into the existing object and ignore null, so a
        // getCustomer reference obtained earlier stays current.
        if (MntExtendedAttribute.customer == null){
            MntExtendedAttribute.customer = customer;
        }else {
            if (customer == null){
                return;
            }
            MntExtendedAttribute.customer.setUi(customer.getUi());
            MntExtendedAttribute.customer.setA(customer.getA());
            MntExtendedAttribute.customer.setN(customer.getN());
            MntExtendedAttribute.customer.setS(customer.getS());
            MntExtendedAttribute.customer.setT(customer.getT());
        }
    }

    /** 获取：聊天类型 */
    public static final String ChatType = "ChatType";
    /** 获取：自定义事件 */
    public static final String EVENT_PHOTO = "MNTPhoto";//照片
    public static final String EVENT_VOICE = "MNTVoice";//语音
    public static final String EVENT_CARD = "MNTTelemedicineCard";//分享卡片
    public static final String EVENT_SHARE = "MNTPost";//通用卡片
    public static final String EVENT_HEALTH_GUIDANCE = "MNTHealthGuidance";//健康指导
    /**
     * The event name that startRecall sends, and that fetchRecallIdAttribute and onRecallReceived
     * require.
     */
    public static final String EVENT_RECALL = "MNTRecall";//消息撤回
    public static final String EVENT_STATUS = "MNTStatusText";//心情
    public static final String EVENT_APPRAISE = "MNTTelemedicineAppraise";//评价
    public static final String EVENT_RECOMMENTED_PRODUCTS = "MNTDoctorProducts";//推荐商品
    /** 获取：图片消息的本地路径 */
    public static final String LOCALPATH = "localPath";
    /** 获取：图片消息的下载地址 */
    public static final String REMOTEPATH = "remotePath";
    /** 【用户属性】用户ID，就诊人ID */
    public static final String UserID = "ui";
    /** 【用户属性】用户头像 */
    public static final String Avatar = "a";
    /** 【用户属性】用户昵称 */
    public static final String Name = "n";
    /** 【用户属性】用户性别 */
    public static final String Sex = "s";
    /** 【用户属性】用户类型 */
    public static final String UserType = "t";
    /** 【用户属性】 */
    public static final String TAUTO = "tauto";
    /** 【卡片属性】是否是群 */
    public static final String IsGroup = "IG";
    /** 【卡片属性】 */
    public static final String ChatContent = "cc";
    /** 【心情属性】 */
    public static final String STASUS = "status";//状态
    public static final String TEXT = "text";//文字
    public static final String PRODUCT_TYPE = "type";//推荐商品的类型
    public static final String PRODUCT_JSON = "json";//推荐商品
    public static final String STYLE = "style";//形式
    /** 【发起群聊临时链接】 */
    public static final String ConversationId = "hxCode";//群会话Id
    /**
     * Recall holds the millisecond time a message was marked recalled; absent or 0 means not
     * recalled. TMI is the alternate id that getLocalRecallMessage matches against a recall id.
     */
    public static final String Recall = "recall";
    public static final String TMI = "tmi";
    public static final String GroupAvatar = "ga";
    public static final String GroupName = "gn";
    public static final String GroupType = "gt";
    /**
     * RecallId is the params key of a recall notice body holding the original message id. APNS_EXT
     * is the attribute carrying the push payload JSON.
     */
    public static final String RecallId = "recall_id";
    public static final String APNS_EXT = "em_apns_ext";
    public static final String DESC = "desc";
    /** 【会话属性】会话消息数量 */
    public static final String messageCount = "messageCount";
    /** 【会话属性】是否有通知*/
    public static final String hasNotification = "hasNotification";
    public static final String ATMSG = "atMessage";
    /** 【商品详情信息】 */
    public static final String HEIGHT = "height";//高度
    public static final String WIDTH = "width";//宽度
    public static final String SIZE = "size";//尺寸
    public static final String LEVEL = "level";//档次
    public static final String TOID = "toid";
    /** 【健康指导】 */
    public static final String AGE = "age";//年龄
    public static final String DURATION = "duration";//语音长度
    public static final String REPORTS = "reports";//检查指标
}
