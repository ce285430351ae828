package app.core;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

/** A type's name as TypeNames gives it, as the function that joins a type's arguments. */
public final class TypeNameStringifier implements Function1 {
    public static final TypeNameStringifier INSTANCE = new TypeNameStringifier();

    @Override
    public Object invoke(Object type) {
        return TypeNames.typeName((Type) type);
    }
}
