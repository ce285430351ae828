package app.core;

import java.util.HashMap;

/** TypeRegistry: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class TypeRegistry {
    /** Registers the descriptor; its place in the registry. */
    public static int register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return ClassRegistry2.REGISTERED.lastIndexOf(descriptor); }
    public static Object bind(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object entry(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withLevel(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static void finish(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); }
    public static Object register(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withSize(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withMode(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
