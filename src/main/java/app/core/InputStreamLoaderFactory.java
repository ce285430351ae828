/*
 * getTargetType reports InputStream as the accepted input, and convert turns such a value into an
 * InputStreamSession.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.InputStream;

/**
 * Wraps {@link InputStream InputStreams} in sessions that share one byte array pool.
 */
public final class InputStreamLoaderFactory implements TypeConverter {
    public final ArrayPool bytePool;

    public InputStreamLoaderFactory(ArrayPool bytePool) {
        this.bytePool = bytePool;
    }

    @Override
    public final Class getTargetType() {
        return InputStream.class;
    }

    @Override
    public final Session convert(Object value) {
        // Any other argument type throws ClassCastException here; each call builds a new session
        // around the one pool held since construction.
        InputStream inputStream = (InputStream) value;
        return new InputStreamSession(inputStream, this.bytePool);
    }
}
