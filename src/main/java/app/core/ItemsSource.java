package app.core;

import java.util.List;

/**
 * Adds list access and an emptiness check to the three inherited types.
 */
public interface ItemsSource extends TypeKey2, ItemsSourceBase, ItemsSourceTrait {
    List getItems();

    boolean isEmpty();

    /** Whether this is an expect (header) declaration; ChainedScope prefers any other. */
    boolean isExpect();
}
