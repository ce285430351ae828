package app.core;

/** EventName: written from what its callers use. */
public enum EventName {
    ON_DEVICE_BARCODE_CLOSE;
}
