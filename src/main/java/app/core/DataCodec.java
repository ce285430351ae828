package app.core;

/** The JSON reader a screen keeps to turn a record's text back into its object or list. */
public final class DataCodec extends JsonParser {

    public DataCodec(int mode, byte flags) {
        super(mode, flags);
    }

    /** The parsed value of text: a JsonObject, BracketedList, String, number, Boolean or null. */
    public Object convert(String text) {
        return parse(text);
    }
}
