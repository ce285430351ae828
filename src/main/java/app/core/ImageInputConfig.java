/*
 * Config interface declaring two CameraX option keys, input format and input dynamic range. It
 * reads the format back as an int through retrieveOption.
 */
package app.core;

import androidx.camera.core.DynamicRange;

public interface ImageInputConfig extends ForwardingConfig {
    CaptureRequestOption inputFormatOption = new CaptureRequestOption("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    CaptureRequestOption inputDynamicRangeOption = new CaptureRequestOption("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);


    default int getInputFormat() {
        return ((Integer) retrieveOption(inputFormatOption)).intValue();
    }
}
