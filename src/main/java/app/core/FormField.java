/*
 * Runtime-retained annotation carrying a string value and an encoded flag, false by default.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FormField {
    String value();

    boolean encoded() default false;
}
