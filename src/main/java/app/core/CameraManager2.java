/*
 * Owns one legacy android.hardware.Camera for a QR reader preview: openDriver opens the camera if
 * needed, binds the preview surface, callback and orientation, then applies settings;
 * startPreview2 and stopPreview2 toggle the preview and its autofocus helper; close releases the
 * camera. Every public method is synchronized on the instance, so the shared wrapper and the
 * previewing and surfaceConfigured flags change under one lock. openDriver has to run first, since
 * startPreview2 does nothing while no wrapper is held.
 */
package app.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import java.io.IOException;

public final class CameraManager2 {
    public final CameraSettings configManager;
    public CameraHandle cameraWrapper;
    public boolean surfaceConfigured;
    public int displayOrientation = 0;
    public AutoFocusManager autoFocusManager;
    public QRCodeReaderView previewCallback;
    /**
     * Passed unchanged to CameraOpener.open each time a camera is opened.
     */
    public int cameraId = -1;

    public boolean previewing;
    /**
     * Copied into each new AutoFocusManager by startPreview2; it must be positive by the time the
     * preview starts.
     */
    public long autoFocusInterval;

    public CameraManager2(Context con) {
        autoFocusInterval = 5000L;
        configManager = new CameraSettings(con);
    }

    public final synchronized void close() {
        if (isOpen()) {
            ((Camera) cameraWrapper.camera).release();
            // Dropping the wrapper makes isOpen false, so the next openDriver opens a fresh
            // camera.
            cameraWrapper = null;
        }
    }

    /**
     * True only when a wrapper is held and its camera field is non-null.
     */
    public final synchronized boolean isOpen() {
        boolean bl;
        CameraHandle camera = cameraWrapper;
        boolean bl2 = false;
        bl = camera != null;
        if (bl) {
            bl2 = (Camera) cameraWrapper.camera != null;
        } else {
            bl2 = bl;
        }
        return bl2;
    }

    public final synchronized void openDriver(SurfaceHolder surfaceHolder, int width, int height) throws IOException {
        CameraHandle wrapper = this.cameraWrapper;
        if (!isOpen()) {
            wrapper = CameraOpener.open(cameraId);
            if (wrapper != null) {
                this.cameraWrapper = wrapper;
            } else {
                throw new IOException("Camera.open() failed to return object from driver");
            }
        }
        Camera camera = (Camera) wrapper.camera;
        camera.setPreviewDisplay(surfaceHolder);
        camera.setPreviewCallback(this.previewCallback);
        camera.setDisplayOrientation(this.displayOrientation);
        // Surface sizing runs once per manager; close does not reset the flag, so later openings
        // skip it.
        if (!this.surfaceConfigured) {
            this.surfaceConfigured = true;
            configManager.configureSurface(wrapper, width, height);
        }

        Camera camera2 = (Camera) wrapper.camera;
        Camera.Parameters parameters = camera2.getParameters();
        // The current parameters are saved as a string before settings are applied, so a failed
        // attempt can be rolled back to them.
        String parametersFlattened = parameters == null ? null : parameters.flatten();
        try {
            configManager.applyParameters(wrapper, false);
        } catch (RuntimeException re) {
            // Retry in safe mode with the parameters saved before the failed attempt.
            if (parametersFlattened != null) {
                Camera.Parameters parameters2 = camera2.getParameters();
                parameters2.unflatten(parametersFlattened);

                try {
                    camera2.setParameters(parameters2);
                    // The true argument asks for safe mode; a failure here is swallowed, so
                    // openDriver still returns normally.
                    configManager.applyParameters(wrapper, true);
                } catch (RuntimeException e) {

                }
            }
        }
        camera2.setPreviewDisplay(surfaceHolder);
    }

    public final synchronized void startPreview2() {
        CameraHandle wrapper = this.cameraWrapper;
        // With no camera, or with a preview already running, nothing happens.
        if (wrapper != null && !this.previewing) {
            ((Camera) wrapper.camera).startPreview();
            this.previewing = true;
            AutoFocusManager focusManager = new AutoFocusManager((Camera) wrapper.camera);
            this.autoFocusManager = focusManager;
            final long l = autoFocusInterval;
            // The interval is checked after the preview has started, so a zero or negative value
            // throws IllegalArgumentException with previewing already true.
            if (l > 0) {
                focusManager.autoFocusIntervalMs = l;
            } else {
                throw new IllegalArgumentException("AutoFocusInterval must be greater than 0.");
            }
        }
    }


    /**
     * Stops and drops the autofocus helper first, then stops the preview if it is running; a
     * second call finds both cleared and does nothing.
     */
    public final synchronized void stopPreview2() {
        AutoFocusManager autoFocusManager;
        autoFocusManager = this.autoFocusManager;
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            this.autoFocusManager = null;
        }

        CameraHandle wrapper = this.cameraWrapper;
        if (wrapper != null && this.previewing) {
            ((Camera) wrapper.camera).stopPreview();
            this.previewing = false;
        }
    }


}
