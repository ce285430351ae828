package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array: a list whose text form is the JSON array of its items, the counterpart of JsonObject.
 */
public class BracketedList extends ArrayList implements StringProvider {

    public BracketedList() {
    }

    /** A null list gives the literal null; items are written with JsonEncoder.toJsonValue. */
    public static String formatList(List list) {
        if (list == null) {
            return "null";
        }
        StringBuilder output = new StringBuilder("[");
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            output.append(JsonEncoder.toJsonValue(iter.next()));
            if (iter.hasNext()) {
                output.append(',');
            }
        }
        return output.append(']').toString();
    }

    public static String toJsonString(List list) {
        return formatList(list);
    }

    public static String toCSV(List list) {
        return formatList(list);
    }

    public static String toBracketedString(List list) {
        return formatList(list);
    }

    public static String serialize(List list) {
        return formatList(list);
    }

    public String formatList() {
        return formatList(this);
    }

    @Override
    public String getValue() {
        return formatList(this);
    }

    @Override
    public String toString() {
        return formatList(this);
    }
}
