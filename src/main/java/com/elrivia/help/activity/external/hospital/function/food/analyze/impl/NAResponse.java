/*
 * Serializable response holder with the same three keys as DietAnalyzeBean, but using
 * DiaryThreeNutrientsPreBean for the three string values and NAContent for both lists. Each field
 * starts null, and the setters keep the very reference they receive, so callers sharing a list see
 * each other's changes.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import java.io.Serializable;
import java.util.List;

public class NAResponse implements Serializable {
    private DiaryThreeNutrientsPreBean diaryThreeNutrientsPre;

    public DiaryThreeNutrientsPreBean getDiaryThreeNutrientsPre() {
        return diaryThreeNutrientsPre;
    }

    public void setDiaryThreeNutrientsPre(DiaryThreeNutrientsPreBean diaryThreeNutrientsPre) {
        this.diaryThreeNutrientsPre = diaryThreeNutrientsPre;
    }

    private List<NAContent> otherNutrients;

    public List<NAContent> getOtherNutrients() {
        return otherNutrients;
    }

    public void setOtherNutrients(List<NAContent> otherNutrients) {
        this.otherNutrients = otherNutrients;
    }

    private List<NAContent> threeNutrients;

    public List<NAContent> getThreeNutrients() {
        return threeNutrients;
    }

    public void setThreeNutrients(List<NAContent> threeNutrients) {
        this.threeNutrients = threeNutrients;
    }
}
