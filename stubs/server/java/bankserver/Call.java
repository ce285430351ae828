package bankserver;

import app.core.AppConstants;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.StringKeys;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * One request and its reply. The reply's header fields are ResponseParser's keys; the codes are the
 * app's own StringKeys values.
 */
public final class Call {

    public final Bank bank;
    public final JsonObject request;
    public final JsonObject reply = new JsonObject();

    public Call(Bank bank, JsonObject request) {
        this.bank = bank;
        this.request = request;
        reply.put(ResponseParser.UPDATE_KEY, bank.updateFlag());
        reply.put(ResponseParser.STATUS_KEY, "");
        reply.put(ResponseParser.SESSION_KEY, field(RemoteMessageData.SESSION_KEY));
    }

    public String action() {
        return field(RemoteMessageData.ACTION_KEY);
    }

    /** A request field as text; "" when absent. */
    public String field(String key) {
        Object value = request.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }

    /** The customer of the request's session, or null after answering "session expired". */
    public JsonObject customer() {
        JsonObject customer = bank.customerBySession(field(RemoteMessageData.SESSION_KEY));
        if (customer == null) {
            reply.put(ResponseParser.SESSION_KEY, "");
            status(StringKeys.stringKey19, "Your session has expired. Please log in again.");
        }
        return customer;
    }

    /** What the request's session left waiting in store (a step before its PIN), or null after answering none. */
    public JsonObject pending(java.util.Map<String, JsonObject> store, String none) {
        JsonObject pending;
        synchronized (store) {
            pending = store.get(field(RemoteMessageData.SESSION_KEY));
        }
        if (pending == null) {
            failure(none);
            // the PIN screens show a refusal's text from labels[3] (TransactionDialogs.showHistoryFragmentResult), the
            // data bundle's from responseKeys[12] when responseKeys[3] is set (AirtimePinConfirm)
            put(AppConstants.labels[3], none);
            put(ResourceKeys.responseKeys[3], "true");
            put(ResourceKeys.responseKeys[12], none);
        }
        return pending;
    }

    /** Ends what the request's session left waiting in store (its PIN step is done). */
    public void clearPending(java.util.Map<String, JsonObject> store) {
        synchronized (store) {
            store.remove(field(RemoteMessageData.SESSION_KEY));
        }
    }

    public void success(String message) {
        reply.put(ResponseParser.CODE_KEY, StringKeys.stringKey4);
        reply.put(ResponseParser.MESSAGE_KEY, message);
        reply.put(ResponseParser.TEXT_KEY, message);
    }

    /**
     * A success that the app hands only to a result screen: its message is the record that screen reads
     * (TransactionResultViews: ResourceKeys.dataKeys [0] title, [1] subtitle, [3] and [12] message); the text stays plain.
     */
    public void successResult(String title, String subtitle, String message) {
        JsonObject record = new JsonObject();
        record.put(ResourceKeys.dataKeys[0], title);
        record.put(ResourceKeys.dataKeys[1], subtitle);
        record.put(ResourceKeys.dataKeys[3], message);
        record.put(ResourceKeys.dataKeys[12], message);
        success(message);
        reply.put(ResponseParser.MESSAGE_KEY, record.toJsonString());
    }

    public void failure(String message) {
        reply.put(ResponseParser.CODE_KEY, StringKeys.stringKey6);
        reply.put(ResponseParser.MESSAGE_KEY, message);
        reply.put(ResponseParser.TEXT_KEY, message);
    }

    /** A status answer (session expired, locked, other device...): no result code. */
    public void status(String status, String text) {
        reply.put(ResponseParser.STATUS_KEY, status);
        reply.put(ResponseParser.TEXT_KEY, text);
        reply.put(ResponseParser.MESSAGE_KEY, text);
    }

    public void put(String key, Object value) {
        reply.put(key, value);
    }

    public BracketedList list(Iterable<?> items) {
        BracketedList list = new BracketedList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
