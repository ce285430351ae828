package app.core;

/** EncodedRecord: written from what its callers use. */
public interface EncodedRecord {
}
