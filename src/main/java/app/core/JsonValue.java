package app.core;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriterLike jsonWriter = new JsonWriterLike(stringWriter);
            // Lenient mode lets toString print values that a strict writer would reject.
            jsonWriter.lenient = true;
            ElementTypeInfo elementTypeInfo = TypeAdapters.ELEMENT;
            PrimitiveAdapter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter does no real I/O, so an IOException here is treated as impossible.
            throw new AssertionError(e);
        }
    }
}
