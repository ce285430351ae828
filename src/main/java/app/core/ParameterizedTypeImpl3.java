/*
 * Implements java.lang.reflect.ParameterizedType as an immutable value built from a class, an
 * optional second Type and a list of type arguments. getRawType returns the ownerType field and
 * getOwnerType returns the rawType field. equals, hashCode and getTypeName all use that same
 * pairing, so comparisons with other ParameterizedType implementations go through the matching
 * getters.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParameterizedTypeImpl3 implements ParameterizedType, Type {
    public final Type rawType;
    public final Class<?> ownerType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl3(final Class<?> ownerType,
                                  final Type rawType,
                                  @NonNull final ArrayList<Type> typeList) {
        this.ownerType = ownerType;
        this.rawType = rawType;
        // The list is copied into a new array, so later changes to the list do not affect this
        // type.
        this.typeArguments = typeList.toArray(new Type[0]);
    }

    @Override
    public final boolean equals(@Nullable final Object obj) {
        // Matches any ParameterizedType, not only this class. Each field is compared with the
        // other object's getter that returns it here, and the arguments are compared element by
        // element.
        if (!(obj instanceof ParameterizedType type)) {
            return false;
        }
        return Preconditions2.areEqual(this.ownerType, type.getRawType())
                && Preconditions2.areEqual(this.rawType, type.getOwnerType())
                && Arrays.equals(this.typeArguments, type.getActualTypeArguments());
    }

    @Override
    @NonNull
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    @Nullable
    public final Type getOwnerType() {
        return this.rawType;
    }

    @Override
    @NonNull
    public final Type getRawType() {
        return this.ownerType;
    }

    @Override
    @NonNull
    public final String getTypeName() {
        final StringBuilder sb = new StringBuilder();
        final Type ownerTypeVal = this.rawType;
        final Class rawTypeVal = this.ownerType;
        // A non-null getOwnerType value is printed first, followed by '$' and the class's simple
        // name; otherwise the class's own type name stands alone. Any arguments follow inside
        // angle brackets, separated by ", ".
        if (ownerTypeVal != null) {
            sb.append(TypeNames.typeName(ownerTypeVal));
            sb.append("$");
            sb.append(rawTypeVal.getSimpleName());
        } else {
            sb.append(TypeNames.typeName(rawTypeVal));
        }
        final Type[] typeArgs = this.typeArguments;
        if (typeArgs.length != 0) {
            ArrayCopy.joinTo(typeArgs, sb, ", ", "<", ">", "...", TypeNameStringifier.INSTANCE);
        }
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // A null getOwnerType value contributes 0 to the XOR.
        final int hash1 = this.ownerType.hashCode();
        int hash2;
        final Type rawTypeVal = this.rawType;
        if (rawTypeVal != null) {
            hash2 = rawTypeVal.hashCode();
        } else {
            hash2 = 0;
        }
        final int hash3 = Arrays.hashCode(this.typeArguments);
        return hash1 ^ hash2 ^ hash3;
    }

    @Override
    @NonNull
    public final String toString() {
        return this.getTypeName();
    }
}
