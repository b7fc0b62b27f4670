package com.elrivia.help.util;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallenix.widget.tagview.TagData;

import java.util.ArrayList;
import java.util.List;

public class MntAppUtils {

    /**
     * Cleared once the community's advert dialog has been shown in this run.
     */
    public static boolean showAssociationDialog = true;

    /**
     * Pairs comma-separated ids and names into tags, e.g. "3,7," and "a,b," give (3,a) and (7,b).
     */
    public static List<TagData> getDiseaseListData(String ids, String names) {
        List<TagData> list = new ArrayList<>();
        List<String> idList = split(ids);
        List<String> nameList = split(names);
        for (int i = 0; i < Math.min(idList.size(), nameList.size()); i++) {
            list.add(new TagData(idList.get(i), nameList.get(i)));
        }
        return list;
    }

    private static List<String> split(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) {
            for (String s : text.split(",")) {
                if (s.trim().length() > 0) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    public static void setTextViewUnderline(TextView textView) {
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.invalidate();
    }

    /**
     * True while the image view shows nothing or still shows its placeholder resource.
     */
    public static boolean isImageEmpty(ImageView imageView, Activity activity, int placeholderRes) {
        Drawable current = imageView.getDrawable();
        if (current == null) {
            return true;
        }
        Drawable placeholder = ContextCompat.getDrawable(activity, placeholderRes);
        return placeholder != null && current.getConstantState() != null
                && current.getConstantState().equals(placeholder.getConstantState());
    }

    /**
     * The departments of "office,dept," joined with a space.
     */
    public static String getDeptName(String deptSubNames) {
        return TextUtils.join(" ", split(deptSubNames));
    }

    /**
     * The second-level department of "office,dept,", or the only one given.
     */
    public static String getSecondDeptName(String deptSubNames) {
        List<String> list = split(deptSubNames);
        return list.isEmpty() ? "" : list.get(list.size() - 1);
    }

    public static String getSexName(String userSex) {
        if ("1".equals(userSex)) {
            return "男";
        } else if ("2".equals(userSex)) {
            return "女";
        }
        return "";
    }
}
