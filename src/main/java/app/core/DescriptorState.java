package app.core;

import java.util.HashMap;

/** DescriptorState: written from what its callers use. */
public class DescriptorState {
    public static void finish(Object a0) {}
    public static Object annotate(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object tagged(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
