package app.core;

import java.util.HashMap;

/** ClassTransformer: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ClassTransformer {
    /** The protobuf tag of the field. */
    public int tag;

    public ClassTransformer(int a0) { this.tag = a0; }
    protected ClassTransformer() {}
    public static Object applyTo(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** Registers the descriptor; its place in the registry. */
    public static int register(Object a0) { ClassRegistry2.REGISTERED.add(a0); return ClassRegistry2.REGISTERED.indexOf(a0); }
}
