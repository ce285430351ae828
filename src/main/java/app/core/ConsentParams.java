package app.core;

/** ConsentParams: written from what its callers use. */
public class ConsentParams {
    public ConsentParams(Object a0, Object a1, Object a2, Object a3) {}
    protected ConsentParams() {}
    public static Object parse(Object a0) { return null; }
    public static ConsentParams fromBundle(Object a0, Object a1) { return null; }
    public UnknownFieldData consentMap;
}
