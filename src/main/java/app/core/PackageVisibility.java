package app.core;

public final class PackageVisibility extends CameraType {
    public static final PackageVisibility PACKAGE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean flag) {
        super(name, flag);
    }

    @Override
    public final String describe() {
        return "public/*package*/";
    }

    // Package visibility ranks above the two private visibilities and below all others.
    @Override
    public final Integer compareVisibility(CameraType visibility) {
        ArgumentChecks.checkNotNull(visibility, "visibility");
        if (this == visibility) {
            return 0;
        } else {
            VisibilityHolder holder = VisibilityTable.INSTANCE;
            // Returns -1, ranking this lower, for every visibility except the two private
            // instances, which get 1.
            return visibility != PrivateVisibility.INSTANCE && visibility != PrivateToThisVisibility.INSTANCE ? -1 : 1;

        }
    }

    @Override
    public final CameraType getParent() {
        return ProtectedVisibility.INSTANCE;
    }
}
