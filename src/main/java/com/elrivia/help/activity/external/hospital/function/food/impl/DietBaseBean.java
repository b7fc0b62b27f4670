/*
 * Holds two kcal values as text, dietKcal and recKcal, and is carried as the diarydietTopVo part
 * of a DietRecordInfoBean.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

public class DietBaseBean {

    private String dietKcal;
    private String recKcal;

    public String getDietKcal() {
        return dietKcal;
    }

    public void setDietKcal(String dietKcal) {
        this.dietKcal = dietKcal;
    }

    public String getRecKcal() {
        return recKcal;
    }

    public void setRecKcal(String recKcal) {
        this.recKcal = recKcal;
    }
}
