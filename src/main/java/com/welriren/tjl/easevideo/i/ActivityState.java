package com.welriren.tjl.easevideo.i;

import android.app.Activity;

import java.util.List;

/**
 * 描述：Activity的状态接口
 */
public interface ActivityState {

    /* get the current Activity instance */
    Activity current();

    /* get the total Activity instance */
    int count();

    /* judge the app if is on the front*/
    boolean isFront();

    /* get the Activity list */
    List<Activity> getActivityList();
}
