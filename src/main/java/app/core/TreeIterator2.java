/*
 * Walks a BaseCache's linked chain of MapNode objects, starting at tree.start and following next
 * links, and returns each node itself. isFirst separates the state before the first step from the
 * state while walking. remove(MapNode) steps back when the node being removed is the current one.
 */
package app.core;

import java.util.Iterator;

public final class TreeIterator2 extends TreeBase implements Iterator {
    public final BaseCache tree;
    /**
     * True until the first next(), which starts at tree.start.
     */
    public boolean isFirst;
    public MapNode current;

    public TreeIterator2(BaseCache mapTree) {
        tree = mapTree;
        isFirst = true;
    }

    @Override
    public final void remove(MapNode treeNode) {
        // Backing up to the predecessor lets the following next() continue from there. With no
        // predecessor, isFirst becomes true and the walk restarts from tree.start.
        if (treeNode == current) {
            current = current.previous;
            isFirst = current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (isFirst) {
            return tree.start != null;
        }
        return current != null && current.next != null;
    }

    @Override
    public final Object next() {
        MapNode nextNode;
        if (isFirst) {
            isFirst = false;
            current = tree.start;
        } else {
            MapNode node = current;
            // Calling next() past the end of the chain returns null instead of throwing.
            if (node != null) {
                nextNode = node.next;
            } else {
                nextNode = null;
            }
            current = nextNode;
        }
        return current;
    }
}
