package app.core;

/**
 * The request map that RemoteMessageData.fetchSync starts: a JsonObject whose text is the request
 * body.
 */
public class RequestParams extends JsonObject {

    public RequestParams() {
    }
}
