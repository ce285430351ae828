package app.core

import android.hardware.Camera

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.coroutineScope

suspend fun CameraHost.takePicture(): PictureResult = coroutineScope {
    val session: CameraSession = session.capture()
    session.threadChecker.check()
    val camera: Camera = session.camera
    val orientation: Int = session.imageOrientation.value

    val cdl = CountDownLatch(1)
    val resultRef = AtomicReference<PictureResult>()

    camera.takePicture(null, null, null, JpegCallback(resultRef, orientation, cdl))
    // Blocks the calling thread, not just the coroutine, until the latch given to JpegCallback
    // reaches zero.
    cdl.await()

    resultRef.get().also {
        try {
            session.release()
        } catch (e: CameraReleaseException) {
            // a failed release does not affect the taken picture
        }
    }
}
