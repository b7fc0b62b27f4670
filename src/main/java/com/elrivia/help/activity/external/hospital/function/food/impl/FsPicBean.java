/*
 * Holds one diet photo entry as two strings, the photo value and its key. MealsBean keeps a list
 * of these as dietPhotoPictureList.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

public class FsPicBean {

    private String diaryDietPhoto;
    private String diaryDietPhotoKey;

    public String getDiaryDietPhoto() {
        return diaryDietPhoto;
    }

    public void setDiaryDietPhoto(String diaryDietPhoto) {
        this.diaryDietPhoto = diaryDietPhoto;
    }

    public String getDiaryDietPhotoKey() {
        return diaryDietPhotoKey;
    }

    public void setDiaryDietPhotoKey(String diaryDietPhotoKey) {
        this.diaryDietPhotoKey = diaryDietPhotoKey;
    }
}
