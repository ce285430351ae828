/*
 * Shared PairConsumer whose accept throws whatever ViewConversions.newClassCastException builds
 * from its first argument; loading the class also registers ItemType bindings with ClassRegistry2.
 */
package app.core;

public final class ExceptionThrower3 implements PairConsumer {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        final Class<ItemType> itemTypeClass = ItemType.class;
        ClassRegistry2.finish(ClassRegistry2.bind(ItemType.class, ClassRegistry2.atIndex(ClassRegistry2.bind(itemTypeClass, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object obj1, Object obj2) {
        throw ViewConversions.newClassCastException(obj1);
    }
}
