package app.core;

/** The protected_static visibility. */
public final class ProtectedStaticVisibility extends CameraType {

    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public String describe() {
        return "protected/*protected static*/";
    }

    @Override
    public CameraType getParent() {
        return ProtectedVisibility.INSTANCE;
    }
}
