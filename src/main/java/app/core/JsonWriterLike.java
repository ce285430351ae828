package app.core;

/** JsonWriterLike: written from what its callers use. */
public class JsonWriterLike {
    public JsonWriterLike(Object a0) {}
    protected JsonWriterLike() {}
    public void nullValue() {}
    public void beginArray() {}
    public void endArray() {}
    public Object value(Object a0) { return null; }
    public Object lenient;
}
