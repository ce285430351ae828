/*
 * Mutable holder for response fields: several strings, a token and a JSON array of items.
 */
package app.core;

import org.json.JSONArray;

public final class ResponseData {
    public String message;
    public String sessionId;
    public String mimeType;
    public String url;
    public JSONArray items;
    public String token;
}
