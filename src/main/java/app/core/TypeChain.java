package app.core;

import java.util.HashMap;

/** TypeChain: written from what its callers use. */
public class TypeChain {
    public static Object build(Object a0) { return a0; }
    public static Object wrap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object level(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
