package app.core;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The camera's orientation sensor feed: while enabled, each new device angle (degrees, 0-359) is
 * handed to the listener (CameraCallback kind 7, which rounds it to a screen orientation). Angles
 * the sensor can't tell (device flat) are not passed on.
 */
public final class DeviceOrientationListener extends OrientationEventListener {
    public Transform2 listener;

    public DeviceOrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN && listener != null) {
            listener.invoke(orientation);
        }
    }
}
