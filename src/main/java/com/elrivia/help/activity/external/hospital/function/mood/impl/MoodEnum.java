/*
 * Defines six mood levels, each bundling a label, several color values and three mipmap resource
 * ids for drawing that mood. The color arguments are resolved to actual color ints through the
 * application's Resources while the enum class initializes, so Utils.getApp() must already return
 * the application when any constant is first touched; the image arguments stay as resource ids.
 * MoodUtils maps index and theme values 1 to 6 onto LV0 to LV5 and back, so level n holds the
 * resources numbered n+1. Setters change the single shared constant, so a change is seen by every
 * user of that level.
 */
package com.elrivia.help.activity.external.hospital.function.mood.impl;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.R;

public enum MoodEnum {
    /**
     * LV0 pairs with resource suffix 1, theme "1" and index 1; MoodUtils also falls back to LV0
     * for unknown or unparsable input, so this entry serves as the default mood.
     */
    LV0(
            "喜悦"
            , Utils.getApp().getResources().getColor(R.color.color_mood_1)
            , R.mipmap.ic_mood_1_weather
            , R.mipmap.ic_mood_1
            , R.mipmap.ic_mood_1_white
            , Utils.getApp().getResources().getColor(R.color.color_mood_1_top)
            , Utils.getApp().getResources().getColor(R.color.color_mood_1_bottom)
            , Utils.getApp().getResources().getColor(R.color.color_mood_1_light)
            , Utils.getApp().getResources().getColor(R.color.color_mood_1_dark)
            , Utils.getApp().getResources().getColor(R.color.color_mood_1_calendar)
    )
    ,

    LV1(
            "开心"
            , Utils.getApp().getResources().getColor(R.color.color_mood_2)
            , R.mipmap.ic_mood_2_weather
            , R.mipmap.ic_mood_2
            , R.mipmap.ic_mood_2_white
            , Utils.getApp().getResources().getColor(R.color.color_mood_2_top)
            , Utils.getApp().getResources().getColor(R.color.color_mood_2_bottom)
            , Utils.getApp().getResources().getColor(R.color.color_mood_2_light)
            , Utils.getApp().getResources().getColor(R.color.color_mood_2_dark)
            , Utils.getApp().getResources().getColor(R.color.color_mood_2_calendar)
    )
    ,
    LV2(
            "平和"
            , Utils.getApp().getResources().getColor(R.color.color_mood_3)
            , R.mipmap.ic_mood_3_weather
            , R.mipmap.ic_mood_3
            , R.mipmap.ic_mood_3_white
            , Utils.getApp().getResources().getColor(R.color.color_mood_3_top)
            , Utils.getApp().getResources().getColor(R.color.color_mood_3_bottom)
            , Utils.getApp().getResources().getColor(R.color.color_mood_3_light)
            , Utils.getApp().getResources().getColor(R.color.color_mood_3_dark)
            , Utils.getApp().getResources().getColor(R.color.color_mood_3_calendar)
    )
    ,
    LV3(
            "生气"
            , Utils.getApp().getResources().getColor(R.color.color_mood_4)
            , R.mipmap.ic_mood_4_weather
            , R.mipmap.ic_mood_4
            , R.mipmap.ic_mood_4_white
            , Utils.getApp().getResources().getColor(R.color.color_mood_4_top)
            , Utils.getApp().getResources().getColor(R.color.color_mood_4_bottom)
            , Utils.getApp().getResources().getColor(R.color.color_mood_4_light)
            , Utils.getApp().getResources().getColor(R.color.color_mood_4_dark)
            , Utils.getApp().getResources().getColor(R.color.color_mood_4_calendar)
    )
    ,
    LV4(
            "恐惧"
            , Utils.getApp().getResources().getColor(R.color.color_mood_5)
            , R.mipmap.ic_mood_5_weather
            , R.mipmap.ic_mood_5
            , R.mipmap.ic_mood_5_white
            , Utils.getApp().getResources().getColor(R.color.color_mood_5_top)
            , Utils.getApp().getResources().getColor(R.color.color_mood_5_bottom)
            , Utils.getApp().getResources().getColor(R.color.color_mood_5_light)
            , Utils.getApp().getResources().getColor(R.color.color_mood_5_dark)
            , Utils.getApp().getResources().getColor(R.color.color_mood_5_calendar)
    )
    ,
    LV5(
            "悲伤"
            , Utils.getApp().getResources().getColor(R.color.color_mood_6)
            , R.mipmap.ic_mood_6_weather
            , R.mipmap.ic_mood_6
            , R.mipmap.ic_mood_6_white
            , Utils.getApp().getResources().getColor(R.color.color_mood_6_top)
            , Utils.getApp().getResources().getColor(R.color.color_mood_6_bottom)
            , Utils.getApp().getResources().getColor(R.color.color_mood_6_light)
            , Utils.getApp().getResources().getColor(R.color.color_mood_6_dark)
            , Utils.getApp().getResources().getColor(R.color.color_mood_6_calendar)
    )
    ,
    ;
    private String moodText;
    /**
     * A resolved color int, not a resource id, unlike the value returned by getMoodColorByTheme.
     */
    private int moodColor;

