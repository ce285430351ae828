package app.core;

import java.util.HashMap;

/** ClassTransformer: written from what its callers use. */
public class ClassTransformer {
    public ClassTransformer(Object a0) {}
    protected ClassTransformer() {}
    public static Object applyTo(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static int register(Object a0) { return 0; }
}
