/*
 * Base for random-access lists, passing false to the AbstractList2 constructor.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractRandomList2 extends AbstractList2 implements RandomAccess, ListInterface {
    protected AbstractRandomList2() {
        super(false);
    }
}
