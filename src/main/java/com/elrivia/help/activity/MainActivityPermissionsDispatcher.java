/*
 * Gates MainActivity.requestPermission behind four runtime permissions. When all four are held it
 * calls that method directly; otherwise it either hands the activity a rationale request or asks
 * the system. The activity must forward its permission-result callback to
 * onRequestPermissionsResult, which routes the outcome to the granted, denied or never-ask-again
 * method.
 */
package com.elrivia.help.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's result callback back to this permission set; any other
   * code falls to the default branch and is ignored.
   */
  private static final int REQUEST_REQUESTPERMISSION = 1;

  private static final String[] PERMISSION_REQUESTPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void requestPermissionWithPermissionCheck(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION)) {
      target.requestPermission();
    } else {
      // True when the user has denied before without choosing not to be asked again, so the
      // activity gets a chance to explain first.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSION)) {
        target.requestPermissionShowRationale(new MainActivityRequestPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSION:
      // verifyPermissions needs every entry granted, so one denial out of the four takes the else
      // branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermission();
      } else {
          // After a denial, no rationale means the system will no longer show its dialog, so the
          // denial is treated as never ask again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSION)) {
          target.requestPermissionNeverAskAgain();
        } else {
          target.requestPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class MainActivityRequestPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; proceed
     * and cancel do nothing once it has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityRequestPermissionPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.requestPermissionDenied();
    }
  }
}
