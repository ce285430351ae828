package app.core;

/** SmsRetrieverServiceProxy: written from what its callers use. */
public class SmsRetrieverServiceProxy {
    public SmsRetrieverServiceProxy(Object a0) {}
    protected SmsRetrieverServiceProxy() {}
}
