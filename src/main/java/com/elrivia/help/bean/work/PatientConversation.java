/*
 * Pairs an Easemob (Hyphenate) chat EMConversation with a PendingReplyCommodityBean so that one
 * list item can carry both. The two fields start null and are set independently, and nothing here
 * keeps them in step with each other.
 */
package com.elrivia.help.bean.work;

import com.hyphenate.chat.EMConversation;

public class PatientConversation {
    private EMConversation conversation;
    private PendingReplyCommodityBean pendingReplyCommodityBean;

    public EMConversation getConversation() {
        return conversation;
    }

    /**
     * Keeps the reference it is given; later changes to the conversation object are seen through
     * the getter.
     */
    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public PendingReplyCommodityBean getPendingReplyCommodityBean() {
        return pendingReplyCommodityBean;
    }

    public void setPendingReplyCommodityBean(PendingReplyCommodityBean pendingReplyCommodityBean) {
        this.pendingReplyCommodityBean = pendingReplyCommodityBean;
    }
}
