/*
 * Shared camera values: a BoolOption holding false, a 320x240 size, and this device's
 * repeating-stream video-recording quirk taken from CameraX's DeviceQuirks.
 */
package app.core;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraCompat {
    public static final BoolOption FALLBACK_OPTION = new BoolOption(false);
    public static final Size LOW_RES = new Size(320, 240);
    /**
     * Looked up separately for each CameraCompat instance.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk videoQuirk = 
            DeviceQuirks.getAll().get(
                    RepeatingStreamConstraintForVideoRecordingQuirk.class);
}
