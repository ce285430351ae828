package app.core;

/** The format of an image buffer handed to the scanner, as its log event records it. */
public enum KeyType implements PairKey {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
