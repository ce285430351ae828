/*
 * An always-empty ItemCollection: size zero, no iteration, get returns null, inserts throw.
 */
package app.core;

import java.util.Iterator;

public final class EmptyList extends ItemCollection {
	/**
	 * Shared instance; the public constructor still permits others.
	 */
	public static final EmptyList INSTANCE = new EmptyList();
	
	public EmptyList(){
	}
	
	@Override
	public final Object get(int index) {
		return null;
	}
	@Override
	public final void insertAt(int index, AnnotationsHolder element) {
		throw new IllegalStateException();
	}
	@Override
	public final Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}
	@Override
	public final int size() {
		return 0;
	}

}
