package app.core;

import java.util.Map;

/**
 * SessionFactory's factories and text helpers under the names that other callers give them, with
 * the request builders, account lists and hash steps that they use besides.
 */
public final class BillerRegistry {

    private BillerRegistry() {
    }

    public static RequestBuilder2 create() {
        return SessionFactory.getInstance();
    }

    public static RequestBuilder2 getInstance() {
        return SessionFactory.getInstance();
    }

    public static RequestBuilder2 getRequestBuilder() {
        return SessionFactory.getInstance();
    }

    public static RequestBuilder2 newRequestBuilder() {
        return SessionFactory.getInstance();
    }

    public static BracketedList decodeList(long id) {
        return SessionFactory.decodeList(id);
    }

    public static StringBuilder appendQuoted(StringBuilder sb, Object value, char quote, long nextLabel) {
        return SessionFactory.appendQuoted(sb, value, quote, nextLabel);
    }

    public static StringBuilder appendField(StringBuilder sb, Object value, char quote, long nextLabel) {
        return SessionFactory.appendQuoted(sb, value, quote, nextLabel);
    }

    public static RequestBuilder2 createRequestBuilder() {
        return SessionFactory.getInstance();
    }

    public static BracketedList createList() {
        return new BracketedList();
    }

    public static AccountList newAccountList() {
        return new AccountList();
    }

    public static AccountList defaultField() {
        return new AccountList();
    }

    /** The hidden JSON list under id, as an AccountList. */
    public static AccountList fieldFor(long id) {
        AccountList list = new AccountList();
        list.addAll(SessionFactory.decodeList(id));
        return list;
    }

    public static AccountList lookup(long id) {
        return fieldFor(id);
    }

    public static AccountList getBiller(long id) {
        return fieldFor(id);
    }

    public static AccountList listFor(long id) {
        return fieldFor(id);
    }

    public static AccountList forKey(long id) {
        return fieldFor(id);
    }

    public static Map propertiesOf(Map map) {
        return SessionFactory.buildProperties(map);
    }

    public static Map toProperties(Map map) {
        return SessionFactory.buildProperties(map);
    }

    public static Map toPropertyMap(Map map) {
        return SessionFactory.buildProperties(map);
    }

    public static Map copyOf(Map map) {
        return SessionFactory.buildProperties(map);
    }

    public static Map collectProperties(Map map) {
        return SessionFactory.buildProperties(map);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendClosing(StringBuilder sb, Object value, char close) {
        return SessionFactory.appendLast(sb, value, close);
    }

    public static String finishToString(StringBuilder sb, Object value, char close) {
        return SessionFactory.appendLast(sb, value, close);
    }

    public static String closeWith(StringBuilder sb, Object value, char close) {
        return SessionFactory.appendLast(sb, value, close);
    }

    public static StringBuilder concatBuilder(String first, Object value, String second) {
        return SessionFactory.startBuilder(first, value, second);
    }

    public static String describe(int index, int length, String first, String second) {
        return SessionFactory.buildMessage(index, length, first, second);
    }

    public static String joinTexts(String first, String second) {
        return first + second;
    }

    public static String joinWithPrefix(String prefix, String name) {
        return prefix + name;
    }

    /** One step of a generated hashCode(): hash * factor + the value's hash. */
    public static int mixHash(int hash, int factor, Object value) {
        return hash * factor + (value == null ? 0 : value.hashCode());
    }
}
