/*
 * Wraps a reflective array type, either a GenericArrayType or an array Class, and resolves its
 * component into a matching ReflectTypeBase wrapper once, at construction. Array components
 * recurse into a new instance: for int[][], the outer wrapper's component wraps int[], and that
 * wrapper's component is a ClassJavaType for int. Annotations are always the empty set.
 */
package app.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class GenericArrayTypeImpl3 extends ReflectTypeBase implements SettingKeyGroup {
    public final Annotations2 annotations;
    public final ReflectTypeBase componentType;
    public final Type javaType;

    public GenericArrayTypeImpl3(Type type) {
        ReflectTypeBase reflectTypeWrapper;
        this.javaType = type;
        if (type instanceof GenericArrayType) {
            Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
            Preconditions2.checkValue(genericComponentType, "getGenericComponentType(...)");
            // Primitive components get ClassJavaType. Otherwise, array components recurse,
            // wildcards get WildcardTypeImpl3, and anything else gets ReflectTypeWrapper.
            if ((genericComponentType instanceof Class) && ((Class) genericComponentType).isPrimitive()) {
                reflectTypeWrapper = new ClassJavaType((Class<?>) genericComponentType);
            } else {
                reflectTypeWrapper = (genericComponentType instanceof GenericArrayType) || ((genericComponentType instanceof Class) && ((Class) genericComponentType).isArray()) ? new GenericArrayTypeImpl3(genericComponentType) : genericComponentType instanceof WildcardType ? new WildcardTypeImpl3((WildcardType) genericComponentType) : new ReflectTypeWrapper(genericComponentType);
            }
        } else {
            // Any type that is neither a GenericArrayType nor an array Class is rejected,
            // String.class for example.
            if (!(type instanceof Class) || !((Class) type).isArray()) {
                throw new IllegalArgumentException("Not an array type (" + type.getClass() + "): " + type);
            }
            Class<?> componentType = ((Class) type).getComponentType();
            Preconditions2.checkValue(componentType, "getComponentType(...)");
            if (componentType.isPrimitive()) {
                reflectTypeWrapper = new ClassJavaType(componentType);
            } else {
                // A Class never implements GenericArrayType or WildcardType, so for array classes
                // only the isArray check can select the recursive branch.
                reflectTypeWrapper = (((Object) componentType) instanceof GenericArrayType) || componentType.isArray() ? new GenericArrayTypeImpl3(componentType) : ((Object) componentType) instanceof WildcardType ? new WildcardTypeImpl3((WildcardType) ((Object) componentType)) : new ReflectTypeWrapper(componentType);
            }
        }
        this.componentType = reflectTypeWrapper;
        this.annotations = Annotations2.EMPTY;
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }

    @Override
    public final Type getReflectType() {
        return this.javaType;
    }
}
