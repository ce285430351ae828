package app.core;

import java.util.Collection;
import java.util.Collections;

/** Something that may carry annotations; by default it carries none. */
public interface Binding {

    default Object findAnnotation(FqName fqName) {
        return null;
    }

    default Collection getAnnotations() {
        return Collections.emptyList();
    }
}
