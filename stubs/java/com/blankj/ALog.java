/*
 * Stand-in for com.blankj:alog (ALog), written for this project: that artifact is not served here.
 * It hands each call on to utilcodex's com.blankj.utilcode.util.LogUtils, which has the same shapes.
 */
package com.blankj;

import com.blankj.utilcode.util.LogUtils;

public final class ALog {

    private ALog() {
    }

    public static LogUtils.Config getConfig() {
        return LogUtils.getConfig();
    }

    public static void d(Object... contents) {
        LogUtils.d(contents);
    }

    public static void e(Object... contents) {
        LogUtils.e(contents);
    }

    public static void a(Object... contents) {
        LogUtils.a(contents);
    }

    public static void json(String content) {
        LogUtils.json(content);
    }

    public static void json(int type, String content) {
        LogUtils.json(type, content);
    }
}
