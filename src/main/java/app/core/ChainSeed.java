package app.core;

/** ChainSeed: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ChainSeed {
    /** The protobuf tag of the field. */
    public int tag;

    public ChainSeed(int a0) { this.tag = a0; }
    protected ChainSeed() {}
}
