/*
 * Immutable triple holding an API call node, an int index and an ApiRequest.
 */
package app.core;

public final class IndexedEntry {
    public final BaseApiCall node;
    public final int index;
    public final ApiRequest source;

    public IndexedEntry(BaseApiCall baseApiCall, int i, ApiRequest apiRequest) {
        this.node = baseApiCall;
        this.index = i;
        this.source = apiRequest;
    }
}
