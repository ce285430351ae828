/*
 * List extended with a current element and a clearable snapshot list.
 */
package app.core;

import java.util.List;

public interface SnapshotList extends List {
    void clearSnapshot();

    Object getCurrent();

    List getSnapshot();
}
