package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Two drawables faded together on one view.
 */
public final class FadeDrawableHolder {
    public final Drawable primaryDrawable;
    public final Drawable secondaryDrawable;
    public final View view;

    public FadeDrawableHolder(Drawable primaryDrawable, Drawable secondaryDrawable, View view) {
        this.primaryDrawable = primaryDrawable;
        this.secondaryDrawable = secondaryDrawable;
        this.view = view;
    }
}
