package app.core;

import java.util.HashMap;

/** TagChain: written from what its callers use. */
public class TagChain {
    public static Object seal(Object a0) { return a0; }
    public static Object link(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
