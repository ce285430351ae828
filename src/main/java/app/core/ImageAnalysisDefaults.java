/*
 * Builds the default ImageAnalysisConfig once, when the class loads. It sets a 640 by 480 target
 * resolution, an image queue depth of 1, backpressure strategy 0, a resolution selector and the
 * SDR input dynamic range.
 */
package app.core;

import androidx.camera.core.DynamicRange;
import android.util.Size;

public final class ImageAnalysisDefaults {
    public static final ImageAnalysisConfig DEFAULT_CONFIG;

    static {
        Size size = new Size(640, 480);
        DynamicRange dynamicRange = DynamicRange.SDR;
        InstanceFactory kindOne = InstanceFactoryLibraryRoles.kindOne;
        Size fallbackSize = PreviewSizes.VGA;
        ResolutionSpec resolutionSpec = new ResolutionSpec();
        resolutionSpec.resolution = fallbackSize;
        resolutionSpec.mode = 1;
        // The selector pairs the kindOne instance factory with a spec that falls back to the VGA
        // preview size.
        LinkedPair selector = new LinkedPair(kindOne, resolutionSpec);
        ImageCaptureSettings settings = new ImageCaptureSettings(1);
        BackingStoreHolder backingStoreHolder = settings.options;
        backingStoreHolder.set(RetryKeys.TARGET_RESOLUTION, size);
        backingStoreHolder.set(CameraSettings.IMAGE_QUEUE_DEPTH, 1);
        backingStoreHolder.set(RetryKeys.BACKPRESSURE_STRATEGY, 0);
        backingStoreHolder.set(RetryKeys.RESOLUTION_SELECTOR, selector);
        if (!dynamicRange.equals(dynamicRange)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        backingStoreHolder.set(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, dynamicRange);
        // All options are set on the mutable holder first and wrapped by OptionsBundle.from only
        // at the end, so all five settings reach DEFAULT_CONFIG.
        DEFAULT_CONFIG = new ImageAnalysisConfig(OptionsBundle.from(backingStoreHolder));
    }
}
