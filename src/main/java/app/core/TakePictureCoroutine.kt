package app.core

import android.hardware.Camera

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.coroutineScope

suspend fun CameraHost.takePicture(): PictureResult = coroutineScope {
    val session: CameraDevice = awaitSelectedDevice()
    CameraLogger.recordMethod()
    val camera: Camera = session.camera
    val orientation: Int = session.imageOrientation.type

    val cdl = CountDownLatch(1)
    val resultRef = AtomicReference<PictureResult>()

    camera.takePicture(null, null, null, PhotoCaptureCallback(resultRef, orientation, cdl))
    // Blocks the calling thread, not just the coroutine, until the latch given to
    // PhotoCaptureCallback reaches zero.
    cdl.await()

    resultRef.get().also {
        try {
            // The legacy camera stops its preview for a picture: it is started again.
            session.startPreview()
        } catch (e: RuntimeException) {
            // a failed restart does not affect the taken picture
        }
    }
}
