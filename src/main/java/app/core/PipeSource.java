/*
 * Read side of a stream pipe. read2 drains sinkBuffer under the pipe's lock and within its
 * timeout, and waits on the pipe while the buffer is empty unless the stream is finished or has
 * failed. Consumed bytes are counted on the pipe, and the connection gets a window update once
 * half of maxBufferSize is unacknowledged. close marks the source closed, discards buffered bytes,
 * returns their count to the connection's window and finishes the stream.
 */
package app.core;

import java.io.IOException;

public final class PipeSource implements Source {
    /**
     * Set by close; any later read2 fails with "stream closed".
     */
    public boolean closed;
    /**
     * Receive window size in bytes; half of it is the threshold for sending a window update.
     */
    public final long maxBufferSize;
    public final Buffer2 sinkBuffer;
    /**
     * When true, an empty buffer yields -1 instead of waiting, and a pipe error is not reported.
     */
    public boolean finished;
    public final Buffer2 buffer;

    public final Pipe pipe;

    public PipeSource(Pipe pipe, long j, boolean z) {
	this.pipe = pipe;
	this.maxBufferSize = j;
	this.finished = z;
	this.buffer = new Buffer2();
	this.sinkBuffer = new Buffer2();
    }

    @Override
    public final long read2(Buffer2 buffer2HttpDecoder, long j) {
	try {
	    Preconditions2.checkNotNull(buffer2HttpDecoder, "sink");
	    // Negative byte counts are rejected before any locking.
	    if (j < 0) {
		throw new IllegalArgumentException(
			ClassRegistry2.concatWithLong("byteCount < 0: ", j).toString());
	    }
	    // Repeats only after waitForRead wakes up, so that the buffer, error and closed state are
	    // checked again.
	    while (true) {
		IOException abstractCallbackException = null;
		Pipe pipe = this.pipe;
		long result = 0;
		boolean readAgain = false;
		synchronized (pipe) {
		    pipe.timeout.enter();
		    try {
			int i;
			synchronized (pipe) {
			    i = pipe.errorCode;
			}
			// The error is captured here but thrown only after buffered bytes are used up.
			if (i != 0 && !this.finished) {
			    IOException exceptionTObject = pipe.errorException;

			    if (exceptionTObject == null) {
				int $i$f$checkNotNullFlag = 0;
				synchronized (pipe) {
				    $i$f$checkNotNullFlag = pipe.errorCode;
				}
				ExceptionFactory.checkNotNullFlag($i$f$checkNotNullFlag);
				// With no stored exception, an abort exception is built from the error code
				// instead.
				exceptionTObject = new StreamAbortException($i$f$checkNotNullFlag);
			    }
			    abstractCallbackException = exceptionTObject;
			}
			if (closed) {
			    throw new IOException("stream closed");
			}
			Buffer2 buffer = sinkBuffer;
			if (buffer.size > 0) {
			    // Copies at most j bytes; for example, j = 8192 with 100 bytes buffered returns
			    // 100.
			    result = buffer.read2(buffer2HttpDecoder, Math.min(j, buffer.size));
			    pipe.bytesRead += result;
			    long unreadByteCount = pipe.bytesRead - pipe.notifiedBytes;
			    // A window update is sent once unacknowledged reads reach half the local receive
			    // window; for example, a window of 65535 triggers at 32767 bytes.
			    if (abstractCallbackException == null
				    && unreadByteCount >= this.maxBufferSize / 2) {
				pipe.connection.writeWindowUpdateLater$okhttp(pipe.id,
					unreadByteCount);
				// Moves the acknowledgement baseline so the next update counts only newer reads.
				pipe.notifiedBytes = pipe.bytesRead;
			    }
			} else {
			    // Waits only while the stream is still open for data and error-free; otherwise the
			    // empty buffer ends the read.
			    if (!this.finished && abstractCallbackException == null) {
				pipe.waitForRead();
				readAgain = true;
			    }
			    result = -1;
			}
		    } finally {
			// The timeout is exited even when the read throws, so the enter and exit calls stay
			// paired.
			pipe.timeout.exit();
		    }
		}
		if (readAgain) {
		    continue;
		}
		// Buffered bytes take priority: a non-negative count is returned even if an error is
		// pending.
		if (result != -1) {
		    return result;

		} else if (abstractCallbackException != null) {
		    throw abstractCallbackException;
		} else {
		    return -1;
		}
	    }
	} catch (Throwable th) {
	    throw rethrow(th);
	}
    }

    @Override
    public final Timeout timeout() {
	return pipe.timeout;
    }

    /**
     * Discarded bytes were never read, so their count goes back to the connection's window; this
     * release and finishStream run outside the pipe lock.
     */
    @Override
    public final void close() {
	Pipe pipe = this.pipe;
	long j;

	synchronized (pipe) {

	    this.closed = true;
	    Buffer2 buffer = this.sinkBuffer;
	    j = buffer.size;
	    buffer.clear();
	    // Wakes any reader blocked in waitForRead so it sees closed and throws.
	    pipe.notifyAll();
	}
	long j2 = j;
	if (j2 > 0) {
	    byte[] bArr = Timeouts2.EMPTY_BYTES;
	    pipe.connection.releaseWindow(j2);
	}

	pipe.finishStream();
    }


   // Passes checked exceptions through undeclared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
	throw (T) th;
    }
}
