package app.core;

/**
 * The input format option of a use case that takes images in (an ImageFormat constant).
 */
public interface FormatConfig extends ForwardingConfig {
    CaptureRequestOption formatOption = new CaptureRequestOption("camerax.core.imageInput.inputFormat", Integer.class, null);
}
