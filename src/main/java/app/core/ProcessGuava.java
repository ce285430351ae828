package app.core;

import java.util.HashMap;

/** ProcessGuava: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class ProcessGuava {
    public static Object prepare(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concat(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object nest(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
