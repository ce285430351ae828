/*
 * Runnable that, when run, delivers one stored event for one CameraDevice to the session's
 * stateCallback.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

public final class CameraStateDispatcher implements Runnable {
    public final int eventType;
    public final CameraSession callbacks;
    public final CameraDevice device;
    
    public CameraStateDispatcher(CameraSession callbacks, CameraDevice device, int eventType) {
        this.eventType = eventType;
        this.callbacks = callbacks;
        this.device = device;
    }
    
    @Override
    public void run() {
        // Type 0 calls onClosed and 1 calls onDisconnected; any other value, not just 2, calls
        // onOpened.
        switch (eventType) {
            case 0:
                ((CameraDevice.StateCallback)callbacks.stateCallback).onClosed(device);
                break;
            case 1:
                ((CameraDevice.StateCallback)callbacks.stateCallback).onDisconnected(device);
                break;
            default:
                ((CameraDevice.StateCallback)callbacks.stateCallback).onOpened(device);
                break;
        }
    }
}
