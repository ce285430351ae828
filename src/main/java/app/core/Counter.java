package app.core;

/** Counter: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class Counter {
    /** The protobuf tag of the field. */
    public int tag;

    public Counter(int a0) { this.tag = a0; }
    protected Counter() {}
}
