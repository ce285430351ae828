package app.core;

/** The internal visibility. */
public final class InternalVisibility extends CameraType {

    public static final InternalVisibility INSTANCE = new InternalVisibility();

    private InternalVisibility() {
        super("internal", false);
    }
}
