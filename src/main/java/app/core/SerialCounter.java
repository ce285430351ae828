package app.core;

/** SerialCounter: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class SerialCounter {
    /** The protobuf tag of the field. */
    public int tag;

    public SerialCounter(int a0) { this.tag = a0; }
    protected SerialCounter() {}
}
