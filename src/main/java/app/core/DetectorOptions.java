package app.core;

/** DetectorOptions: written from what its callers use. */
public class DetectorOptions {
    public boolean isThick;
}
