package app.core;

/** IndexedFactory: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class IndexedFactory {
    /** The protobuf tag of the field. */
    public int tag;

    public IndexedFactory(int a0) { this.tag = a0; }
    protected IndexedFactory() {}
}
