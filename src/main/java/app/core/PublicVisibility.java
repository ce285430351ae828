/*
 * Holds the single shared visibility named "public", passing true as CameraType's public-API flag.
 */
package app.core;

/**
 * Public visibility modifier.
 */
public final class PublicVisibility extends CameraType {

    public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

    public PublicVisibility(String name, boolean isPublicAPI) {
        super(name, isPublicAPI);
    }
}
