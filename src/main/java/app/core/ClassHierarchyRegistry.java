package app.core;

/**
 * Shared single instance. Encoding always fails, whatever the value.
 */
public final class ClassHierarchyRegistry implements ValueEncoder {
    public static final ClassHierarchyRegistry INSTANCE = new ClassHierarchyRegistry();

    static {
        // All nine locals hold the same class. IndexTag(1) is wrapped first, then tags 2 to
        // 10 are applied outward.
        Class<ItemType> c = ItemType.class;
        Class<ItemType> c1 = ItemType.class;
        Class<ItemType> c2 = ItemType.class;
        Class<ItemType> c3 = ItemType.class;
        Class<ItemType> c4 = ItemType.class;
        Class<ItemType> c5 = ItemType.class;
        Class<ItemType> c6 = ItemType.class;
        Class<ItemType> c7 = ItemType.class;
        Class<ItemType> c8 = ItemType.class;
        // Descriptor built for tags 1 to 10; the result is not kept.
        FieldDescriptors.build(FieldDescriptors.annotate(ItemType.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c8,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c7,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c6,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c5,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c4,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c3,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c2,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c1,
                FieldDescriptors.withTag(FieldDescriptors.annotate(c, new IndexTag(1)), 2)), 3)),
                4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Never returns normally: every value produces a ClassCastException built from that value.
        throw ViewConversions.newClassCastException(value);
    }
}
