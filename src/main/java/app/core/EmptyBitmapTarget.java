package app.core;

import android.graphics.Bitmap;

public final class EmptyBitmapTarget extends LruStore {
    public EmptyBitmapTarget(int i) {
        super(i);
    }

    /**
     * Evicted bitmaps are dropped without recycling or any other handling.
     */
    @Override
    public void onItemEvicted(Bitmap bitmap) {

    }
}
