package app.core;

import java.util.HashMap;

/** AnnotationChainStore3: written from what its callers use. */
public class AnnotationChainStore3 {
    public static Object register(Object a0) { return a0; }
    public static Object add(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object nest(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
