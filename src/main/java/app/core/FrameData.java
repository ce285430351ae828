/*
 * Describes one frame, backed either by a Bitmap or by a media Image wrapped in an
 * ActionDispatcher. The Bitmap constructor takes its size from the bitmap and fixes rotation 0 and
 * format -1. The Image constructor takes size and rotation from the caller and fixes format 35.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.Image;

public final class FrameData {
    public final int format;
    public final int width;
    public final int height;
    public volatile Bitmap bitmap;
    public volatile ActionDispatcher image;
    public final int rotationDegrees;


    public FrameData(Bitmap bitmap) {
        ArgumentChecks.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        validateRotation(0);
        this.rotationDegrees = 0;
        this.format = -1;
    }


    public FrameData(Image image, int width, int height, int rotation) {
        this.image = new ActionDispatcher(28, image);
        this.width = width;
        this.height = height;
        // The rotation is checked before rotationDegrees is stored, so a value such as 45 makes
        // the constructor throw.
        validateRotation(rotation);
        this.rotationDegrees = rotation;
        this.format = 35;
    }

    public static void validateRotation(int rotation) {
        ArgumentChecks.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
                rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
    }

    public final Image.Plane[] getPlanes2() {
        // Bitmap-backed frames have no image, so they return null instead of planes.
        if (this.image == null) {
            return null;
        }
        return ((Image) this.image.target).getPlanes();
    }
}
