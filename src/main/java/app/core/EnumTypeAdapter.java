/*
 * Serves as a JSON adapter in one of two modes, chosen by constructor and held in kind. In mode 0
 * it wraps a delegate adapter for a declared type and, on write, may switch to the adapter for the
 * value's runtime class. In mode 1 it maps enum constants to and from strings using three hash
 * maps filled once from the enum's fields. The three Object fields are reused with a different
 * meaning in each mode, so every access casts them according to kind.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;

public final class EnumTypeAdapter extends BaseTypeAdapter {
    /**
     * Holds 0 for the runtime-type wrapper and 1 for the enum table; read and write switch on it.
     */
    public final int kind;
    /**
     * In mode 0 this holds the GsonCore used to look up runtime adapters; in mode 1 it maps each
     * serialized name or alternate name to its constant.
     */
    public final Object nameToConstant;
    /**
     * In mode 0 this holds the delegate adapter; in mode 1 it maps each constant's toString() text
     * to the constant.
     */
    public final Object stringToConstant;
    /**
     * In mode 0 this holds the declared Type; in mode 1 it maps each constant to the name that
     * write emits.
     */
    public final Object constantToName;

    public EnumTypeAdapter(GsonCore gson, BaseTypeAdapter delegate, Type type) {
        this.kind = 0;
        this.nameToConstant = gson;
        this.stringToConstant = delegate;
        this.constantToName = type;
    }

    public EnumTypeAdapter(Class classOfT) {
        this.kind = 1;
        this.nameToConstant = new HashMap();
        this.stringToConstant = new HashMap();
        this.constantToName = new HashMap();

        try {
            // EnumFieldsAction is run under doPrivileged, and its result is used as the list of
            // constant fields.
            Field[] fields = (Field[]) AccessController.doPrivileged(new EnumFieldsAction(classOfT));
            int fieldCount = fields.length;

            for (int i = 0; i < fieldCount; ++i) {
                Field field = fields[i];
                // Each field is static, so it is read with a null receiver.
                Enum<?> constant = (Enum) field.get((Object) null);
                String name = constant.name();
                String toStringValue = constant.toString();
                ConstantName constantName = (ConstantName) field.getAnnotation(ConstantName.class);
                // With a ConstantName annotation, its value replaces name() for both reading and
                // writing, and each alternate maps to the constant for reading only.
                if (constantName != null) {
                    name = constantName.value();
                    String[] alternates = constantName.alternate();
                    int alternateCount = alternates.length;

                    for (int j = 0; j < alternateCount; ++j) {
                        String alternate = alternates[j];
                        ((HashMap) this.nameToConstant).put(alternate, constant);
                    }
                }

                ((HashMap) this.nameToConstant).put(name, constant);
                ((HashMap) this.stringToConstant).put(toStringValue, constant);
                ((HashMap) this.constantToName).put(constant, name);
            }

        } catch (IllegalAccessException e) {
            // A field that cannot be read is treated as impossible and rethrown as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public Object read(JsonReaderLike in) {
        switch (this.kind) {
            case 0:
                // Mode 0 reads straight through the delegate; the runtime type matters only when
                // writing.
                Object value = ((BaseTypeAdapter) this.stringToConstant).read(in);
                return value;
            default:
                // When peek reports 9, the reader's null is consumed and the result is null.
                if (in.peek() == 9) {
                    in.nextNull();
                    return null;
                } else {
                    String key = in.nextString();
                    Enum<?> constant = (Enum) ((HashMap) this.nameToConstant).get(key);
                    // Serialized names are tried first and toString() text second, so for a
                    // constant named "a" with toString "A", both "a" and "A" resolve to it.
                    return constant == null ? (Enum) ((HashMap) this.stringToConstant).get(key) : constant;
                }
        }
    }

    @Override
    public void write(JsonWriterLike out, Object value) {
        Type type;
        switch (this.kind) {
            case 0:
                type = (Type) this.constantToName;
                Type runtimeType;
                // The runtime class replaces the declared type only for a non-null value whose
                // declared type is a Class or TypeVariable.
                if (value != null && (type instanceof Class || type instanceof TypeVariable)) {
                    runtimeType = value.getClass();
                } else {
                    runtimeType = type;
                }
                BaseTypeAdapter chosen = (BaseTypeAdapter) this.stringToConstant;
                // This is a reference comparison, so an identical Class object keeps the delegate
                // without a lookup.
                if (runtimeType != type) {
                    TypeToken<?> runtimeTypeToken = new TypeToken<>(runtimeType);
                    GsonCore gson = (GsonCore) this.nameToConstant;
                    BaseTypeAdapter runtimeAdapter = gson.getAdapter(runtimeTypeToken);
                    // A reflective runtime adapter is used only if the declared chain also ends in
                    // a reflective adapter; a non-reflective runtime adapter is always used.
                    if (runtimeAdapter instanceof ReflectiveAdapter) {
                        // Follow the delegate chain; prefer the runtime adapter only when the declared one is reflective too
                        BaseTypeAdapter current = chosen;

                        while (current instanceof DelegatingTypeAdapter) {
                            BaseTypeAdapter next = ((DelegatingTypeAdapter) current).delegate;
                            if (next == null) {
                                // A null delegate means the chain is not yet wired, so writing
                                // cannot proceed.
                                throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
                            }

                            // A delegate that points to itself would loop forever, so the walk
                            // stops there.
                            if (next == current) {
                                break;
                            }

                            current = next;
                        }

                        if (current instanceof ReflectiveAdapter) {
                            chosen = runtimeAdapter;
                        }
                    } else {
                        chosen = runtimeAdapter;
                    }
                }

                chosen.write(out, value);
                return;
            default:
                Enum<?> constant = (Enum) value;
                // Writes the mapped name, or a JSON null for a null constant.
                out.value(constant == null ? null : (String) ((HashMap) this.constantToName).get(constant));
        }
    }
}
