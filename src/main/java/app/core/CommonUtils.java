package app.core;

/** CommonUtils: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class CommonUtils {
    public static void register(Object a0) { ClassRegistry2.REGISTERED.add(a0); }
    public static Object bind(Object a0, Object a1) { java.util.HashMap map = new java.util.HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { java.util.HashMap map = new java.util.HashMap(); map.put(a0, a1); return map; }
}
