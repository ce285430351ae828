package app.core;

/** AccountAccessorStub: written from what its callers use. */
public class AccountAccessorStub {
    public static int interfaceCode;
}
