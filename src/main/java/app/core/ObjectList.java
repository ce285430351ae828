/*
 * A raw List that also exposes one associated value through getValue.
 */
package app.core;

import java.util.List;

public interface ObjectList extends List {
    public Object getValue();
}
