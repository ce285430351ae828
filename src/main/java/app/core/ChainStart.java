package app.core;

/** ChainStart: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ChainStart {
    /** The protobuf tag of the field. */
    public int tag;

    public ChainStart(int a0) { this.tag = a0; }
    protected ChainStart() {}
}
