/*
 * Runs one of two steps on a CaptureSession, chosen by opCode: 0 reports the session as released,
 * and any other value closes it. The close path adds the session to the registry's open-session
 * set under the registry lock and closes the native CameraCaptureSession. It then queues a new
 * opCode 0 task on the session's executor, so the release report always follows the close and runs
 * on that executor.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

/** Runnable that either reports a released session or closes an open one. */
public final class CaptureSessionTask implements Runnable {

    public CaptureSessionTask(CaptureSession captureSession, int i) {
        this.opCode = i;
        session = captureSession;
    }

    public final int opCode;
    public final CaptureSession session;

    @Override
    public final void run() {
        switch (opCode) {
            case 0:
                CaptureSession session = this.session;
                session.onSessionReleased(session);
                return;
            default:
                CaptureSession session2 = this.session;
                CaptureSession.ensureOpen();
                // Preconditions3.checkState is given sessionConfig and a message saying
                // openCaptureSession must be called before this API.
                Preconditions3.checkState(session2.sessionConfig, "Need to call openCaptureSession before using this API.");
                Registry captureSessionRepository = session2.registry;
                // The registry's lock guards openSessions, so the add happens inside it.
                synchronized (captureSessionRepository.lock) {
                    ((LinkedHashSet) captureSessionRepository.openSessions).add(session2);
                }
                ((CameraCaptureSession) ((ButtonBinding) session2.sessionConfig.captureSession).nativeSession).close();
                
                session2.executor.execute(new CaptureSessionTask(session2, 0));
				return;
        }

    }

}
