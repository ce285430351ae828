/*
 * Consumer singleton whose write always throws the exception ExceptionFactory.unsupported builds
 * for the input. Its static block builds an ItemType schema by nesting three annotations tagged
 * with indexes 1, 2 and 3.
 */
package app.core;

public final class UnsupportedWriter implements Consumer {

    public static final UnsupportedWriter INSTANCE = new UnsupportedWriter();

    static {
        Class<ItemType> innerType = ItemType.class;
        Class<ItemType> middleType = ItemType.class;
        SchemaBuilder.finish(SchemaBuilder.annotate(ItemType.class, SchemaBuilder.withIndex(SchemaBuilder.annotate(middleType, SchemaBuilder.withIndex(SchemaBuilder.annotate(innerType, new IndexTag(1)), 2)), 3)));
    }

    @Override
    public final void write(Object input, Object output) {
        throw ExceptionFactory.unsupported(input);
    }
}
