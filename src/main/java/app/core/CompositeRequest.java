package app.core;

/** CompositeRequest: written from what its callers use. */
public class CompositeRequest {
    protected CompositeRequest() {}
    public static Object CREATOR;
    public Flag4 property;
    public String appId;
}
