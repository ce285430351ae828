/*
 * Contract for building a BandwidthEstimator from a context, camera id and resource lookup.
 */
package app.core;

import android.content.Context;

public interface CameraProvider {
    BandwidthEstimator createCamera(Context context, String cameraId, ResourceLookup resourceLookup);
}
