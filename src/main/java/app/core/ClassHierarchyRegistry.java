/*
 * Provides a singleton value encoder whose encode call writes nothing: every call throws the
 * ClassCastException built for the given value. Loading the class also runs a nested descriptor
 * build over ItemType, one level per tag.
 */
package app.core;

public final class ClassHierarchyRegistry implements ValueEncoder {
    /**
     * Single shared instance; the class keeps no fields, so one object serves every caller.
     */
    public static final ClassHierarchyRegistry INSTANCE = new ClassHierarchyRegistry();

    static {
        // IndexTag(1) is wrapped first, then tags 2 to 10 are applied outward.
        // Descriptor built for tags 1 to 10; the result is not kept.
        FieldDescriptors.build(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(ItemType.class, new IndexTag(1)), 2)), 3)),
                4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The context argument is ignored and no value is accepted, so any caller reaching this
        // must expect the throw.
        throw ViewConversions.newClassCastException(value);
    }
}
