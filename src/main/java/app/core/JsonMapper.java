package app.core;

/** The JSON reader (JsonParser) made without arguments. */
public final class JsonMapper extends JsonParser {

    public JsonMapper() {
        super(null, 0);
    }
}
