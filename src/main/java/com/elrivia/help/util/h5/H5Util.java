/*
 * Each public method builds a page URL that carries an id and the signed-in doctor's user id. It
 * then starts WebActivity with title and url extras through the shared intent helper. The course
 * page uses its configured address plus a chosen separator; the other pages append a path to the
 * H5 base.
 */
package com.elrivia.help.util.h5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elrivia.help.Constants;
import com.elrivia.help.H5parameter;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.single.DoctorManager;

/**
 * Opens the H5 pages of courses, live broadcasts and assessments in WebActivity.
 */
public class H5Util {

    public static void showCourseDetail(Context context, String courseId) {
        // join picks the separator for COURSE_DESC, so courseId follows correctly whether or not
        // that address already has a query.
        String url = Constants.H5.COURSE_DESC + join(Constants.H5.COURSE_DESC) + "courseId=" + courseId
                + "&doctorId=" + doctorId();
        Intent intent = intent(context, "课程详情", url);
        // Only the course page also passes courseId as an extra of its own.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    public static void openLiveWebCast(Context context, String channelId) {
        String url = H5parameter.getBaseH5() + "live/detail?channelId=" + channelId + "&doctorId=" + doctorId();
        context.startActivity(intent(context, "直播", url));
    }

    public static void showAssessDetail(Context context, String assessId) {
        String url = H5parameter.getBaseH5() + "assess/detail?assessId=" + assessId + "&doctorId=" + doctorId();
        context.startActivity(intent(context, "评估详情", url));
    }

    private static Intent intent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * A base with no "?" gets "?". A base ending in "?" or "&" gets nothing added. Any other base
     * with a query gets "&". For example, "course" becomes "course?" and "course?x=1" becomes
     * "course?x=1&".
     */
    private static String join(String base) {
        return base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
    }

    private static String doctorId() {
        // A null or empty user id becomes "", so the URL ends in "doctorId=" rather than
        // "doctorId=null".
        String id = DoctorManager.getInstance().getSession().getUserId();
        return TextUtils.isEmpty(id) ? "" : id;
    }
}
