/*
 * Describes one food entry within a meal: amount, heat, id, name, a scan image value and a total
 * kcal. Every value is a plain String with no parsing or checks, and MealsBean keeps a list of
 * these as dietFoods.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

/**
 * 饮食记录 - 具体食物
 */

public class DietFoodsBean {

    /**
     * Kept as text, so the units and format are whatever was set; nothing here validates them.
     */
    private String dietFoodAmount;
    private String dietFoodHeat;
    private String dietFoodId;
    private String dietFoodName;
    private String dietFoodScanImg;
    /**
     * Kept as text like the other values here, so a caller doing arithmetic must parse it and
     * handle null or non-numeric content itself.
     */
    private String totalFoodKcal;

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

    public String getDietFoodScanImg() {
        return dietFoodScanImg;
    }

    public void setDietFoodScanImg(String dietFoodScanImg) {
        this.dietFoodScanImg = dietFoodScanImg;
    }

    public String getTotalFoodKcal() {
        return totalFoodKcal;
    }

    public void setTotalFoodKcal(String totalFoodKcal) {
        this.totalFoodKcal = totalFoodKcal;
    }
}
