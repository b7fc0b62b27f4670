/*
 * Converts between the numeric mood index used in data and the MoodEnum levels, in both
 * directions. getMoodByIndex maps 1 to 6 onto LV0 to LV5 and getThemeByMood returns the matching 1
 * to 6, so a valid index survives a round trip; anything outside that range collapses to LV0.
 */
package com.elrivia.help.activity.external.hospital.function.mood.impl;

public class MoodUtils {

    public static final int MAX_EVENT = 12;
    private static final int MAX_EMOTION_NUM = 5;

    /**
     * A null or non-numeric string makes Integer.valueOf throw; the exception is caught, printed
     * and turned into LV0. Example: "3" gives LV2, while "x" gives LV0.
     */
    public static MoodEnum getMoodByIndex(String stringIndex) {
        try {
            return getMoodByIndex(Integer.valueOf(stringIndex));
        } catch (Exception e) {
            e.printStackTrace();
            return MoodEnum.LV0;
        }
    }

    /**
     * Index 1 has no case of its own and reaches LV0 through default, as do 0, negatives and
     * anything above 6.
     */
    public static MoodEnum getMoodByIndex(int index) {
        MoodEnum moodEnum;
        switch (index) {
            case 2:
                moodEnum = MoodEnum.LV1;
                break;
            case 3:
                moodEnum = MoodEnum.LV2;
                break;
            case 4:
                moodEnum = MoodEnum.LV3;
                break;
            case 5:
                moodEnum = MoodEnum.LV4;
                break;
            case 6:
                moodEnum = MoodEnum.LV5;
                break;
            default:
                moodEnum = MoodEnum.LV0;
                break;
        }
        return moodEnum;
    }


    /**
     * Inverse of getMoodByIndex: LV3 gives 4, which maps back to LV3. A null argument matches no
     * branch and yields 1.
     */
    public static int getThemeByMood(MoodEnum moodEnum) {
        int theme;
        if (moodEnum == MoodEnum.LV0) {
            theme = 1;
        } else if (moodEnum == MoodEnum.LV1) {
            theme = 2;
        } else if (moodEnum == MoodEnum.LV2) {
            theme = 3;
        } else if (moodEnum == MoodEnum.LV3) {
            theme = 4;
        } else if (moodEnum == MoodEnum.LV4) {
            theme = 5;
        } else if (moodEnum == MoodEnum.LV5) {
            theme = 6;
        } else {
            theme = 1;
        }
        return theme;

    }

}
