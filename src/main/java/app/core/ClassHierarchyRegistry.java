package app.core;

/**
 * Shared single instance. Encoding always fails, whatever the value.
 */
public final class ClassHierarchyRegistry implements ValueEncoder {
    public static final ClassHierarchyRegistry INSTANCE = new ClassHierarchyRegistry();

    static {
        // All nine locals hold the same class. FieldProperty(1) is wrapped first, then tags 2 to
        // 10 are applied outward.
        Class<FieldAnnotation> c = FieldAnnotation.class;
        Class<FieldAnnotation> c1 = FieldAnnotation.class;
        Class<FieldAnnotation> c2 = FieldAnnotation.class;
        Class<FieldAnnotation> c3 = FieldAnnotation.class;
        Class<FieldAnnotation> c4 = FieldAnnotation.class;
        Class<FieldAnnotation> c5 = FieldAnnotation.class;
        Class<FieldAnnotation> c6 = FieldAnnotation.class;
        Class<FieldAnnotation> c7 = FieldAnnotation.class;
        Class<FieldAnnotation> c8 = FieldAnnotation.class;
        // Descriptor built for tags 1 to 10; the result is not kept.
        FieldDescriptors.build(FieldDescriptors.annotate(FieldAnnotation.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c8,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c7,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c6,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c5,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c4,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c3,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c2,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c1,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c, new FieldProperty(1)), 2)), 3)),
                4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Never returns normally: every value produces a ClassCastException built from that value.
        throw ViewConversions.newClassCastException(value);
    }
}
