package app.core;

import java.util.HashMap;

/** Chains: written from what its callers use. */
public class Chains {
    public static Object complete(Object a0) { return a0; }
    public static Object of(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object indexed(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
