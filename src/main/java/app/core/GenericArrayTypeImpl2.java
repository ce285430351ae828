/*
 * A reflection Type for an array whose element is a given Type, for example List<String>[]. equals
 * accepts any GenericArrayType with an equal component, and hashing uses only the component.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Simplified [GenericArrayType] implementation
 *
 * @property componentType the type of this array type's component
 */
public final class GenericArrayTypeImpl2 implements GenericArrayType, Type {
  public final Type componentType;

  public GenericArrayTypeImpl2(Type elementType) {
    super();
    // Null is rejected here, which lets hashCode call componentType.hashCode without a null check.
    Intrinsics.checkNotNullParameter(elementType, "elementType");
    this.componentType = elementType;
  }

  @Override
  public Type getGenericComponentType() {
    return this.componentType;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof GenericArrayType && Intrinsics.areEqual(this.componentType, ((GenericArrayType)other).getGenericComponentType())) {
      return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    return this.componentType.hashCode();
  }

  @Override
  public String toString() {
    return this.getTypeName();
  }

  @Override
  public String getTypeName() {
    return TypeNames.typeName(this.componentType) + "[]";
  }
}
