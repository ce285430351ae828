/*
 * Acts as one of two iterators, chosen by kind. Kind 0 walks a rope tree of ByteStrings in order
 * and yields its LiteralByteString leaves, skipping empty leaves found after the first. It uses an
 * explicit stack of ropes whose right side is still pending. Kind 1 wraps an iterator over map
 * entries, yields each key, and on remove deletes the entry and clears its collection value. The
 * stack field holds the rope stack for kind 0 and the last returned entry for kind 1.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;

public final class NodeIterator implements Iterator {
    public final int kind;
    public Object current;
    public Object stack;

    /**
     * Only the entries iterator is kept, not the map. stack starts null, so a remove before any
     * next fails the state check.
     */
    public NodeIterator(Collection map, Iterator entries) {
        kind = 1;
        current = entries;
    }

    public NodeIterator(ByteString root) {
        kind = 0;
        stack = new Stack<>();
        ByteRope rope;
        // Descend the left edge, remembering every rope passed on the way.
        for (; root instanceof ByteRope; root = rope.left) {
            rope = (ByteRope) root;
            ((Stack) stack).push(rope);
        }
        current = (LiteralByteString) root;
    }

    /**
     * Returns the leaf found earlier, then looks ahead. It pops the nearest pending rope, descends
     * the left edge of that rope's right child while pushing ropes, and repeats while the leaf
     * reached is empty. When the stack runs out, current becomes null and hasNext turns false.
     */
    public LiteralByteString nextLeaf() {
        LiteralByteString result = (LiteralByteString) current;
        if (result == null) {
            throw new NoSuchElementException();
        }

        LiteralByteString next;
        do {
            Stack pending = (Stack) stack;
            if (pending.isEmpty()) {
                next = null;
                break;
            }
            ByteString node;
            ByteRope rope;
            for (node = ((ByteRope) pending.pop()).right; node instanceof ByteRope; node = rope.left) {
                rope = (ByteRope) node;
                pending.push(rope);
            }
            next = (LiteralByteString) node;
        } while (next.bytes.length == 0);

        current = next;
        return result;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return (LiteralByteString) current != null;
            default:
                return ((Iterator) current).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return nextLeaf();
            default:
                Map.Entry entry = (Map.Entry) ((Iterator) current).next();
                stack = entry;
                return entry.getKey();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // A null stack means next has not been called since the last remove, or never
                // called; checkState rejects that case.
                boolean check = stack != null;
                Preconditions.checkState("no calls to next() since the last call to remove()", check);
                Collection value = (Collection) ((Map.Entry) stack).getValue();
                ((Iterator) current).remove();
                value.size();
                value.clear();
                stack = null;
        }
    }
}
