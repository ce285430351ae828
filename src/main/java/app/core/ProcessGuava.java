package app.core;

import java.util.HashMap;

/** ProcessGuava: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class ProcessGuava {
    public static Object prepare(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object bind(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String concat(Object builder, Object first, Object second) { return ((StringBuilder) builder).append(first).append(second).toString(); }
    public static Object nest(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
