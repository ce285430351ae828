/*
 * Runtime-retained annotation with a single boolean option, allowUnsafeNonAsciiValues, which
 * defaults to false.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllowUnsafeValues {
    boolean allowUnsafeNonAsciiValues() default false;

}
