package app.core;

import java.util.HashMap;

/** TypeChains: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class TypeChains {
    public static void finish(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); }
    public static Object bind(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object atLevel(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object wrap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object extend(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object of(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object at(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object link(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object nest(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
}
