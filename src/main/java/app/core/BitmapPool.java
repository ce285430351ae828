package app.core;

import android.graphics.Bitmap;

/**
 * An interface for a cache of reusable Bitmaps.
 */
public interface BitmapPool {

    /**
     * Returns a Bitmap of the dimensions and configuration specified.
     *
     * @param width  The desired width of the Bitmap.
     * @param height The desired height of the Bitmap.
     * @param config The desired configuration of the Bitmap.
     * @return A Bitmap of the requested size and configuration.
     */
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /**
     * Returns a Bitmap of the width and height requested whose contents may not be erased.
     *
     * @param width The required width of the Bitmap.
     * @param height The required height of the Bitmap.
     * @param config The required Bitmap configuration.
     * @return A Bitmap of the requested size and configuration.
     */
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    /**
     * Returns a Bitmap to the pool to be reused.
     *
     * @param bitmap The Bitmap to return to the pool.
     */
    void put(Bitmap bitmap);

    /**
     * Clears the memory held by the pool.
     */
    void clearMemory();

    /**
     * Trims the memory held by the pool according to the given level.
     *
     * @param trimLevel The current level of memory trimming.
     */
    void trimMemory(int trimLevel);
}
