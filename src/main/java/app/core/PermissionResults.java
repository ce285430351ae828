package app.core;

import android.app.Activity;

/**
 * Hands a fragment's permission result on to its host screen, which runs the permission chain.
 */
public final class PermissionResults {
    private PermissionResults() {}

    public static void dispatch(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (activity != null) {
            activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
