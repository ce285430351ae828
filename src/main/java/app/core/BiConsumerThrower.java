/*
 * Consumer whose accept always throws the exception that ViewConversions.newClassCastException
 * builds from its first argument, shared through one INSTANCE.
 */
package app.core;

public final class BiConsumerThrower implements Consumer {
    public static final BiConsumerThrower INSTANCE = new BiConsumerThrower();

    static {
        // Runs once, when the class is first initialized, registering a SetCallback chain before
        // any caller can reach INSTANCE.
        SetCallback.register(SetCallback.bind(Signed.class, SetCallback.limit(SetCallback.bind(Signed.class, new Counter(1)), 2)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
