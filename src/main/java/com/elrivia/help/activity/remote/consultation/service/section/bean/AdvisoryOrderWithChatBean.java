/*
 * Carries one consultation order together with its chat history. The order fields mirror the
 * detail bean: ids, state, type, times, money, rating, handling result, patient data and pictures.
 * The nested AdvisoryChatHistoryListBean holds one message: sender, receiver, text, status,
 * timestamp, custom params and an ExtBean of extension keys. Every class here is a plain
 * getter/setter holder. Each class is Serializable so the whole tree can be serialized as one
 * object, provided CustomParamsBean and ApnsExtern are also Serializable.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

import com.elrivia.help.bean.ApnsExtern;
import com.elrivia.help.bean.CustomParamsBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared at any level, so a field change in any of the three classes
 * changes its computed UID and makes older serialized copies unreadable.
 */
public class AdvisoryOrderWithChatBean implements Serializable {

    private String advisoryDiseaseDescription;

    private String advisoryOrderId;

    /**
     * Boxed Integer: null when absent; comparing with == against an int unboxes it and throws on
     * null.
     */
    private Integer advisoryOrderType;

    private String advisoryVideoAppointmentTime;

    /**
     * Held as a String; no duration parsing happens in this bean.
     */
    private String advisoryVideoResidueDuration;

    private String orderCode;

    private String orderEvaluateContent;

    /**
     * Spelled Satr; keep the spelling so the field still matches its serialized name.
     */
    private Integer orderEvaluateSatr;

    private String orderHandlingResult;

    private String orderHandlingTime;

    /**
     * Money is text; no numeric handling here.
     */
    private String orderMoney;

    private String orderOverTime;

    private String orderReceptionTime;

    /**
     * Time fields are Strings in the source's own format; nothing here converts them.
     */
    private String orderTime;

    private String patientAge;

    private String patientHeadPortrait;

    private String patientHxId;

    private String patientId;

    private String patientName;

    private Integer patientSex;

    /**
     * The list's order is whatever the source supplied; nothing here sorts it by timestamp. It may
     * be null, and the setter keeps the caller's list reference rather than copying it.
     */
    private List<AdvisoryChatHistoryListBean> advisoryChatHistoryList;

    /**
     * Stored and returned as the same reference; may be null.
     */
    private List<String> advisoryDiseasePictureList;

    /**
     * Named with the oderState spelling used across these beans and the OderState code class;
     * boxed, so it may be null.
     */
    private Integer oderState;

    public String getAdvisoryDiseaseDescription() {
        return advisoryDiseaseDescription;
    }

    public void setAdvisoryDiseaseDescription(String advisoryDiseaseDescription) {
        this.advisoryDiseaseDescription = advisoryDiseaseDescription;
    }

