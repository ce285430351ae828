/*
 * Turns an object into a JSON request body. transform serializes the object through the configured
 * adapter into an in-memory buffer as UTF-8. It then wraps the resulting bytes with a fixed
 * application/json media type.
 */
package app.core;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class JsonRequestBody implements Transformer4 {
    public final GsonCore writerConfig;
    public final BaseTypeAdapter adapter;
    public static final ContentMediaType MEDIA_TYPE;

    public JsonRequestBody(GsonCore gsonCore, BaseTypeAdapter baseTypeAdapter) {
        this.writerConfig = gsonCore;
        this.adapter = baseTypeAdapter;
    }

    static {
        Pattern pattern = ContentMediaType.pattern;
        // Parsed once when the class loads and shared by every body this class creates.
        MEDIA_TYPE = MediaTypes.parse("application/json; charset=UTF-8");
    }

    /**
     * The writer takes its indent setting from the config but always has htmlSafe and
     * serializeNulls turned off. The writer is closed before the buffer is read, and reading
     * buffer.size bytes takes everything written.
     */
    @Override
    public final Object transform(Object annotationsMap) {
        Buffer2 buffer = new Buffer2();
        OutputStreamWriter writer = new OutputStreamWriter(new OutputStreamAdapter(buffer), StandardCharsets.UTF_8);
        GsonCore config = this.writerConfig;
        JsonWriterLike jsonWriter = new JsonWriterLike(writer);
        jsonWriter.indent = config.indent;
        jsonWriter.htmlSafe = false;
        jsonWriter.serializeNulls = false;

        adapter.write(jsonWriter, annotationsMap);
        jsonWriter.close();
        ByteString2 content = buffer.readByteString(buffer.size);
        return new ByteStringRequestBody(MEDIA_TYPE, content, 1);
    }
}
