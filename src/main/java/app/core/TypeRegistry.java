package app.core;

import java.util.HashMap;

/** TypeRegistry: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class TypeRegistry {
    /** Registers the descriptor; its place in the registry. */
    public static int register(Object a0) { ClassRegistry2.REGISTERED.add(a0); return ClassRegistry2.REGISTERED.lastIndexOf(a0); }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object entry(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static void finish(Object a0) { ClassRegistry2.REGISTERED.add(a0); }
    public static Object register(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withSize(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withMode(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
