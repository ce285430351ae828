package app.core;

import java.util.List;

/** Argument checks that throw when a caller breaks a method's contract. */
public abstract class ArgumentChecks {
    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "Argument must not be null");
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The number a script value stands for: a number as is, a boolean as 1 or 0, a string parsed, else NaN. */
    public static double asInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1.0 : 0.0;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    /** Throws unless the function named got exactly count arguments. */
    public static void checkArgumentCount(String functionName, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(functionName + " operation requires " + count + " parameters, got " + args.size());
        }
    }

    /** Throws when a default value given for the named parameter is negative. */
    public static void checkDefault(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " must not be negative: " + value);
        }
    }
}
