package app.core;

/** VersionInfo: written from what its callers use. */
public class VersionInfo {
    public static VersionInfo getProvisionalVersion(Object a0) { return null; }
    public static VersionInfo decodeVersion(Object a0) { return null; }
    public int versionNumber;
}
