/*
 * A read-only holder of a doctor teaching page: adverts, course items, malt items with a malt
 * count string, and live curriculum items. It has getters only and nothing in the class assigns
 * the fields, so each getter returns null until something outside fills them.
 */
package com.elrivia.help.activity.work.famous.impl;

import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.university.MaltListBean;

import java.util.List;

public class DoctorTeachingBean {
    private List<AdvertListsBean> advertLists;
    private List<CourseVosBean> commodityCourseVos;
    private List<MaltListBean> maltList;
    /**
     * Kept as a String, so a caller needing a number must parse it and cope with null or
     * non-numeric text.
     */
    private String maltNum;
    private List<PlatformLiveCurriculumVosBean> platformLiveCurriculumVos;

    /**
     * Returns the stored list itself, which may be null rather than empty; callers should check
     * before iterating.
     */
    public List<AdvertListsBean> getAdvertLists() {
        return advertLists;
    }

    public List<CourseVosBean> getCommodityCourseVos() {
        return commodityCourseVos;
    }

    public List<MaltListBean> getMaltList() {
        return maltList;
    }

    public String getMaltNum() {
        return maltNum;
    }

    public List<PlatformLiveCurriculumVosBean> getPlatformLiveCurriculumVos() {
        return platformLiveCurriculumVos;
    }

    /**
     * One advert entry of content, picture and title strings, all read-only here.
     */
    public static class AdvertListsBean {
        private String content;
        private String pic;
        private String title;

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One live session entry; every field, liveTime and reservationNum included, is a String, so
     * parsing and formatting are left to the reader.
     */
    public static class PlatformLiveCurriculumVosBean {
        private String channelId;
        private String channelName;
        private String coverImg;
        private String liveTime;
        private String reservationNum;
        private String sponsorName;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getReservationNum() {
            return reservationNum;
        }

        public String getSponsorName() {
            return sponsorName;
        }
    }
}
