/*
 * Abstract base whose subclasses supply a Drawable and a Coil ImageRequest through two getters.
 */
package app.core;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;

public abstract class DrawableProvider {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getBackgroundShape();
}
