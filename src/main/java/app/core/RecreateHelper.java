package app.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Handles of the reflective relaunch that screen recreation can use before API 28. They are not
 * looked up (the platform's internals are not reached into), so recreation always takes
 * Activity.recreate(), the path that API 28 and later use anyway.
 */
public final class RecreateHelper {
    public static Class activityClass;
    public static Method recreateMethod;
    public static Field fallbackField;
    public static Method fallbackHandle;
    public static Field tokenField;
    public static Field instanceField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RecreateHelper() {
    }
}
