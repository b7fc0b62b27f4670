/*
 * Plain holder for the same three string properties as DiaryThreeNutrientsPreBean, used as the
 * chart part of DietAnalyzeBean; unlike that class it is not Serializable, and its setters store
 * values unchanged, including null.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

public class DietAnalyzeChartBean {

    private String carbohyPre;
    private String fatPre;
    private String proteinPre;

    public String getProteinPre() {
        return proteinPre;
    }

    public void setProteinPre(String proteinPre) {
        this.proteinPre = proteinPre;
    }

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
}
