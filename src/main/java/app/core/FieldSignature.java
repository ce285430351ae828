/*
 * Builds a label for a reflected field in the shape of a getter signature: its accessor name, then
 * "()", then the descriptor of the field's type.
 */
package app.core;

import java.lang.reflect.Field;

public final class FieldSignature extends LabelProvider {
    public final Field field;

    public FieldSignature(Field field) {
        Preconditions2.checkNotNullParameter(field, "field");
        this.field = field;
    }

    @Override
    public final String getLabel() {
        String accessorName = AccessorNames.accessorName(field.getName());
        Class<?> type = field.getType();
        Preconditions2.checkNotNullExpressionValue(type, "getType(...)");
        return accessorName + "()" +
                EmptyValues.typeDescriptor(type);
    }
}
