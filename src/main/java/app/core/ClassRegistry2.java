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

    public static Object register(Object descriptor) { REGISTERED.add(descriptor); return descriptor; }
    public static Object forClass(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static RuntimeException errorFromNext(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static Object annotate(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withTag(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** The field index a property carries: an annotation's tag, or the index an earlier step paired with. */
    public static int put(Object property, Object value) { return tagOf(value); }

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
    public static Object bind(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object atLevel(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** Registers the descriptor and returns its text. */
    public static String finish(Object descriptor) { REGISTERED.add(descriptor); return String.valueOf(descriptor); }
    public static Object attach(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object step(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object forType(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object build(Object descriptor) { REGISTERED.add(descriptor); return descriptor; }
    public static Object bindTo(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object atIndexed(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static void finishRegistration(Object descriptor) { REGISTERED.add(descriptor); }
    public static Object registerWith(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object tagged(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object chain(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withLevel(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** The builder with the value and text appended, as a string (the end of a generated toString()). */
    public static String finish(Object builder, Object value, Object text) { return ((StringBuilder) builder).append(value).append(text).toString(); }
    public static void registerRoot(Object descriptor) { REGISTERED.add(descriptor); }
    public static Object registerClass(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object registerArg(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String concatWithLong(Object prefix, Object value) { return String.valueOf(prefix) + value; }
    /** The annotation a property links to: the one given, or, after an earlier step paired with a tag, the one of that tag. */
    public static ProtobufAnnotation link(Object property, Object value) {
        if (value instanceof ProtobufAnnotation) {
            return (ProtobufAnnotation) value;
        }
        return new ProtobufAnnotation(tagOf(value));
    }
    public static RuntimeException newNotEmptyException(Object message) { return new IllegalStateException(String.valueOf(message)); }
    public static Object wrap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object tag(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** A builder with the properties and order of the builder given (if one is), and the value under the type. */
    public static ClassRegistry2 add(Object type, Object value) {
        ClassRegistry2 builder = new ClassRegistry2();
        if (value instanceof ClassRegistry2) {
            builder.properties.putAll(((ClassRegistry2) value).properties);
            builder.order = ((ClassRegistry2) value).order;
        }
        builder.properties.put(type, value);
        return builder;
    }
    public static ClassRegistry2 setOrder(Object builderObject, Object order) { ClassRegistry2 builder = (ClassRegistry2) builderObject; builder.order = ((Integer) order).intValue(); return builder; }
    public static String appendAll(Object builder, Object value, Object text) { return ((StringBuilder) builder).append(value).append(text).toString(); }
    public static Object install(Object descriptor) { REGISTERED.add(descriptor); return descriptor; }
    public static Object register(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withDepth(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object bindFrom(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object indexedAt(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withLimit(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object atIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object bindType(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object entry(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withOrder(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object apply(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object create(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object addType(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object addIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withOrdinal(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String appendParts(Object builder, Object value, Object text) { return ((StringBuilder) builder).append(value).append(text).toString(); }
    public static Object wrapAt(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static HashMap annotationMap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object createEntry(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object describe(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String buildMessage(int capacity, int value, String prefix) { return new StringBuilder(capacity).append(prefix).append(value).toString(); }
    public static Object entryOf(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object build(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String joinParts(Object builder, Object first, Object second, Object third) { return ((StringBuilder) builder).append(first).append(second).append(third).toString(); }
    public static String appendFinal(StringBuilder builder, Object value, String text) { return builder.append(value).append(text).toString(); }
    public static Object bindClass(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object bindIndex(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object commit(Object descriptor) { REGISTERED.add(descriptor); return descriptor; }
    public static Object withPriority(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object typeOf(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String concat(Object prefix, Object value) { return String.valueOf(prefix) + value; }
    public static Object withNumber(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object indexed(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object checkNotNullNamed(Object value) { return value; }
    public static Object withArity(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String concatWith(Object builder, Object value, Object text) { return ((StringBuilder) builder).append(value).append(text).toString(); }
    public static Object seal(Object descriptor) { REGISTERED.add(descriptor); return descriptor; }
    public static Object addClass(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String appendClosing(Object builder, Object value, Object text) { return ((StringBuilder) builder).append(value).append(text).toString(); }
    public static Object of(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object withCount(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static String concat(Object builder, Object first, Object second, Object third) { return ((StringBuilder) builder).append(first).append(second).append(third).toString(); }
    public static Object withTransformer(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object at(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Object chainWith(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    public static Map buildMap(Object key, Object value) { HashMap map = new HashMap(); map.put(key, value); return map; }
    /** The last value of a generated toString() and its closing text. */
    public static String appendLast(StringBuilder sb, Object value, String close) { return sb.append(value).append(close).toString(); }
    public static Object addStep(Object key, int value) { HashMap map = new HashMap(); map.put(key, value); return map; }
}
