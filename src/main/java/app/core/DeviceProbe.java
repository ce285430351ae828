package app.core;

/** DeviceProbe: written from what its callers use. */
public class DeviceProbe {
    public static Object offset;
    public static int offset() { return 0; }
    public static int getTier() { return 0; }
    public static Object nextValue;
    public static Object nextValue() { return null; }
    public static void publish(Object a0, Object a1, Object a2) {}
}
