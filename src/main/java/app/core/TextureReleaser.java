/*
 * Callback that tears down a pending preview surface once a result arrives, then tells its owner
 * one fewer operation is pending.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureReleaser implements ResultCallback {
    public final ToggleRunner owner;
    public final CameraSession state;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaser(ToggleRunner owner, CameraSession state, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.state = state;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void onResult(Object result) {
        ToggleRunner owner = this.owner;
        CameraSession state = this.state;
        SurfaceTexture st = this.texture;
        Surface surface = this.surface;
        SurfaceEvent2 event = (SurfaceEvent2) result;
        // Cleared under the session lock so other threads stop seeing the surface before it is
        // released.
        synchronized (state.lock) {
            state.pendingSurface = null;
            state.pendingTexture = null;
        }
        // The listener is removed first so no frame callback reaches a released texture.
        st.setOnFrameAvailableListener(null);
        st.release();
        surface.release();
        owner.pendingCount--;
        owner.notifyStateChanged();
    }
}
