package app.core;

/** SignInParams: written from what its callers use. */
public class SignInParams {
    public Object settings;
    public Object context;
    public Integer accountBalanceText;
    public Object getService() { return null; }
}
