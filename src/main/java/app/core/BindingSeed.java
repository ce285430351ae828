package app.core;

/** BindingSeed: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class BindingSeed {
    /** The protobuf tag of the field. */
    public int tag;

    public BindingSeed(int a0) { this.tag = a0; }
    protected BindingSeed() {}
}
