package app.core;

/** Whether this device is a car (the android.hardware.type.automotive feature), read once and kept; null until read. */
public class AutomotiveCheck {
    public static Boolean isAutomotive;
}
