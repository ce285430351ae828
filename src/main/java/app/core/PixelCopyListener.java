/*
 * Receives the result of a PixelCopy request, logs it, and then wakes the thread waiting on the
 * shared semaphore.
 */
package app.core;

import android.util.Log;
import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore mSemaphore;

    public PixelCopyListener(Semaphore semaphore) {
        this.mSemaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            LogUtil.isLoggable("SurfaceViewImpl", Log.DEBUG);
        } else {
            LogUtil.logError("SurfaceViewImpl");
        }
        // The release runs on success and on failure alike, so a thread blocked on acquire is not
        // left waiting after a failed copy.
        mSemaphore.release();
    }
}
