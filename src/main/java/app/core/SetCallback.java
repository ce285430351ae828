package app.core;

/** SetCallback: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public interface SetCallback {
    static void register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); }
    static Object bind(Object key, Object value) { java.util.HashMap map = new java.util.HashMap(); map.put(key, value); return map; }
    static Object limit(Object key, Object value) { java.util.HashMap map = new java.util.HashMap(); map.put(key, value); return map; }
}
