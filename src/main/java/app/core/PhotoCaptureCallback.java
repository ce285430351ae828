/*
 * Hands a captured photo to a waiting thread. When the camera delivers the image bytes, they are
 * wrapped with the orientation given at construction and stored in the shared AtomicReference, and
 * then the latch is counted down.
 */
package app.core;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class PhotoCaptureCallback implements Camera.PictureCallback {
    public final AtomicReference result;
    public final int orientation;
    public final CountDownLatch latch;

    public PhotoCaptureCallback(AtomicReference atomicReference, int i, CountDownLatch countDownLatch) {
        this.result = atomicReference;
        this.orientation = i;
        this.latch = countDownLatch;
    }

    @Override // android.hardware.Camera.PictureCallback
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        Preconditions2.checkNotNull(bArr, "data");
        PictureResult pictureResult = new PictureResult(this.orientation, bArr);
        // The result is set before countDown, so a thread released from await finds it present.
        this.result.set(pictureResult);
        this.latch.countDown();
    }
}
