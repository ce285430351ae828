/*
 * Mutable record for one layout node. The widget, its position and its leaf flag are fixed at
 * construction, while visibility, expansion, selection and flag states, depth, index, six widget
 * slots, children and weight are set later.
 */
package app.core;

import java.util.ArrayList;

public final class NodeHolder {

    public final LayoutWidget value;

    public boolean isVisible;

    public boolean isExpanded;

    public final boolean isLeaf;

    public boolean isSelected;

    public boolean isFlagged;

    public final int position;

    public int depth;

    public LayoutWidget first;

    public LayoutWidget second;

    public LayoutWidget third;

    public LayoutWidget fourth;

    public LayoutWidget fifth;

    public LayoutWidget sixth;

    public int index;

    public ArrayList children;

    public float weight;

    /**
     * children and the six widget slots stay null until assigned.
     */
    public NodeHolder(LayoutWidget value, int position, boolean isLeaf) {
        this.weight = (float) 0.0;
        this.value = value;
        this.position = position;
        this.isLeaf = isLeaf;
    }

}
