/*
 * Bundles an owner, up to three untyped arguments and a kind code into a Runnable. run() either
 * forwards a capture event to the callback of a CallbackHolder owner or tears down the surface
 * state of a TextureViewPreview owner. Arguments are cast only when run executes, so a kind that
 * does not match the argument types fails with ClassCastException at run time, not at
 * construction.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.Surface;

public final class CameraCallbackTask implements Runnable {
    /**
     * Chooses the branch in run(): 0 is completed, 1 progressed, 2 failed, and any other value
     * releases the surface.
     */
    public final int kind;

    /**
     * A CallbackHolder for kinds 0 to 2 and a TextureViewPreview for any other kind.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public CameraCallbackTask(final Object owner, final Object firstArg, final Object secondArg, final Object thirdArg, final int kind) {
        this.kind = kind;

        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // kind 0-2 forward capture events to the held callback; any other kind releases the preview surface
        switch (kind) {
            case 0 -> ((CameraCaptureSession.CaptureCallback) ((CallbackHolder) owner).callback).onCaptureCompleted(
                    (CameraCaptureSession) firstArg,
                    (CaptureRequest) secondArg,
                    (TotalCaptureResult) thirdArg);
            case 1 -> ((CameraCaptureSession.CaptureCallback) ((CallbackHolder) owner).callback).onCaptureProgressed(
                    (CameraCaptureSession) firstArg,
                    (CaptureRequest) secondArg,
                    (CaptureResult) thirdArg);
            case 2 -> ((CameraCaptureSession.CaptureCallback) ((CallbackHolder) owner).callback).onCaptureFailed(
                    (CameraCaptureSession) firstArg,
                    (CaptureRequest) secondArg,
                    (CaptureFailure) thirdArg);
            // Here firstArg must be a Surface, while secondArg and thirdArg are only compared by
            // reference against the preview's current future and config.
            default -> {
                TextureViewPreview preview = (TextureViewPreview) owner;
                LogUtil.isLoggable("TextureViewImpl", Log.DEBUG);

                Disposable2 callback = preview.callback;
                // The callback is disposed once and then nulled, so a later release does not
                // dispose it again.
                if (callback != null) {
                    callback.dispose();
                    preview.callback = null;
                }

                ((Surface) firstArg).release();
                // Fields are cleared only if they still hold the objects captured with this task,
                // so a newer future or config set in the meantime is kept.
                if (preview.surfaceFuture == secondArg) {
                    preview.surfaceFuture = null;
                }
                if (preview.config == thirdArg) {
                    preview.config = null;
                }
            }
        }
    }
}
