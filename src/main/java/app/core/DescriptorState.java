package app.core;

import java.util.HashMap;

/** DescriptorState: field-descriptor helpers of the encoders' static initializers, as ClassRegistry2: a pair makes a property map; a finishing call registers the descriptor in ClassRegistry2.REGISTERED. */
public class DescriptorState {
    public static void finish(Object a0) { ClassRegistry2.REGISTERED.add(a0); }
    public static Object annotate(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object tagged(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
}
