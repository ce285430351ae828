package app.core;

/** The protected visibility. */
public final class ProtectedVisibility extends CameraType {

    public static final ProtectedVisibility INSTANCE = new ProtectedVisibility();

    private ProtectedVisibility() {
        super("protected", true);
    }
}
