/*
 * Post publishing request holding a title, content, author id and show state, plus lists of target
 * community ids, topic ids, commodity, course and health service ids, mentioned people and
 * attachments. Every list setter keeps the caller's ArrayList reference, so changes made to that
 * list before the request is used show up here.
 */
package com.elrivia.help.bean.post;

import java.util.ArrayList;

public class PublishBean {
    /**
     * Each list field stays null until its setter is called; this class never replaces null with
     * an empty list.
     */
    private ArrayList<String> communityIds;
    private ArrayList<AtPersonBean> atPersonList;
    private ArrayList<AttachesBean> attaches;
    private String carContent;
    private String carPersonId;
    /**
     * carShowState is an int and top is a boolean, so when unset they read 0 and false rather than
     * null.
     */
    private int carShowState;
    private String carTitle;
    private ArrayList<String> commodityCourseIdList;
    private ArrayList<String> commodityIdList;
    private ArrayList<String> healthServiceIdList;
    private boolean top;
    private ArrayList<String> topicIds;

    public void setCommunityIds(ArrayList<String> communityIds) {
        this.communityIds = communityIds;
    }

    public void setAtPersonList(ArrayList<AtPersonBean> atPersonList) {
        this.atPersonList = atPersonList;
    }

    public void setAttaches(ArrayList<AttachesBean> attaches) {
        this.attaches = attaches;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public void setCarPersonId(String carPersonId) {
        this.carPersonId = carPersonId;
    }

    public void setCarShowState(int carShowState) {
        this.carShowState = carShowState;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public void setCommodityCourseIdList(ArrayList<String> commodityCourseIdList) {
        this.commodityCourseIdList = commodityCourseIdList;
    }

    public void setCommodityIdList(ArrayList<String> commodityIdList) {
        this.commodityIdList = commodityIdList;
    }

    public void setHealthServiceIdList(ArrayList<String> healthServiceIdList) {
        this.healthServiceIdList = healthServiceIdList;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTopicIds(ArrayList<String> topicIds) {
        this.topicIds = topicIds;
    }

    /**
     * Static nested mention entry: a member id with its member type, both Strings.
     */
    public static class AtPersonBean {
        private String memberId;
        private String memberType;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }
    }

    /**
     * Static nested attachment entry: an attach type String together with its URL.
     */
    public static class AttachesBean {
        private String caraAttachType;
        private String caraAttachUrl;

        public void setCaraAttachType(String caraAttachType) {
            this.caraAttachType = caraAttachType;
        }

        public void setCaraAttachUrl(String caraAttachUrl) {
            this.caraAttachUrl = caraAttachUrl;
        }
    }
}
