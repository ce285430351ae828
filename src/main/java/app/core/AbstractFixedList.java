/*
 * Abstract random-access list base that builds its parent with false.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractFixedList extends ProtoAbstractList implements RandomAccess, Object3 {
    protected AbstractFixedList() {
        super(false);
    }
}
