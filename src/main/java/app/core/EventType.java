package app.core;

/** EventType: written from what its callers use. */
public class EventType {
    public static EventType UNKNOWN_EVENT;
    public static EventType AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
}
