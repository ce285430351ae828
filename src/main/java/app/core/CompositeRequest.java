package app.core;

/** CompositeRequest: written from what its callers use. */
public class CompositeRequest {
    public CompositeRequest(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10) {}
    protected CompositeRequest() {}
    public static Object CREATOR;
    public Flag4 property;
    public String appId;
}
