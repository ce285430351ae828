/*
 * Wraps a short constant, reports the module's built-in SHORT type as its type, and prints itself
 * as source-like text such as "5.toShort()".
 */
package app.core;

public final class ShortValue extends AbstractWrapper {
    public ShortValue(short value) {
        super(value);
    }

    @Override
    public final TypeDescriptor getType(ModuleDescriptor module) {
        Preconditions2.checkNotNullParameter(module, "module");
        ModuleContext context = module.getModuleContext();
        return context.getBuiltInType(MappingKey.SHORT);
    }

    @Override
    public final String toString() {
        return ((Number)this.value).intValue() + ".toShort()";
    }
}
