package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public final class EmptyBitmapTarget extends BitmapPoolAdapter {
    public EmptyBitmapTarget(int i) {
        super();
    }

    /**
     * Bitmaps handed back are dropped without recycling or any other handling.
     */
    @Override
    public void put(Bitmap bitmap) {

    }
}
