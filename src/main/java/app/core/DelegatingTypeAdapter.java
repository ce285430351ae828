/*
 * Forwards reads and writes to a delegate adapter that is set later through the public field. This
 * lets a type that refers to itself get an adapter before its real one exists. Either call throws
 * IllegalStateException while delegate is still null.
 */
package app.core;

public final class DelegatingTypeAdapter extends BaseTypeAdapter {
    public BaseTypeAdapter delegate;

    @Override
    public final Object read(JsonReaderLike reader) {
        BaseTypeAdapter baseTypeAdapter = this.delegate;
        if (baseTypeAdapter != null) {
            return baseTypeAdapter.read(reader);
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final void write(JsonWriterLike writer, Object value) {
        BaseTypeAdapter baseTypeAdapter = this.delegate;
        if (baseTypeAdapter != null) {
            baseTypeAdapter.write(writer, value);
            return;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }
}
