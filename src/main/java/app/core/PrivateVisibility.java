package app.core;

/** The private visibility. */
public final class PrivateVisibility extends CameraType {

    public static final PrivateVisibility INSTANCE = new PrivateVisibility();

    private PrivateVisibility() {
        super("private", false);
    }
}
