/*
 * Keeps a camera's zoom ratio and applies it to capture requests, reporting the completion of each
 * setZoomRatio call through a CancellationToken. setZoomRatio stores the ratio and the token,
 * failing any token still waiting. addRequestOption writes the current ratio, plus the zoom
 * settings override when supported, into the request options. onCaptureResult completes the
 * waiting token once a result's request carries the awaited ratio, and reset returns the ratio to
 * 1.0 and fails the waiting token.
 */
package app.core;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

import androidx.annotation.NonNull;

public final class ZoomController implements ZoomControl {
    public final Range zoomRange;
    public float zoomRatio = 1.0F;
    public float pendingZoomRatio = 1.0F;
    public CancellationToken pendingToken;
    public boolean overrideSupported;

    public ZoomController(@NonNull CameraCharacteristicsCompat characteristics) {
        this.overrideSupported = false;
        this.zoomRange = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The override is used only on Android 14 and later, when
            // CONTROL_AVAILABLE_SETTINGS_OVERRIDES lists 1, which is
            // CONTROL_SETTINGS_OVERRIDE_ZOOM; a null array leaves it off.
            int[] overrides = characteristics.toCameraCharacteristics().get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
            boolean supported = false;
            if (overrides != null) {
                int count = overrides.length;
                int index = 0;

                while (index < count) {
                    int override = overrides[index];
                    if (override == 1) {
                        supported = true;
                        break;
                    }

                    ++index;
                }
            }

            this.overrideSupported = supported;
        }

    }

    @Override
    public float getMaxZoomRatio() {
        return (Float) this.zoomRange.getUpper();
    }

    @Override
    public void setZoomRatio(float zoomRatio, @NonNull CancellationToken token) {
        this.zoomRatio = zoomRatio;
        if (this.pendingToken != null) {
            // A token still waiting fails before being replaced, so only the newest caller waits.
            this.pendingToken.onError(new AppException("There is a new zoomRatio being set"));
        }

        // pendingZoomRatio is the value onCaptureResult compares against.
        this.pendingZoomRatio = this.zoomRatio;
        this.pendingToken = token;
    }

    @Override
    public void reset() {
        this.zoomRatio = 1.0F;
        if (this.pendingToken != null) {
            this.pendingToken.onError(new AppException("Camera is not active."));
            this.pendingToken = null;
        }

    }

    @Override
    public void addRequestOption(@NonNull StreamSharingConfig config) {
        // The request gets the latest zoomRatio even while an earlier token is still waiting.
        config.setRequiredOption(CaptureRequest.CONTROL_ZOOM_RATIO, this.zoomRatio);
        if (this.overrideSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            config.setRequiredOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
        }

    }

    @Override
    public void onCaptureResult(@NonNull TotalCaptureResult result) {
        if (this.pendingToken != null) {
            Float requestedRatio = null;
            if (result.getRequest() != null) {
                requestedRatio = result.getRequest().get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }

            // Completion needs an exact float match: with 2.0 pending, a result from an older
            // request carrying 1.0 leaves the token waiting until one with 2.0 arrives.
            if (requestedRatio != null && this.pendingZoomRatio == requestedRatio) {
                this.pendingToken.onResult(null);
                this.pendingToken = null;
            }
        }

    }

    @Override
    public float getMinZoomRatio() {
        return (Float) this.zoomRange.getLower();
    }
}
