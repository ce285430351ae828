package app.core;

/**
 * The JSON reader that adapters keep to turn each stored row text back into its record: lookup(text)
 * is JsonParser.parse (a JsonObject for an object's text).
 */
public final class AccountCache extends JsonParser {

    public AccountCache(int mode, byte flags) {
        super(mode, flags);
    }

    public Object lookup(String text) {
        return parse(text);
    }

    public Object getCached(String text) {
        return parse(text);
    }

    public Object read(String text) {
        return parse(text);
    }
}
