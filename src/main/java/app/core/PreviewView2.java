/*
 * Tracks a SurfaceView's surface lifecycle and starts a camera session on that surface when
 * conditions allow. surfaceChanged records the new size and calls tryStartSession. That call
 * starts the session at most once, and only when one is set and the surface size equals
 * previousSize. surfaceDestroyed either releases a started session's handle or closes an unstarted
 * one. It then parks the session in pendingSession and clears all per-surface state. The next
 * surfaceCreated closes that parked session and completes its future with null.
 */
package app.core;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Objects;

public final class PreviewView2 implements SurfaceHolder.Callback {

    public final surfaceViewImpl1 host;
    public boolean sessionStarted;
    public Completer3 completer;
    public Size surfaceSize;
    public Size previousSize;
    public CameraSession session;
    public boolean hasPendingSession;
    public CameraSession pendingSession;

     public PreviewView2(surfaceViewImpl1 impl) {
         host = impl;
         sessionStarted = false;
         hasPendingSession = false;
    }

    public final boolean tryStartSession() {
         surfaceViewImpl1 impl = host;
         SurfaceView view = impl.surfaceView;
         SurfaceHolder surfaceHolder = view.getHolder();
         Surface surface = surfaceHolder.getSurface();
         // Objects.equals also matches two nulls. For example, previousSize 1920x1080 with surface
         // 1280x720 returns false until a surfaceChanged reports 1920x1080.
         if (!sessionStarted && session != null && Objects.equals(previousSize, surfaceSize)) {
            Logger2.log("SurfaceViewImpl", 3);
            Completer3 currentCompleter = completer;
            CameraSession currentSession = session;
            Objects.requireNonNull(currentSession);
            // Results are delivered on the view context's main executor through a callback built
            // around the current completer.
            currentSession.startSession(surface, ContactPermissions2.getMainExecutor(impl.surfaceView.getContext()), new CompleterCallback(2, currentCompleter));
            // Setting this stops later surfaceChanged calls from starting the same session twice.
            sessionStarted = true;
            impl.sessionActive = true;
            impl.notifyStateChanged();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger2.log("SurfaceViewImpl", 3);
        // The size is recorded before the attempt, because tryStartSession compares it to
        // previousSize.
        surfaceSize = new Size(width, height);
        tryStartSession();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger2.log("SurfaceViewImpl", 3);
        if (hasPendingSession && pendingSession != null) {
            CameraSession pending = pendingSession;
            // The parked session is closed and its future completed only after a new surface
            // exists.
            pending.tryClose();
            pending.sessionFuture.set(null);
            pendingSession = null;
            hasPendingSession = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger2.log("SurfaceViewImpl", 3);
        int level;
        // A started session is ended through its handle's release, while an unstarted one is
        // closed directly.
        if (sessionStarted) {
            level = 3;
            CameraSession startedSession = session;
            if (startedSession != null) {
                Objects.toString(startedSession);
                Logger2.log("SurfaceViewImpl", level);
                SessionHandle handle = startedSession.sessionHandle;
                handle.release();
            }
        } else {
            level = 3;
            CameraSession unstartedSession = session;
            if (unstartedSession != null) {
                Objects.toString(unstartedSession);
                Logger2.log("SurfaceViewImpl", level);
                unstartedSession.tryClose();
            }
        }

        // This flag is set even when no session exists; surfaceCreated also checks that
        // pendingSession is non-null before closing anything.
        hasPendingSession = true;
        CameraSession lastSession = session;
        if (lastSession != null) {
            pendingSession = lastSession;
        }

        // Clearing these means a new session and a new size must both arrive before
        // tryStartSession can succeed again.
        sessionStarted = false;
        session = null;
        completer = null;
        surfaceSize = null;
        previousSize = null;
    }
}
