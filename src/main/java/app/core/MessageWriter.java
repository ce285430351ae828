package app.core;

/** MessageWriter: written from what its callers use. */
public class MessageWriter {
    public static Object writeTo;
    public void writeTo(ProtoMessage a0, Object a1) {}
}
