/*
 * Singleton consumer whose accept always throws. During class initialization, the static block
 * builds a nested ItemType schema once with SchemaBuilder.
 */
package app.core;

public final class ClassRefRegistry implements Consumer {

    public static final ClassRefRegistry INSTANCE = new ClassRefRegistry();

    // Builds the type description three levels deep; the result is not kept.
    static {
        SchemaBuilder.finish(SchemaBuilder.annotate(ItemType.class,
                SchemaBuilder.withIndex(SchemaBuilder.annotate(ItemType.class,
                        SchemaBuilder.withIndex(SchemaBuilder.annotate(ItemType.class, new IndexTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object value, final Object extra) {
        // Every call ends in this throw, built from value alone.
        throw ViewConversions.newClassCastException(value);
    }
}
