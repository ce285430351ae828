package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * Runtime permission and resource checks, on AndroidX's ContextCompat and ActivityCompat.
 * ContactPermissions2 and PermissionHelper are this class under other names.
 */
public class PermissionChecker {

    /** Request code of a single permission asked for through request/requestPermission. */
    public static final int REQUEST_CODE = 100;

    protected PermissionChecker() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int getPermissionStatus(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int permissionState(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int checkGranted(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int checkPermissionState(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int checkPermissionStatus(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int checkDenied(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static boolean isGranted(Context context, String permission) {
        return checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return isGranted(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String permission) {
        requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public static void request(Activity activity, String permission) {
        requestPermission(activity, permission);
    }

    /** Hands a fragment's permission result on to its host screen. */
    public static void handlePermissionResult(Activity host, int requestCode, String[] permissions, int[] results) {
        host.onRequestPermissionsResult(requestCode, permissions, results);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int getColorCompat(Context context, int colorId) {
        return getColor(context, colorId);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    public static Executor getExecutor(Context context) {
        return getMainExecutor(context);
    }
}
