package app.core;

import java.util.HashMap;

/** PropertyMaps: written from what its callers use. */
public class PropertyMaps {
    public static HashMap mapOf(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withTag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object freeze(Object a0) { return a0; }
}
