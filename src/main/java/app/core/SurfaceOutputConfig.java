/*
 * Deferrable surface whose provideSurface either wraps a ready Surface in an immediately completed
 * future (mode 0) or returns a PendingTask's future (mode 1). The Surface-only constructor uses
 * UNDEFINED_SIZE and format 0.
 */
package app.core;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputConfig extends DeferrableSurface {
    public final Object source;
    public final int mode;

    @Override
    public final DependencyFuture provideSurface() {
        switch (this.mode) {
            case 0:
                return FutureUtils2.immediateFuture((Surface) source);
            default:
                return ((PendingTask) source).future;
        }
    }

    public SurfaceOutputConfig(PendingTask pendingTask, Size size) {
        // The pending-task form always uses the PRIVATE image format.
        super(size, ImageFormat.PRIVATE);
        mode = 1;
        source = pendingTask;
    }

    public SurfaceOutputConfig(Surface surface, Size size, int format) {
        super(size, format);
        mode = 0;
        source = surface;
    }

    public SurfaceOutputConfig(Surface surface) {
        super(UNDEFINED_SIZE, 0);
        mode = 0;
        source = surface;
    }
}
