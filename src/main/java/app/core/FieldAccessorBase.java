package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Sets a field reflectively. The value is the one value argument; when the field needs an
 * instance, the instance comes first.
 */
public abstract class FieldAccessorBase extends CallableMember {

    public final Field field;
    public final boolean notNull;

    public FieldAccessorBase(Field field, boolean notNull, boolean requiresInstance) {
        super(field, Void.TYPE, requiresInstance ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
        this.field = field;
        this.notNull = notNull;
    }
}
