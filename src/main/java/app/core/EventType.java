package app.core;

/** EventType: written from what its callers use. */
public enum EventType {
    UNKNOWN_EVENT, AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
}
