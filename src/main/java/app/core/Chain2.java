package app.core;

import java.util.HashMap;

/** Chain2: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class Chain2 {
    public static Object register(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object chain(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object with(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object build(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object wrap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withTag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object step(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object finish(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object attach(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static HashMap createMap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** The last value of a generated toString() and its closing text. */
    public static String closeWith(StringBuilder sb, Object value, String close) { return sb.append(value).append(close).toString(); }
    public static HashMap mapOf(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withCount(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object complete(Object a0) { ClassRegistry2.REGISTERED.add(a0); return a0; }
    public static Object withLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object start(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object link(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static RuntimeException unexpectedElement(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static Object of(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object repeat(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object nest(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object forClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withDepth(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object then(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String timedMsg(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    public static Object bindClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object limit(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object register(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object setOrder(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
