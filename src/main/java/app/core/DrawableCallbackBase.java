/*
 * Abstract drawable that is also a Drawable.Callback; subclasses implement onDrawableChanged.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackBase extends Drawable implements Drawable.Callback, DrawableCallbackInterface {
    public abstract void onDrawableChanged(Drawable newDrawable);
}
