/*
 * Result of the diet record request: a list of per-meal MealsBean entries plus one DietBaseBean
 * summary. FoodPresenterImpl passes it unchanged to the view's onDietRecord, even when it is null.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

import java.util.List;

/**
 * 饮食 - 饮食记录
 */
public class DietRecordInfoBean {

    private List<MealsBean> diaryDietRecordHomeVos;
    private DietBaseBean diarydietTopVo;

    public List<MealsBean> getDiaryDietRecordHomeVos() {
        return diaryDietRecordHomeVos;
    }

    public void setDiaryDietRecordHomeVos(List<MealsBean> diaryDietRecordHomeVos) {
        this.diaryDietRecordHomeVos = diaryDietRecordHomeVos;
    }

    public DietBaseBean getDiarydietTopVo() {
        return diarydietTopVo;
    }

    public void setDiarydietTopVo(DietBaseBean diarydietTopVo) {
        this.diarydietTopVo = diarydietTopVo;
    }
}
