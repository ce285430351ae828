package app.core;

import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * The options every use case config reads (CameraX's use case config), and the capture type it
 * is for.
 */
public interface CameraSettings extends ForwardingConfig {
    CaptureRequestOption captureTypeOption = new CaptureRequestOption("camerax.core.useCase.captureType", UseCaseConfigFactory.CaptureType.class, null);
    /** The capture type option under the name the stream-sharing builder uses. */
    CaptureRequestOption PREVIEW_MODE = captureTypeOption;
    CaptureRequestOption CAPTURE_CONFIG = new CaptureRequestOption("camerax.core.useCase.defaultCaptureConfig", Object.class, null);
    CaptureRequestOption STABILIZATION_MODE = new CaptureRequestOption("camerax.core.useCase.previewStabilizationMode", Integer.class, null);
    /** The capture type option under the name the image analysis builder uses. */
    CaptureRequestOption MODE = captureTypeOption;
    CaptureRequestOption IMAGE_QUEUE_DEPTH = new CaptureRequestOption("camerax.core.imageAnalysis.imageQueueDepth", Integer.class, null);

    default UseCaseConfigFactory.CaptureType getCaptureType() {
        return (UseCaseConfigFactory.CaptureType) retrieveOption(captureTypeOption);
    }
}
