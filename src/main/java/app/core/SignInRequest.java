package app.core;

/** SignInRequest: written from what its callers use. */
public class SignInRequest {
    public SignInRequest(Object a0, Object a1, Object a2) {}
    protected SignInRequest() {}
}
