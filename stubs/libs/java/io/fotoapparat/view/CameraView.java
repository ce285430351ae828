package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import app.core.CameraCallback;
import app.core.CameraPreview;
import app.core.PreviewSurface;
import app.core.Resolution;
import app.core.ScaleMode2;
import app.core.ViewLayouts;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for Fotoapparat's CameraView (the library is not served by the registries here): a
 * frame holding a TextureView for the camera preview. When the preview surface is ready, the app's
 * own callback (CameraCallback kind 1) keeps it in {@link #surfaceTexture} and releases {@link #surfaceReady},
 * so a camera thread waiting for it can go on; {@link #previewResolution} is the preview resolution, by
 * which the preview is laid out centre-cropped (the app's ViewLayouts.layoutChildren places the
 * children). As the camera set-up's renderer (app.core.CameraPreview) it hands out the preview
 * texture once ready and lays the preview out by the given resolution and scale type. The members
 * are the ones the app's camera code calls.
 */
public class CameraView extends FrameLayout implements TextureView.SurfaceTextureListener, CameraPreview {
    public Resolution previewResolution;
    public ScaleMode2 scaleType = ScaleMode2.CenterCrop;
    public SurfaceTexture surfaceTexture;
    public final CountDownLatch surfaceReady = new CountDownLatch(1);
    private final TextureView textureView;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (previewResolution == null || previewResolution.width <= 0 || previewResolution.height <= 0) {
            ViewLayouts.layoutChildren(this, new Rect(0, 0, width, height));
            return;
        }
        // Centre-crop scales the preview to cover the view, centre-inside to fit in it, keeping
        // its aspect ratio either way.
        float scaleX = (float) width / previewResolution.width;
        float scaleY = (float) height / previewResolution.height;
        float scale = scaleType == ScaleMode2.CenterInside ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        int w = Math.round(previewResolution.width * scale);
        int h = Math.round(previewResolution.height * scale);
        int l = (width - w) / 2;
        int t = (height - h) / 2;
        ViewLayouts.layoutChildren(this, new Rect(l, t, l + w, t + h));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        new CameraCallback(1, this).invoke(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Waits (on the camera thread) until the preview texture is ready, then hands it out. */
    @Override
    public PreviewSurface getPreview() {
        try {
            surfaceReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the preview surface", e);
        }
        return new PreviewSurface(surfaceTexture);
    }

    @Override
    public void setPreviewResolution(Resolution resolution) {
        post(() -> {
            previewResolution = resolution;
            requestLayout();
        });
    }

    @Override
    public void setScaleType(ScaleMode2 scaleMode2) {
        post(() -> {
            scaleType = scaleMode2;
            requestLayout();
        });
    }
}
