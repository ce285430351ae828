/*
 * A set view that always reports one element. Its membership checks go to the map, and its
 * iteration and array copies go to the key list.
 */
package app.core;

import java.util.Iterator;

public final class SingleKeySet extends AbstractSetImpl
{
    public final transient ImmutableMap map;
    public final transient KeyList list;
    
    public SingleKeySet(final ImmutableMap map, final KeyList list) {
        super(1);
        this.map = map;
        this.list = list;
    }
    
    @Override
    public final int copyIntoArray(final Object[] array) {
        return this.list.copyInto(array);
    }
    
    @Override
    public final boolean contains(final Object o) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(o) != null;
    }
    
    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }
    
    @Override
    public final int size() {
        // The size is fixed at one, whatever the list holds.
        return 1;
    }
}
