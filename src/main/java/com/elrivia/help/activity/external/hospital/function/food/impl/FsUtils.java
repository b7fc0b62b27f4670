/*
 * Static helpers that turn codes from diet records into display labels and image resources. Meal
 * codes select a meal label or a mipmap icon, fullness codes select a fullness label, and eat-out
 * codes select a place label. formFoodSituationString joins the last two. Every switch has a
 * default, so any unrecognised non-null code falls back to a fixed label or icon instead of
 * failing.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

import android.text.TextUtils;

import com.elrivia.help.R;

public class FsUtils {

    /**
     * Same as the two-argument form with an empty suffix, so only the bare meal label is returned.
     */
    public static String mealCodeToName(int code) {
        return mealCodeToName(code, "");
    }

    //餐次码转换餐次名称
    public static String mealCodeToName(int code, String suffix) {
        String note;
        // Codes 2 to 6 have their own labels. Code 1 and any other value, including 0 or
        // negatives, fall to the default breakfast label, so 7 gives the same text as 1.
        switch (code) {
            case 2:
                note = "早加餐";
                break;
            case 3:
                note = "午餐";
                break;
            case 4:
                note = "午加餐";
                break;
            case 5:
                note = "晚餐";
                break;
            case 6:
                note = "晚加餐";
                break;
            default:
                note = "早餐";
                break;
        }
        // The suffix is appended as is; for example, code 3 with a suffix yields the lunch label
        // followed directly by that suffix.
        return note + suffix;
    }

    public static String fullFoodCodeToName(String code) {
        String name;
        // A switch on a String throws NullPointerException for a null code, so callers must pass
        // non-null. Values outside "5" to "10", such as "3" or "11", map to the 4 fullness label.
        switch (code) {
            case "5":
                name = "5分饱";
                break;
            case "6":
                name = "6分饱";
                break;
            case "7":
                name = "7分饱";
                break;
            case "8":
                name = "8分饱";
                break;
            case "9":
                name = "9分饱";
                break;
            case "10":
                name = "10分饱";
                break;
            default:
                name = "4分饱";
                break;
        }
        return name;
    }

    public static String eatoutCodeToName(String code) {
        String name;
        // A null code throws here too. Any code other than "2", "3" or "4" gets the at-home label,
        // the same text as "1".
        switch (code) {
            case "1":
                name = "在家";
                break;
            case "2":
                name = "外卖";
                break;
            case "3":
                name = "饭店";
                break;
            case "4":
                name = "食堂";
                break;
            default:
                name = "在家";
                break;
        }
        return name;
    }


    //拼接出信息码生成的字符串
    public static String formFoodSituationString(String foodCode, String eatoutCode) {
        return formFoodSituationString(foodCode, eatoutCode, "");
    }


    public static String formFoodSituationString(String foodCode, String eatoutCode, String choose) {
        StringBuffer billRemark = new StringBuffer();
        // Inclusion depends on null, not on emptiness. Two non-null codes give the fullness label,
        // a full-width comma, then the place label. One non-null code gives only its label, and
        // two nulls leave the buffer empty. For example, ("7","2") gives the 7 fullness label, the
        // comma, then the takeout label.
        if (null != foodCode && null != eatoutCode) {
            billRemark.append(fullFoodCodeToName(foodCode))
                    .append("，")
                    .append(eatoutCodeToName(eatoutCode));
        } else if (null != foodCode) {
            billRemark.append(fullFoodCodeToName(foodCode));
        } else if (null != eatoutCode) {
            billRemark.append(eatoutCodeToName(eatoutCode));
        }
        // choose is appended with no separator, and only when it is neither null nor empty.
        if (!TextUtils.isEmpty(choose)) {
            billRemark.append(choose);
        }
        return billRemark.toString();
    }


    //通过餐次码获取对应的餐次图像
    public static int getFoodImageResource(int code) {
        // The cases are in a different order from mealCodeToName but the mapping matches it: 2 to
        // 6 get their own icons, and every other code gets the breakfast icon, mirroring the
        // default label.
        switch (code) {
            case 3:
                return R.mipmap.ic_fs_lunch;
            case 4:
                return R.mipmap.ic_fs_lunch_more;
            case 5:
                return R.mipmap.ic_fs_dinner;
            case 6:
                return R.mipmap.ic_fs_dinner_more;
            case 2:
                return R.mipmap.ic_fs_breakfast_more;
            default:
                return R.mipmap.ic_fs_breakfast;

        }
    }
}
