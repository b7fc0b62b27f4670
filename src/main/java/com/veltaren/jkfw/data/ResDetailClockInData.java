/*
 * Paged response listing clock-in records: value is a DetalClockInData that extends BasePageData
 * and adds total plus a list of DetailClockIn entries. Each DetailClockIn mirrors ClockInData in
 * ResClockInDetailData but names its pictures imgs instead of allimgs and types adminComment as
 * ContentData, a bundle of recorded readings, so records cannot be copied field for field between
 * the two responses. Nested types are inner classes and need an enclosing ResDetailClockInData to
 * construct.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;
import com.gallenix.common.data.BasePageData;

import java.io.Serializable;
import java.util.List;

public class ResDetailClockInData extends BaseDataBean {

    /**
     * Null when the body had no page; check it before calling getList.
     */
    private DetalClockInData value;

    public DetalClockInData getValue() {
        return value;
    }

    public void setValue(DetalClockInData value) {
        this.value = value;
    }

    public class DetalClockInData extends BasePageData {
        /**
         * total is a string, so comparing it with the loaded count needs parsing first; for
         * example total "25" with 10 items loaded leaves 15 still to fetch.
         */
        private String total;
        /**
         * Holds only the current page; may be null or empty, so guard before iterating.
         */
        private List<DetailClockIn> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DetailClockIn> getList() {
            return list;
        }

        public void setList(List<DetailClockIn> list) {
            this.list = list;
        }
    }

    /**
     * One entry of the page; the same ImageData type serves the imgs list and the single video,
     * and no code here ties isHaveVideo to video.
     */
    public class DetailClockIn implements Serializable {
        private String carId;//打卡id
        private String taskId;//任务id
        private String taskName;//任务名称
        private String nickName;//用户昵称
        private String headImg;//用户头像
        private String carPublishTime;//发表时间
        /**
         * A string flag whose accepted values are not fixed here; compare against the exact text
         * the data carries.
         */
        private String carPersonId;//是否本人
        private String carTitle;//打卡标题
        private String carContent;//打卡内容
        private String praiseNum;//赞数
        private String commentNum;//评论数
        private String carTaskResultDesc;//完成状态
        /**
         * Named adminComment but typed ContentData, so getAdminComment returns the record's
         * readings object, not a comment with author and time.
         */
        private ContentData adminComment;//本人存储数据
        private List<ImageData> imgs;//图片列表
        private String isHaveVideo;//是否有视频
        private ImageData video; //视频

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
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

        public ContentData getAdminComment() {
            return adminComment;
        }

        public void setAdminComment(ContentData adminComment) {
            this.adminComment = adminComment;
        }

        public List<ImageData> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImageData> imgs) {
            this.imgs = imgs;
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
    }

    public class ContentData implements Serializable {
        /**
         * The class does not link recordType to the reading fields below, so the caller decides
         * which reading to show.
         */
        private String recordType;//任务类型
        /**
         * isRecord is a string flag; its values are not fixed in this class.
         */
        private String isRecord;//是否有记录
        private String recordName;//记录名称
        /**
         * All readings are strings, which lets a missing value stay null, but numeric use needs
         * parsing; for example systolic "120" and diastolic "80" must be combined by the caller to
         * show 120/80.
         */
        private String waterCount;//饮水量
        private String sugarCount;//血糖值
        private String weightCount;//体重
        private String diastolicPressure;//血压  舒张压
        private String systolicPressure;//血压 收缩压
        private String heartRate;//血压 脉率
        private String taskName;//任务名称

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getIsRecord() {
            return isRecord;
        }

        public void setIsRecord(String isRecord) {
            this.isRecord = isRecord;
        }

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public String getWaterCount() {
            return waterCount;
        }

        public void setWaterCount(String waterCount) {
            this.waterCount = waterCount;
        }

        public String getSugarCount() {
            return sugarCount;
        }

        public void setSugarCount(String sugarCount) {
            this.sugarCount = sugarCount;
        }

        public String getWeightCount() {
            return weightCount;
        }

        public void setWeightCount(String weightCount) {
            this.weightCount = weightCount;
        }

        public String getDiastolicPressure() {
            return diastolicPressure;
        }

        public void setDiastolicPressure(String diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public String getSystolicPressure() {
            return systolicPressure;
        }

        public void setSystolicPressure(String systolicPressure) {
            this.systolicPressure = systolicPressure;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * Same shape as ResClockInDetailData.ImageData but a separate type, so values from one
     * response cannot be assigned to the other without copying caraAttachUrl across.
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
