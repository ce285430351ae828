package app.core;

/** AdvertisingIdInfo: written from what its callers use. */
public class AdvertisingIdInfo {
    public String advertisingId;
    public boolean limitAdTracking;
}
