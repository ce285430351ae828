/*
 * Walks a circular list with a sentinel header, starting at header.prev and following prev links
 * until it comes back to the header. It fails fast when the list's modCount changes outside this
 * iterator. remove deletes the last returned node and then resyncs the expected count.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over the nodes of a linked node list.
 */
public final class LinkedNodeIterator implements Iterator {
    /**
     * Kind 1 makes next return each node's key; any other value returns the node itself.
     */
    public final int iterationKind;
    public final LinkedNodeList list;
    public LinkedEntry nextNode;
    public LinkedEntry lastNode;
    public int expectedModCount;

    public LinkedNodeIterator(LinkedNodeList list, int iterationKind) {
        this.iterationKind = iterationKind;
        this.list = list;
        nextNode = list.header.prev;
        lastNode = null;
        expectedModCount = list.modCount;
    }

    public final Object nextObject() {
        return nextNode();
    }

    /**
     * The end check comes before the modCount check, so an exhausted iterator throws
     * NoSuchElementException even after a concurrent change.
     */
    public final LinkedEntry nextNode() {
        LinkedEntry node = nextNode;
        LinkedNodeList list = this.list;
        if (node == list.header) throw new NoSuchElementException();
        if (list.modCount != expectedModCount) throw new ConcurrentModificationException();
        nextNode = node.prev;
        lastNode = node;
        return node;
    }

    @Override
    public final boolean hasNext() {
        return nextNode != list.header;
    }

    @Override
    public Object next() {
        switch (iterationKind) {
            case 1:
                return nextNode().key;
            default:
                return nextObject();
        }
    }

    @Override
    public final void remove() {
        LinkedEntry lastNode = this.lastNode;
        // Allowed once per next call; calling it before next or twice in a row throws
        // IllegalStateException.
        if (lastNode == null) throw new IllegalStateException();
        LinkedNodeList list = this.list;
        list.removeNode(lastNode, true);
        this.lastNode = null;
        // The removal changed modCount, so without this resync the iterator's own removal would
        // trip the fail-fast check.
        expectedModCount = list.modCount;
    }
}
