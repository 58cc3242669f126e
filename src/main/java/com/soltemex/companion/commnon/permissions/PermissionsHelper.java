/*
 * Wraps single-permission checks and requests for one Activity and turns the system's request
 * result into one of three listener callbacks. A caller checks with hasPermission and calls
 * requestPermission with a request code. It must then forward the Activity's
 * onRequestPermissionsResult to this class, which classifies the first result and notifies every
 * registered listener with the same permission and request code.
 */
package com.soltemex.companion.commnon.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.soltemex.companion.commnon.BaseObservable;

public class PermissionsHelper extends BaseObservable<PermissionsHelper.Listener> {

    private static final String LOG_TAG = PermissionsHelper.class.getName();

    /**
     * Host used both for permission checks and for showing the system dialog; its result callback
     * has to be routed back into onRequestPermissionsResult here.
     */
    private final Activity activity;

    /**
     * Each forwarded result fires exactly one of these methods on each listener, carrying back the
     * request code that was given to requestPermission.
     */
    public interface Listener {
        void onPermissionGranted(String permission, int requestCode);
        void onPermissionDeclined(String permission, int requestCode);
        void onPermissionDeclinedDontAskAgain(String permission, int requestCode);
    }

    public PermissionsHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPermission(String permission) {
        // check if the permission has been granted or not
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    public void requestPermission(String permission, int requestCode) {
        // we can request the permission now
        ActivityCompat.requestPermissions(activity,
                new String[]{ permission },
                requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and first grant result are read, which matches
        // requestPermission always asking for exactly one permission.
        if(permissions.length < 1) {
            throw new RuntimeException("no permission on request result");
        }
        String permission = permissions[0];

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            notifyPermissionGranted(permission, requestCode);
        }
        else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            notifyPermissionDeclined(permission, requestCode);
        }
        else {
            notifyPermissionDeclinedDontAskAgain(permission, requestCode);
        }
    }

    private void notifyPermissionDeclinedDontAskAgain(String permission, int requestCode) {
        for(Listener l: getListeners()) {
            l.onPermissionDeclinedDontAskAgain(permission, requestCode);
        }
    }

    private void notifyPermissionDeclined(String permission, int requestCode) {
        for(Listener l: getListeners()) {
            l.onPermissionDeclined(permission, requestCode);
        }
    }

    private void notifyPermissionGranted(String permission, int requestCode) {
        for(Listener l: getListeners()) {
            l.onPermissionGranted(permission, requestCode);
        }
    }
}
