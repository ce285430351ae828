package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small shared factories and text helpers: the request-map factory, lists read from the app's
 * hidden JSON texts, the pieces of generated toString() texts, and the ordinal and state lookups.
 * BillerRegistry holds the rest of them under its own names.
 */
public class SessionFactory {

    protected SessionFactory() {
    }

    // ── Factories ──────────────────────────────────────────────────────────────

    public static RequestBuilder2 getInstance() {
        return new RequestBuilder2();
    }

    public static RequestBuilder2 createSession() {
        return getInstance();
    }

    public static RequestBuilder2 createBuilder() {
        return getInstance();
    }

    public static RequestBuilder2 createDataStore() {
        return getInstance();
    }

    public static RequestBuilder2 getRequestBuilder() {
        return getInstance();
    }

    public static RequestBuilder2 newRequestBuilder() {
        return getInstance();
    }

    public static BracketedList create() {
        return new BracketedList();
    }

    public static BracketedList createAccountList() {
        return new BracketedList();
    }

    public static BracketedList emptyList() {
        return new BracketedList();
    }

    public static BracketedList createDefault() {
        return new BracketedList();
    }

    /** The JSON list held in the hidden text id; an empty list when the text is not a list. */
    public static BracketedList decodeList(long id) {
        Object parsed = null;
        try {
            parsed = new JsonParser(5, (byte) 0).parse(StringDecoder.decode(id));
        } catch (Exception ignored) {
        }
        return parsed instanceof BracketedList ? (BracketedList) parsed : new BracketedList();
    }

    public static BracketedList create(long id) {
        return decodeList(id);
    }

    public static BracketedList createList(long id) {
        return decodeList(id);
    }

    public static BracketedList listFromKey(long id) {
        return decodeList(id);
    }

    public static BracketedList loadAccountList(long id) {
        return decodeList(id);
    }

    public static BracketedList loadList(long id) {
        return decodeList(id);
    }

    public static BracketedList resolve(long id) {
        return decodeList(id);
    }

    public static BracketedList getBillers(long id) {
        return decodeList(id);
    }

    // ── Property maps of the event encoders ────────────────────────────────────

    public static Map buildProperties(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map wrap(Map map) {
        return buildProperties(map);
    }

    public static Map wrapMap(Map map) {
        return buildProperties(map);
    }

    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    // ── Text ───────────────────────────────────────────────────────────────────

    public static StringBuilder startBuilder(String first, Object value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }

    /** One field of a generated toString(): the value, its closing quote, then the next field's label. */
    public static StringBuilder appendQuoted(StringBuilder sb, Object value, char quote, long nextLabel) {
        return sb.append(value).append(quote).append(StringDecoder.decode(nextLabel));
    }

    public static StringBuilder appendField(StringBuilder sb, Object value, char quote, long nextLabel) {
        return appendQuoted(sb, value, quote, nextLabel);
    }

    /** The last value of a generated toString() and its closing character. */
    public static String appendLast(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendToString(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String appendLabel(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String appendSuffix(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String appendTo(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String appendInt(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String appendArity(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String concat(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String concat(String first, Object value, String second) {
        return first + value + second;
    }

    public static String joinAround(String first, Object value, String second) {
        return concat(first, value, second);
    }

    public static String format(String first, Object value, String second) {
        return concat(first, value, second);
    }

    public static String concatMessage(String name, String message) {
        return name + message;
    }

    public static String formatLimit(StringBuilder sb, Object value, char close) {
        return appendLast(sb, value, close);
    }

    public static String buildMessage(int index, int size, String first, String second) {
        return first + index + second + size;
    }

    public static String joinLabels(int from, int to, String first, String second) {
        return first + from + second + to;
    }

    public static int hashCombine(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    // ── Ordinals and state names ───────────────────────────────────────────────

    /** An enum constant's ordinal, a number's value. */
    public static int ordinalOf(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : value instanceof Number ? ((Number) value).intValue() : -1;
    }

    public static int ordinal(Object value) {
        return ordinalOf(value);
    }

    public static int sizeOrdinal(Object value) {
        return ordinalOf(value);
    }

    public static int getState(Object value) {
        return ordinalOf(value);
    }

    public static int sessionStateOf(Object value) {
        return ordinalOf(value);
    }

    public static int stateGroup(Object value) {
        return ordinalOf(value);
    }

    public static String stateName(Object value) {
        return value instanceof Enum ? ((Enum) value).name() : String.valueOf(value);
    }

    public static String describeState(Object value) {
        return stateName(value);
    }

    public static String kindToString(Object value) {
        return stateName(value);
    }
}
