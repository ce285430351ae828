package app.core;

/** ReferrerRequest: written from what its callers use. */
public class ReferrerRequest {
    public Object client;
    public String packageName;
}
