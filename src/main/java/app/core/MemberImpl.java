/*
 * Callable member whose Caller is built lazily. Each constructor runs the superclass setup and
 * Kotlin non-null parameter checks, then stores a lazy value whose factory is LazyFactory with
 * argument 0. The methods call, createCaller and getClassInfo all read that one lazy value and
 * cast it to Caller. The first read triggers creation, and later reads reuse the result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class MemberImpl extends CallableImpl implements CameraDescriptor {

    public final Object lazyImpl;

    public MemberImpl(DeclarationContainer container, PropertyDescriptorImpl2 descriptor) {
        super(container, descriptor);
        // These checks run after super(), so a null argument has already reached the superclass
        // constructor before the check here throws.
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The value this factory produces is what all three accessors cast to Caller, so it must
        // be a Caller or they fail with ClassCastException.
        this.lazyImpl = Strategies.createStrategy(mode, new LazyFactory(this, 0));
        LazyThreadSafetyMode mode2 = LazyThreadSafetyMode.PUBLICATION;
        Strategies.createStrategy(mode2, new LazyFactory(this, 1));
    }

    public MemberImpl(DeclarationContainer container, String name, String signature) {
        super(container, name, signature, NoOpSerializable.INSTANCE);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signature, "signature");
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        this.lazyImpl = Strategies.createStrategy(mode, new LazyFactory(this, 0));
        LazyThreadSafetyMode mode2 = LazyThreadSafetyMode.PUBLICATION;
        Strategies.createStrategy(mode2, new LazyFactory(this, 1));
    }

    @Override
    public final Object call(Object receiver, Object arg) {
        return ((Caller) ((Lazy) this.lazyImpl).getValue()).invoke(receiver, arg);
    }

    @Override
    public final PropertyBase createCaller() {
        return (Caller) ((Lazy) this.lazyImpl).getValue();
    }

    @Override
    public final ClassInfo getClassInfo() {
        return (Caller) ((Lazy) this.lazyImpl).getValue();
    }
}
