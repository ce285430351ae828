package app.core;

/** JsonReaderLike: written from what its callers use. */
public abstract class JsonReaderLike {
    protected JsonReaderLike() {}
    public abstract int peek();
    public abstract void nextNull();
    public abstract void beginArray();
    public abstract boolean hasNext();
    public abstract void endArray();
    public abstract boolean nextBoolean();
    public abstract int nextInt();
    public abstract Object getPath(boolean a0);
}
