/*
 * Describes an annotation whose name is always BuiltinNames.RETENTION, and adds a lazily built map
 * of value arguments to the lazy type, source and first argument of the base descriptor. The map
 * comes from a LazyInitializer held in a LazyValue from the container's lock-based storage. It is
 * read back through a single static property reference.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AnnotationArgsDescriptor extends LazyAnnotationDescriptor {
    public final LazyValue allValueArguments;
    public static final PropertyRef[] argumentPropertyRefs;

    public AnnotationArgsDescriptor(AnnotationArguments annotation, ComponentContainer c) {
        // The base constructor tolerates a null annotation, but the check on the next line rejects
        // one here. Java requires the super call first, so that check runs only after the base has
        // already used the annotation.
        super(c, annotation, BuiltinNames.RETENTION);
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        Intrinsics.checkNotNullParameter(c, "c");
        LockBasedStorage storageManager = ((ResolverComponents) c.components).storageManager;
        LazyInitializer initializer = new LazyInitializer(15, this);
        // Calling getClass throws NullPointerException if the storage is null, before the
        // LazyValue is built.
        storageManager.getClass();
        this.allValueArguments = new LazyValue(storageManager, initializer, 0);
    }

    @Override
    public final Map getAllValueArguments() {
        // Reads the lazy map through the property reference at index 0, so the initializer runs
        // only on demand.
        return (Map) LazyDelegates.getValue(this.allValueArguments, argumentPropertyRefs[0]);
    }

    static {
        ReflectionFactory reflectionFactory = ClassLoaderRef.factory;
        // A one-element array whose entry at index 0 names the allValueArguments getter;
        // getAllValueArguments reads it.
        argumentPropertyRefs = new PropertyRef[]{reflectionFactory.property1(new PropertyRefImpl(reflectionFactory.getOrCreateKotlinClass(AnnotationArgsDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }
}
