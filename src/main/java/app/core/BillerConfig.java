package app.core;

/** A descriptor's visibility: a CameraType visibility with its place in the registry's order. */
public final class BillerConfig {

    public final CameraType visibility;
    public final int ordinal;

    public BillerConfig(CameraType visibility, int ordinal) {
        this.visibility = visibility;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return visibility.describe();
    }
}
