/*
 * Supplies a preview surface and takes its resolution and scale mode.
 */
package app.core;

public interface CameraPreview {
    PreviewSurface getPreview();

    void setPreviewResolution(Resolution resolution);

    void setScaleType(ScaleMode2 scaleMode2);
}
