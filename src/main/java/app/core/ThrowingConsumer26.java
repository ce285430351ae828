/*
 * Consumer singleton whose accept always throws the exception that ExceptionFactory builds from
 * the first argument. Loading the class registers Signed with TypeRegistry.
 */
package app.core;

public final class ThrowingConsumer26 implements Consumer {
    public static final ThrowingConsumer26 INSTANCE = new ThrowingConsumer26();

    static {
        TypeRegistry.finish(TypeRegistry.register(Signed.class, TypeRegistry.withSize(TypeRegistry.register(Signed.class, new ArrayIndexer(1)), 2)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
