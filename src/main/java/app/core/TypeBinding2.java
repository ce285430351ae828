/*
 * Abstract MessageLite subclass, constructed with 0, that also offers two static factories for
 * EnumFieldAccessor. Both factories wrap the field number and kind in an OrderedEntry whose third
 * argument tells them apart: true for the empty-list form, false for the given-value form.
 */
package app.core;

import java.io.Serializable;
import java.util.Collections;

public abstract class TypeBinding2 extends MessageLite implements Serializable {

    /**
     * Creates an {@link EnumFieldAccessor} with an empty list as its value.
     */
    public static EnumFieldAccessor createEmptyBinding(final ExtendableMessage message,
            final TypeBinding2 containingType,
            final int fieldNumber,
            final FieldKind fieldType,
            final Class messageClass) {
        // Collections.emptyList returns a shared immutable list.
        return new EnumFieldAccessor(message, Collections.<Object>emptyList(), containingType,
                new OrderedEntry(fieldNumber, fieldType, true), messageClass);
    }

    /**
     * Creates an {@link EnumFieldAccessor} with the given value.
     */
    public static EnumFieldAccessor createBinding(final ExtendableMessage message,
            final Serializable items,
            final TypeBinding2 containingType,
            final int fieldNumber,
            final FieldKind fieldType,
            final Class messageClass) {
        return new EnumFieldAccessor(message,
                items, containingType, new OrderedEntry(fieldNumber, fieldType, false),
                messageClass
                );
    }

    public TypeBinding2() {
        super(0);
    }
}