    /**
     * weather, head and headWhite hold mipmap resource ids, not loaded images.
     */
    private int weather;
    private int head;
    private int headWhite;
    /**
     * topColor through calendarColor are resolved color ints from the _top, _bottom, _light, _dark
     * and _calendar color resources of the same level.
     */
    private int topColor;
    private int bottomColor;
    private int lightColor;
    private int darkColor;
    private int calendarColor;


    /**
     * Argument order must match the constant declarations above: label, main color, three mipmap
     * ids, then five colors; every argument except the label is an int, so a swapped pair still
     * compiles.
     */
    MoodEnum(String moodText, int moodColor, int weather, int head, int headWhite, int topColor, int bottomColor, int lightColor, int darkColor, int calendarColor) {
        this.moodText = moodText;
        this.moodColor = moodColor;
        this.weather = weather;
        this.head = head;
        this.headWhite = headWhite;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.calendarColor = calendarColor;
    }

    public String getMoodText() {
        return moodText;
    }

    /**
     * Enum constants are singletons, so this and every other setter change the value for every
     * holder of the constant for the rest of the process.
     */
    public void setMoodText(String moodText) {
        this.moodText = moodText;
    }

    public int getMoodColor() {
        return moodColor;
    }

    public void setMoodColor(int moodColor) {
        this.moodColor = moodColor;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public int getHeadWhite() {
        return headWhite;
    }

    public void setHeadWhite(int headWhite) {
        this.headWhite = headWhite;
    }

    public int getTopColor() {
        return topColor;
    }

    public void setTopColor(int topColor) {
        this.topColor = topColor;
    }

    public int getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(int bottomColor) {
        this.bottomColor = bottomColor;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }

    public int getCalendarColor() {
        return calendarColor;
    }

    public void setCalendarColor(int calendarColor) {
        this.calendarColor = calendarColor;
    }

    /**
     * Maps a theme string to a color resource id, not a resolved color, so callers must resolve it
     * before drawing; the result does not depend on which constant it is called on. Example: "4"
     * gives R.color.color_mood_4, the resource behind LV3's moodColor, and an unmatched string
     * such as "7" falls back to color_mood_1. A null theme throws NullPointerException from the
     * string switch.
     */
    public int getMoodColorByTheme(String theme){
        int color;
        switch(theme){
            case "1":
                color = R.color.color_mood_1;
                break;
            case "2":
                color = R.color.color_mood_2;
                break;
            case "3":
                color = R.color.color_mood_3;
                break;
            case "4":
                color = R.color.color_mood_4;
                break;
            case "5":
                color = R.color.color_mood_5;
                break;
            case "6":
                color = R.color.color_mood_6;
                break;
            default:
                color = R.color.color_mood_1;
                break;
        }
        return color;

    }
}
