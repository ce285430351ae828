package app.core;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * The permission sets that the camera, contacts, storage and notification features ask for, as
 * the running Android version names them, and whether they are granted.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getContactsPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    public static String[] getLegacyStoragePermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Media images from Android 13, the storage pair before. */
    public static String[] getStoragePermissions() {
        return Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : getLegacyStoragePermissions();
    }

    public static String[] storagePermissions() {
        return getStoragePermissions();
    }

    public static String[] getManageStoragePermissions() {
        return getStoragePermissions();
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        return allGranted(context, cameraPermissions());
    }

    public static boolean hasContactsPermission(Context context) {
        return allGranted(context, getContactsPermissions());
    }

    public static boolean hasMediaPermission(Context context) {
        return allGranted(context, getStoragePermissions());
    }

    public static boolean hasStoragePermission(Context context) {
        return hasMediaPermission(context);
    }

    public static boolean hasPermissions(Context context) {
        return hasMediaPermission(context);
    }

    /** Notifications need asking only from Android 13. */
    public static boolean hasNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < 33 || PermissionChecker.isGranted(context, Manifest.permission.POST_NOTIFICATIONS);
    }
}
