/*
 * Keeps the defaults and descriptor of an extension field and converts its values between enum
 * constants and their integer numbers. The constructor checks its inputs. For an enum class
 * implementing IntProvider2 it also finds a static valueOf(int) by reflection. toNumber and
 * toEnumValue convert only when the descriptor's java type is ENUM; other values pass through
 * unchanged.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EnumFieldAccessor {
    public final ExtendableMessage containingDefault;
    public final Object defaultInstance;
    public final OrderedEntry descriptor;
    public final TypeBinding2 messageDefaultInstance;
    public final Method valueOfMethod;

    public EnumFieldAccessor(ExtendableMessage containingTypeDefaultInstance, Object extension, TypeBinding2 messageDefaultInstance, OrderedEntry descriptor, Class<?> enumClass) {
        if (containingTypeDefaultInstance == null) {
            throw new IllegalArgumentException("Null containingTypeDefaultInstance");
        }
        // A message-kind field must have a message default instance; any other kind may pass null.
        if (descriptor.item == FieldKind.MESSAGE && messageDefaultInstance == null) {
            throw new IllegalArgumentException("Null messageDefaultInstance");
        }
        this.containingDefault = containingTypeDefaultInstance;
        this.defaultInstance = extension;
        this.messageDefaultInstance = messageDefaultInstance;
        this.descriptor = descriptor;
        // Only classes implementing IntProvider2 get a valueOf lookup; for any other class
        // valueOfMethod is left null.
        if (IntProvider2.class.isAssignableFrom(enumClass)) {
            Class[] paramTypes = {Integer.TYPE};
            Method method;
            try {
                method = enumClass.getMethod("valueOf", paramTypes);
            } catch (NoSuchMethodException e) {
                String name = enumClass.getName();
                // The capacity presizes the builder for the class name plus the fixed text of the
                // message.
                int capacity = name.length() + 52;
                String message = ClassRegistry2.concat(new StringBuilder(capacity), "Generated message class \"", name,
                        "\" missing method \"valueOf\".");
                throw new RuntimeException(message, e);
            }
            this.valueOfMethod = method;
            return;
        }
        this.valueOfMethod = null;
    }

    public final Object toNumber(Object value) {
        if (this.descriptor.item.javaType == FieldType.ENUM) {
            // For example, an enum constant whose getValue() returns 3 becomes Integer 3.
            return Integer.valueOf(((IntProvider2) value).getValue());
        }
        return value;
    }

    public final Object toEnumValue(Object value) {
        if (this.descriptor.item.javaType == FieldType.ENUM) {
            try {
                // Invoked statically with a null receiver; value must be an Integer, and
                // valueOfMethod must have been found in the constructor.
                return this.valueOfMethod.invoke(null, (Integer) value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the accessor's own runtime
                // exception or error; checked causes are wrapped in a RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
        return value;
    }
}
