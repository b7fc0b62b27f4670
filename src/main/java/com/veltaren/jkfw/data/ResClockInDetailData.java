/*
 * Response for a single clock-in record: the BaseDataBean parent carries whatever fields it
 * defines, and value holds one ClockInData. ClockInData links to an AdminComment and to ImageData
 * entries for pictures and the video, so reading a record means walking value and then its nested
 * objects. All three nested classes are inner (non-static) classes, so code outside must build
 * them through an enclosing instance, as in outer.new ClockInData(). Counts, flags and times are
 * all strings that callers must parse themselves.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class ResClockInDetailData extends BaseDataBean {

    /**
     * Null when no record was filled in; check it before reading any ClockInData field.
     */
    private ClockInData value;

    public ClockInData getValue() {
        return value;
    }

    public void setValue(ClockInData value) {
        this.value = value;
    }

    public class ClockInData implements Serializable{
        private String carId;//打卡id
        private String taskId;//任务id
        private String taskName;//任务名称
        private String nickName;//用户昵称
        private String headImg;//用户头像
        private String carPublishTime;//发表时间
        /**
         * Held as a string with no accepted values defined here, so any comparison must match the
         * exact text the data carries.
         */
        private String carPersonId;//是否本人
        private String carTitle;//打卡标题
        private String carContent;//打卡内容
        /**
         * praiseNum and commentNum are strings, so showing them needs no conversion but
         * arithmetic, such as adding 1 after a like, needs Integer.parseInt, which throws
         * NumberFormatException on null, empty or non-numeric text.
         */
        private String praiseNum;//赞数
        private String commentNum;//评论数
        private String carTaskResultDesc;//完成状态
        private AdminComment adminComment;//系统评价
        /**
         * May be null or empty; each element carries one picture address in caraAttachUrl. This
         * ImageData is a different type from ResDetailClockInData.ImageData even though both have
         * the same single field.
         */
        private List<ImageData> allimgs;//图片列表
        private String carContentType;//打卡类型
        /**
         * Nothing here ties isHaveVideo to video, so video can be null whatever the flag says;
         * check video itself before use.
         */
        private String isHaveVideo;//是否有视频
        private ImageData video; //视频

        public String getCarContentType() {
            return carContentType;
        }

        public void setCarContentType(String carContentType) {
            this.carContentType = carContentType;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCarPublishTime() {
            return carPublishTime;
        }

        public void setCarPublishTime(String carPublishTime) {
            this.carPublishTime = carPublishTime;
        }

        public String getCarPersonId() {
            return carPersonId;
        }

        public void setCarPersonId(String carPersonId) {
            this.carPersonId = carPersonId;
        }

        public String getCarTitle() {
            return carTitle;
        }

        public void setCarTitle(String carTitle) {
            this.carTitle = carTitle;
        }

        public String getCarContent() {
            return carContent;
        }

        public void setCarContent(String carContent) {
            this.carContent = carContent;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getCarTaskResultDesc() {
            return carTaskResultDesc;
        }

        public void setCarTaskResultDesc(String carTaskResultDesc) {
            this.carTaskResultDesc = carTaskResultDesc;
        }

        public AdminComment getAdminComment() {
            return adminComment;
        }

        public void setAdminComment(AdminComment adminComment) {
            this.adminComment = adminComment;
        }

        public List<ImageData> getAllimgs() {
            return allimgs;
        }

        public void setAllimgs(List<ImageData> allimgs) {
            this.allimgs = allimgs;
        }

        public String getIsHaveVideo() {
            return isHaveVideo;
        }

        public void setIsHaveVideo(String isHaveVideo) {
            this.isHaveVideo = isHaveVideo;
        }

        public ImageData getVideo() {
            return video;
        }

        public void setVideo(ImageData video) {
            this.video = video;
        }
    }

    /**
     * Shares no type with ResDetailClockInData.ContentData, which fills the field of the same name
     * there, so code handling both responses cannot treat the two adminComment values alike.
     */
    public class AdminComment implements Serializable {
        private String commentCustName;//系统名字
        private String createTime;//评论时间
        private String commentHeadImg;//系统头像
        private String commentContent;//评论内容

        public String getCommentHeadImg() {
            return commentHeadImg;
        }

        public void setCommentHeadImg(String commentHeadImg) {
            this.commentHeadImg = commentHeadImg;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCommentCustName() {
            return commentCustName;
        }

        public void setCommentCustName(String commentCustName) {
            this.commentCustName = commentCustName;
        }
    }

    /**
     * Single-field holder for an attachment address; used for the list images and for the video,
     * so the same getter yields either kind of link.
     */
    public class ImageData implements Serializable {
        private String caraAttachUrl;

        public String getCaraAttachUrl() {
            return caraAttachUrl;
        }

        public void setCaraAttachUrl(String caraAttachUrl) {
            this.caraAttachUrl = caraAttachUrl;
        }
    }
}
