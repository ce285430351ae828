package app.core;

/** AdvertisingIdProvider: written from what its callers use. */
public class AdvertisingIdProvider {
    public static AdvertisingIdInfo getInfo(Object a0) { return null; }
}
