/*
 * Serves three lazy, read-only sequence kinds from one iterator, with the mode chosen by the
 * constructor used. Mode 0 keeps elements whose predicate result equals the expected flag. Mode 1
 * maps each outer element through transformer and then finalizer to an inner iterator and yields
 * the inner items. Mode 2 yields elements while they are Descriptor2 and stops at the first that
 * is not. hasNext fills a one-element lookahead held in state and current, and next consumes it,
 * so next also works without a prior hasNext.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator3 implements Iterator, CameraMarker
{
    public final int mode;
    public final ItemIterable source;
    /**
     * Lookahead state. In modes 0 and 2: -1 means not yet looked, 1 means current holds the next
     * element, 0 means exhausted. In mode 1: 0 means a check is needed, 1 means the current inner
     * iterator has items, 2 means exhausted; the mode 1 constructor leaves the default of 0.
     */
    public int state;
    public final Iterator delegate;
    /**
     * Holds the cached next element in modes 0 and 2, and the active inner iterator in mode 1.
     */
    public Object current;
    
    public SequenceIterator3(final FilteringIterable source) {
        this.mode = 0;
        this.source = source;
        this.delegate = source.sequence.iterator();
        this.state = -1;
    }
    
    public SequenceIterator3(final TransformingIterable source) {
        this.mode = 1;
        this.source = source;
        this.delegate = source.source.iterator();
    }
    
    public SequenceIterator3(final IterableWrapper source) {
        this.mode = 2;
        this.source = source;
        this.delegate = ((ItemIterable)source.source).iterator();
        this.state = -1;
    }
    
    /**
     * Skips elements whose predicate result differs from expected. Example: with predicate "is
     * even" and expected true over 1, 2, 3 it caches 2; with expected false it caches 1.
     */
    public final void advanceFiltered() {
        while (true) {
            final Iterator delegate = this.delegate;
            if (!delegate.hasNext()) {
                this.state = 0;
                return;
            }
            final Object next = delegate.next();
            final FilteringIterable source = (FilteringIterable)this.source;
            if ((boolean)source.predicate.invoke(next) == source.expected) {
                this.current = next;
                this.state = 1;
                return;
            }
        }
    }
    
    @Override
    public final Object next() {
        switch (this.mode) {
            default: {
                if (this.state == -1) {
                    this.advanceTyped();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                final Object current = this.current;
                // Clearing current and resetting state to -1 makes the next call look ahead again
                // instead of returning this element twice.
                this.current = null;
                this.state = -1;
                return current;
            }
            case 1: {
                if (this.state == 2) {
                    throw new NoSuchElementException();
                }
                if (this.state == 0 && !this.advanceNested()) {
                    throw new NoSuchElementException();
                }
                // Set back to 0 so the next call checks whether this inner iterator has more
                // items.
                this.state = 0;
                final Iterator iterator = (Iterator)this.current;
                Preconditions2.checkNotNull(iterator);
                return iterator.next();
            }
            case 0: {
                if (this.state == -1) {
                    this.advanceFiltered();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                final Object current = this.current;
                this.current = null;
                this.state = -1;
                return current;
            }
        }
    }
    
    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            default: {
                if (this.state == -1) {
                    this.advanceTyped();
                }
                return this.state == 1;
            }
            case 1: {
                switch (this.state) {
                    default: {
                        return this.advanceNested();
                    }
                    case 2: {
                        return false;
                    }
                    case 1: {
                        return true;
                    }
                }
            }
            case 0: {
                if (this.state == -1) {
                    this.advanceFiltered();
                }
                return this.state == 1;
            }
        }
    }
    
    // Ends the iteration at the first element that is not a Descriptor2.
    public final void advanceTyped() {
        final Iterator delegate = this.delegate;
        if (delegate.hasNext()) {
            final Object next = delegate.next();
            ((IterableWrapper)this.source).getClass();
            final DeclarationDescriptor declaration = (DeclarationDescriptor)next;
            Preconditions2.checkParameterNotNull(declaration, "it");
            if (declaration instanceof Descriptor2) {
                this.state = 1;
                this.current = next;
                return;
            }
        }
        this.state = 0;
    }
    
    /**
     * Reuses the current inner iterator while it has items; otherwise it pulls outer elements
     * until one maps to a non-empty iterator. Example: outer a, b, c mapping to empty, [x], empty
     * yields only x and then sets state 2.
     */
    public final boolean advanceNested() {
        final Iterator next = (Iterator)this.current;
        if (next != null && next.hasNext()) {
            this.state = 1;
            return true;
        }
        while (true) {
            final Iterator delegate = this.delegate;
            if (!delegate.hasNext()) {
                break;
            }
            final Object element = delegate.next();
            final TransformingIterable source = (TransformingIterable)this.source;
            final Iterator next2 = (Iterator)source.finalizer.invoke(source.transformer.invoke(element));
            if (!next2.hasNext()) {
                continue;
            }
            this.current = next2;
            this.state = 1;
            return true;
        }
        this.state = 2;
        this.current = null;
        return false;
    }
    
    /**
     * Every mode rejects removal.
     */
    @Override
    public final void remove() {
        switch (this.mode) {
            case 2: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
