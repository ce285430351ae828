package app.core;

import java.util.HashMap;

/** MultiAndReducer: written from what its callers use. */
public class MultiAndReducer {
    public static void finish(Object a0) {}
    public static Object add(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object with(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
