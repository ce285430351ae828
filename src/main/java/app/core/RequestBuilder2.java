package app.core;

/**
 * The request-map factory under the name most screens hold it by; see RemoteMessageData.
 */
public final class RequestBuilder2 extends RemoteMessageData {

    public RequestBuilder2() {
    }
}
