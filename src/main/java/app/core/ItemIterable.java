/*
 * Interface for a source that hands out a raw, untyped Iterator.
 */
package app.core;

import java.util.Iterator;

public interface ItemIterable {
    Iterator iterator();
}
