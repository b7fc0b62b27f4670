/*
 * Describes one meal in a day's diet record: date, meal time code and name, eat-out and fullness
 * codes with their names, photo data, suggested and total kcal, and lists of foods and photos.
 * Code fields sit beside name fields, and FsUtils can derive labels from the codes, but nothing
 * here keeps the two in step.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

import java.util.List;

/**
 * 饮食记录 - 各餐食物详情
 */

public class MealsBean {

    private String dietDate;
    /**
     * Eat-out code as text. FsUtils.eatoutCodeToName takes this form, maps unknown values to the
     * at-home label and throws on null.
     */
    private String dietEatoutType;
    private String dietEatoutTypeName;
    /**
     * Fullness code as text. FsUtils.fullFoodCodeToName and formFoodSituationString take this
     * form, and the single-code converter throws on null.
     */
    private String dietFullFood;
    private String dietFullFoodName;
    private String dietId;
    /**
     * This is a boxed Integer and may be null. Passing it to FsUtils.mealCodeToName or
     * getFoodImageResource, which take int, unboxes it and throws NullPointerException on null, so
     * check first.
     */
    private Integer dietMealTime;
    private String dietMealTimeName;
    /**
     * An Integer whose values are not interpreted anywhere here; it may be null when unset.
     */
    private Integer dietPhoto;
    private String dietPhotoContent;
    private String suggestHeat;
    /**
     * Like the suggested value, this is kept as text with no parsing, so any sum or comparison
     * needs the caller to convert it.
     */
    private String totalMealKcal;
    /**
     * Both lists stay null until set, so callers iterating foods or photos should check for null
     * first.
     */
    private List<DietFoodsBean> dietFoods;
    private List<FsPicBean> dietPhotoPictureList;

    public String getDietDate() {
        return dietDate;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }

    public String getDietEatoutType() {
        return dietEatoutType;
    }

    public void setDietEatoutType(String dietEatoutType) {
        this.dietEatoutType = dietEatoutType;
    }

    public String getDietEatoutTypeName() {
        return dietEatoutTypeName;
    }

    public void setDietEatoutTypeName(String dietEatoutTypeName) {
        this.dietEatoutTypeName = dietEatoutTypeName;
    }

    public String getDietFullFood() {
        return dietFullFood;
    }

    public void setDietFullFood(String dietFullFood) {
        this.dietFullFood = dietFullFood;
    }

    public String getDietFullFoodName() {
        return dietFullFoodName;
    }

    public void setDietFullFoodName(String dietFullFoodName) {
        this.dietFullFoodName = dietFullFoodName;
    }

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public Integer getDietMealTime() {
        return dietMealTime;
    }

    public void setDietMealTime(Integer dietMealTime) {
        this.dietMealTime = dietMealTime;
    }

    public String getDietMealTimeName() {
        return dietMealTimeName;
    }

    public void setDietMealTimeName(String dietMealTimeName) {
        this.dietMealTimeName = dietMealTimeName;
    }

    public Integer getDietPhoto() {
        return dietPhoto;
    }

    public void setDietPhoto(Integer dietPhoto) {
        this.dietPhoto = dietPhoto;
    }

    public String getDietPhotoContent() {
        return dietPhotoContent;
    }

    public void setDietPhotoContent(String dietPhotoContent) {
        this.dietPhotoContent = dietPhotoContent;
    }

    public String getSuggestHeat() {
        return suggestHeat;
    }

    public void setSuggestHeat(String suggestHeat) {
        this.suggestHeat = suggestHeat;
    }

    public String getTotalMealKcal() {
        return totalMealKcal;
    }

    public void setTotalMealKcal(String totalMealKcal) {
        this.totalMealKcal = totalMealKcal;
    }

    public List<DietFoodsBean> getDietFoods() {
        return dietFoods;
    }

    public void setDietFoods(List<DietFoodsBean> dietFoods) {
        this.dietFoods = dietFoods;
    }

    public List<FsPicBean> getDietPhotoPictureList() {
        return dietPhotoPictureList;
    }

    public void setDietPhotoPictureList(List<FsPicBean> dietPhotoPictureList) {
        this.dietPhotoPictureList = dietPhotoPictureList;
    }


}
