/*
 * Holds fixed android.util.Size constants, from a 0×0 EMPTY up to 1920×1440, and a helper that
 * gives a size's pixel area.
 */
package app.core;

import android.util.Size;

public abstract class PreviewSizes {
    public static final Size EMPTY = new Size(0, 0);
    public static final Size VGA;
    public static final Size SD_480P;
    public static final Size HD;
    public static final Size FULL_HD;
    public static final Size SIZE_1440P;

    static {
        new Size(320, 240);
        VGA = new Size(640, 480);
        SD_480P = new Size(720, 480);
        HD = new Size(1280, 720);
        FULL_HD = new Size(1920, 1080);
        SIZE_1440P = new Size(1920, 1440);
    }

    public static int area(Size size) {
        // Example: FULL_HD gives 1920 * 1080 = 2,073,600, and EMPTY gives 0.
        return size.getWidth() * size.getHeight();
    }
}
