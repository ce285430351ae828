package app.core;

/**
 * Context keys. INSTANCE is the key of the continuation interceptor, the element that decides
 * the thread a coroutine resumes on; KEY, INTERCEPTOR and interceptorKey name the same key.
 */
public class Decoder implements ConfigMarker {
    public static final Decoder INSTANCE = new Decoder(0);
    public static final Decoder KEY = INSTANCE;
    public static final Decoder INTERCEPTOR = INSTANCE;
    public static final Decoder interceptorKey = INSTANCE;

    /** The shared key of kind 26, made the first time a TagCursorIterator is built without a kind. */
    public static Decoder cachedInstance;

    public final int kind;

    public Decoder(int kind) {
        this.kind = kind;
    }
}
