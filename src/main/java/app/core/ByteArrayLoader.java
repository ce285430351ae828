/*
 * A model loader whose type field picks its behavior: type 0 accepts any model, type 1 expects a
 * File, and other types accept nothing.
 */
package app.core;

import java.io.File;

public final class ByteArrayLoader implements ModelLoader {
    public static final ByteArrayLoader INSTANCE = new ByteArrayLoader(0);
    public final int type;

    public ByteArrayLoader(int i) {
        this.type = i;
    }

    @Override // app.core.ModelLoader
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                return true;
            case 1: {
                // the cast fails on a model that is not a File
                File file = (File) obj;
                return true;
            }
            // Other types never handle a model, and buildLoadData returns null for them.
            default:
                return false;
        }
    }

    @Override // app.core.ModelLoader
    public final LoadData buildLoadData(Object obj, int i, int i2, DecodeOptions options) {
        switch (this.type) {
            // Both types key the load by the model itself and pass it to a ByteBufferLoader, with
            // type 0 using ByteBufferLoader kind 1 and type 1 using kind 0.
            case 0:
                return new LoadData(new ObjectKey(obj), new ByteBufferLoader(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new ByteBufferLoader(0, file));
            default:
                return null;
        }
    }
}
