package app.core;

/** ProtobufTag: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ProtobufTag {
    /** The protobuf tag of the field. */
    public int tag;

    public ProtobufTag(int a0) { this.tag = a0; }
    protected ProtobufTag() {}
}
