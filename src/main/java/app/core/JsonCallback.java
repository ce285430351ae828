/*
 * Callback pair: one method takes a JSONObject, the other a ResultException.
 */
package app.core;

import org.json.JSONObject;

public interface JsonCallback {
    void onJsonReceived(JSONObject response);
    void onErrorReceived(ResultException exception);
}
