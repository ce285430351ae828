/*
 * ConstantValue wrapping a ModuleValue; getType returns the wrapped value's own type and uses the
 * module argument only for its null check.
 */
package app.core;

public final class ModuleTypeValue extends ConstantValue {
    public ModuleTypeValue(ModuleValue moduleValue) {
        super(moduleValue);
        Preconditions2.checkNotNullParameter(moduleValue, "value");
    }

    @Override
    public final ClassicType getType(ModuleDescriptor moduleDescriptor) {
        Preconditions2.checkNotNullParameter(moduleDescriptor, "module");
        return ((ModuleValue) this.value).getType();
    }

    /**
     * Unlike the other constructor, this one accepts any object without a check.
     */
    public ModuleTypeValue(Object o) {
        super(o);
    }
}
