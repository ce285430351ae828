package app.core;

/** TypeHandler: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class TypeHandler {
    /** The protobuf tag of the field. */
    public int tag;

    public TypeHandler(int a0) { this.tag = a0; }
    protected TypeHandler() {}
}
