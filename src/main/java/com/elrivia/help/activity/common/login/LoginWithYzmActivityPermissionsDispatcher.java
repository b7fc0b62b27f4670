/*
 * Runs LoginWithYzmActivity.initQx only once both the storage-write and phone-state permissions
 * are granted, asking the system first when they are not. The activity must pass its permission
 * results to onRequestPermissionsResult for the deferred call to happen.
 */
package com.elrivia.help.activity.common.login;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginWithYzmActivityPermissionsDispatcher {
  private static final int REQUEST_INITQX = 0;

  private static final String[] PERMISSION_INITQX = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private LoginWithYzmActivityPermissionsDispatcher() {
  }

  static void initQxWithPermissionCheck(@NonNull LoginWithYzmActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITQX)) {
      target.initQx();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITQX, REQUEST_INITQX);
    }
  }

  static void onRequestPermissionsResult(@NonNull LoginWithYzmActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITQX:
      // If any permission is denied, nothing is called back, so initQx simply does not run.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initQx();
      }
      break;
      default:
      break;
    }
  }
}
