/*
 * Reflection-based field binding: createInstance asks the supplied producer for a fresh object,
 * identity returns that same object as the final result, and setFieldValue reads each field's
 * value with the field's own type adapter and writes it into the object through java.lang.reflect.
 */
package app.core;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public final class ReflectiveFieldAdapter extends FieldAdapter {
    public final Producer2 constructor;

    public ReflectiveFieldAdapter(Producer2 constructor, LinkedHashMap fields) {
        super(fields);
        this.constructor = constructor;
    }

    @Override
    public final Object createInstance() {
        return this.constructor.get2();
    }

    @Override
    public final Object identity(Object accumulator) {
        return accumulator;
    }

    @Override
    public final void setFieldValue(Object target, JsonReaderLike reader, BoundField field) throws IllegalAccessException {
        Object value = field.typeAdapter.read(reader);
        // A null read for an optional field leaves the field's current value untouched.
        if (value == null && field.optional) return;
        Field f = field.field;
        // The value has already been read when a static final field is rejected, so the reader is
        // positioned past it when JsonSyntaxError is thrown.
        if (field.staticFinal) {
            String name = ConstructorText.describeField(f, false);
            throw new JsonSyntaxError(BillerRegistry.joinWithPrefix("Cannot set value of 'static final' ", name), 6);
        }
        f.set(target, value);
    }
}
