/*
 * Static helper that applies a single tint colour to a drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class DrawableTints {
    public static void setTint(Drawable textSelectHandle, int thumbCr) {
        textSelectHandle.setTint(thumbCr);
    }
}
