package app.core;

import java.util.HashMap;

/** WriterChain: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class WriterChain {
    public static void register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); }
    public static Object add(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object limit(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
