package app.core;

import java.util.HashMap;

/** ClassTransformer: a protobuf field annotation's value as the encoders' static descriptors build it: the field's tag. */
public class ClassTransformer {
    /** The protobuf tag of the field. */
    public int tag;

    public ClassTransformer(int tag) { this.tag = tag; }
    protected ClassTransformer() {}
    public static Object applyTo(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** Registers the descriptor; its place in the registry. */
    public static int register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return ClassRegistry2.REGISTERED.indexOf(descriptor); }
}
