package app.core;

/** ViewHolderItem: written from what its callers use. */
public class ViewHolderItem {
    public ItemViewHolder3 oldHolder;
    public ItemViewHolder3 newHolder;
    public Object toX;
    public int fromX;
    public Object toY;
    public int fromY;
}
