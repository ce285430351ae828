/*
 * Runnable that reports a Surface to a ResultCallback by wrapping it in a SurfaceEvent2 and
 * calling onResult.
 */
package app.core;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    public final int mode;
    public final ResultCallback owner;
    public final Surface surface;

    public SurfaceEventRunnable(ResultCallback cameraFragment, Surface surface, int i) {
        this.mode = i;
        this.owner = cameraFragment;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // Mode 0 sends code 3, and every other mode sends code 4, with the same surface.
        switch (this.mode) {
            case 0:
                this.owner.onResult(new SurfaceEvent2(3, this.surface));
                return;
            default:
                this.owner.onResult(new SurfaceEvent2(4, this.surface));
                return;
        }
    }
}
