package app.core;

/** CommonUtils: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class CommonUtils {
    public static void register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); }
    public static Object bind(Object key, Object value) { java.util.HashMap map = new java.util.HashMap(); map.put(key, value); return map; }
    public static Object withIndex(Object key, Object value) { java.util.HashMap map = new java.util.HashMap(); map.put(key, value); return map; }
}
