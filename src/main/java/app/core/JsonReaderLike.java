package app.core;

/** JsonReaderLike: written from what its callers use. */
public class JsonReaderLike {
    public JsonReaderLike(Object a0) {}
    protected JsonReaderLike() {}
    public int peek() { return 0; }
    public void nextNull() {}
    public void beginArray() {}
    public boolean hasNext() { return false; }
    public void endArray() {}
    public Object getPath(boolean a0) { return null; }
    public String nextString() { return null; }
}
