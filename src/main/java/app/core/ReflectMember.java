/*
 * Base for reflected callable members: subclasses supply the callers and descriptor, and this
 * class adds invocation, lazily computed annotations and the annotation-constructor test. The
 * constructor registers lazy values built by MemberInitializer with indexes 0 to 5, keeping index
 * 1 as annotations and index 5, in PUBLICATION mode, as descriptor.
 */
package app.core;

import java.util.List;

public abstract class ReflectMember implements Callable2, NamedElement {
    public final SoftLazyValue annotations;
    public final Object descriptor;

    public abstract MemberReference getCaller();

    public abstract MemberReference getUnboundCaller();

    public abstract DefSignature getDescriptor();

    public abstract boolean isBound();

    public abstract DeclarationContainer getInstanceCaller();

    public ReflectMember() {
        LazyValues.createGuarded(null, new MemberInitializer(this, 0));
        this.annotations = LazyValues.createGuarded(null, new MemberInitializer(this, 1));
        LazyValues.createGuarded(null, new MemberInitializer(this, 2));
        LazyValues.createGuarded(null, new MemberInitializer(this, 3));
        LazyValues.createGuarded(null, new MemberInitializer(this, 4));
        this.descriptor = LazyFactory.createStrategy(LazyThreadSafetyMode.PUBLICATION, new MemberInitializer(this, 5));
    }

    public Object invoke3(Object... args) {
        try {
            // Invocation goes through getCaller(); an IllegalAccessException is rethrown wrapped
            // in AppException.
            Object invoked = getCaller().invoke(args);
            return invoked;
        } catch (IllegalAccessException e) {
            throw new AppException(e);
        }
    }

    public List getAnnotations() {
        Object obj = this.annotations.getValue5();
        Preconditions2.checkNotNullValue(obj, "invoke(...)");
        return (List) obj;
    }

    public boolean isAnnotationConstructor() {
        // True only for a member named <init> whose declaring class is an annotation type.
        return Preconditions2.areEqual(getName(), "<init>") && getInstanceCaller().getJavaClass().isAnnotation();
    }
}
