/*
 * Annotation kept at runtime, holding a string value plus a non-ASCII opt-in flag that defaults to
 * false.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigValue {
    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}
