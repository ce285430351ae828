/*
 * Describes a property setter accessor, named "<set-NAME>" after its property, with one value
 * parameter and a link to its original descriptor. The constructor null-checks its arguments after
 * super has run and reports any failure through throwNullError. createSetterParameter builds the
 * single parameter, and getValueParameters returns it once it has been stored in setterParameter.
 * The three original-returning overrides and copy all return the same original.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PropertySetterDescriptor extends PropertyAccessorDescriptor implements PropertyGetterDescriptor {
    public final PropertySetterDescriptor original;
    public ValueParameterDescriptorImpl setterParameter;

    @Override
    public CopyableDescriptor getOriginal2() {
        return getOriginal();
    }

    @Override
    public NamedElement copy() {
        // Returns the original descriptor instead of building a new one.
        return getOriginal();
    }

    @Override
    public Object visit(TypeVisitor visitor, Object data) {
        return visitor.visitPropertySetterDescriptor(this, data);
    }

    @Override
    public TypeParameter getOriginalDescriptor() {
        return getOriginal();
    }

    /**
     * Always throws; callers add throw null after it only so the compiler sees the branch end.
     */
    public static void throwNullError(int i) {
        String format;
        // Codes 10 to 13 report a method returning null; every other code reports a null argument.
        switch (i) {
            case 10:
            case 11:
            case 12:
            case 13:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        int argCount;
        // Return-value messages need two values (class and method), argument messages three
        // (parameter, class and method).
        switch (i) {
            case 10:
            case 11:
            case 12:
            case 13:
                argCount = 2;
                break;
            default:
                argCount = 3;
                break;
        }
        Object[] args = new Object[argCount];
        // The first value is the parameter name, or the class name for codes 10 to 13; code 0 and
        // any unlisted code fall to "correspondingProperty".
        switch (i) {
            case 1:
            case 9:
                args[0] = "annotations";
                break;
            case 2:
                args[0] = "modality";
                break;
            case 3:
                args[0] = "visibility";
                break;
            case 4:
                args[0] = "kind";
                break;
            case 5:
                args[0] = "source";
                break;
            case 6:
                args[0] = "parameter";
                break;
            case 7:
                args[0] = "setterDescriptor";
                break;
            case 8:
                args[0] = "type";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertySetterDescriptorImpl";
                break;
            default:
                args[0] = "correspondingProperty";
                break;
        }
        switch (i) {
            case 10:
                args[1] = "getOverriddenDescriptors";
                break;
            case 11:
                args[1] = "getValueParameters";
                break;
            case 12:
                args[1] = "getReturnType";
                break;
            case 13:
                args[1] = "getOriginal";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertySetterDescriptorImpl";
                break;
        }
        // For codes 10 to 13 the third slot stays null, but their format uses only two values, so
        // it is never read.
        switch (i) {
            case 6:
                args[2] = "initialize";
                break;
            case 7:
            case 8:
            case 9:
                args[2] = "createSetterParameter";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                args[2] = "<init>";
                break;
        }
        // For example, code 6 gives "Argument for @NotNull parameter 'parameter' of
        // .../PropertySetterDescriptorImpl.initialize must not be null", and code 13 gives
        // "@NotNull method .../PropertySetterDescriptorImpl.getOriginal must not return null".
        String message = String.format(format, args);
        RuntimeException exception;
        // Bad arguments throw IllegalArgumentException; bad results throw IllegalStateException.
        switch (i) {
            case 10:
            case 11:
            case 12:
            case 13:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
                break;
        }
        throw exception;
    }

    public PropertySetterDescriptor(MessageOrBuilder correspondingProperty, Annotations annotations, InsetsTypeHolder modality, BillerConfig visibility, boolean isDefault, boolean isExternal, boolean isInline, int kind, PropertySetterDescriptor original, Builtins builtins) {
        // correspondingProperty is used for the name before any check, so a null property fails
        // inside this expression with a NullPointerException rather than through throwNullError.
        super(modality, visibility, correspondingProperty, annotations, Name.special("<set-" + correspondingProperty.getName() + ">"), isDefault, isExternal, isInline, kind, builtins);
        if (annotations == null) {
            throwNullError(1);
            throw null;
        }
        if (modality == null) {
            throwNullError(2);
            throw null;
        }
        if (visibility == null) {
            throwNullError(3);
            throw null;
        }
        // kind is an int, so 0 stands in the null check.
        if (kind == 0) {
            throwNullError(4);
            throw null;
        }
        if (builtins == null) {
            throwNullError(5);
            throw null;
        }
        // A null original makes this descriptor its own original, so getOriginal never sees null
        // from this constructor.
        this.original = original != null ? original : this;
    }

    /**
     * The parameter gets index 0, the shared setter parameter name and no source; a null type
     * reports code 8 and null annotations code 9.
     */
    public static ValueParameterDescriptorImpl createSetterParameter(PropertySetterDescriptor setter, ClassicType type, Annotations annotations) {
        if (type == null) {
            throwNullError(8);
            throw null;
        } else if (annotations != null) {
            return new ValueParameterDescriptorImpl(setter, null, 0, annotations, SpecialNameConstants.SETTER_PARAM_NAME, type, false, false, false, null, Builtins.NO_SOURCE);
        } else {
            throwNullError(9);
            throw null;
        }
    }

    @Override
    public Collection getOverriddenDescriptors() {
        // Overridden setters are gathered by collectAccessors with false.
        return this.collectAccessors(false);
    }

    @Override
    public ClassicType getReturnType() {
        // The return type comes from the package fragment provider found for this descriptor, not
        // from the property type.
        return DescriptorUtils.getPackageFragmentProvider(this).getType();
    }

    @Override
    public PropertySetterDescriptor getOriginal() {
        PropertySetterDescriptor descriptor = this.original;
        if (descriptor == null) {
            throwNullError(13);
            throw null;
        }
        return descriptor;
    }

    @Override
    public List getValueParameters() {
        // Calling this before setterParameter is set throws an IllegalStateException with no
        // message.
        ValueParameterDescriptorImpl parameter = this.setterParameter;
        if (parameter != null) {
            List<ValueParameterDescriptorImpl> singletonList = Collections.singletonList(parameter);
            if (singletonList != null) {
                return singletonList;
            }
            throwNullError(11);
            throw null;
        }
        throw new IllegalStateException();
    }
}
