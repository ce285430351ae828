package app.core;

/**
 * Attaches a completer to a CaptureSession and later releases it. Both steps run under the
 * session's lock, so they cannot interleave with other users of that lock.
 */
public final class SessionReleaser implements ResultConsumer {
    public final CaptureSession session;

    public SessionReleaser(CaptureSession session) {
        this.session = session;
    }

    @Override
    public Object attachCompleter(CancellationToken completer) {
        synchronized(this.session.lock) {
            // Only one completer may be attached; a second call fails this check.
            Preconditions3.checkState("Release completer expected to be null", this.session.releaseCompleter == null);
            this.session.releaseCompleter = completer;
            // The returned text names the session this completer belongs to.
            return "Release[session=" + this.session + "]";
        }
    }

    public void release() {
        synchronized(this.session.lock) {
            // Finishes with releaseTarget only in state 5; in any other state release does
            // nothing.
            if (this.session.state == 5) {
                this.session.finish(this.session.releaseTarget);
            }
        }
    }
}
