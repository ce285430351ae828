package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ResultCallback {
    public final int kind;
    public final Object owner;
    public final Object resource;

    public SurfaceReleaser(Object owner, int kind, Object resource) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final void onResult(Object result) {
        // Kind selects the release path: 0 releases a Surface and its SurfaceTexture, 1 a
        // SurfaceProcessor output, any other kind a CoroutineDispatcher_root output.
        switch (kind) {
            case 0:
                ((Surface) owner).release();
                ((SurfaceTexture) resource).release();
                return;
            case 1:
                SurfaceProcessor processor = (SurfaceProcessor) owner;
                TransformedSurfaceOutput output = (TransformedSurfaceOutput) resource;
                output.close();
                // Removing the map entry first means a repeated callback for the same output finds
                // null and skips the renderer.
                Surface surface = (Surface) processor.outputSurfaces.remove(output);
                // Detach the closed output's surface from the renderer on the GL thread
                if (surface != null) {
                    GlRenderer renderer = processor.renderer;
                    // Both checks run before removeOutputSurface, so renderer state and calling
                    // thread are verified before detaching.
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(renderer.glThread);
                    renderer.removeOutputSurface(surface, true);
                    return;
                }
                return;
            default:
                CoroutineDispatcher_root dispatcher = (CoroutineDispatcher_root) owner;
                TransformedSurfaceOutput output2 = (TransformedSurfaceOutput) resource;
                output2.close();
                Surface surface2 = (Surface) dispatcher.outputSurfaces.remove(output2);
                if (surface2 != null) {
                    GlRenderer renderer2 = dispatcher.renderer;
                    GlChecks.checkInitialized(renderer2.initialized, true);
                    GlChecks.checkGlThread(renderer2.glThread);
                    renderer2.removeOutputSurface(surface2, true);
                    return;
                }
                return;
        }
    }
}
