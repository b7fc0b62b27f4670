/*
 * Result type that NutritionPresenterImpl hands to the view's onDiaryDietRecordAnalyze: one
 * DietAnalyzeChartBean of three string values plus two lists of NutrientItemBean. Each field
 * starts null and stays null until its setter runs, so readers should check before using the
 * lists.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import java.util.List;

public class DietAnalyzeBean {
    /**
     * Typed as DietAnalyzeChartBean, not the DiaryThreeNutrientsPreBean that NAResponse uses under
     * the same property name.
     */
    private DietAnalyzeChartBean diaryThreeNutrientsPre;
    private List<NutrientItemBean> otherNutrients;
    private List<NutrientItemBean> threeNutrients;

    public DietAnalyzeChartBean getDiaryThreeNutrientsPre() {
        return diaryThreeNutrientsPre;
    }

    public void setDiaryThreeNutrientsPre(DietAnalyzeChartBean diaryThreeNutrientsPre) {
        this.diaryThreeNutrientsPre = diaryThreeNutrientsPre;
    }

    public List<NutrientItemBean> getThreeNutrients() {
        return threeNutrients;
    }

    public void setThreeNutrients(List<NutrientItemBean> threeNutrients) {
        this.threeNutrients = threeNutrients;
    }

    public List<NutrientItemBean> getOtherNutrients() {
        return otherNutrients;
    }

    public void setOtherNutrients(List<NutrientItemBean> otherNutrients) {
        this.otherNutrients = otherNutrients;
    }
}
