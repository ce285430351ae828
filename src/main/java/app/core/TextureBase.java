package app.core;

/** Base of the camera preview outputs, such as a SurfaceTexture holder. */
public abstract class TextureBase {
}
