package app.core;

/** ConnectionParams: written from what its callers use. */
public class ConnectionParams {
    public static void writeParcelable(Object a0, Object a1) {}
    public static Object writeBinder(Object a0, Object a1) { return null; }
}
