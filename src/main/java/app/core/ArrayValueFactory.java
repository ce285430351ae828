package app.core;

import java.util.List;

/**
 * An array constant: its elements, and a function that gives the array's type for a module, since
 * the type can only be told once the module is known.
 */
public class ArrayValueFactory extends ConstantValue {
    public final Transform2 computeType;

    public ArrayValueFactory(List value, Transform2 computeType) {
        super(value);
        this.computeType = computeType;
    }

    @Override
    public Object getType(ModuleDescriptor module) {
        return this.computeType.invoke(module);
    }
}
