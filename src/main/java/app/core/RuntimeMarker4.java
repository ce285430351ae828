package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Defines the runtime retention policy for the annotation.
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker4 {
}
