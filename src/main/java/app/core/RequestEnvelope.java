/*
 * Immutable request holder pairing a name, headers and payload with a callback.
 */
package app.core;

import java.util.Map;

public final class RequestEnvelope {
    public final String name;
    public final Map headers;
    public final RequestPayload body;
    public final ConfigMessage callback;

    public RequestEnvelope(String name, Map headers, RequestPayload body, ConfigMessage callback) {
        this.name = name;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    /**
     * Only name and callback have getters; headers and body are read through the public fields.
     */
    public final String getName() {
        return this.name;
    }

    public final ConfigMessage getCallback() {
        return this.callback;
    }
}
