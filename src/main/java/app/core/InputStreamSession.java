package app.core;

import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;

/**
 * A Session over one InputStream: Glide's InputStreamRewinder buffers the stream in arrays taken
 * from the given pool, snapshot() hands back the stream reset to its start, release() gives the
 * buffer back to the pool.
 */
public final class InputStreamSession implements Session {
    public final InputStreamRewinder rewinder;

    public InputStreamSession(InputStream inputStream, ArrayPool bytePool) {
        this.rewinder = new InputStreamRewinder(inputStream, bytePool);
    }

    @Override
    public Object snapshot() throws IOException {
        return this.rewinder.rewindAndGet();
    }

    @Override
    public void release() {
        this.rewinder.cleanup();
    }
}
