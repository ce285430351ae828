package app.core;

/** BindingFactory: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class BindingFactory {
    /** The protobuf tag of the field. */
    public int tag;

    public BindingFactory(int a0) { this.tag = a0; }
    protected BindingFactory() {}
}
