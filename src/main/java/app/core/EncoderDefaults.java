package app.core;

/** EncoderDefaults: written from what its callers use. */
public class EncoderDefaults {
    public static FallbackEncoder FALLBACK;
}
