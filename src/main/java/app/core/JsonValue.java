package app.core;

import org.json.JSONObject;

public abstract class JsonValue {
    /**
     * The value as JSON text, written leniently: a list becomes an array of its items, numbers and booleans stay
     * bare, null is null and anything else is a quoted string. (The copy's stream writer and element adapter are not
     * in the tree; org.json's quoting does the escaping.)
     */
    @Override
    public final String toString() {
        StringBuilder out = new StringBuilder();
        write(out, this);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof ItemList) {
            out.append('[');
            boolean first = true;
            for (Object item : (ItemList) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, item);
            }
            out.append(']');
        } else if (value == null) {
            out.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append(JSONObject.quote(String.valueOf(value)));
        }
    }
}
