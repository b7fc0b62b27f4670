/*
 * Serializable holder of three string values, carbohyPre, fatPre and proteinPre, carried as the
 * diaryThreeNutrientsPre part of NAResponse; the setters store values as given, with no parsing or
 * checks, so null is allowed.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import java.io.Serializable;

public class DiaryThreeNutrientsPreBean implements Serializable {

    private String carbohyPre;
    private String fatPre;
    private String proteinPre;

    public String getCarbohyPre() {
        return carbohyPre;
    }

    public void setCarbohyPre(String carbohyPre) {
        this.carbohyPre = carbohyPre;
    }

    public String getFatPre() {
        return fatPre;
    }

    public void setFatPre(String fatPre) {
        this.fatPre = fatPre;
    }

    public String getProteinPre() {
        return proteinPre;
    }

    public void setProteinPre(String proteinPre) {
        this.proteinPre = proteinPre;
    }
}
