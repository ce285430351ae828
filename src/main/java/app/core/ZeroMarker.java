package app.core;

/** The size dimension that is not set: no pixel value applies. */
public final class ZeroMarker extends AbstractMarker6 {
    public static final ZeroMarker INSTANCE = new ZeroMarker();

    private ZeroMarker() {
    }

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
