/*
 * Base descriptor for a variable that stores a nullable return type and answers the other callable
 * queries with fixed values: no type parameters, no value parameters, no receivers, not delegated.
 * Non-null rules are checked by hand, in the constructor for four arguments and in getType for the
 * stored type. Each violation goes through throwNullArgument, which builds a @NotNull message and
 * always throws.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class VariableDescriptor extends TypeParameterBase implements VariableInterface {
    public ClassicType type;


    public VariableDescriptor(ContainingDeclaration containingDeclaration,
                              Annotations annotations, Name name, ClassicType returnType, Builtins source) {

        super(containingDeclaration, annotations, name, source);

        // Checks run after super() and in argument order, so the first null argument is the one
        // reported; returnType is the only argument allowed to be null.
        if (containingDeclaration == null) {
            throwNullArgument(0);
            throw null;
        }

        if (annotations == null) {
            throwNullArgument(1);
            throw null;
        }

        if (name == null) {
            throwNullArgument(2);
            throw null;
        }

        if (source == null) {
            throwNullArgument(3);
            throw null;
        }

        this.type = returnType;
    }

    /**
     * Codes 0 to 3 name constructor arguments and lead to IllegalArgumentException; codes 4 to 10
     * name getters that returned null and lead to IllegalStateException. Any other code, negatives
     * included, takes the default branches and is reported as containingDeclaration.
     */
    public static void throwNullArgument(int paramNumber) {
        String message;
        RuntimeException exception;

        // The same 4-to-10 test reappears for the argument count and for the exception type, so
        // all three tests must agree when a code is added.
        if (paramNumber != 4 && paramNumber != 5 && paramNumber != 6 && paramNumber != 7 && paramNumber != 8 && paramNumber != 9 && paramNumber != 10) {
            message = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        } else {
            message = "@NotNull method %s.%s must not return null";
        }

        Object[] args;
        if (paramNumber != 4 && paramNumber != 5 && paramNumber != 6 && paramNumber != 7 && paramNumber != 8 && paramNumber != 9 && paramNumber != 10) {
            args = new Object[3];
        } else {
            args = new Object[2];
        }

        String className = "kotlin/reflect/jvm/internal/impl/descriptors/impl/VariableDescriptorImpl";
        // Example: code 2 gives "Argument for @NotNull parameter 'name' of
        // kotlin/reflect/jvm/internal/impl/descriptors/impl/VariableDescriptorImpl.<init> must not
        // be null".
        switch (paramNumber) {
            case 1:
                args[0] = "annotations";
                break;
            case 2:
                args[0] = "name";
                break;
            case 3:
                args[0] = "source";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                args[0] = className;
                break;
            default:
                args[0] = "containingDeclaration";
                break;
        }

        // The second slot holds the getter name for codes 4 to 10 and the class name otherwise;
        // code 4 yields "@NotNull method …/VariableDescriptorImpl.getType must not return null".
        switch (paramNumber) {
            case 4:
                args[1] = "getType";
                break;
            case 5:
                args[1] = "getOriginal";
                break;
            case 6:
                args[1] = "getValueParameters";
                break;
            case 7:
                args[1] = "getOverriddenDescriptors";
                break;
            case 8:
                args[1] = "getTypeParameters";
                break;
            case 9:
                args[1] = "getContextReceiverParameters";
                break;
            case 10:
                args[1] = "getReturnType";
                break;
            default:
                args[1] = className;
                break;
        }

        // Only the argument form has a third slot, filled with <init> to point at the constructor.
        switch (paramNumber) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                break;
            default:
                args[2] = "<init>";
                break;
        }

        String formatted = String.format(message, args);
        if (paramNumber != 4 && paramNumber != 5 && paramNumber != 6 && paramNumber != 7 && paramNumber != 8 && paramNumber != 9 && paramNumber != 10) {
            exception = new IllegalArgumentException(formatted);
        } else {
            exception = new IllegalStateException(formatted);
        }
        throw exception;
    }

    @Override
    public final ClassicType getType() {
        ClassicType type = this.type;
        // A null returnType given to the constructor shows up here, on the first read, as
        // IllegalStateException with code 4.
        if (type == null) {
            throwNullArgument(4);
            throw null;
        }
        return type;
    }

    @Override
    public ClassicType getReturnType() {
        // Returns the same object as getType, so a missing type is reported with code 4 by
        // getType.
        ClassicType type = getType();
        if (type == null) {
            throwNullArgument(10);
            throw null;
        }
        return type;
    }

    @Override
    public List getTypeParameters() {

        // Collections.EMPTY_LIST is a shared immutable list, so callers get the same instance each
        // time and cannot add to it.
        List emptyList = Collections.EMPTY_LIST;
        if (emptyList != null) {
            return emptyList;
        }
        throwNullArgument(8);
        throw null;
    }

    @Override
    public ClassReceiverParameter getDispatchReceiverParameter() {

        // Not final, so subclasses may supply a receiver; the base answer is none.
        return null;
    }

    @Override
    public ClassReceiverParameter getExtensionReceiverParameter() {

        return null;
    }

    @Override
    public boolean isDelegated() {

        return false;
    }

    @Override
    public final List getValueParameters() {

        // Final, so no subclass can report value parameters; the same shared empty list is
        // returned.
        List emptyList = Collections.EMPTY_LIST;
        if (emptyList != null) {
            return emptyList;
        }
        throwNullArgument(6);
        throw null;
    }
}
