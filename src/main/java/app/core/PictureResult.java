package app.core;

/**
 * A photo the camera took: its JPEG bytes and the degrees it must be turned by to stand upright.
 */
public final class PictureResult {
    public final int rotationDegrees;
    public final byte[] encodedImage;

    public PictureResult(int rotationDegrees, byte[] encodedImage) {
        this.rotationDegrees = rotationDegrees;
        this.encodedImage = encodedImage;
    }
}
