package app.core;

/** TransformerSeed: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class TransformerSeed {
    /** The protobuf tag of the field. */
    public int tag;

    public TransformerSeed(int a0) { this.tag = a0; }
    protected TransformerSeed() {}
}
