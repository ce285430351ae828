package app.core;

/** EventName: written from what its callers use. */
public class EventName {
    public static EventName ON_DEVICE_BARCODE_CLOSE;
}
