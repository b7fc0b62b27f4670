/*
 * Package-private callbacks for the floating window being shown, hidden, and after hiding.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil;

interface LifecycleListener {
    void onShow();

    void onHide();

    void onPostHide();
}
