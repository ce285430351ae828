package app.core;

import java.util.HashMap;

/** FieldDescriptors: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class FieldDescriptors {
    public static Object build(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object withProperty(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object nextTag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object finish(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object withType(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object annotate(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withTag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
