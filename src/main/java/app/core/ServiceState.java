package app.core;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceState {
    /**
     * A Glide LoadPath with Object as data, resource and transcode class. It holds a single
     * DecodePath with no decoders, a UnitTranscoder and null for the remaining arguments.
     */
    public static final LoadPath DEFAULT_INSTANCE = new LoadPath(
                Object.class, Object.class, Object.class,  Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                Collections.EMPTY_LIST,
                UnitTranscoder.get(), null)), null);
    public final ArrayMap limiter;
    public final AtomicReference cached;

    public ServiceState() {
        // Starts at capacity zero, so storage is set up on first insert.
        limiter = new ArrayMap(0);
        // Holds null until something is set.
        cached = new AtomicReference();
    }
}
