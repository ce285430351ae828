package app.core;

import java.util.List;

/**
 * A JSON array, the counterpart of JsonObject: AccountList (the first commit's JSON array) under the
 * name that the reply parser and most screens use, with the text forms its callers ask for.
 */
public class BracketedList extends AccountList {

    public BracketedList() {
    }

    public static String toCSV(List list) {
        return formatList(list);
    }

    public static String toBracketedString(List list) {
        return formatList(list);
    }
}
