/*
 * Describes the getter of a property, named from the property as <get-name>, taking no value
 * parameters and returning a type that is set after construction. The original accessor is either
 * passed in or is the getter itself, and every getOriginal-style method returns it. Null checks on
 * constructor arguments and selected results route through $$$reportNull$$$0, which throws
 * IllegalArgumentException for arguments and IllegalStateException for results.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PropertyGetterDescriptorImpl extends PropertyAccessorDescriptor implements PropertyGetterDescriptor {
    public final PropertyGetterDescriptorImpl original;
    public TypeDescriptor returnType;

    public PropertyGetterDescriptorImpl(PropertyDescriptor correspondingProperty, Annotations annotations, InsetsTypeHolder modality, BillerConfig visibility, boolean isDefault, boolean isExternal, boolean isInline, int kind, PropertyGetterDescriptorImpl original, Builtins source) {
        // For a property named size, the getter name is the special name <get-size>.
        super(modality, visibility, correspondingProperty, annotations, Name.special("<get-" + correspondingProperty.getName() + ">"), isDefault, isExternal, isInline, kind, source);
        if (annotations == null) {
            $$$reportNull$$$0(1);
        }
        if (modality == null) {
            $$$reportNull$$$0(2);
        }
        if (visibility == null) {
            $$$reportNull$$$0(3);
        }
        // kind is an int here, so zero is reported like a missing argument.
        if (kind == 0) {
            $$$reportNull$$$0(4);
        }
        if (source == null) {
            $$$reportNull$$$0(5);
        }
        // A null original makes this getter its own original, so the final field is never null
        // after construction.
        this.original = original != null ? original : this;
    }

    /**
     * Codes 1 to 5 name a constructor argument, any other code outside 6 to 8 names
     * correspondingProperty, and codes 6 to 8 name the method whose result was null. For example,
     * code 3 formats the argument message with 'visibility', the class path and <init>, then
     * throws IllegalArgumentException.
     */
    public static void $$$reportNull$$$0(int i) {
        String str = (i == 6 || i == 7 || i == 8) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        // Argument messages fill three placeholders (parameter, class, method), while result
        // messages fill two (class, method).
        Object[] objArr = new Object[((i == 6 || i == 7 || i == 8) ? 2 : 3)];
        switch (i) {
            case 1:
                objArr[0] = "annotations";
                break;
            case 2:
                objArr[0] = "modality";
                break;
            case 3:
                objArr[0] = "visibility";
                break;
            case 4:
                objArr[0] = "kind";
                break;
            case 5:
                objArr[0] = "source";
                break;
            case 6:
            case 7:
            case 8:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
                break;
            default:
                objArr[0] = "correspondingProperty";
                break;
        }
        switch (i) {
            case 6:
                objArr[1] = "getOverriddenDescriptors";
                break;
            case 7:
                objArr[1] = "getValueParameters";
                break;
            case 8:
                objArr[1] = "getOriginal";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
                break;
        }
        if (!(i == 6 || i == 7 || i == 8)) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        if (i == 6 || i == 7 || i == 8) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    @Override
    public final CopyableDescriptor getOriginalDescriptor() {
        return getOriginal();
    }

    @Override
    public final Producer getOriginalCallable() {
        return getOriginal();
    }

    @Override
    public final TypeDescriptor getReturnType() {
        return this.returnType;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return getOverriddenProperties(true);
    }

    public final void setReturnType(TypeDescriptor type) {
        // A null type falls back to the corresponding property's type, so the getter then returns
        // what the property declares.
        this.returnType = type != null ? type : getCorrespondingProperty().getType();
    }

    @Override
    public final List getValueParameters() {
        // Getters take no value parameters, so this is always the shared immutable empty list.
        List emptyList = Collections.emptyList();
        if (emptyList == null) {
            $$$reportNull$$$0(7);
        }
        return emptyList;
    }

    @Override
    public final Object accept(TypeVisitor typeVisitor, Object data) {
        // Dispatches to the visitor's getter-specific method, passing data through and returning
        // its result.
        return typeVisitor.visitPropertyGetterDescriptor(this, data);
    }

    @Override
    public final DescriptorWithOriginal getOriginalAccessor() {
        return getOriginal();
    }

    @Override
    public final PropertyGetterDescriptorImpl getOriginal() {
        PropertyGetterDescriptorImpl propertyGetterDescriptorImpl = this.original;
        if (propertyGetterDescriptorImpl == null) {
            $$$reportNull$$$0(8);
        }
        return propertyGetterDescriptorImpl;
    }
}
