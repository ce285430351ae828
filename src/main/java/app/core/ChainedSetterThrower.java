/*
 * Holds one shared Consumer whose accept always throws the exception that ViewConversions builds
 * from its first argument. Loading the class registers a chain of Marker11 annotations, tagged 2,
 * 3 and 4, with ClassRegistry2.
 */
package app.core;

public final class ChainedSetterThrower implements Consumer {
    public static final ChainedSetterThrower INSTANCE;

    static {
        ChainedSetterThrower chainedSetterThrower = new ChainedSetterThrower();
        INSTANCE = chainedSetterThrower;
        ClassRegistry2.register(ClassRegistry2.annotate(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.annotate(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.annotate(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.annotate(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
