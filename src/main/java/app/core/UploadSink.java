package app.core;

/** UploadSink: written from what its callers use. */
public interface UploadSink {
}
