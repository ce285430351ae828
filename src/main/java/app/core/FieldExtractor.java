/*
 * Function that casts its argument to HeaderEntry and returns its headerTitle, shared through
 * INSTANCE.
 */
package app.core;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor();
    @Override
    public final Object apply(Object obj) {
        return ((HeaderEntry) obj).headerTitle;
    }
}
