package app.core;

/** StreamSource: written from what its callers use. */
public class StreamSource {
    public Object prepare() { return null; }
}
