package app.core;

/** EncodedInfo: written from what its callers use. */
public interface EncodedInfo {
}
