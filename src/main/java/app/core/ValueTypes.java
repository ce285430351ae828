package app.core;

import java.util.Arrays;
import java.util.List;

/** The primitive types an annotation literal can have. */
public final class ValueTypes {
    public static final List SUPPORTED_CLASSES = Arrays.asList(
            boolean.class, byte.class, char.class, double.class, float.class, int.class, long.class, short.class);

    private ValueTypes() {
    }
}
