package app.core;

import java.util.HashMap;

/** DescriptorChain: written from what its callers use. */
public class DescriptorChain {
    public static Object finish(Object a0) { return a0; }
    public static Object attach(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
