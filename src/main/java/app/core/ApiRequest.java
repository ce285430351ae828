package app.core;

/** ApiRequest: written from what its callers use. */
public class ApiRequest {
    public GoogleApiManager manager;
    public CacheKey2 key;
}
