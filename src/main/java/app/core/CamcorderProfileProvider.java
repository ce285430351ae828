/*
 * Fetches camcorder profiles by camera id and quality, and tests whether one exists.
 */
package app.core;

import android.media.CamcorderProfile;

public interface CamcorderProfileProvider {
    CamcorderProfile getProfile(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
