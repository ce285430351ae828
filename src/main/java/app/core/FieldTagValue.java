package app.core;

/** FieldTagValue: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class FieldTagValue {
    /** The protobuf tag of the field. */
    public int tag;

    public FieldTagValue(int a0) { this.tag = a0; }
    protected FieldTagValue() {}
}
