/*
 * Holds one shared Consumer whose accept always throws the exception that ViewConversions builds
 * from its first argument. Loading the class registers Marker11 annotations, tagged 2 and 3, with
 * ClassRegistry2.
 */
package app.core;

public final class SetterThrower implements Consumer {
    public static final SetterThrower INSTANCE;

    static {
        SetterThrower setterThrower = new SetterThrower();
        INSTANCE = setterThrower;
        ClassRegistry2.register(ClassRegistry2.annotate(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.annotate(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.annotate(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
