package app.core;

import android.hardware.camera2.TotalCaptureResult;

/**
 * The camera's zoom: its ratio range, the ratio asked for (its token completes once a capture
 * result carries it), and the request option that sends it.
 */
public interface ZoomControl {
    float getMaxZoomRatio();

    float getMinZoomRatio();

    void setZoomRatio(float zoomRatio, CancellationToken token);

    void reset();

    void addRequestOption(StreamSharingConfig config);

    void onCaptureResult(TotalCaptureResult result);
}
