package app.core;

/** DeviceCheck: written from what its callers use. */
public class DeviceCheck {
    public static void checkIndex(Object a0, Object a1) {}
    public static void checkPositionIndex(Object a0, Object a1) {}
    public static void checkPositionIndexes(Object a0, Object a1, Object a2) {}
    public static boolean isDeviceEligible(Object a0) { return false; }
}
