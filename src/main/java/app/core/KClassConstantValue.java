/*
 * Builds the type of a class-literal constant: the value is either a ready type or a class literal
 * (class id plus arity). getType resolves the K_CLASS builtin through the module context and
 * returns that class type with one argument, derived from the value.
 */
package app.core;

import java.util.List;

public final class KClassConstantValue extends ConstantValue {

    /**
     * The class id and arity are wrapped in a ClassLiteral inside a Token2, which getType's Token2
     * branch unpacks.
     */
    public KClassConstantValue(ClassId classId, int arity) {
        super(new Token2(new ClassLiteral(classId, arity)));
    }

    @Override
    public final ValueType2 getType(ModuleDescriptor module) {
        Preconditions2.checkNotNullParameter(module, "module");
        AttributeSet2.keyPool.getClass();
        AttributeSet2 annotations = AttributeSet2.EMPTY;
        ModuleContext moduleContext = module.getModuleContext();
        moduleContext.getClass();
        ClassDescriptor classDescriptor = moduleContext.resolveClass(BuiltinNames.K_CLASS.toClassId());
        AbstractMarker5 kClassValue = (AbstractMarker5) value;
        final TypeDescriptor kClassType;
        // A LocalClassType value supplies its type directly; a Token2 is resolved against the
        // module; any other value kind throws CodedException(9).
        if (kClassValue instanceof LocalClassType) {
            kClassType = ((LocalClassType) kClassValue).type;
        } else if (kClassValue instanceof Token2) {
            ClassLiteral classValue = ((Token2) kClassValue).classLiteral;
            ClassId classId = classValue.classId;
            ClassDescriptor classDescriptor2 = ClassResolverKt.findClass(module, classId);
            int arrayDimension = classValue.arity;
            if (classDescriptor2 == null) {
                // An unresolvable class does not throw; it yields an error type that carries the
                // class id and the arity as strings.
                kClassType = ErrorValues.createError(ErrorCode.UNRESOLVED_KCLASS_CONSTANT_VALUE, classId.toString(), String.valueOf(arrayDimension));
            } else {
                TypeWithArguments classDefaultType = classDescriptor2.getDefaultType();
                Preconditions2.checkNotNullExpressionValue(classDefaultType, "getDefaultType(...)");
                KotlinTypeBase replacement = FontApplier.createType(classDefaultType);
                // getSupertype is applied once per arity step: arity 2 wraps the default type
                // twice, arity 0 keeps it unchanged.
                for (int index = 0; index < arrayDimension; index++) {
                    replacement = module.getModuleContext().getSupertype(replacement);
                }
                kClassType = replacement;
            }
        } else {
            throw new CodedException(9);
        }
        // The result always has exactly one type argument and the empty attribute set as
        // annotations.
        List arguments = ListUtils2.singletonList(new LockWrapper(kClassType));
        return TypeFactory.create(annotations, classDescriptor, arguments);
    }

    public KClassConstantValue(Object value) {
        super(value);
    }
}
