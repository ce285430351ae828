/*
 * Handles the outcome of an asynchronous camera operation, with the type field choosing one of two
 * behaviors. Type 0 follows the release of a capture session. It removes the session from the
 * camera's pending set and closes the device when the camera's state calls for it. Any other type
 * follows session configuration. On success it may advance the camera state. On failure it sends
 * the error, by exception kind, to a surface listener, a log line, or a state error plus a session
 * reset.
 */
package app.core;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class CameraOpCallback implements ResultListener5 {
    /**
     * Chooses the branch in both callbacks: 0 for a session release, any other value for a session
     * configuration.
     */
    public final int type;
    public final CameraImpl camera;
    public final CaptureSession session;

    public CameraOpCallback(CameraImpl camera, CaptureSession captureSession, int i) {
        this.type = i;
        this.camera = camera;
        this.session = captureSession;
    }

    private final void ignoreError(Throwable exception) {
    }

    @Override
    public final void onSuccess3(Object obj) {
        boolean z;
        switch (this.type) {
            case 0:
                Void result = (Void) obj;
                this.camera.releasingSessions.remove(this.session);
                // Ordinals 1 and 4 go straight to the close check. Ordinal 5, or 6 with a nonzero
                // device error, logs a reopen first. Every other state leaves the device open.
                int stateIndex = SessionFactory.ordinalOf(this.camera.state);
                if (stateIndex != 1 && stateIndex != 4) {
                    if (stateIndex != 5 && (stateIndex != 6 || this.camera.deviceError == 0)) {
                        return;
                    }
                    this.camera.debugLog("Camera reopen required. Checking if the current camera can be closed safely.");
                }
                // Close the device once no released session is still pending.
                if (this.camera.releasingSessions.isEmpty() && this.camera.cameraDevice != null) {
                    this.camera.debugLog("closing camera");
                    // The field is set to null after closing, and the check above requires a
                    // non-null device, so a later callback cannot close the same device again.
                    this.camera.cameraDevice.close();
                    this.camera.cameraDevice = null;
                    return;
                }
                return;
            default:
                Void value = (Void) obj;
                z = false;
                // The configured session counts as ready only while mode is 2 and the state is
                // still 9; any other combination leaves the state unchanged.
                if (this.camera.modeHolder.mode == 2 && this.camera.state == 9) {
                    z = true;
                }
                if (z) {
                    this.camera.setState(10);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        Topic config;
        switch (this.type) {
            case 0:
                // A failed release needs no handling.
                return;
            default:
                // A surface failure goes to the listener of the first active config that owns the
                // failing surface. If no config owns it, or that config has no listener, nothing
                // is posted.
                if (th instanceof ProcessingException) {
                    ProcessingException processingException = (ProcessingException) th;
                    CameraImpl camera2 = this.camera;
                    DeferrableSurface deferrableSurface = processingException.reason;
                    Iterator it = camera2.attachState.getActiveConfigs().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            config = (Topic) it.next();
                            if (config.getSurfaces().contains(deferrableSurface)) {
                                break;
                            }
                        } else {
                            config = null;
                            break;
                        }
                    }
                    if (config != null) {
                        Executor executor = SingletonFactory.getExecutor();
                        StoreListener storeListener = config.listener;
                        if (storeListener != null) {
                            new Throwable();
                            camera2.debugLog("Posting surface closed");
                            // The listener is notified on the executor from SingletonFactory, not
                            // on the thread that reported the failure.
                            executor.execute(new TaskRunner3(storeListener, 8, config));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Cancellation only logs and leaves both the state and the session untouched.
                if (th instanceof CancellationException) {
                    this.camera.debugLog("Unable to configure camera cancelled");
                    return;
                }
                CameraImpl camera3 = this.camera;
                // The error is recorded only while the state is 9, and the state number stays 9.
                if (camera3.state == 9) {
                    camera3.setStateWithError(9, new StateError(4, th), true);
                }
                Objects.toString(this.camera);
                LogUtil.logErrorTagged("Camera2CameraImpl");
                // The reset happens only if this callback's session is still the camera's current
                // one, so a failure from an older session cannot discard a newer one.
                if (this.camera.captureSession == this.session) {
                    this.camera.resetCaptureSession();
                }
                return;
        }
    }
}
