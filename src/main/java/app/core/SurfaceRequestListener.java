package app.core;

/** Told when the camera asks for a surface to draw the preview on. */
public interface SurfaceRequestListener {
    void onSurfaceRequested(CameraSurfaceRequest request);
}
