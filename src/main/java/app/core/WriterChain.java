package app.core;

import java.util.HashMap;

/** WriterChain: written from what its callers use. */
public class WriterChain {
    public static void register(Object a0) {}
    public static Object add(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object limit(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
