/*
 * Shows a camera preview in a TextureView placed inside the given container. startPreview builds
 * the view and swaps in the new CameraSession, closing the old one. It then registers a LatchTask
 * on the session's callbacks and calls createSurface. createSurface does nothing until
 * previewSize, surfaceTexture and config are all set; once they are, it wraps the texture in a
 * Surface and attaches a task to the surface future. markPending and releaseSurface work as a
 * pair: after markPending, releaseSurface puts a held pendingTexture back on the view.
 */
package app.core;

import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewPreview extends Callback {
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public FutureAdapter surfaceFuture;
    public Disposable2 callback;
    public CameraSession config;
    public AtomicReference pendingOutput;
    public boolean attached;
    public SurfaceTexture pendingTexture;

    public TextureViewPreview(FrameLayout container, PreviewListener listener) {
        super(container, listener);
    }

    @Override
    public final View getView() {
        return textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        // Returns null until a view exists and its texture is available.
        if (textureView == null) return null;
        if (!textureView.isAvailable()) return null;
        return textureView.getBitmap();
    }

    @Override
    public final void releaseSurface() {
        // It acts only after markPending, only when a texture is held, and only when the view is
        // not already showing that texture. It then clears both the texture and the flag.
        if (!attached) return;
        if (pendingTexture == null) return;
        if (textureView.getSurfaceTexture() == pendingTexture) return;
        textureView.setSurfaceTexture(pendingTexture);
        pendingTexture = null;
        attached = false;
    }

    @Override
    public final void markPending() {
        attached = true;
    }

    @Override
    public final void startPreview(CameraSession config, Disposable2 callback) {
        previewSize = config.resolution;
        this.callback = callback;
        FrameLayout container = this.container;
        // This throws if the session has no resolution, before any view is created.
        previewSize.getClass();
        textureView = new TextureView(container.getContext());
        textureView.setLayoutParams(new FrameLayout.LayoutParams(previewSize.getWidth(), previewSize.getHeight()));
        textureView.setSurfaceTextureListener(new TextureListener(1, this));
        // Earlier views are removed so that the container holds only this TextureView.
        container.removeAllViews();
        container.addView(textureView);

        CameraSession oldConfig = this.config;
        // The previous session is closed before it is replaced.
        if (oldConfig != null) oldConfig.close();
        this.config = config;

        Executor executor = ContextCompat.getMainExecutor(textureView.getContext());
        LatchTask task = new LatchTask(this, 2, config);
        PreviewCallbackRegistry registry = config.outputs.callbacks;
        // If the session has no callback registry, no LatchTask is registered.
        if (registry != null) registry.register(task, executor);
        createSurface();
    }

    @Override
    public final ListenableFuture createSurfaceFuture() {
        return ViewDragCallback.create(new ResultTask(23, this));
    }

    public final void createSurface() {
        if (previewSize == null) return;
        if (surfaceTexture == null) return;
        if (config == null) return;
        // The buffer size is set to the preview size so that frames match the view's layout size.
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface surface = new Surface(surfaceTexture);
        CameraSession config = this.config;
        surfaceFuture = ViewDragCallback.create(new ComponentFactory2(this, 16, surface));
        CameraCallbackTask task = new CameraCallbackTask(this, surface, surfaceFuture, config, 3);
        Executor executor = ContextCompat.getMainExecutor(textureView.getContext());
        // The CameraCallbackTask runs on the main thread when the surface future completes.
        surfaceFuture.delegate.addListener(task, executor);
        // pending is set before listeners are told the preview is ready.
        pending = true;
        notifyPreviewReady();
    }
}
