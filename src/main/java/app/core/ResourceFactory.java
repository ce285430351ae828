package app.core;

import android.content.Context;

/**
 * Builds a RequestManager from the Glide instance, listener, marker and context supplied by
 * the caller.
 */
public interface ResourceFactory {
    RequestManager create(
            com.bumptech.glide.Glide available, AttachListener listener, Marker12 marker, Context context);
}
