/*
 * Starts an activity from any context, optionally with extras, and optionally finishes the caller.
 */
package com.gallenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls, boolean finish) {
        startActivityParams(context, cls, null, finish);
    }

    /**
     * Starts cls with the bundle as the intent's extras; finish closes the calling activity.
     */
    public static void startActivityParams(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an activity needs a new task, or Android
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing is skipped when the context is not an activity.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
