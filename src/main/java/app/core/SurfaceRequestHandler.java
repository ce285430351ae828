package app.core;

/** Answers a camera preview's request for a surface to draw into (CountLimit kind 23). */
public interface SurfaceRequestHandler {
    void attachPreviewSurface(PendingTask pendingTask);
}
