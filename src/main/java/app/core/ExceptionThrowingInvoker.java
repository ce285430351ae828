/*
 * Provides one shared ObjectEncoder, INSTANCE, whose invoke rejects every call by throwing the
 * exception that ExceptionFactory.newClassCastException builds from the first argument. On class
 * load, a static block registers ItemType with ClassRegistry2.
 */
package app.core;

import app.core.ObjectEncoder;

/**
 * An ObjectEncoder whose invoke always throws.
 */
public final class ExceptionThrowingInvoker implements ObjectEncoder {

    public static final ExceptionThrowingInvoker INSTANCE = new ExceptionThrowingInvoker();

    static {
        Class<ItemType> innerClass = ItemType.class;
        Class<ItemType> middleClass = ItemType.class;
        // The calls are nested, so ItemType is attached and annotated with 1, then 2, then 3, and
        // the outermost attach result is what gets registered.
        ClassRegistry2.register(ClassRegistry2.attach(ItemType.class, ClassRegistry2.annotate(ClassRegistry2.attach(middleClass, ClassRegistry2.annotate(ClassRegistry2.attach(innerClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public void invoke(Object first, Object second) {
        throw ExceptionFactory.newClassCastException(first);
    }
}
