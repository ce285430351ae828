package app.core;

/** SgtmUploadFlags: written from what its callers use. */
public class SgtmUploadFlags {
    public SgtmUploadFlags() {}
    public static Flag4 sgtmUploadOnBackgrounded;
}
