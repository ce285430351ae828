package app.core;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Reads one reply of the bank's server: a JSON object whose header fields (the constants below) give
 * the update flag, the status, the result code, the message and the text to show, and whose other
 * fields are read by the callers' own keys. The fallback is a field of its own: the transfer set-up's reader
 * (PaymentFormPresenter.accept) goes on to its forms when the fallback is the code that other readers take in
 * the status as an expired session. A reply that is not a JSON object reads as empty.
 */
public class ResponseParser {

    public static final String UPDATE_KEY = "update";
    public static final String STATUS_KEY = "status";
    public static final String CODE_KEY = "code";
    public static final String MESSAGE_KEY = "message";
    public static final String TEXT_KEY = "text";
    public static final String SESSION_KEY = "session";
    public static final String BIOMETRIC_KEY = "biometric";
    public static final String FALLBACK_KEY = "fallback";

    public final Object context;
    public final JsonObject data;

    public ResponseParser(Object context, String reply) {
        this.context = context;
        JsonObject parsed;
        try {
            parsed = (JsonObject) new JsonParser(this, 0).parse(reply);
        } catch (Exception e) {
            parsed = new JsonObject();
        }
        this.data = parsed;
    }

    /** A null code reads as empty. */
    public static String parseErrorCode(String code) {
        return ParseUtils.nullToEmpty(code);
    }

    /**
     * The reply of a login pre-step: a valid reply with no status may go on to the next step, with
     * the message as its text.
     */
    public static ParsedOption parse(String reply) {
        ResponseParser parser = new ResponseParser(null, reply);
        return new ParsedOption(parser.getPreferredValue(), parser.isValid(), parser.getSecondaryValue().isEmpty());
    }

    /** Sends text as the body of the next request and hands the reply to callback, a StringCallback. */
    public static void sendRequest(Object context, String text, Object callback) {
        NetworkTask task = new NetworkTask(1);
        task.activity = context instanceof android.app.Activity ? (android.app.Activity) context : null;
        task.callback = callback instanceof StringCallback ? (StringCallback) callback : null;
        task.execute(text);
    }

    public String getTertiaryValue() {
        return findValue(UPDATE_KEY);
    }

    public String getSecondaryValue() {
        return findValue(STATUS_KEY);
    }

    public String getDefaultValue() {
        return findValue(CODE_KEY);
    }

    public String getPreferredValue() {
        return findValue(MESSAGE_KEY);
    }

    public String getPrimaryValue() {
        return findValue(TEXT_KEY);
    }

    public String getStatus() {
        return findValue(SESSION_KEY);
    }

    public String getStatusValue() {
        return getTertiaryValue();
    }

    public String getFieldName() {
        return getTertiaryValue();
    }

    public String getErrorCode() {
        return getSecondaryValue();
    }

    public String getTriggerId() {
        return getSecondaryValue();
    }

    public String getStepName() {
        return getDefaultValue();
    }

    public String getFallbackValue() {
        return findValue(FALLBACK_KEY);
    }

    public String getResponseCode() {
        return getDefaultValue();
    }

    public String getResultCode() {
        return getDefaultValue();
    }

    public String getStatusCode() {
        return getDefaultValue();
    }

    public String getMessage() {
        return getPreferredValue();
    }

    public String getResponseMessage() {
        return getPreferredValue();
    }

    public String getResultMessage() {
        return getPreferredValue();
    }

    public String getMessageValue() {
        return getPreferredValue();
    }

    public String getStatusMessage() {
        return getPreferredValue();
    }

    public String getDetailValue() {
        return getPreferredValue();
    }

    public String getData() {
        return getPreferredValue();
    }

    public String getFallbackMessage() {
        return getPrimaryValue();
    }

    /** The value under key as text; "" when it is absent or null. */
    public String findValue(String key) {
        Object value = data.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public String findSetting(String key) {
        return findValue(key);
    }

    public String findEntry(String key) {
        return findValue(key);
    }

    public String findAlternative(String key) {
        return findValue(key);
    }

    public String getValue(String key) {
        return findValue(key);
    }

    public String getString(String key) {
        return findValue(key);
    }

    public String getField(String key) {
        return findValue(key);
    }

    public String resolveValue(String key) {
        return findValue(key);
    }

    public String lookupSetting(String key) {
        return findValue(key);
    }

    public String getDefaultValue(String key) {
        return findValue(key);
    }

    public String getFirstChars(String key) {
        return findValue(key);
    }

    public boolean hasValue(String key) {
        return findValue(key).length() != 0;
    }

    public boolean isTrue(String key) {
        Object value = data.get(key);
        return Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(String.valueOf(value));
    }

    public boolean getBoolean(String key) {
        return isTrue(key);
    }

    public boolean getBooleanValue(String key) {
        return isTrue(key);
    }

    public boolean findValueBoolean(String key) {
        return isTrue(key);
    }

    public boolean getFlag(String key) {
        return isTrue(key);
    }

    /** The array under key; an absent or non-array value gives an empty list. */
    public BracketedList getItems(String key) {
        Object value = data.get(key);
        if (value instanceof BracketedList) {
            return (BracketedList) value;
        }
        return new BracketedList();
    }

    public BracketedList getList(String key) {
        return getItems(key);
    }

    public BracketedList getArray(String key) {
        return getItems(key);
    }

    /** The arrays under subKey of each object in the array under key, joined. */
    public BracketedList getItemsFor(String key, String subKey) {
        BracketedList items = new BracketedList();
        for (Object item : getItems(key)) {
            if (item instanceof Map && ((Map) item).get(subKey) instanceof List) {
                items.addAll((List) ((Map) item).get(subKey));
            }
        }
        return items;
    }

    public boolean hasEntries(String key) {
        return !getItems(key).isEmpty();
    }

    public boolean isValid() {
        return getDefaultValue().equals(StringKeys.stringKey4);
    }

    /** True when the reply holds a field beyond its header. */
    public boolean hasContent() {
        for (Object key : data.keySet()) {
            String name = String.valueOf(key);
            if (!name.equals(UPDATE_KEY) && !name.equals(STATUS_KEY) && !name.equals(CODE_KEY)
                    && !name.equals(MESSAGE_KEY) && !name.equals(TEXT_KEY) && !name.equals(SESSION_KEY) && !name.equals(FALLBACK_KEY)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return isTrue(BIOMETRIC_KEY);
    }

    /** Keeps the reply's session for the requests that follow. */
    public void storeValue(Context context) {
        ResourceKeys.putString(context, StringTables2.decodedText04, getStatus());
    }
}
