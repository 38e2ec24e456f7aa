/*
 * Checks run-time permissions and requests only the ones not yet granted. checkPermissions either
 * reports success at once or stores the callback in the static pending slot and starts the system
 * request. The static onRequestPermissionsResult, fed by the host activity, takes the slot, clears
 * it and reports granted only when every result is granted. A second request made before the
 * answer arrives overwrites pending, so only the later callback is called.
 */
package com.solterix.pxt.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Run-time permissions: asks for those not yet granted; BaseActivity hands the answer back through
 * onRequestPermissionsResult.
 */
public class PermissionUtils {
    /**
     * Marks this helper's requests; answers with any other code are passed over in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 0x7e1;
    /**
     * The callback of the request on screen (one at a time).
     */
    private static IPermissionsResult pending;
    private final Activity activity;

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils getInstance(Activity activity) {
        return new PermissionUtils(activity);
    }

    public void checkPermissions(String[] permissions, IPermissionsResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Asking for camera and storage with camera already granted puts only storage in the
            // request.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.grantedPermission();
            return;
        }
        pending = result;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers with no stored callback, such as a repeated delivery, are dropped.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        IPermissionsResult result = pending;
        // Cleared before the callback runs, so a callback that starts a new request can store its
        // own.
        pending = null;
        // An empty answer means the request was interrupted: not granted.
        boolean granted = grantResults.length > 0;
        // One denial among several makes the whole answer denied.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            result.grantedPermission();
        } else {
            result.deniedPermission();
        }
    }

    public interface IPermissionsResult {
        void grantedPermission();

        void deniedPermission();
    }
}
