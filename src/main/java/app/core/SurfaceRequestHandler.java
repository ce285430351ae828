package app.core;

import androidx.camera.core.SurfaceRequest;

/** Answers a camera preview's request for a surface to draw into (CountLimitLibraryRoles kind 23). */
public interface SurfaceRequestHandler {
    void attachPreviewSurface(SurfaceRequest pendingTask);
}
