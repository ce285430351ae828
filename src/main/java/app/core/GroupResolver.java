/*
 * Places a layout widget in one group per orientation, where 0 selects the horizontal id and
 * anchors and any other value the vertical ones. It reuses groups from the shared list, merges a
 * passed group into the one the widget already names, or creates a new group. Once the widget
 * joins, its id is stored on the widget and the group is handed to each relevant anchor's
 * collectGroup. isFlexibleSize is a separate test on two pairs of codes.
 */
package app.core;

import java.util.ArrayList;

public abstract class GroupResolver {
    // Finds or creates the group of the widget for the given orientation and pulls its connected widgets in.
    public static TreeVisitor assignGroup(LayoutWidget widget, int i, ArrayList arrayList, TreeVisitor group) {
        int groupId;
        if (i == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }
        // Runs when the widget has an id for this orientation that differs from the passed
        // group's. A listed group with that id becomes the result, and a non-null passed group is
        // first moved into it and removed from the list. If no listed group has the id, group
        // stays as passed.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int i2 = 0; i2 < arrayList.size(); ++i2) {
                TreeVisitor candidate = (TreeVisitor) arrayList.get(i2);
                if (candidate.id == groupId) {
                    TreeVisitor previous = group;
                    if (previous != null) {
                        previous.moveTo(i, candidate);
                        arrayList.remove(previous);
                    }
                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget already carries the passed group's id, so nothing changes.
            return group;
        }
        int childGroupId = -1;
        // With no group yet, a composite widget borrows the group of its first child that has an
        // id for this orientation, provided that id is in the list.
        if (group == null) {
            if (widget instanceof CompositeNode) {
                CompositeNode composite = (CompositeNode) widget;
                for (int i3 = 0; i3 < composite.childCount; ++i3) {
                    LayoutWidget child = composite.children[i3];
                    if (i == 0) {
                        childGroupId = child.horizontalGroupId;
                        if (childGroupId != -1) {
                            break;
                        }
                    }
                    if (i == 1) {
                        childGroupId = child.verticalGroupId;
                        if (childGroupId != -1) {
                            break;
                        }
                    }
                }
                if (childGroupId != -1) {
                    for (int i4 = 0; i4 < arrayList.size(); ++i4) {
                        TreeVisitor found = (TreeVisitor) arrayList.get(i4);
                        if (found.id == childGroupId) {
                            group = found;
                            break;
                        }
                    }
                }
            }

            TreeVisitor existing = group;
            if (existing == null) {
                // Otherwise a new empty group takes the next id from the shared counter; for
                // example nextId 7 gives id 7 and leaves the counter at 8.
                group = new TreeVisitor();
                group.widgets = new ArrayList<>();
                group.results = null;
                group.moveTarget = -1;
                group.id = TreeVisitor.nextId++;
                group.orientation = i;
            } else {
                group = existing;
            }
            // The group is appended to the list both when it was found through a child and when it
            // was just made.
            arrayList.add(group);
        }

        TreeVisitor current = group;
        ArrayList nodes = current.widgets;

        // Returning early for a widget that is already a member keeps the anchor walk below from
        // running twice for it.
        if (nodes.contains(widget)) {
            return current;
        }

        nodes.add(widget);
        boolean bl = widget instanceof OrientedWidget;
        if (bl) {
            OrientedWidget absoluteNode = (OrientedWidget) widget;
            int DependencyFIxleHeight = absoluteNode.orientation;
            // Maps the widget's orientation to the other axis: 0 gives 1, and 1 or any other value
            // gives 0.
            int flipped = ((DependencyFIxleHeight == 0) ? 1 : 0) != 0 ? 1 : 0;
            absoluteNode.anchor.collectGroup(flipped, current, arrayList);
        }

        if (i == 0) {
            widget.horizontalGroupId = group.id;
            widget.leftAnchor.collectGroup(i, group, arrayList);
            widget.rightAnchor.collectGroup(i, group, arrayList);
        } else {
            widget.verticalGroupId = group.id;
            widget.topAnchor.collectGroup(i, group, arrayList);
            widget.bottomAnchor.collectGroup(i, group, arrayList);
            widget.baselineAnchor.collectGroup(i, group, arrayList);
        }
        // The center anchor is walked for both orientations.
        widget.centerAnchor.collectGroup(i, group, arrayList);
        return group;
    }

    /**
     * True when either pair qualifies. An i3 (or i4) of 1 or 2 always qualifies, and 4 qualifies
     * unless the matching i (or i2) is 2. For example, i3 = 4, i = 2, i4 = 3 gives false, while i4
     * = 1 gives true.
     */
    public static boolean isFlexibleSize(int i, int i2, final int i3, final int i4) {
        boolean equiv = (i3 == 1 || i3 == 2) || (i3 == 4 && i != 2);
        boolean function1 = (i4 == 1 || i4 == 2) || (i4 == 4 && i2 != 2);

        return !(!equiv && !function1);
    }
}
