package app.core;

/** DeviceProbe: written from what its callers use. */
public class DeviceProbe {
    public static int offset() { return 0; }
}
