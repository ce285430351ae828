/*
 * Callback interface reporting a loaded bitmap with its pool, or failure.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapPool pool, Bitmap bitmap);

    void onBitmapFailed();
}
