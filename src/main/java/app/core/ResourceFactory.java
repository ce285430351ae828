package app.core;

import android.content.Context;

/**
 * Builds an ImageRequestManager from the Glide instance, listener, marker and context supplied by
 * the caller.
 */
public interface ResourceFactory {
    ImageRequestManager create(
            com.bumptech.glide.Glide available, AttachListener listener, Marker12 marker, Context context);
}
