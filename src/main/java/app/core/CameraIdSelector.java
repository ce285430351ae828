/*
 * Holds two static helpers. One picks a camera id when both "0" and "1" are listed and the
 * requested lens facing matches the characteristics of the camera it checks. The other fills "%s"
 * placeholders in a template leniently.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CameraIdSelector {
  public static String selectCameraId(CameraManagerCompat idProvider, Integer lensFacing,
      List<String> cameraIds) throws CameraAccessExceptionCompat {
    if (lensFacing == null) {
      return null;
    }

    // Only lists containing both "0" and "1" are considered; otherwise, and whenever the checked
    // facing does not match, null is returned.
    if (cameraIds.contains("0") && cameraIds.contains("1")) {
      if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
        // Unboxing LENS_FACING into an int throws NullPointerException if the characteristics
        // report no facing.
        final int facing =
            idProvider.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING);
        if(facing==   CameraCharacteristics.LENS_FACING_BACK) {
          return "1";
        }
      } else if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
        final int facing =
          idProvider.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING);
        if(facing==   CameraCharacteristics.LENS_FACING_FRONT) {
          return "0";
        }
      }
    }
    return null;
  }


  /**
   * Args are replaced in place by their strings, so the caller's array is modified. A toString()
   * that throws is logged and rendered as "<Class@hash threw ExceptionClass>".
   */
  public static  String format( String template,  Object... args) {
    int builderLength;
    int i;

    // replace each argument by its string form, tolerating failing toString() calls
    for (i = 0; i < args.length; i++) {
      Object arg = args[i];
      String text;
      if (arg == null) {
        text = "null";
      } else {
        try {
          text = arg.toString();
        } catch (Exception e) {
          String objectToString =
              arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                  "Exception during lenientFormat for ".concat(objectToString), e);
          text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
      args[i] = text;
    }

    // Initial capacity allows 16 chars per argument, e.g. a 10-char template with 2 args starts at
    // 26.
    builderLength = template.length() + (args.length * 16);
    final StringBuilder builder = new StringBuilder(builderLength);

    // substitute the arguments into the '%s' placeholders
    int templateStart = 0;
    for (i = 0; i < args.length; i++) {
      int placeholderStart = template.indexOf("%s", templateStart);
      // If there are fewer placeholders than args, the loop stops early and leaves i at the first
      // unused argument. Surplus placeholders stay as literal "%s".
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}
