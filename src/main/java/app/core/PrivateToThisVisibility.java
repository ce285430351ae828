package app.core;

/** The private_to_this visibility. */
public final class PrivateToThisVisibility extends CameraType {

    public static final PrivateToThisVisibility INSTANCE = new PrivateToThisVisibility();

    private PrivateToThisVisibility() {
        super("private_to_this", false);
    }

    @Override
    public String describe() {
        return "private/*private to this*/";
    }
}
