package app.core;

/** ParcelWriterBase: written from what its callers use. */
public class ParcelWriterBase {
    public ParcelWriterBase(LruCache a0, LruCache a1, LruCache a2) {}
    protected ParcelWriterBase() {}
    public ParcelWriter createIndented() { return null; }
    public boolean findTag(int a0) { return false; }
    public void beginField(int a0) {}
}
