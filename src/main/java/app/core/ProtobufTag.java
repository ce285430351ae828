package app.core;

/** ProtobufTag: written from what its callers use. */
public class ProtobufTag {
    public ProtobufTag(Object a0) {}
    protected ProtobufTag() {}
}
