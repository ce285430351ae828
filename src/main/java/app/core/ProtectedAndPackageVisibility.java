package app.core;

/** The protected_and_package visibility. */
public final class ProtectedAndPackageVisibility extends CameraType {

    public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility();

    private ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override
    public String describe() {
        return "protected/*protected and package*/";
    }

    @Override
    public CameraType getParent() {
        return ProtectedVisibility.INSTANCE;
    }
}
