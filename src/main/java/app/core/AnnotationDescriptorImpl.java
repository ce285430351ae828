/*
 * Describes an annotation tied to StandardNames.DEPRECATED whose value arguments are built lazily.
 * The constructor wraps a LazyValue2 around the container's storage manager and a built-ins
 * source. getAllValueArguments3 reads that value through StorageAccess, using the one reflected
 * property that the static block registers.
 */
package app.core;

import java.util.Map;

public final class AnnotationDescriptorImpl extends LazyAnnotationDescriptor {
    public static final ReflectionOwner[] PROPERTIES;

    static {
        ReflectionFactory reflectionFactory = ClassFactory.FACTORY;
        ClassReference kClass = reflectionFactory.createClass(AnnotationDescriptorImpl.class);
        PROPERTIES = new ReflectionOwner[]{reflectionFactory.property(new FieldAccessor2(kClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }
    public final LazyValue2 lazyAllValueArguments;

    public AnnotationDescriptorImpl(AnnotationSource so, ComponentContainer c) {
        super(c, so, StandardNames.DEPRECATED);
        NullChecks.checkParameter(c, "c");
        GroupDecoration vs = ((ResolverComponents) c.components).storageManager;
        BuiltInsSource pe1 = BuiltInsSource.DEPRECATED_OBJECT;
        // getClass() on a null storage manager throws NullPointerException here, before the lazy
        // value is created.
        vs.getClass();
        LazyValue2 lazyValue = new LazyValue2(vs, pe1, 0);
        this.lazyAllValueArguments = lazyValue;
    }

    @Override
    public final Map getAllValueArguments3() {
        Map value = ((Map) StorageAccess.getValue(this.lazyAllValueArguments, PROPERTIES[0]));
        return value;
    }
}
