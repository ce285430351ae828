package app.core;

import java.util.*;

/** PropertyMaps: written from what its callers use. */
public class PropertyMaps {
    public static HashMap mapOf(Object a0, Object a1) { return null; }
    public static Object withTag(Object a0, Object a1) { return null; }
    public static Object freeze(Object a0) { return null; }
}
