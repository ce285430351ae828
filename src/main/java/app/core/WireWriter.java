package app.core;

/** WireWriter: written from what its callers use. */
public class WireWriter {
    public static int varint32Size(Object a0) { return 0; }
    public static int varint64Size(Object a0) { return 0; }
    public static int stringSize(Object a0) { return 0; }
    public Object listener;
    public void writeTag(int a0, int a1) {}
    public void writeVarint(int a0) {}
}
