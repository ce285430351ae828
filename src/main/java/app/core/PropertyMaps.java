package app.core;

import java.util.HashMap;

/** PropertyMaps: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class PropertyMaps {
    public static HashMap mapOf(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withTag(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object freeze(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
}
