package app.core;

/** ArrayIndexer: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ArrayIndexer {
    /** The protobuf tag of the field. */
    public int tag;

    public ArrayIndexer(int a0) { this.tag = a0; }
    protected ArrayIndexer() {}
}
