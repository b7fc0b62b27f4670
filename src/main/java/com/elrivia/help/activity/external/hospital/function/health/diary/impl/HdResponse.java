/*
 * Carries one health-diary response as thirteen independent record lists, one per kind of entry,
 * which HealthDiaryPresenterImpl passes unchanged to the view through showListData. The nested
 * static classes model the record kinds defined here, while ketone, sport, medication and mood
 * lists reuse bean types from other packages. Hip, blood-pressure, sugar, waist and weight records
 * also implement IHealthDetectBean. That lets each of them produce a main display string, a
 * secondary string and a record time, so mixed measurement kinds can be listed the same way, for
 * example inside a HealthDetectList. Every list field starts null and stays null until its setter
 * runs.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneRecordBean;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationRecordBean;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodRecordBean;
import com.elrivia.help.activity.external.hospital.function.sport.impl.DiarySportListBean;

import java.util.List;

public class HdResponse {

    private List<DietRecords> dietRecords;
    private List<Discomforts> discomforts;
    private List<Drugs> drugs;
    private List<Hiplines> hiplines;
    /**
     * Ketone entries use KetoneRecordBean rather than a nested class, so their display format is
     * not defined in this file.
     */
    private List<KetoneRecordBean> ketones;
    private List<Pressures> pressures;
    private List<Reviews> reviews;
    private List<DiarySportListBean> sports;
    private List<Sugars> sugars;
    /**
     * Kept separate from drugs: takes holds MedicationRecordBean items, while drugs holds the
     * nested Drugs type, and nothing here merges the two.
     */
    private List<MedicationRecordBean> takes;
    private List<Waistlines> waistlines;
    private List<Weights> weights;
    private List<MoodRecordBean> moods;

    /**
     * Every accessor in this class stores or returns the list reference itself, with no copy and
     * no empty-list substitution. A caller that edits a returned list therefore edits this
     * response, and a getter returns null for any list never set.
     */
    public List<DietRecords> getDietRecords() {
        return dietRecords;
    }

    public void setDietRecords(List<DietRecords> dietRecords) {
        this.dietRecords = dietRecords;
    }

    public List<Discomforts> getDiscomforts() {
        return discomforts;
    }

    public void setDiscomforts(List<Discomforts> discomforts) {
        this.discomforts = discomforts;
    }

    public List<Drugs> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<Drugs> drugs) {
        this.drugs = drugs;
    }

    public List<Hiplines> getHiplines() {
        return hiplines;
    }

    public void setHiplines(List<Hiplines> hiplines) {
        this.hiplines = hiplines;
    }

    public List<KetoneRecordBean> getKetones() {
        return ketones;
    }

    public void setKetones(List<KetoneRecordBean> ketones) {
        this.ketones = ketones;
    }

    public List<MoodRecordBean> getMoods() {
        return moods;
    }

    public void setMoods(List<MoodRecordBean> moods) {
        this.moods = moods;
    }

    public List<Pressures> getPressures() {
        return pressures;
    }

    public void setPressures(List<Pressures> pressures) {
        this.pressures = pressures;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }

    public List<DiarySportListBean> getSports() {
        return sports;
    }

    public void setSports(List<DiarySportListBean> sports) {
        this.sports = sports;
    }

    public List<Sugars> getSugars() {
        return sugars;
    }

    public void setSugars(List<Sugars> sugars) {
        this.sugars = sugars;
    }

    public List<MedicationRecordBean> getTakes() {
        return takes;
    }

    public void setTakes(List<MedicationRecordBean> takes) {
        this.takes = takes;
    }

    public List<Waistlines> getWaistlines() {
        return waistlines;
    }

    public void setWaistlines(List<Waistlines> waistlines) {
        this.waistlines = waistlines;
    }

    public List<Weights> getWeights() {
        return weights;
    }

    public void setWeights(List<Weights> weights) {
        this.weights = weights;
    }


    /**
     * Diet entry with free text, photo content, a list of picture strings and a time-interval
     * value kept as a String. Unlike Sugars, nothing here turns that interval into a label.
     */
    public static class DietRecords {

        private String dietDetail;
        private String dietPhotoContent;
        /**
         * May be null or empty; the class itself never fills or checks it.
         */
        private List<String> dietPhotoPictureList;
        private String dietTimeInterval;

        public String getDietDetail() {
            return dietDetail;
        }

        public void setDietDetail(String dietDetail) {
            this.dietDetail = dietDetail;
        }

        public String getDietPhotoContent() {
            return dietPhotoContent;
        }

        public void setDietPhotoContent(String dietPhotoContent) {
            this.dietPhotoContent = dietPhotoContent;
        }

        public List<String> getDietPhotoPictureList() {
            return dietPhotoPictureList;
        }

        public void setDietPhotoPictureList(List<String> dietPhotoPictureList) {
            this.dietPhotoPictureList = dietPhotoPictureList;
        }

        public String getDietTimeInterval() {
            return dietTimeInterval;
        }

        public void setDietTimeInterval(String dietTimeInterval) {
            this.dietTimeInterval = dietTimeInterval;
        }


    }

    /**
     * Discomfort entry: an id, a list of image strings, the symptom, its description and the time
     * it was logged, all held as given with no parsing or validation.
     */
    public static class Discomforts {

        private String physicalId;
        private List<String> physicalImage;
        private String physicalSymptom;
        private String physicalSymptomDesc;
        private String physicalTime;

        public String getPhysicalId() {
            return physicalId;
        }

        public void setPhysicalId(String physicalId) {
            this.physicalId = physicalId;
        }

        public List<String> getPhysicalImage() {
            return physicalImage;
        }

        public void setPhysicalImage(List<String> physicalImage) {
            this.physicalImage = physicalImage;
        }

        public String getPhysicalSymptomDesc() {
            return physicalSymptomDesc;
        }

        public void setPhysicalSymptomDesc(String physicalSymptomDesc) {
            this.physicalSymptomDesc = physicalSymptomDesc;
        }

        public String getPhysicalTime() {
            return physicalTime;
        }

        public void setPhysicalTime(String physicalTime) {
            this.physicalTime = physicalTime;
        }

        public String getPhysicalSymptom() {
            return physicalSymptom;
        }

        public void setPhysicalSymptom(String physicalSymptom) {
            this.physicalSymptom = physicalSymptom;
        }
    }

    /**
     * Drug entry whose dose is an Integer, so it can be null when absent, with the unit kept as a
     * separate String that is never joined to the dose here.
     */
    public static class Drugs {

        private Integer drugDose;
        private String drugFeel;
        private String drugId;
        private String drugName;
        private String drugTime;
        private String drugUnit;

        public Integer getDrugDose() {
            return drugDose;
        }

        public void setDrugDose(Integer drugDose) {
            this.drugDose = drugDose;
        }

        public String getDrugFeel() {
            return drugFeel;
        }

        public void setDrugFeel(String drugFeel) {
            this.drugFeel = drugFeel;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugTime() {
            return drugTime;
        }

        public void setDrugTime(String drugTime) {
            this.drugTime = drugTime;
        }

        public String getDrugUnit() {
            return drugUnit;
        }

        public void setDrugUnit(String drugUnit) {
            this.drugUnit = drugUnit;
        }


    }

    /**
     * Hip measurement stored as a String value and time; it implements IHealthDetectBean for
     * uniform display.
     */
    public static class Hiplines implements IHealthDetectBean {

        private String hiplineId;
        private String hiplineValue;
        private String hiplineTime;

        public String getHiplineId() {
            return hiplineId;
        }

        public void setHiplineId(String hiplineId) {
            this.hiplineId = hiplineId;
        }

        public String getHiplineValue() {
            return hiplineValue;
        }

        public void setHiplineValue(String hiplineValue) {
            this.hiplineValue = hiplineValue;
        }

        public String getHiplineTime() {
            return hiplineTime;
        }

        public void setHiplineTime(String hiplineTime) {
            this.hiplineTime = hiplineTime;
        }

        @Override
        public String getValue1() {
            // Appends the unit to the raw text, so "92" becomes "92cm". A null value becomes
            // "nullcm" through string concatenation, and nothing checks whether the text is
            // numeric.
            return hiplineValue + "cm";
        }

        @Override
        public String getRecordTime() {
            return hiplineTime;
        }

        @Override
        public String getValue2() {
            // Hip records have no second reading, so an empty string is returned instead of null,
            // which keeps callers free of null checks.
            return "";
        }


    }

    /**
     * Blood-pressure record: the reading is one String, the heart rate and type are Integers, and
     * only the reading, rate and time feed the display methods.
     */
    public static class Pressures implements IHealthDetectBean {

        private String pressure;
        private Integer pressureHeartRate;
        private String pressureId;
        private String pressureTime;
        private Integer pressureType;

        public String getPressure() {
            return pressure;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public Integer getPressureHeartRate() {
            return pressureHeartRate;
        }

        public void setPressureHeartRate(Integer pressureHeartRate) {
            this.pressureHeartRate = pressureHeartRate;
        }

        public String getPressureId() {
            return pressureId;
        }

        public void setPressureId(String pressureId) {
            this.pressureId = pressureId;
        }

        public String getPressureTime() {
            return pressureTime;
        }

        public void setPressureTime(String pressureTime) {
            this.pressureTime = pressureTime;
        }

        public Integer getPressureType() {
            return pressureType;
        }

        public void setPressureType(Integer pressureType) {
            this.pressureType = pressureType;
        }

        @Override
        public String getValue1() {
            // Returns the reading text exactly as stored, with no unit added, unlike the other
            // measurement classes.
            return pressure;
        }

        @Override
        public String getValue2() {
            // Heart rate is optional; without this guard a missing rate would render as "nullbpm".
            // With 72 the result is "72bpm".
            if (pressureHeartRate == null) {
                return "";
            }
            return pressureHeartRate + "bpm";
        }

        @Override
        public String getRecordTime() {
            return pressureTime;
        }
    }

    /**
     * Comment left on a diary entry, with the commenter's content, head, id, name, hospital,
     * department and title, plus a Boolean flag. Because that flag is a Boolean object, it can be
     * null as well as true or false.
     */
    public static class Reviews {

        private String commentId;
        private String commentPersonContent;
        private String commentPersonHead;
        private String commentPersonId;
        private String commentPersonName;
        private String commentTime;
        private String department;
        private String doctorTitle;
        private String hospital;
        private Boolean isHealthManager;
        private String taskTime;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentPersonContent() {
            return commentPersonContent;
        }

        public void setCommentPersonContent(String commentPersonContent) {
            this.commentPersonContent = commentPersonContent;
        }

        public String getCommentPersonHead() {
            return commentPersonHead;
        }

        public void setCommentPersonHead(String commentPersonHead) {
            this.commentPersonHead = commentPersonHead;
        }

        public String getCommentPersonId() {
            return commentPersonId;
        }

        public void setCommentPersonId(String commentPersonId) {
            this.commentPersonId = commentPersonId;
        }

        public String getCommentPersonName() {
            return commentPersonName;
        }

        public void setCommentPersonName(String commentPersonName) {
            this.commentPersonName = commentPersonName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public Boolean getIsHealthManager() {
            return isHealthManager;
        }

        public void setIsHealthManager(Boolean isHealthManager) {
            this.isHealthManager = isHealthManager;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }


    }

    /**
     * Blood-sugar record whose value is a Double and whose time-interval code is a String that
     * getValue2 maps to a label.
     */
    public static class Sugars implements IHealthDetectBean {

        private String sugarId;
        private String sugarTime;
        private String sugarTimeInterval;
        private Double sugarValue;

        public String getSugarId() {
            return sugarId;
        }

        public void setSugarId(String sugarId) {
            this.sugarId = sugarId;
        }

        public String getSugarTime() {
            return sugarTime;
        }

        public void setSugarTime(String sugarTime) {
            this.sugarTime = sugarTime;
        }

        public String getSugarTimeInterval() {
            return sugarTimeInterval;
        }

        public void setSugarTimeInterval(String sugarTimeInterval) {
            this.sugarTimeInterval = sugarTimeInterval;
        }

        public Double getSugarValue() {
            return sugarValue;
        }

        public void setSugarValue(Double sugarValue) {
            this.sugarValue = sugarValue;
        }

        @Override
        public String getValue1() {
            // Relies on Double's string form, so 5.6 gives "5.6mmol/L" and 6.0 gives "6.0mmol/L".
            // A null value gives "nullmmol/L".
            return sugarValue + "mmol/L";
        }

        @Override
        public String getValue2() {
            // Switching on a String throws NullPointerException when sugarTimeInterval is null.
            // Codes "2" through "8" each map to their own label. Code "1" shares the default
            // branch, so any unlisted code such as "9" or "" gets the same label as "1".
            switch (sugarTimeInterval) {
                case "1":
                default:
                    return "空腹";
                case "2":
                    return "早餐后";
                case "3":
                    return "午餐前";
                case "4":
                    return "午餐后";
                case "5":
                    return "晚餐前";
                case "6":
                    return "晚餐后";
                case "7":
                    return "睡前";
                case "8":
                    return "凌晨";
            }

        }

        @Override
        public String getRecordTime() {
            return sugarTime;
        }
    }

    /**
     * Waist measurement, structured and formatted exactly like Hiplines: a String value with "cm"
     * appended, and no second value.
     */
    public static class Waistlines implements IHealthDetectBean {

        private String waistlineId;
        private String waistlineValue;
        private String waistlineTime;

        public String getWaistlineId() {
            return waistlineId;
        }

        public void setWaistlineId(String waistlineId) {
            this.waistlineId = waistlineId;
        }

        public String getWaistlineValue() {
            return waistlineValue;
        }

        public void setWaistlineValue(String waistlineValue) {
            this.waistlineValue = waistlineValue;
        }

        public String getWaistlineTime() {
            return waistlineTime;
        }

        public void setWaistlineTime(String waistlineTime) {
            this.waistlineTime = waistlineTime;
        }

        @Override
        public String getValue1() {
            // "80" gives "80cm"; a null value gives "nullcm".
            return waistlineValue + "cm";
        }

        @Override
        public String getRecordTime() {
            return waistlineTime;
        }

        @Override
        public String getValue2() {
            return "";
        }
    }

    /**
     * Body-weight record whose value is a Double, displayed with a "kg" suffix and no second
     * value.
     */
    public static class Weights implements IHealthDetectBean {

        private String weightId;
        private String weightTime;
        private Double weightValue;

        public String getWeightId() {
            return weightId;
        }

        public void setWeightId(String weightId) {
            this.weightId = weightId;
        }

        public String getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(String weightTime) {
            this.weightTime = weightTime;
        }

        public Double getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(Double weightValue) {
            this.weightValue = weightValue;
        }

        @Override
        public String getValue1() {
            // Uses Double's string form, so 60.5 gives "60.5kg" and 60.0 gives "60.0kg".
            return weightValue + "kg";
        }

        @Override
        public String getRecordTime() {
            return weightTime;
        }

        @Override
        public String getValue2() {
            return "";
        }
    }


}
