package app.core;

/** IndexTag: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class IndexTag {
    /** The protobuf tag of the field. */
    public int tag;

    public IndexTag(int a0) { this.tag = a0; }
    protected IndexTag() {}
}
