package app.core;

/** AccountAccessorProxy: written from what its callers use. */
public class AccountAccessorProxy {
    public Object remote;
}
