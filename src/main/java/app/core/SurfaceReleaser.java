/*
 * Completion callback that frees surface resources once a result arrives, ignoring the result
 * itself. For ToggleRunner and BatchRunner, the output is closed and removed from the owner's
 * outputSurfaces map. Its surface, if one was mapped, is then removed from that owner's GL
 * renderer.
 */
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
        // ToggleRunner output, any other kind a BatchRunner output.
        switch (kind) {
            case 0:
                ((Surface) owner).release();
                ((SurfaceTexture) resource).release();
                return;
            case 1:
                ToggleRunner processor = (ToggleRunner) owner;
                TransformedSurfaceOutput output = (TransformedSurfaceOutput) resource;
                output.close();
                // remove returns null when the output had no surface or was already removed, so in
                // that case the renderer is left alone.
                Surface surface = (Surface) processor.outputSurfaces.remove(output);
                // Detach the closed output's surface from the renderer on the GL thread
                if (surface != null) {
                    GlRenderer renderer = processor.renderer;
                    // The renderer must be initialized and this must run on its GL thread before
                    // removeOutputSurface is called.
                    Preconditions2.checkState(renderer.initialized, true);
                    Preconditions2.checkThread(renderer.glThread);
                    renderer.removeOutputSurface(surface, true);
                    return;
                }
                return;
            default:
                BatchRunner dispatcher = (BatchRunner) owner;
                TransformedSurfaceOutput output2 = (TransformedSurfaceOutput) resource;
                output2.close();
                // Same sequence as the ToggleRunner path, applied to BatchRunner's own map and
                // renderer.
                Surface surface2 = (Surface) dispatcher.outputSurfaces.remove(output2);
                if (surface2 != null) {
                    GlRenderer renderer2 = dispatcher.renderer;
                    Preconditions2.checkState(renderer2.initialized, true);
                    Preconditions2.checkThread(renderer2.glThread);
                    renderer2.removeOutputSurface(surface2, true);
                    return;
                }
                return;
        }
    }
}
