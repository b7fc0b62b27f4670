/*
 * Holds a member id and member type copied from a TopicBean by fromTopicBean; afterwards the type
 * can be changed but the id cannot, since only memberType has a setter.
 */
package com.elrivia.help.activity.web.model;

import com.hyphenate.easeui.model.TopicBean;

public class AtPersonListBean {
    private String memberId;
    private String memberType;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public static AtPersonListBean fromTopicBean(TopicBean topicBean) {
        AtPersonListBean bean = new AtPersonListBean();
        bean.memberId = topicBean.getMemberId();
        bean.memberType = topicBean.getMemberType();
        return bean;
    }
}
