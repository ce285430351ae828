package app.core;

/**
 * Reads one type's values from JSON and writes them back.
 */
public abstract class BaseTypeAdapter {
    public abstract Object read(JsonReaderLike reader);

    public abstract void write(JsonWriterLike writer, Object value);
}
