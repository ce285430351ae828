package app.core;

/** PlayServicesInfo: written from what its callers use. */
public class PlayServicesInfo {
    public static int versionCode;
}
