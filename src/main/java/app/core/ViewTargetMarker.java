/*
 * A request target keyed by an Android Context that sizes images from the display. Equality and
 * hashCode both come from the context, so two markers for the same context are interchangeable.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ViewTargetMarker
        implements RequestTarget {
    public final Context context;

    public ViewTargetMarker(Context context) {
        this.context = context;
    }

    @Override
    public final Object map(ImageLoadState imageLoadState) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The longer screen side bounds both dimensions whatever the orientation; a 1080x2340
        // display gives 2340 for both width and height of the Item.
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        PixelSize pixelSize = new PixelSize(max);
        return new Item(pixelSize, pixelSize);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof ViewTargetMarker)
            return Preconditions2.areEqual(this.context, ((ViewTargetMarker) object).context);
        return false;
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