    public String getAdvisoryOrderId() {
        return advisoryOrderId;
    }

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
    }

    public Integer getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(Integer advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getAdvisoryVideoAppointmentTime() {
        return advisoryVideoAppointmentTime;
    }

    public void setAdvisoryVideoAppointmentTime(String advisoryVideoAppointmentTime) {
        this.advisoryVideoAppointmentTime = advisoryVideoAppointmentTime;
    }

    public String getAdvisoryVideoResidueDuration() {
        return advisoryVideoResidueDuration;
    }

    public void setAdvisoryVideoResidueDuration(String advisoryVideoResidueDuration) {
        this.advisoryVideoResidueDuration = advisoryVideoResidueDuration;
    }

    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderEvaluateContent() {
        return orderEvaluateContent;
    }

    public void setOrderEvaluateContent(String orderEvaluateContent) {
        this.orderEvaluateContent = orderEvaluateContent;
    }

    public Integer getOrderEvaluateSatr() {
        return orderEvaluateSatr;
    }

    public void setOrderEvaluateSatr(Integer orderEvaluateSatr) {
        this.orderEvaluateSatr = orderEvaluateSatr;
    }

    public String getOrderHandlingResult() {
        return orderHandlingResult;
    }

    public void setOrderHandlingResult(String orderHandlingResult) {
        this.orderHandlingResult = orderHandlingResult;
    }

    public String getOrderHandlingTime() {
        return orderHandlingTime;
    }

    public void setOrderHandlingTime(String orderHandlingTime) {
        this.orderHandlingTime = orderHandlingTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderOverTime() {
        return orderOverTime;
    }

    public void setOrderOverTime(String orderOverTime) {
        this.orderOverTime = orderOverTime;
    }

    public String getOrderReceptionTime() {
        return orderReceptionTime;
    }

    public void setOrderReceptionTime(String orderReceptionTime) {
        this.orderReceptionTime = orderReceptionTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientHeadPortrait() {
        return patientHeadPortrait;
    }

    public void setPatientHeadPortrait(String patientHeadPortrait) {
        this.patientHeadPortrait = patientHeadPortrait;
    }

    public String getPatientHxId() {
        return patientHxId;
    }

    public void setPatientHxId(String patientHxId) {
        this.patientHxId = patientHxId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public List<AdvisoryChatHistoryListBean> getAdvisoryChatHistoryList() {
        return advisoryChatHistoryList;
    }

    public void setAdvisoryChatHistoryList(List<AdvisoryChatHistoryListBean> advisoryChatHistoryList) {
        this.advisoryChatHistoryList = advisoryChatHistoryList;
    }

    public List<String> getAdvisoryDiseasePictureList() {
        return advisoryDiseasePictureList;
    }

    public void setAdvisoryDiseasePictureList(List<String> advisoryDiseasePictureList) {
        this.advisoryDiseasePictureList = advisoryDiseasePictureList;
    }

    /**
     * Static so it does not hold a reference to an outer instance, and Serializable because Java
     * serialization of the outer list fails with NotSerializableException if any element type is
     * not Serializable.
     */
    public static class AdvisoryChatHistoryListBean implements Serializable {

        /**
         * chatType, direction and status are free Strings; no set of allowed values is enforced
         * here.
         */
        private String chatType;

        private String conversationID;

        private String customEvent;

        /**
         * Must itself be Serializable for an instance of this class to serialize.
         */
        private CustomParamsBean customParams;

        private String direction;

        /**
         * Null when the message has no extension data; callers must check before reading its keys.
         */
        private ExtBean ext;

        private String from;

        private String messageId;

        private String status;

        private String text;

        /**
         * Kept as a String, so ordering messages by time requires the caller to parse it first.
         */
        private String timestamp;

        private String to;

        public String getChatType() {
            return chatType;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public String getConversationID() {
            return conversationID;
        }

        public void setConversationID(String conversationID) {
            this.conversationID = conversationID;
        }

        public String getCustomEvent() {
            return customEvent;
        }

        public void setCustomEvent(String customEvent) {
            this.customEvent = customEvent;
        }

        public CustomParamsBean getCustomParams() {
            return customParams;
        }

        public void setCustomParams(CustomParamsBean customParams) {
            this.customParams = customParams;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        // Field names are the JSON keys of the message extension.
        public static class ExtBean implements Serializable{

            /**
             * The one- and few-letter names are kept exactly as the keys they map; renaming any of
             * them breaks that mapping.
             */
            private String a;

            /**
             * The underscore name is kept as the key, so its accessors are getEm_apns_ext and
             * setEm_apns_ext. ApnsExtern must be Serializable for ExtBean to serialize.
             */
            private ApnsExtern em_apns_ext;

            private String n;

            private String recall;

            private String s;

            /**
             * Boxed Boolean, so it is null when the key is absent.
             */
            private Boolean tauto;

            private String tmi;

            private String toid;

            private String ui;

            private String t;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public ApnsExtern getEm_apns_ext() {
                return em_apns_ext;
            }

            public void setEm_apns_ext(ApnsExtern em_apns_ext) {
                this.em_apns_ext = em_apns_ext;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public String getRecall() {
                return recall;
            }

            public void setRecall(String recall) {
                this.recall = recall;
            }

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            /**
             * The getter returns the boxed value; using it directly in an if unboxes it and throws
             * NullPointerException when the field is null.
             */
            public Boolean isTauto() {
                return tauto;
            }

            public void setTauto(Boolean tauto) {
                this.tauto = tauto;
            }

            public String getTmi() {
                return tmi;
            }

            public void setTmi(String tmi) {
                this.tmi = tmi;
            }

            public String getToid() {
                return toid;
            }

            public void setToid(String toid) {
                this.toid = toid;
            }

            public String getUi() {
                return ui;
            }

            public void setUi(String ui) {
                this.ui = ui;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
