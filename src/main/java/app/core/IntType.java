/*
 * Integer type descriptor; INT is a shared instance named "Int" with TypeConstants.INT_KIND.
 */
package app.core;

public final class IntType extends BaseTypeDescriptor {
    public static final IntType INT;

    static {
        INT = new IntType("Int", TypeConstants.INT_KIND);
    }

    public IntType(String name, ValueKind context) {
        super(name, context);
    }
}
