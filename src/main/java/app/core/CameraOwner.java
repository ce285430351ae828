package app.core;

/**
 * The camera that a CameraAvailabilityCallback watches for: its state (4 while it waits for the
 * camera to come back) and the retry it makes when it does.
 */
public abstract class CameraOwner {
    public int focusState;

    public abstract void updateFocus(boolean fromAvailability);
}
