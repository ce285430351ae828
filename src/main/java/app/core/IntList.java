/*
 * Random-access list that can produce a copy sized to a requested capacity.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface IntList extends List, RandomAccess {
    IntList copyWithCapacity(int capacity);
}
