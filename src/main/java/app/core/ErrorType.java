/*
 * A type that stores only a message. Operations that need a real delegate throw
 * IllegalStateException with that message. Refinement calls return the same object.
 * throwFormattedError builds null-check errors from a numeric code. setEnabled and setSource
 * forward to methods that always throw, so neither returns normally.
 */
package app.core;

public final class ErrorType extends DelegatingKotlinType {
    public final String message;

    public ErrorType(String message) {
        this.message = message;
    }

    public static void throwFormattedError(int code) {
        // Codes 1 and 4 report a null return value, the others a null argument.
        String format = (code == 1 || code == 4) ? "@NotNull method %s.%s must not return null"
                : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        // The array size matches the placeholder count: two %s for the return form and three for
        // the argument form.
        int capacity = (code == 1 || code == 4) ? 2 : 3;
        Object[] formatArgs = new Object[capacity];

        // 第一个参数处理
        String paramName;
        switch (code) {
            case 1:
            case 4:
                paramName = "kotlin/reflect/jvm/internal/impl/types/TypeUtils$SpecialType";
                break;
            case 2:
                paramName = "delegate";
                break;
            case 3:
                paramName = "kotlinTypeRefiner";
                break;
            default:
                // Any code outside 1 to 4, including 0, lands here and reports parameter
                // 'newAttributes' of replaceAttributes.
                paramName = "newAttributes";
        }
        formatArgs[0] = paramName;

        // 后续参数处理
        int i = 1;
        while (i < capacity) {
            String currentMethod;
            switch (i) {
                case 1:
                    currentMethod = (code == 1) ? "toString" :
                            (code == 4) ? "refine" : "kotlin/reflect/jvm/internal/impl/types/TypeUtils$SpecialType";
                    break;
                default:
                    currentMethod = (code == 2) ? "replaceDelegate" :
                            (code == 3) ? "refine" : "replaceAttributes";
                    break;
            }
            formatArgs[i] = currentMethod;
            i++;
        }

        // 格式化并抛出异常
        String message = String.format(format, formatArgs);
        if (code == 1 || code == 4) {
            throw new IllegalStateException(message);
        } else {
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final TypeDescriptor withNullability(KotlinTypeRefiner kotlinTypeRefiner) {
        // A null refiner raises IllegalArgumentException through code 3; any other refiner returns
        // this object unchanged, as setPolicy and refineDelegate also do.
        if(kotlinTypeRefiner == null) {
            ErrorType.throwFormattedError(3);
            return null;
        }

        return this;
    }

    @Override
    public final KotlinTypeBase setEnabled(boolean nullable) {
        // makeNullableType always throws IllegalStateException, so this call never completes.
        this.makeNullableType(nullable);
        return null;
    }

    @Override
    public final KotlinTypeBase setPolicy(KotlinTypeRefiner kotlinTypeRefiner) {
        if(kotlinTypeRefiner == null) {
            ErrorType.throwFormattedError(3);
            return null;
        }

        return this;
    }

    @Override
    public final KotlinTypeBase setSource(AttributeSet2 attributes) {
        // substituteType always throws: IllegalArgumentException for null attributes,
        // IllegalStateException otherwise.
        this.substituteType(attributes);
        return null;
    }

    @Override
    public final TypeWithArguments makeNullableType(boolean nullable) {
        throw new IllegalStateException(this.message);
    }

    @Override
    public final DelegatingKotlinType replaceDelegate(TypeWithArguments delegate) {
        throw new IllegalStateException(this.message);
    }

    @Override
    public final TypeWithArguments substituteType(AttributeSet2 attributes) {
        if(attributes == null) {
            ErrorType.throwFormattedError(0);
            return null;
        }

        throw new IllegalStateException(this.message);
    }

    @Override
    public final TypeWithArguments refineDelegate(KotlinTypeRefiner kotlinTypeRefiner) {
        if(kotlinTypeRefiner == null) {
            ErrorType.throwFormattedError(3);
            return null;
        }

        return this;
    }

    @Override
    public final TypeWithArguments getDelegate() {
        throw new IllegalStateException(this.message);
    }

    @Override
    public final String toString() {
        String str = this.message;
        // A null message is reported as a null return from toString (code 1,
        // IllegalStateException).
        if(str == null) {
            ErrorType.throwFormattedError(1);
            return null;
        }

        return str;
    }
}
