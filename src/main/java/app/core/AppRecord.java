package app.core;

/** AppRecord: written from what its callers use. */
public class AppRecord {
    public boolean hasUploadConfig() { return false; }
    public Object getUploadConfig() { return null; }
}
