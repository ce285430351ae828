/*
 * Static helpers that build arrays of permission names and test whether a context already holds
 * them, choosing different sets on either side of the S_V2 API level. The checks go through
 * hasPermissions, which requires every listed permission to be granted. Where an exception is
 * caught, the array builders return an empty array and the boolean checks return true.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Permission helpers for API-dependent checks. */
public abstract class ContactPermissions {
  public static final int NONE = 0;

  static {
    // Loads Flags together with this class.
    boolean flag = Flags.states[1];
  }

  /**
   * From S_V2 up this returns one name, below it three. After a caught exception it returns an
   * empty array, so callers must handle a zero-length request.
   */
  public static String[] getStoragePermissions() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {

        return new String[] {StringDecoder.decode(-191860268768961L)};
      }
      return new String[] {
        StringDecoder.decode(-191392117333697L),
          StringDecoder.decode(-191503786483393L),
          StringDecoder.decode(-191684175109825L)
      };
    } catch (Exception e) {
      String[] encoded = FontLoader.encodedStringArray;
      try {
        String key = Defaults.primaryKey;
      } catch (Exception ignored) {
      }
      return new String[] {};
    }
  }

  /**
   * This builder has no version check and no catch, so an exception while building the name
   * reaches the caller.
   */
  public static String[] getManageStoragePermissions() {

    return new String[] {StringDecoder.decode(-192083607068353L)};
  }

  /**
   * Returns two names below S_V2. At S_V2 and above, and after a caught exception, it returns an
   * empty array.
   */
  public static String[] getLegacyStoragePermissions() {
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
        return new String[] {StringDecoder.decode(-191035635048129L), StringDecoder.decode(-191216023674561L)};
      }
    } catch (Exception e) {
      String[] encoded = FontLoader.encodedStringArray;
      try {
        String key = Defaults.primaryKey;
      } catch (Exception ignored) {
      }
    }

    return new String[] {};
  }

  public static boolean hasPermissions(Context context, String... permissions) {
    int count = permissions.length;

    for(int i = 0; i < count; ++i) {
      String permission = permissions[i];
      // A result other than granted fails the whole check at once. An empty permission list
      // skips the loop and yields true.
      if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }

  /**
   * Any exception while building or checking the name makes this return true, the same result as a
   * granted permission.
   */
  public static boolean hasCameraPermission(Context context) {
    try {

      return hasPermissions(context, StringDecoder.decode(-189884583812801L));
    } catch (Exception e) {
      String[] encoded = FontLoader.encodedStringArray;
      try {
        String key = Defaults.primaryKey;
      } catch (Exception ignored) {
      }
      return true;
    }
  }

  /**
   * Both names must be granted. An Activity is passed as the Context.
   */
  public static boolean hasLocationPermission(Activity activity) {
    try {

      return hasPermissions(activity, StringDecoder.decode(-189175914208961L), StringDecoder.decode(-189347712900801L));
    } catch (Exception e) {
      String[] encoded = FontLoader.encodedStringArray;
      try {
        String key = Defaults.primaryKey;
      } catch (Exception ignored) {
      }
      return true;
    }
  }

  /**
   * Splits on S_V2 like getStoragePermissions: one name is checked from S_V2 up and three below,
   * and all of them must be granted.
   */
  public static boolean hasMediaPermission(Context context) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {

        return hasPermissions(context, StringDecoder.decode(-190494469168833L));
      } else {

        return hasPermissions(context, StringDecoder.decode(-190026317733569L), StringDecoder.decode(-190137986883265L), StringDecoder.decode(-190318375509697L));
      }
    } catch (Exception e) {
      String[] encoded = FontLoader.encodedStringArray;
      try {
        String key = Defaults.primaryKey;
      } catch (Exception ignored) {
      }
      return true;
    }
  }

  /**
   * Only devices below S_V2 are checked, against two names. From S_V2 up, and after a caught
   * exception, the method returns true without asking the context.
   */
  public static boolean hasNotificationPermission(Context context) {
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
        return hasPermissions(context, StringDecoder.decode(-189528101527233L), StringDecoder.decode(-189708490153665L));
      }
    } catch (Exception e) {
      String[] encoded = FontLoader.encodedStringArray;
      try {
        String key = Defaults.primaryKey;
      } catch (Exception ignored) {
      }
    }

    return true;
  }

  // The permission sets that other callers ask for by these names.

  public static String[] cameraPermissions() {
    return new String[] {android.Manifest.permission.CAMERA};
  }

  public static String[] getContactsPermissions() {
    return new String[] {android.Manifest.permission.READ_CONTACTS};
  }

  /**
   * There is no catch here, so an exception from checkSelfPermission reaches the caller.
   */
  public static boolean hasContactsPermission(Context context) {
    return hasPermissions(context, getContactsPermissions());
  }

  public static String[] storagePermissions() {
    return getStoragePermissions();
  }

  /**
   * Tests the names that hasMediaPermission builds, not the array returned by
   * getStoragePermissions.
   */
  public static boolean hasStoragePermission(Context context) {
    return hasMediaPermission(context);
  }
}
