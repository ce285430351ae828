package app.core;

import android.media.Image;

/**
 * An interface that describes the basic properties of an image frame.
 */
public interface ImageFrame2 extends AutoCloseable {
    /**
     * Returns the image width.
     */
    int getWidth();

    /**
     * Returns the image height.
     */
    int getHeight();

    /**
     * Returns the objects which are used to access the image data.
     */
    MultiRoleWrapper[] getPlanes();

    /**
     * Returns the underlying image object.
     */
    Image getImage();

    /** Closes the frame, giving its image back; it throws no checked exception. */
    @Override
    void close();

    /**
     * Returns image metadata which exposes additional information about the frame.
     */
    SnapshotSource getImageInfo();

    /**
     * Returns the number of data planes in the frame; the frame is AutoCloseable, so callers close
     * it once done.
     */
    int getPlaneCount();
}
