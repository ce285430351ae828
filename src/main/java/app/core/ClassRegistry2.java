package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassRegistry2: the field-descriptor helpers of the encoders' static initializers (firebase-encoders'
 * FieldDescriptor.Builder as the copies call it): a two-argument call pairs an annotation type or an earlier
 * step with its value (one property map); a builder instance (add/setOrder) keeps its properties and order;
 * the finishing calls register the descriptor in REGISTERED.
 */
public class ClassRegistry2 {
    /** The descriptors the encoders registered, in order. */
    public static final List REGISTERED = Collections.synchronizedList(new ArrayList());
    public final HashMap properties = new HashMap();
    public int order;

    public static Object register(Object a0) { REGISTERED.add(a0); return a0; }
    public static Object forClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static RuntimeException errorFromNext(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static Object annotate(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withTag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** The field index a property carries: an annotation's tag, or the index an earlier step paired with. */
    public static int put(Object a0, Object a1) { return tagOf(a1); }

    /** The tag of an annotation value (ProtobufAnnotation, Counter), or the index an earlier step (a one-entry map) paired with. */
    public static int tagOf(Object value) {
        if (value instanceof ProtobufAnnotation) {
            return ((ProtobufAnnotation) value).tag;
        }
        if (value instanceof Counter) {
            return ((Counter) value).tag;
        }
        return ((Integer) ((Map) value).values().iterator().next()).intValue();
    }
    public static Object bind(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object atLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** Registers the descriptor and returns its text. */
    public static String finish(Object a0) { REGISTERED.add(a0); return String.valueOf(a0); }
    public static Object attach(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object step(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object forType(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object build(Object a0) { REGISTERED.add(a0); return a0; }
    public static Object bindTo(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object atIndexed(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static void finishRegistration(Object a0) { REGISTERED.add(a0); }
    public static Object registerWith(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object tagged(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object chain(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object withLevel(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** The builder a0 with a1 and a2 appended, as a string (the end of a generated toString()). */
    public static String finish(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static void registerRoot(Object a0) { REGISTERED.add(a0); }
    public static Object registerClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object registerArg(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concatWithLong(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    /** The annotation a property links to: the one given, or, after an earlier step paired with a tag, the one of that tag. */
    public static ProtobufAnnotation link(Object a0, Object a1) {
        if (a1 instanceof ProtobufAnnotation) {
            return (ProtobufAnnotation) a1;
        }
        return new ProtobufAnnotation(tagOf(a1));
    }
    public static RuntimeException newNotEmptyException(Object a0) { return new IllegalStateException(String.valueOf(a0)); }
    public static Object wrap(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object tag(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    /** A builder with the properties and order of the builder given (if one is), and the value under the type. */
    public static ClassRegistry2 add(Object a0, Object a1) {
        ClassRegistry2 builder = new ClassRegistry2();
        if (a1 instanceof ClassRegistry2) {
            builder.properties.putAll(((ClassRegistry2) a1).properties);
            builder.order = ((ClassRegistry2) a1).order;
        }
        builder.properties.put(a0, a1);
        return builder;
    }
    public static ClassRegistry2 setOrder(Object a0, Object a1) { ClassRegistry2 builder = (ClassRegistry2) a0; builder.order = ((Integer) a1).intValue(); return builder; }
    public static String appendAll(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object install(Object a0) { REGISTERED.add(a0); return a0; }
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
    public static String appendFinal(StringBuilder a0, Object a1, String a2) { return a0.append(a1).append(a2).toString(); }
    public static Object bindClass(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object bindIndex(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object commit(Object a0) { REGISTERED.add(a0); return a0; }
    public static Object withPriority(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object typeOf(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concat(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    public static Object withNumber(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object indexed(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static Object checkNotNullNamed(Object a0) { return a0; }
    public static Object withArity(Object a0, Object a1) { HashMap map = new HashMap(); map.put(a0, a1); return map; }
    public static String concatWith(Object a0, Object a1, Object a2) { return ((StringBuilder) a0).append(a1).append(a2).toString(); }
    public static Object seal(Object a0) { REGISTERED.add(a0); return a0; }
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
}
