/*
 * Singleton consumer whose accept throws the error ViewConversions.toError builds from its first
 * argument; loading the class registers a three-level Signed entry with ClassRegistry2.
 */
package app.core;

public final class ThrowingConsumerChain2 implements Consumer {
    public static final ThrowingConsumerChain2 instance;

    static {
        Class<Signed> firstType = Signed.class;
        Class<Signed> secondType = Signed.class;
        Class<Signed> resultType = Signed.class;
        instance = new ThrowingConsumerChain2();
        // Built inside out: Signed with Counter(1), indexed 2, wrapped in Signed, indexed 3, then
        // wrapped in Signed again.
        ClassRegistry2.register(ClassRegistry2.forType(firstType, ClassRegistry2.withIndex(ClassRegistry2.forType(secondType, ClassRegistry2.withIndex(ClassRegistry2.forType(resultType, new Counter(1)), 2)), 3)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.toError(obj);
    }
}
