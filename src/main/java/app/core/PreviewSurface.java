package app.core;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Where a camera preview is drawn: a texture view's SurfaceTexture or a surface view's holder.
 */
public final class PreviewSurface {
    public final SurfaceTexture texture;
    public final SurfaceHolder holder;

    public PreviewSurface(SurfaceTexture texture) {
        this.texture = texture;
        this.holder = null;
    }

    public PreviewSurface(SurfaceHolder holder) {
        this.texture = null;
        this.holder = holder;
    }
}
