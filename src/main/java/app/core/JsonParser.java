package app.core;

/**
 * Reads JSON text into JsonObject, BracketedList, String, Long, Double, Boolean or null. Malformed
 * text throws IllegalArgumentException.
 */
public class JsonParser {

    public final Object source;
    public final int mode;

    public String text;
    public int pos;

    public JsonParser(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    public Object parse(String json) {
        synchronized (this) {
            text = json;
            pos = 0;
            Object value = readValue();
            skipSpace();
            if (pos != text.length()) {
                throw error();
            }
            return value;
        }
    }

    public Object load(String json) {
        return parse(json);
    }

    public Object parseJson(String json) {
        return parse(json);
    }

    public Object get(String json) {
        return parse(json);
    }

    public Object parseList(String json) {
        return parse(json);
    }

    public Object readValue() {
        skipSpace();
        if (pos >= text.length()) {
            throw error();
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
                return readString();
            case 't':
                return readWord("true", Boolean.TRUE);
            case 'f':
                return readWord("false", Boolean.FALSE);
            case 'n':
                return readWord("null", null);
            default:
                return readNumber();
        }
    }

    public JsonObject readObject() {
        // A RequestParams (a JsonObject), since callers cast parsed records to either.
        JsonObject object = new RequestParams();
        pos++;
        skipSpace();
        if (peek() == '}') {
            pos++;
            return object;
        }
        while (true) {
            skipSpace();
            if (peek() != '"') {
                throw error();
            }
            String key = readString();
            skipSpace();
            expect(':');
            object.put(key, readValue());
            skipSpace();
            char c = next();
            if (c == '}') {
                return object;
            }
            if (c != ',') {
                throw error();
            }
        }
    }

    public BracketedList readArray() {
        BracketedList list = new BracketedList();
        pos++;
        skipSpace();
        if (peek() == ']') {
            pos++;
            return list;
        }
        while (true) {
            list.add(readValue());
            skipSpace();
            char c = next();
            if (c == ']') {
                return list;
            }
            if (c != ',') {
                throw error();
            }
        }
    }

    public String readString() {
        StringBuilder out = new StringBuilder();
        pos++;
        while (true) {
            char c = next();
            if (c == '"') {
                return out.toString();
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char e = next();
            switch (e) {
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'u':
                    if (pos + 4 > text.length()) {
                        throw error();
                    }
                    out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default: out.append(e);
            }
        }
    }

    public Object readWord(String word, Object value) {
        if (!text.startsWith(word, pos)) {
            throw error();
        }
        pos += word.length();
        return value;
    }

    public Number readNumber() {
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        try {
            if (number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0) {
                return Double.valueOf(number);
            }
            return Long.valueOf(number);
        } catch (NumberFormatException e) {
            throw error();
        }
    }

    public void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    public char peek() {
        return pos < text.length() ? text.charAt(pos) : 0;
    }

    public char next() {
        if (pos >= text.length()) {
            throw error();
        }
        return text.charAt(pos++);
    }

    public void expect(char c) {
        if (next() != c) {
            throw error();
        }
    }

    public IllegalArgumentException error() {
        return new IllegalArgumentException("Unexpected JSON at " + pos);
    }
}
