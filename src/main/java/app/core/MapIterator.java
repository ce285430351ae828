/*
 * Walks the slots of a BackingHashMap in index order and returns entry views, values or keys
 * depending on kind (0, 1, or anything else). advanceToValid skips slots whose hash is negative.
 * next and remove first compare the map's modCount with the expected count and fail fast on
 * changes made outside this iterator.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator extends TagCursorIterator implements Iterator, CameraMarker
{
	public final int kind;

	public MapIterator(BackingHashMap map, int kind)
	{
		super(0);
		this.kind = kind;
		Preconditions2.checkParameterIsNotNull(map, "map");
		this.backingCollection = map;
		// lastIndex stays -1 while there is no element that remove may delete.
		this.lastIndex = -1;
		this.expectedModCount = map.modCount;
		// Moves the cursor to the first live slot. For example, hashes [-1, 4, -1, 9] leave tagKey
		// at 1; next then returns slot 1 and moves the cursor to 3.
		this.advanceToValid();
	}

	public final Object next() {
		switch(this.kind) {
		case 0:
			this.checkForComodification();
			if (this.tagKey >= ((BackingHashMap)this.backingCollection).size) {
				throw new NoSuchElementException();
			} else {
				int index = this.tagKey++;
				this.lastIndex = index;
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

	public boolean hasNext() {
		// Counts slots rather than live entries. advanceToValid moves tagKey past slots whose hash
		// is negative.
		return this.tagKey < ((BackingHashMap) this.backingCollection).size;
	}

	/**
	 * Allowed once per next. After its own removal it resyncs expectedModCount so the iterator
	 * keeps working, and it resets lastIndex so a second call throws.
	 */
	public void remove() {
		checkForComodification();
		if (this.lastIndex != -1) {
			BackingHashMap builder = (BackingHashMap) this.backingCollection;
			builder.ensureMutable();
			builder.removeAt(this.lastIndex);
			this.lastIndex = -1;
			this.expectedModCount = builder.modCount;
			return;
		}
		throw new IllegalStateException("Call next() before removing element from the iterator.");
	}

	public void checkForComodification() {
		if (((BackingHashMap) this.backingCollection).modCount != this.expectedModCount) {
			throw new ConcurrentModificationException();
		}
	}

	public void advanceToValid() {
		while (this.tagKey < ((BackingHashMap) this.backingCollection).size && ((BackingHashMap) this.backingCollection).hashes[this.tagKey] < 0) {
			this.tagKey++;
		}
	}
}
