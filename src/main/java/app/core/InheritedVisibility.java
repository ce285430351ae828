package app.core;

/**
 * Visibility that can only be inherited; it is not used as an explicit modifier.
 */
public final class InheritedVisibility extends CameraType {
    /**
     * Single shared instance, created with isPublicAPI set to false.
     */
    public final static InheritedVisibility INHERITED = new InheritedVisibility ("inherited", false);

    public InheritedVisibility(String internalDisplayName, boolean isPublicAPI) {
        super(internalDisplayName, isPublicAPI);
    }
}
