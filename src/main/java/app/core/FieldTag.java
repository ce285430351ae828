package app.core;

/** FieldTag: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class FieldTag {
    /** The protobuf tag of the field. */
    public int tag;

    public FieldTag(int a0) { this.tag = a0; }
    protected FieldTag() {}
}
