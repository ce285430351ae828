package app.core;

/** TagValue: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class TagValue {
    /** The protobuf tag of the field. */
    public int tag;

    public TagValue(int a0) { this.tag = a0; }
    protected TagValue() {}
}
