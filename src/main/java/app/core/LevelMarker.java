package app.core;

/** LevelMarker: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class LevelMarker {
    /** The protobuf tag of the field. */
    public int tag;

    public LevelMarker(int a0) { this.tag = a0; }
    protected LevelMarker() {}
}
