package app.core;

import org.json.JSONObject;

/** Receives a request's JSON answer. */
public interface JsonResponseListener {
    void onJsonResponse(JSONObject response);
}
