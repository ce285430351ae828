/*
 * Loading this class reads three Interpolators constants, which forces Interpolators to
 * initialize, and builds a main-looper Handler with MessageCallback(0). DEFAULT_FLAG is 0.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class HandlerConstants {
    public static final int DEFAULT_FLAG = 0;

    static {
        AnimationConfig bounceCurve = Interpolators.bounceCurve;
        LinearInterpolator linearInterpolator = Interpolators.linearInterpolator;
        AnimationConfig easeInCurve = Interpolators.easeInCurve;
        Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }
}
