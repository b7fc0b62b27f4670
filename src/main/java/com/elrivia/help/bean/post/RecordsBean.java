/*
 * Holds one health or diet record attached to a post: blood pressure, heart rate, sugar, ketone,
 * water and weight readings, a diet window with its energy and foods, and plate progress entries.
 * The readings are Strings, so callers parse them and handle null. Only dietTimeInterval and
 * taskRecordType are ints, and both default to 0. Two static nested types describe single foods
 * and single plate entries, kept in lists that the bean returns by reference.
 */
package com.elrivia.help.bean.post;

import java.util.List;

public class RecordsBean {

    /**
     * Blood pressure is split into separate diastolic and systolic Strings with no unit or range
     * check. A caller that shows them as one value must join them itself.
     */
    private String diastolicPressure;
    /**
     * The diet start and end times are text. The int dietTimeInterval is set separately and is not
     * computed from them in this class.
     */
    private String dietEndTime;
    private String dietName;
    private String dietStartTime;
    private int dietTimeInterval;
    /**
     * Energy is a String, so summing it with FoodsBean heat values requires parsing each one.
     */
    private String energy;
    /**
     * A text form of the foods, set independently of the foods list; nothing here keeps the two in
     * step.
     */
    private String foodsText;
    private String heartRate;
    private String ketone;
    private String location;
    private String recordName;
    /**
     * Record type is text, while taskRecordType is an int. Both are stored as given, with no link
     * between them.
     */
    private String recordType;
    private String sugarCount;
    private String systolicPressure;
    private String taskName;
    private String url;
    private String waterCount;
    private String weightCount;
    /**
     * Named like a flag but typed as a String, so tests against it compare text, and null means
     * unset.
     */
    private String isRecord;
    private int taskRecordType;
    /**
     * Both lists are null until set, so iterating either one without a check throws
     * NullPointerException.
     */
    private List<FoodsBean> foods;
    private List<PlateModelsBean> plateModels;

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getDietEndTime() {
        return dietEndTime;
    }

    public void setDietEndTime(String dietEndTime) {
        this.dietEndTime = dietEndTime;
    }

    public String getDietName() {
        return dietName;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public String getDietStartTime() {
        return dietStartTime;
    }

    public void setDietStartTime(String dietStartTime) {
        this.dietStartTime = dietStartTime;
    }

    public int getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(int dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getFoodsText() {
        return foodsText;
    }

    public void setFoodsText(String foodsText) {
        this.foodsText = foodsText;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public String getKetone() {
        return ketone;
    }

    public void setKetone(String ketone) {
        this.ketone = ketone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getSugarCount() {
        return sugarCount;
    }

    public void setSugarCount(String sugarCount) {
        this.sugarCount = sugarCount;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskRecordType() {
        return taskRecordType;
    }

    public void setTaskRecordType(int taskRecordType) {
        this.taskRecordType = taskRecordType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWaterCount() {
        return waterCount;
    }

    public void setWaterCount(String waterCount) {
        this.waterCount = waterCount;
    }

    public String getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(String weightCount) {
        this.weightCount = weightCount;
    }

    /**
     * Returns the stored list itself, so any changes made through it are seen by this record.
     */
    public List<FoodsBean> getFoods() {
        return foods;
    }

    public void setFoods(List<FoodsBean> foods) {
        this.foods = foods;
    }

    public List<PlateModelsBean> getPlateModels() {
        return plateModels;
    }

    public void setPlateModels(List<PlateModelsBean> plateModels) {
        this.plateModels = plateModels;
    }

    /**
     * Declared static, so it has a real no-argument constructor and needs no enclosing RecordsBean
     * instance to be created.
     */
    public static class FoodsBean {

        /**
         * Amount and heat are Strings with no unit stated here. Any totals are computed by the
         * caller after parsing them.
         */
        private String dietFoodAmount;
        private String dietFoodHeat;
        private String dietFoodId;
        private String dietFoodName;

        public String getDietFoodAmount() {
            return dietFoodAmount;
        }

        public void setDietFoodAmount(String dietFoodAmount) {
            this.dietFoodAmount = dietFoodAmount;
        }

        public String getDietFoodHeat() {
            return dietFoodHeat;
        }

        public void setDietFoodHeat(String dietFoodHeat) {
            this.dietFoodHeat = dietFoodHeat;
        }

        public String getDietFoodId() {
            return dietFoodId;
        }

        public void setDietFoodId(String dietFoodId) {
            this.dietFoodId = dietFoodId;
        }

        public String getDietFoodName() {
            return dietFoodName;
        }

        public void setDietFoodName(String dietFoodName) {
            this.dietFoodName = dietFoodName;
        }
    }

    /**
     * Static for the same reason as FoodsBean. Each entry pairs a plate name with a progress value
     * and a real value.
     */
    public static class PlateModelsBean {

        private String plateName;
        /**
         * Both values are text with no range or unit enforced, so comparing progress with real
         * means parsing each one first.
         */
        private String progress;
        private String real;

        public String getPlateName() {
            return plateName;
        }

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }
    }
}
