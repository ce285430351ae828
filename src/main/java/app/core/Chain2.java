package app.core;

import java.util.HashMap;

/** Chain2: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class Chain2 {
    public static Object register(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object chain(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object with(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object build(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object wrap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withTag(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object bind(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object step(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object finish(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object attach(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static HashMap createMap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** The last value of a generated toString() and its closing text. */
    public static String closeWith(StringBuilder sb, Object value, String close) { return sb.append(value).append(close).toString(); }
    public static HashMap mapOf(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withCount(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object complete(Object descriptor) { ClassRegistry2.REGISTERED.add(descriptor); return descriptor; }
    public static Object withLevel(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object start(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object link(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static RuntimeException unexpectedElement(Object element) { return new ClassCastException(element == null ? null : element.getClass().getName()); }
    public static Object of(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object repeat(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object nest(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object forClass(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withDepth(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object then(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String timedMsg(Object prefix, Object value) { return String.valueOf(prefix) + value; }
    public static Object bindClass(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object limit(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object register(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object setOrder(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
