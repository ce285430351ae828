package app.core;

/**
 * The table StringTables2, under another name: callers of either name read the same entries.
 */
public class StringTable extends StringTables2 {

    /** Hidden text looked up by id: the opaque value that StringDecoder gives for it. */
    public static String lookup(long id) {
        return StringDecoder.decode(id);
    }
}
