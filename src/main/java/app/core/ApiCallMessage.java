package app.core;

/** ApiCallMessage: written from what its callers use. */
public class ApiCallMessage {
    public ApiRequest request;
    public Object call;
    public Object signOutCount;
}
