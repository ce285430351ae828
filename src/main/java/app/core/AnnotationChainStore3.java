package app.core;

import java.util.HashMap;

/** AnnotationChainStore3: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class AnnotationChainStore3 {
    public static Object register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object add(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object nest(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
