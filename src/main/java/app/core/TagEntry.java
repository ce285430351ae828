package app.core;

/** TagEntry: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class TagEntry {
    /** The protobuf tag of the field. */
    public int tag;

    public TagEntry(int a0) { this.tag = a0; }
    protected TagEntry() {}
}
