/*
 * Tracks whether the camera named by cameraId is available, starting as available and ignoring
 * events for other ids; when that camera becomes available again while the owner's focusState is
 * 4, it asks the owner to update focus with false.
 */
package app.core;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {

    public final String cameraId;
    public final CameraOwner owner;
    public boolean available = true;

    public CameraAvailabilityCallback(CameraOwner owner, String cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public void onCameraUnavailable(String id) {
        if (!cameraId.equals(id)) return;
        available = false;
    }

    @Override
    public void onCameraAvailable(String id) {
        if (!cameraId.equals(id)) return;
        available = true;
        if (owner.focusState == 4) {
            owner.updateFocus(false);
        }
    }
}
