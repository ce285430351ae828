package bankserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.StringKeys;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The bank's state, held in memory as the data file's JSON tree: customers, accounts (with their
 * transactions), beneficiaries, cards, loans, standing orders, billers, forex rates and the drawer
 * menus. Sessions map a token to a customer id; documents hold what the bank issued for download.
 */
public final class Bank {

    public final JsonObject data;
    public final Map<String, String> sessions = new HashMap<>();
    public final SecureRandom random = new SecureRandom();
    /** Documents issued for download (publish), by path; BankServer answers a GET of that path with the text. */
    public final Map<String, String> documents = new HashMap<>();
    /** The address BankServer serves the documents at (set when it starts). */
    public String address = "";

    public Bank(JsonObject data) {
        this.data = data;
    }

    public static Bank load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Bank((JsonObject) new JsonParser(file, 0).parse(text));
    }

    /** The list under name in the data file, created empty when absent. */
    public synchronized BracketedList list(String name) {
        Object value = data.get(name);
        if (!(value instanceof BracketedList)) {
            value = new BracketedList();
            data.put(name, value);
        }
        return (BracketedList) value;
    }

    /** One row per entry of list name (reference data with a code and a name): its code under codeKey, its name under nameKey. */
    public synchronized BracketedList codeNameRows(String name, String codeKey, String nameKey) {
        BracketedList rows = new BracketedList();
        for (Object item : list(name)) {
            JsonObject row = new JsonObject();
            row.put(codeKey, text((JsonObject) item, "code"));
            row.put(nameKey, text((JsonObject) item, "name"));
            rows.add(row);
        }
        return rows;
    }

    /** The objects of list name whose field equals value. */
    public synchronized List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (Object item : list(name)) {
            if (item instanceof JsonObject && value.equals(text((JsonObject) item, field))) {
                found.add((JsonObject) item);
            }
        }
        return found;
    }

    public synchronized JsonObject first(String name, String field, String value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject customerByMobile(String mobile) {
        return first("customers", "mobile", mobile);
    }

    public synchronized JsonObject customerBySession(String session) {
        String id = session.isEmpty() ? null : sessions.get(session);
        return id == null ? null : first("customers", "id", id);
    }

    public List<JsonObject> accountsOf(JsonObject customer) {
        return where("accounts", "customer", text(customer, "id"));
    }

    public synchronized String openSession(JsonObject customer) {
        String token = token(16);
        sessions.put(token, text(customer, "id"));
        return token;
    }

    public synchronized boolean closeSession(String session) {
        return sessions.remove(session) != null;
    }

    /** Keeps text as a document to download under a new path ending in name; returns its link. */
    public synchronized String publish(String name, String text) {
        String path = BankServer.DOCUMENTS + token(8) + "/" + name;
        documents.put(path, text);
        return address + path;
    }

    /** A new random token of the given number of bytes, in hex. */
    public String token(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** The reply's update flag: the forced-update code when the data file asks for it, else its version. */
    public synchronized String updateFlag() {
        return flag(data, "forcedUpdate") ? StringKeys.stringKey21 : text(data, "version");
    }

    public static String text(Map object, String field) {
        Object value = object.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean flag(Map object, String field) {
        return Boolean.TRUE.equals(object.get(field));
    }

    public static long number(Map object, String field) {
        Object value = object.get(field);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static double amount(Map object, String field) {
        Object value = object.get(field);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }
}
