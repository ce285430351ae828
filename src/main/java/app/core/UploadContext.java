package app.core;

/** UploadContext: written from what its callers use. */
public class UploadContext {
    public UploadManager manager;
}
