package app.core;

import java.util.HashMap;
import java.util.Map;

/** ClassRegistry2: written from what its callers use. */
public class ClassRegistry2 {
    public static Object register(Object a0) { return a0; }
    public static Object forClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static RuntimeException errorFromNext(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static Object annotate(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withTag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static int put(Object a0, Object a1) { return 0; }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object atLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String finish(Object a0) { return null; }
    public static Object attach(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object step(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object forType(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object build(Object a0) { return a0; }
    public static Object bindTo(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object atIndexed(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static void finishRegistration(Object a0) {}
    public static Object registerWith(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object tagged(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object chain(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** The builder a0 with a1 and a2 appended, as a string (the end of a generated toString()). */
    public static String finish(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static void registerRoot(Object a0) {}
    public static Object registerClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object registerArg(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concatWithLong(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    public static ProtobufAnnotation link(Object a0, Object a1) { return null; }
    public static RuntimeException newNotEmptyException(Object a0) { return new IllegalStateException(String.valueOf(a0)); }
    public static Object wrap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object tag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static ClassRegistry2 add(Object a0, Object a1) { return null; }
    public static ClassRegistry2 setOrder(Object a0, Object a1) { return null; }
    public static String appendAll(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object install(Object a0) { return a0; }
    public static Object register(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withDepth(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object bindFrom(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object indexedAt(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withLimit(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object atIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object bindType(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object entry(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withOrder(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object apply(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object create(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object addType(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object addIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withOrdinal(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String appendParts(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object wrapAt(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static HashMap annotationMap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object createEntry(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object describe(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String buildMessage(int a0, int a1, String a2) { return new StringBuilder(a0).append(a2).append(a1).toString(); }
    public static Object entryOf(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object build(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String joinParts(Object a0, Object a1, Object a2, Object a3) { return ((StringBuilder) a0).append(a1).append(a2).append(a3).toString(); }
    public static Object appendFinal(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object bindClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object bindIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object commit(Object a0) { return a0; }
    public static Object withPriority(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object typeOf(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concat(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    public static Object withNumber(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object indexed(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object checkNotNullNamed(Object a0) { return a0; }
    public static Object withArity(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concatWith(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object seal(Object a0) { return a0; }
    public static Object addClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String appendClosing(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object of(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withCount(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concat(Object a0, Object a1, Object a2, Object a3) { return ((StringBuilder) a0).append(a1).append(a2).append(a3).toString(); }
    public static Object withTransformer(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object at(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object chainWith(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Map buildMap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** The last value of a generated toString() and its closing text. */
    public static String appendLast(StringBuilder sb, Object value, String close) { return sb.append(value).append(close).toString(); }
    public static Object addStep(Object a0, int a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object apply(Request3 a0) { return a0; }
}
