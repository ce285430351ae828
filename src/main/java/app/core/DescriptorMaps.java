package app.core;

import java.util.*;

/** DescriptorMaps: written from what its callers use. */
public class DescriptorMaps {
    public static HashMap annotationMap(Object a0, Object a1) { return null; }
    public static Object build(Object a0) { return null; }
    public static Object tagged(Object a0, Object a1) { return null; }
}
