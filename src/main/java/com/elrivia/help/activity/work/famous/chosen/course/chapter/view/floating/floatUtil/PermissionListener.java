/*
 * Package-private callbacks reporting whether a permission request succeeded or failed.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil;

interface PermissionListener {
    void onSuccess();

    void onFail();
}
