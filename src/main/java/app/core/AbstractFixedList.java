package app.core;

import java.util.RandomAccess;

/**
 * Passes false to AbstractList2; RandomAccess marks index access as fast.
 */
public abstract class AbstractFixedList extends AbstractList2 implements RandomAccess, Object3 {
    protected AbstractFixedList() {
        super(false);
    }
}
