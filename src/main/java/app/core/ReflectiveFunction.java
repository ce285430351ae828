/*
 * Function object whose class info and source come from the wrapped property. Calling it invokes
 * that class info with the single argument wrapped in an array.
 */
package app.core;

import java.util.Objects;

public class ReflectiveFunction extends BoundReference implements CameraSource, Provider4 {
    /**
     * Both getters cast the property to CameraSource, so a property of another type fails with
     * ClassCastException.
     */
    @Override
    public final CombinedEventSource getClassInfo() {
        return ((CameraSource) getKotlinProperty()).getClassInfo();
    }

    @Override
    public final EventListenerSet getSource() {
        return ((CameraSource) getKotlinProperty()).getSource();
    }

    public ReflectiveFunction(ConfigSource binding, String name, String signature) {
        super(NoOpSerializable.INSTANCE, ((KClassRef) binding).getJClass(), name, signature, !Objects.nonNull(binding) ? 1 : 0);
    }

    /**
     * The argument is passed to invoke3 as a one-element array.
     */
    @Override
    public Object get(final Object obj) {
        return ((CallableHandle) this.getClassInfo()).invoke3(new Object[]{obj});
    }

    @Override
    public final Object getWithArgs(final Object obj) {
        return this.get(obj);
    }

    @Override
    public final Callable2 getDescriptor() {
        return ClassFactory.DEFAULT.createDescriptor(this);
    }
}
