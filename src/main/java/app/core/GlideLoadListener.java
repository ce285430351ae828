package app.core;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches the image loads of ItemListAdapter's grid cells: a failed load is logged with its
 * address. Both callbacks answer false, so Glide still puts the image (or its error drawable) into
 * the cell.
 */
public final class GlideLoadListener implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.w("GlideLoadListener", "image load failed: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
