/*
 * A LayoutWidget that keeps childCount children in an array created with four slots.
 * propagateToChildren first adds each child to treeVisitor.nodes unless it is already there, then
 * passes every child and the group to GroupResolver.assignGroup.
 */
package app.core;

import java.util.ArrayList;

public abstract class CompositeNode
extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    public void onChildrenChanged() {
    }

    public final void propagateToChildren(int group, TreeVisitor treeVisitor, ArrayList widgets) {
        int index = 0;
        while (index < this.childCount) {
            Object child = this.children[index];
            ArrayList nodes = treeVisitor.nodes;
            if (!nodes.contains(child)) {
                nodes = treeVisitor.nodes;
                nodes.add(child);
            }
            ++index;
        }
        // Every child is in the node list before any group is assigned.
        index = 0;
        while (index < this.childCount) {
            Object child = this.children[index];
            GroupResolver.assignGroup((LayoutWidget)child, group, widgets, treeVisitor);
            ++index;
        }
    }
}
