/*
 * Wraps a TypeDescriptor as a reflective type whose classifier and type arguments are computed on
 * first use and held in soft lazy values. computeClassifier maps the descriptor's classifier to a
 * KClassImpl or a TypeParameterReference, rebuilding array classes from their element type. equals
 * and hashCode both force the two lazies and combine the descriptor, the classifier and the
 * argument list, so two instances built from the same descriptor compare by all three parts.
 * toString renders only the descriptor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Array;
import java.util.List;

public final class KTypeImpl implements Marker3 {
    /**
     * Soft lazy over the optional computation passed to the constructor; null when no computation
     * was supplied.
     */
    public final SoftLazyValue origin;
    public final TypeDescriptor type;
    public final SoftLazyValue argumentsLazy;
    public final SoftLazyValue classifierLazy;
    /**
     * Index 0 is the classifier property read by getClassifier2, and index 1 is the arguments
     * property read by getArguments2.
     */
    public static final Property2[] properties;

    static {
        ClassFactory factory = ReflectionHolder.factory;

        properties = new Property2[]{
                factory.property(new FieldAccessor2(factory.createKClass(KTypeImpl.class), "classifier", "getClassifier()Lkotlin/reflect/KClassifier;")),
                factory.property(new FieldAccessor2(factory.createKClass(KTypeImpl.class), "arguments", "getArguments()Ljava/util/List;"))
        };
    }

    public KTypeImpl(TypeDescriptor type, ValueProvider3 computation) {
        Intrinsics.checkNotNullParameter(type, "type");

        this.type = type;
        // A computation that is already a SoftLazyValue is reused as is, any other non-null
        // computation is wrapped in a new soft lazy, and null leaves origin null.
        SoftLazyValue lazyOrigin = computation instanceof SoftLazyValue ? ((SoftLazyValue) computation) : null;
        if (lazyOrigin == null && computation != null) {
            lazyOrigin = LazyFactory.createSoftLazy(null, computation);
        }
        this.origin = lazyOrigin;

        this.classifierLazy = LazyFactory.createSoftLazy(null, new LazyTypeSupplier(this, 0));

        // The argument list is built from the raw computation argument, not from origin.
        this.argumentsLazy = LazyFactory.createSoftLazy(null, new DefaultTypeProvider(this, computation, 13, false));
    }

    /**
     * Class classifiers become KClassImpl. An array with a resolvable first type argument is
     * rebuilt from the element classifier by recursion. A non-nullable non-array class is replaced
     * by its EmptyValues.wrapperMap entry when one exists. A nullable class keeps its Java class.
     * Type parameters give a TypeParameterReference. Descriptor classifiers throw. Anything else,
     * including a class descriptor without a Java class, yields null.
     */
    public final KClassifier computeClassifier(TypeDescriptor descriptor) {
        TypeKey2 classifier = descriptor.getSupertypeInfo().getDescriptor();
        if (classifier instanceof ClassDescriptor) {
            Class<?> jClass = DescriptorFactory2.getJavaClass((ClassDescriptor) classifier);
            if (jClass != null) {
                if (jClass.isArray()) {
                    // Only the first type argument is examined; when it is absent or has no type,
                    // control falls through to the plain array class returned below.
                    ItemRef2 firstArg = (ItemRef2) IndexHelper.firstOrNull(descriptor.getTypeArguments());
                    if (firstArg != null) {
                        TypeDescriptor type = firstArg.getType();
                        if (type != null) {
                            KClassifier elementClassifier = this.computeClassifier(type);
                            if (elementClassifier == null) {
                                // Recursion returned null, so the element type could not be mapped
                                // and no array class can be formed.
                                throw new PropertyException("Cannot determine classifier for array element type: " + this, 1);
                            } else {
                                // A zero-length array is created only to obtain its runtime class,
                                // so an element classifier for String ends as KClassImpl of
                                // String[].
                                Class<?> arrayClass = Array.newInstance(JavaTypeMapper.mapType(KClassifierConverter.toKType(elementClassifier)), 0).getClass();
                                return new KClassImpl(arrayClass);
                            }
                        }
                    }

                    return new KClassImpl(jClass);
                } else if (!NullabilityUtils.isNullable(descriptor)) {
                    // The map is keyed by jClass; a missing entry leaves jClass itself as the
                    // result.
                    Class result = (Class) EmptyValues.wrapperMap.get(jClass);
                    return new KClassImpl(result != null ? result : jClass);
                } else {
                    return new KClassImpl(jClass);
                }
            }
        } else {
            if (classifier instanceof TypeParameterDescriptor) {
                return new TypeParameterReference(null, (TypeParameterDescriptor) classifier);
            }

            if (classifier instanceof Descriptor) {
                throw new PropertyException("An operation is not implemented: Type alias classifiers are not yet supported");
            }
        }

        return null;
    }

    public final List getArguments2() {
        Property2 property = properties[1];

        Object value = argumentsLazy.getValue5();

        // The arguments lazy must never produce null; a null value throws here instead of reaching
        // callers.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");

        return (List) value;
    }

    public final KClassifier getClassifier2() {
        Property2 property = properties[0];

        Object value = classifierLazy.getValue5();

        // The classifier may be null, and hashCode allows for that by contributing 0.
        return (KClassifier) value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof KTypeImpl) {
            KTypeImpl other = (KTypeImpl) object;

            TypeDescriptor type1 = this.type;
            TypeDescriptor type2 = other.type;
            // Descriptors are compared first, so classifiers and arguments are computed only when
            // the descriptors match, and then on both instances.
            if (Intrinsics.areEqual(type1, type2) && Intrinsics.areEqual(this.getClassifier2(), other.getClassifier2())) {
                if (!(getArguments2().equals(other.getArguments2()))) {
                    return false;
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is ((typeHash * 31) + classifierHash) * 31 + argumentsHash, with 0 for a null
        // classifier; for example, hashes 2, 5 and 7 give (62 + 5) * 31 + 7 = 2084. It covers the
        // same three parts equals compares.
        int hashCode = type.hashCode() * 31;
        KClassifier classifier = getClassifier2();
        int result = (hashCode + (classifier != null ? classifier.hashCode() : 0)) * 31;

        return getArguments2().hashCode() + result;
    }

    @Override
    public final java.lang.String toString() {
        TypeRenderer renderer = RendererRegistry.renderer;
        // The text depends only on the descriptor, so instances that differ only in classifier or
        // arguments render alike.
        return RendererRegistry.renderType(type);
    }
}
