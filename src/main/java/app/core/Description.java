/*
 * Runtime-retained annotation that carries one optional string value, empty when unset.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Description {

    /**
     * @return the description
     */
    String value() default "";
}
