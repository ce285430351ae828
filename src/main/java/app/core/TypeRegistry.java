package app.core;

import java.util.HashMap;

/** TypeRegistry: written from what its callers use. */
public class TypeRegistry {
    public static int register(Object a0) { return 0; }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object entry(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static void finish(Object a0) {}
    public static Object register(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withSize(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withMode(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
