package app.core;

/** JsonWriterLike: written from what its callers use. */
public abstract class JsonWriterLike {
    protected JsonWriterLike() {}
    public abstract void nullValue();
    public abstract void beginArray();
    public abstract void endArray();
    public abstract Object value(Object a0);
    public abstract void writeBoolean(boolean value);
    public abstract void writeNumber(int value);
}
