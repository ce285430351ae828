package app.core;

/** RedactionGroup: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class RedactionGroup {
    /** The protobuf tag of the field. */
    public int tag;

    public RedactionGroup(int a0) { this.tag = a0; }
    protected RedactionGroup() {}
}
