package app.core;

import java.util.HashMap;

/** DescriptorMaps: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class DescriptorMaps {
    public static HashMap annotationMap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object build(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object tagged(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
