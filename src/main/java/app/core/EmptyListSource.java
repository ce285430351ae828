/*
 * Base class whose getItems returns the shared immutable empty list unless a subclass overrides
 * it.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class EmptyListSource {
    public List getItems() {
        List<Object> items = Collections.EMPTY_LIST;
        return items;
    }
}
