/*
 * Shares one RandomAccessFile among FileSource readers and counts each source created by
 * newSource. The ReentrantLock guards closed and refCount, while calls on the file itself run
 * under this object's monitor. close marks the object closed and closes the file right away only
 * when refCount is 0; otherwise the file stays open after close returns.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {

    public final RandomAccessFile file;
    public final ReentrantLock lock;
    public boolean closed;
    /**
     * newSource increments it under the lock, and close reads it to decide whether to close the
     * file now.
     */
    public int refCount;

    public RefCountedFile(RandomAccessFile file) {
        this.lock = new ReentrantLock();
        this.file = file;
    }

    public final long length() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // The lock is released before the file is read, so close can run between this check
            // and the length call.
            boolean isClosed = this.closed;
            if (isClosed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        RandomAccessFile file = this.file;
        // File access is serialized on this object's monitor, separately from the ReentrantLock.
        synchronized (this) {
            return file.length();
        }
    }

    public final FileSource newSource(long position) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            boolean isClosed = this.closed;
            if (isClosed) {
                throw new IllegalStateException("closed");
            }
            int refCount = this.refCount;
            // The count rises before the source is built, so a close that comes later sees the new
            // reference and leaves the file open.
            this.refCount = refCount + 1;
        } finally {
            lock.unlock();
        }
        return new FileSource(this, position);
    }

    @Override
    public final void close() {
        ReentrantLock lock = this.lock;
        lock.lock();
        int refCount;
        try {
            boolean isClosed = this.closed;
            // A repeated close returns at once and changes nothing.
            if (isClosed) {
                return;
            }
            this.closed = true;
            refCount = this.refCount;
        } finally {
            lock.unlock();
        }
        // The file is only closed once no source is still open on it
        if (refCount == 0) {
            RandomAccessFile file = this.file;
            try {
                synchronized (this) {
                    file.close();
                }
            } catch (IOException e) {
                // The IOException leaves close unchecked, because this override declares no
                // checked exceptions.
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
