package app.core;

/** ProtobufTag: written from what its callers use. */
public class ProtobufTag {
    protected ProtobufTag() {}
}
