/*
 * Wraps a reflected WildcardType as a ReflectTypeBase that reports no annotations. toBoundType
 * picks the wildcard's single bound and wraps it in the ReflectTypeBase subclass that matches the
 * kind of that Type.
 */
package app.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class WildcardTypeImpl3 extends ReflectTypeBase implements SettingKeyGroup {
    public final WildcardType wildcardType;

    @Override
    public final Type getReflectType() {
        return (Type) this.wildcardType;
    }

    public WildcardTypeImpl3(WildcardType wildcardType) {
        super();
        this.wildcardType = wildcardType;
    }

    @Override
    public final Collection getAnnotations() {
        return Annotations2.INSTANCE;
    }

    /**
     * A lower bound takes precedence, an upper bound is used only when it is not Object, and
     * otherwise the result is null. For example, ? super Integer yields a ReflectTypeWrapper
     * around Integer, ? extends String[] yields a GenericArrayTypeImpl3, and both ? and ? extends
     * Object yield null.
     */
    public final ReflectTypeBase toBoundType() {
        WildcardType wildcardType = this.wildcardType;
        ReflectTypeBase javaType;
        Type[] upperBounds = wildcardType.getUpperBounds();
        Type[] lowerBounds = wildcardType.getLowerBounds();
        // More than one bound on either side is rejected with an exception, not silently dropped.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            throw new UnsupportedOperationException("Wildcard types with many bounds are not yet supported: " + wildcardType);
        }
        if (lowerBounds.length == 1) {
            Object single = ArrayCopy.singleElement(lowerBounds);
            Type bound = (Type) single;

            // Primitive classes become ClassJavaType; generic arrays and array classes become
            // GenericArrayTypeImpl3; nested wildcards become another WildcardTypeImpl3; all other
            // types become ReflectTypeWrapper. The upper-bound branch repeats this same dispatch.
            if ((bound instanceof Class) && ((Class) bound).isPrimitive()) {
                javaType = new ClassJavaType((Class) bound);
            } else {
                javaType = ((bound instanceof GenericArrayType) || ((bound instanceof Class) && ((Class) bound).isArray())) ? new GenericArrayTypeImpl3(bound) : bound instanceof WildcardType ? new WildcardTypeImpl3((WildcardType) bound) : new ReflectTypeWrapper(bound);
            }

            return javaType;
        } else if (upperBounds.length == 1 && !Preconditions2.areEqual(ArrayCopy.singleElement(upperBounds), Object.class)) {
            Type upperBound = (Type) ArrayCopy.singleElement(upperBounds);
            Preconditions2.checkNotNull(upperBound);
            if ((upperBound instanceof Class) && ((Class) upperBound).isPrimitive()) {
                javaType = new ClassJavaType((Class) upperBound);
            } else {
                javaType = ((upperBound instanceof GenericArrayType) || ((upperBound instanceof Class) && ((Class) upperBound).isArray())) ? new GenericArrayTypeImpl3(upperBound) : upperBound instanceof WildcardType ? new WildcardTypeImpl3((WildcardType) upperBound) : new ReflectTypeWrapper(upperBound);
            }


            return javaType;
        } else {
            return null;
        }
    }
}
