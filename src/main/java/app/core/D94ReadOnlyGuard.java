/*
 * A singleton Consumer whose accept always throws the failure that ViewConversions.failureFor
 * builds from its first argument, so any call through it fails. Loading the class also runs a
 * ClassRegistry2 registration chain for Marker11.
 */
package app.core;

public final class D94ReadOnlyGuard implements Consumer {

    public static final D94ReadOnlyGuard INSTANCE = new D94ReadOnlyGuard();

    // Builds the binding chain for Marker11, indices 2 to 8, when the class is loaded.
    static {
        // Read inside out: the innermost bindTo wraps ProtobufAnnotation(1), each atIndexed adds
        // the next index from 2 up to 8, and only the outermost result goes to build.
        ClassRegistry2.build(ClassRegistry2.bindTo(Marker11.class,
                ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class,
                ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class,
                ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class,
                ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class,
                ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class, ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class, ClassRegistry2.atIndexed(ClassRegistry2.bindTo(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)),
                4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and nothing returns normally.
        throw ViewConversions.failureFor(obj);
    }
}
