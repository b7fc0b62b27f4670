/*
 * Integer constants that select how the floating window may be moved, plus a source-only
 * annotation marker.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoveType {

    /**
     * 禁止移动
     */
    static final int fixed = 0;

    /**
     * 自由移动
     */
    public static final int free = 1;

    /**
     * 贴边自动移动
     */
    public static final int active = 1 << 1;

    /**
     * 滑动移动
     */
    public static final int slide = 3;

    /**
     * 有惯性滑动
     */
    public static final int back = 4;

    /**
     * SOURCE retention drops this marker when the code is compiled, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MOVE_TYPE {
    }
}
