/*
 * Renders a list as JSON-style array text; formatList does the work, and every other method,
 * static or instance, just passes a list to it, so they all give the same text.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccountList extends ArrayList implements List, StringProvider {
    public static String formatList(List list) {
        if (list == null) {
            return "null";
        }
        // An empty list gives []; for a list holding 5 and null the loop writes [, then the
        // encoded 5, a comma, the literal null, and finally ].
        StringBuffer stringBuffer = new StringBuffer("[");
        Iterator it = list.iterator();
        boolean first = true;
        while (it.hasNext()) {
            // The flag skips the comma before the first element, so three elements get exactly two
            // commas.
            if (first) {
                first = false;
            } else {
                stringBuffer.append(',');
            }
            Object next = it.next();
            if (next == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(JsonEncoder.toJsonValue(next));
            }
        }
        return stringBuffer.append(']').toString();
    }

    @Override // app.core.StringProvider
    public final String getValue() {
        return formatList(this);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        return formatList(this);
    }

    /** This list as JSON text, as formatList gives it. */
    public final String formatList() {
        return formatList(this);
    }

    public static String textOf(List list) {
        return formatList(list);
    }

    public static String toJsonString(List list) {
        return formatList(list);
    }

    public static String serialize(List list) {
        return formatList(list);
    }

    public final String toJsonString() {
        return formatList(this);
    }
}
