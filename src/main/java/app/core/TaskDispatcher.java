/*
 * Analysis pipeline step that takes a snapshot from the surface provider and processes each ready
 * frame asynchronously. A callback holding the frame runs on the shared executor once the
 * processing future completes.
 */
package app.core;

public final class TaskDispatcher extends ImageAnalysisPipeline {
    @Override // app.core.ImageAnalysisPipeline
    public final void onResultReady(ImageFrame3 imageFrame3) {
        DependencyFuture processImage = processImage(imageFrame3);
        TypedDelegate callback = new TypedDelegate(1, (Object) imageFrame3);
        Executors2 executor = SingletonFactory.getExecutor();
        processImage.addListener(new CallbackRunnable(processImage, 0, callback), executor);
    }

    @Override // app.core.ImageAnalysisPipeline
    public final ImageFrame3 analyzeImage(SurfaceProvider surfaceProvider) {
        return surfaceProvider.getSnapshot();
    }

    @Override // app.core.ImageAnalysisPipeline
    public final void clearResources() {
    }
}
