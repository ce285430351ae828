/*
 * Sink wrapper that passes data downstream, counts bytes and posts the running total together with
 * the start time to the host's handler as message 1.
 */
package app.core;

import android.os.Handler;

public final class ProgressTracker extends ForwardingSink {
    public final ProgressHost host;
    public long totalBytes;
    public long startTime;

    public ProgressTracker(ProgressHost host, StreamSink downstream) {
        super(downstream);
        this.totalBytes = 0L;
        this.startTime = 0L;
        this.host = host;
    }

    @Override
    public final void reportProgress(Buffer2 source, long bytesRead) {
        super.reportProgress(source, bytesRead);
        // Zero marks "not started", so the host clock is sampled on the first report only.
        if (this.startTime == 0L) {
            this.startTime = this.host.clock.now();
        }
        this.totalBytes += bytesRead;
        ProgressHost host = this.host;
        Handler handler = host.handler;
        // With no handler, bytes are still counted but nothing is posted.
        if (handler != null) {
            long total = this.totalBytes;
            handler.obtainMessage(1, new LongPair(total, this.startTime)).sendToTarget();
        }
    }
}
