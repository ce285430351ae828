package app.core;

/** The local visibility. */
public final class LocalVisibility extends CameraType {

    public static final LocalVisibility INSTANCE = new LocalVisibility();

    private LocalVisibility() {
        super("local", false);
    }

    @Override
    public String describe() {
        return "local";
    }
}
