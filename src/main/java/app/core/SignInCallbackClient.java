package app.core;

/** SignInCallbackClient: written from what its callers use. */
public class SignInCallbackClient {
    public Object mainHandler;
}
