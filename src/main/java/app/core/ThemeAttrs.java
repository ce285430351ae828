package app.core;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeAttrs {
    public static final int[] ATTRS;

    static {
        // Any index taken into this array depends on its order, so inserting or reordering entries
        // shifts every later one.
        ATTRS = new int[]{16843056, 16843090, 16843660, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589};
    }

    /** The integer the theme gives the attribute, or defaultValue. */
    public static int resolveInteger(Context context, int attr, int defaultValue) {
        return MaterialAttributes.resolveInteger(context, attr, defaultValue);
    }

    /** The motion duration the theme gives the attribute, or defaultDuration. */
    public static int resolveDuration(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    /** The motion easing the theme gives the attribute, or defaultInterpolator. */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }

    /** The animation resource that the platform's activity animation style gives the attribute, or -1. */
    public static int resolveResourceId(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] {attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }
}
