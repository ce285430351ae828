/*
 * Describes one annotation by its fully qualified name, with its source element, its first
 * argument and a lazily resolved type. The constructor accepts a null annotation and falls back to
 * ElementSource.NONE and a null first argument. The type is built on demand by a
 * DefaultTypeProvider inside a LazyValue from the container's lock-based storage, and read through
 * a static property reference. Value arguments default to an empty map, which subclasses may
 * replace.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class LazyAnnotationDescriptor implements Renderable {
    public final FqName fqName;
    /**
     * Comes from the container's source element factory, or ElementSource.NONE when the annotation
     * is null.
     */
    public final ElementSource source;
    public final LazyValue typeLazy;
    /**
     * Null both when the annotation is null and when its argument list is empty.
     */
    public final ArgumentValue firstArgument;
    /**
     * Holds one property reference, at index 0, which getType passes when it reads typeLazy.
     */
    public static final PropertyRef[] propertyRefs;

    public LazyAnnotationDescriptor(ComponentContainer c, AnnotationArguments annotation, FqName fqName) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
        // The container's components must be ResolverComponents, or this cast throws
        // ClassCastException.
        ResolverComponents components = (ResolverComponents) c.components;
        this.source = annotation != null ? components.sourceElementFactory.source(annotation) : ElementSource.NONE;
        LockBasedStorage storageManager = components.storageManager;
        // The provider receives this descriptor, so it can read fqName and the other fields set by
        // the constructor when it is later evaluated.
        DefaultTypeProvider typeProvider = new DefaultTypeProvider(c, this, 7, false);
        // Throws NullPointerException on a null storage before the LazyValue is built.
        storageManager.getClass();
        this.typeLazy = new LazyValue(storageManager, typeProvider, 0);
        this.firstArgument = annotation != null ? (ArgumentValue) IndexHelper.firstOrNull(annotation.getArguments()) : null;
    }

    @Override
    public final FqName getFqName() {
        return this.fqName;
    }

    @Override
    public final ElementSource getSource() {
        return this.source;
    }

    @Override
    public final ClassicType getType() {
        // The first call evaluates the provider; the result must be non-null and a
        // SimpleKotlinType, or the next lines throw.
        Object value = LazyDelegates.getValue(this.typeLazy, propertyRefs[0]);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SimpleKotlinType) value;
    }

    @Override
    public Map getAllValueArguments() {
        // Always an empty map here, whatever arguments the annotation had.
        return EmptyMapping.INSTANCE;
    }

    static {
        ReflectionFactory reflectionFactory = ClassLoaderRef.factory;
        propertyRefs = new PropertyRef[]{reflectionFactory.property1(new PropertyRefImpl(reflectionFactory.getOrCreateKotlinClass(LazyAnnotationDescriptor.class), "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
    }
}
