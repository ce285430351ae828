package app.core;

/** The string helpers (ParseUtils, StringUtils) under the name some callers use. */
public abstract class TextHelper extends ParseUtils {

    /** The item's text, "" for null. */
    public static String stringify(Object item) {
        return item == null ? "" : item.toString();
    }
}
