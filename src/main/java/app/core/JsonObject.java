/*
 * A HashMap that renders itself as JSON object text through toJsonString; the static aliases and
 * the instance methods all delegate to that one routine, so they produce identical output.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonObject extends HashMap implements StringProvider {
    public JsonObject() {
    }

    public JsonObject(Map map) {
        super(map);
    }

    /**
     * Returns the text null for a null map and {} for an empty one; otherwise a comma goes before
     * every entry after the first, so entries a and b give {"a":x,"b":y}.
     */
    public static String toJsonString(Map map) {
        if (map == null) {
            return "null";
        }
        StringBuffer output = new StringBuffer();
        Iterator iter = map.entrySet().iterator();
        boolean first = true;
        output.append('{');
        while (iter.hasNext()) {
            if (first) {
                first = false;
            } else {
                output.append(',');
            }
            Map.Entry entry = (Map.Entry) iter.next();
            // Keys are turned into text with String.valueOf, so a null key becomes the name null
            // and non-string keys use their toString.
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            output.append('\"');
            JsonEncoder.escapeJsonString(key, output);
            output.append('\"').append(':');
            // Values are formatted by JsonEncoder, and entries appear in the map's iteration
            // order.
            output.append(JsonEncoder.toJsonValue(value));
        }
        output.append('}');
        return output.toString();
    }

    public static String serialize(Map map) {
        return toJsonString(map);
    }

    public static String toJson(Map map) {
        return toJsonString(map);
    }

    public static String getJSONString(Map map) {
        return toJsonString(map);
    }

    public static String stringify(Map map) {
        return toJsonString(map);
    }

    public static String pack(Map map) {
        return toJsonString(map);
    }

    public static String pullJsonContent(Map map) {
        return toJsonString(map);
    }

    public static String encode(Map map) {
        return toJsonString(map);
    }

    public static String toPayload(Map map) {
        return toJsonString(map);
    }

    public static String formatJson(Map map) {
        return toJsonString(map);
    }

    public static String build(Map map) {
        return toJsonString(map);
    }

    public String toJsonString() {
        return toJsonString(this);
    }

    public String toIndentedString() {
        return toJsonString(this);
    }

    @Override
    public final String getValue() {
        return toJsonString(this);
    }

    @Override
    public final String toString() {
        return toJsonString(this);
    }
}
