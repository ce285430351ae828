package app.core;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A source that reads a RefCountedFile from a position (RefCountedFile.newSource counts it open). Each read
 * advances the position; closing it gives the count back and closes the file when the file is closed and no
 * source is left open on it.
 */
public final class FileSource implements Source {
    public final RefCountedFile file;
    public long position;
    public boolean closed;

    public FileSource(RefCountedFile file, long position) {
        this.file = file;
        this.position = position;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        byte[] bytes = new byte[(int) Math.min(byteCount, Segment.SIZE)];
        int read;
        RandomAccessFile raf = this.file.file;
        try {
            synchronized (this.file) {
                raf.seek(this.position);
                read = bytes.length == 0 ? 0 : raf.read(bytes, 0, bytes.length);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        this.position += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = this.file.lock;
        lock.lock();
        try {
            this.file.refCount--;
            if (this.file.refCount != 0 || !this.file.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (this.file) {
            this.file.file.close();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
