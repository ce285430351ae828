/*
 * Computes once, at class load, whether the device runs API 27 (O_MR1) or later. sdkDetectionDone
 * and sdkDetectMethod start as false and null.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionSupport {
    public static final boolean IS_API_27_OR_HIGHER;

    public static boolean sdkDetectionDone;

    public static Method sdkDetectMethod;

    static {
        int version = Build.VERSION.SDK_INT;
        IS_API_27_OR_HIGHER = version >= Build.VERSION_CODES.O_MR1;

    }
}
