package app.core;

/** ChainRoot: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ChainRoot {
    /** The protobuf tag of the field. */
    public int tag;

    public ChainRoot(int a0) { this.tag = a0; }
    protected ChainRoot() {}
}
