/*
 * Read-only collection holding exactly one AnnotationsHolder at a fixed index, reporting size 1
 * and rejecting every insertion.
 */
package app.core;

import java.util.Iterator;

public final class SingleItemList extends ItemCollection{
    public final int index; public final AnnotationsHolder item;

    public SingleItemList( int index ,AnnotationsHolder item) {
        this.item= item; this.index= index;
    }

    @Override
    public final int size(){
        return 1;
    }

    @Override
    public final void insertAt( int position ,AnnotationsHolder value) {
        // Inserting into this collection always throws IllegalStateException.
        throw new IllegalStateException();
    }

    @Override
    public final Object get(int position){
        // Only the stored index yields the item: with index 4, get(4) returns it and get(0)
        // returns null.
        return position == index? item:null;
    }

    @Override
    public final Iterator iterator(){
        return new SingletonIterator(2,this);
    }
}
