package app.core;

import android.view.Surface;

/**
 * What became of a surface handed to the camera (SurfaceEventRunnable sends code 3 or 4 to the surface's
 * result callback): the result code and the surface it is about.
 */
public final class SurfaceEvent2 {
    public final int code;
    public final Surface surface;

    public SurfaceEvent2(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
