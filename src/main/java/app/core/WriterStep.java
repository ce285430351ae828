package app.core;

/** WriterStep: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class WriterStep {
    /** The protobuf tag of the field. */
    public int tag;

    public WriterStep(int a0) { this.tag = a0; }
    protected WriterStep() {}
}
