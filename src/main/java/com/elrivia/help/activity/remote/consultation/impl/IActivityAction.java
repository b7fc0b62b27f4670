package com.elrivia.help.activity.remote.consultation.impl;

/**
 * Callbacks into the activity that owns the tabs. Every index is a tab position.
 */
public interface IActivityAction {

    /**
     * 为tab小点赋值
     */
    void showRedPoint(int index, int number);

    // Refreshes the fragment of the given tab index
    void refreshFragment(int index);
}
