package app.core;

import java.util.HashMap;

/** DescriptorMaps: written from what its callers use. */
public class DescriptorMaps {
    public static HashMap annotationMap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object build(Object a0) { return a0; }
    public static Object tagged(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
