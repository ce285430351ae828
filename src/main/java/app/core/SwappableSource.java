/*
 * Image analysis stage that runs at most one frame at a time and keeps at most one newer frame
 * waiting. Incoming frames go through onResultReady under lock2. The first frame becomes
 * currentSource and is sent to processImage with a completion listener. Later frames either
 * replace the waiting frame or are closed. Every frame that is not kept is closed at once, and
 * clearResources closes the waiting frame.
 */
package app.core;

import java.util.concurrent.Executor;

public final class SwappableSource extends ImageAnalysisPipeline {
    public CloseOnceResource currentSource;
    public final Executor executor;
    /**
     * Guards currentSource and pendingCloseable; every read or change of them happens under this
     * lock.
     */
    public final Object lock2 = new Object();
    /**
     * The single newest frame waiting while another is analyzed; replacing it closes the old one
     * first.
     */
    public ImageFrame2 pendingCloseable;

    public SwappableSource(Executor executor) {
        this.executor = executor;
    }

    @Override // app.core.ImageAnalysisPipeline
    public final ImageFrame2 analyzeImage(SurfaceProvider captureResult) {
        return captureResult.getOutputConfig();
    }

    @Override // app.core.ImageAnalysisPipeline
    public final void clearResources() {
        // Under the lock, so a frame cannot be stored while the waiting one is being closed.
        synchronized (this.lock2) {
            ImageFrame2 pendingFrame = this.pendingCloseable;
            if (pendingFrame != null) {
                pendingFrame.close();
                this.pendingCloseable = null;
            }
        }
    }

    @Override // app.core.ImageAnalysisPipeline
    public final void onResultReady(ImageFrame2 imageFrame) {
        synchronized (this.lock2) {
            // With analysis disabled, frames are closed right away instead of being queued.
            if (this.analysisEnabled) {
                CloseOnceResource closeOnceResource = this.currentSource;
                if (closeOnceResource == null) {
                    CloseOnceResource closeOnceResource2 = new CloseOnceResource(imageFrame, this);
                    this.currentSource = closeOnceResource2;
                    DependencyFuture future = processImage(closeOnceResource2);
                    // The listener runs on the shared executor once processing ends, with an
                    // ActionRouter built from this resource.
                    future.addListener(new MeasurementTask(future, 0, new ActionRouter(2, closeOnceResource2)), SingletonFactory.getExecutor());
                } else {
                    // Only a frame newer than the one being analyzed replaces the pending frame.
                    if (imageFrame.getImageInfo().getTimestamp() <= closeOnceResource.image.getImageInfo().getTimestamp()) {
                        // Frames with a timestamp equal to or older than the one in analysis are
                        // dropped, so only newer frames can wait.
                        imageFrame.close();
                        return;
                    }
                    ImageFrame2 pendingFrame = this.pendingCloseable;
                    if (pendingFrame != null) {
                        pendingFrame.close();
                    }
                    this.pendingCloseable = imageFrame;
                }
            } else {
                imageFrame.close();
            }
        }
    }
}
