package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a BackingHashMap by slot index. Kind 0 yields entry views, kind 1 yields values, and any
 * other kind yields keys.
 */
public final class MapIterator extends TagCursorIterator implements Iterator, CameraMarker
{
	public final int kind;

	public MapIterator(BackingHashMap map, int kind)
	{
		super(0);
		this.kind = kind;
		Preconditions2.checkParameterIsNotNull(map, "map");
		this.backingCollection = map;
		this.lastIndex = -1;
		// modCount is recorded at creation so checkForComodification can detect later changes to
		// the map.
		this.expectedModCount = map.modCount;
		this.advanceToValid();
	}

	public final Object next() {
		switch(this.kind) {
		case 0:
			this.checkForComodification();
			// A cursor at or past the map size means iteration is finished.
			if (this.tagKey >= ((BackingHashMap)this.backingCollection).size) {
				throw new NoSuchElementException();
			} else {
				// lastIndex keeps the slot just returned, and tagKey moves past it before
				// advanceToValid runs.
				int index = this.tagKey++;
				this.lastIndex = index;
				// The entry view is built from the map and the index.
				MapEntryView entry = new MapEntryView((BackingHashMap)this.backingCollection, index);
				this.advanceToValid();
				return entry;
			}
		case 1:
			this.checkForComodification();
			if (this.tagKey >= ((BackingHashMap)this.backingCollection).size) {
				throw new NoSuchElementException();
			} else {
				int index = this.tagKey++;
				this.lastIndex = index;
				Object value = ((BackingHashMap)this.backingCollection).values[index];
				this.advanceToValid();
				return value;
			}
		default:
			this.checkForComodification();
			if (this.tagKey >= ((BackingHashMap)this.backingCollection).size) {
				throw new NoSuchElementException();
			} else {
				int index = this.tagKey++;
				this.lastIndex = index;
				Object[] array = ((BackingHashMap)this.backingCollection).keys;
				Preconditions2.checkNotNull(array);
				Object value = array[this.lastIndex];
				this.advanceToValid();
				return value;
			}
		}
	}
}
