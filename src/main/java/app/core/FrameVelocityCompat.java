package app.core;

import android.view.View;

public abstract class FrameVelocityCompat {
    // Ignores platforms where the method is not available.
    public static void setFrameVelocitySafely(View view, float f) {
        try {
            // A missing method surfaces as a LinkageError subtype, such as NoSuchMethodError.
            view.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
