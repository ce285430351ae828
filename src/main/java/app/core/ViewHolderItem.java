package app.core;

/** ViewHolderItem: written from what its callers use. */
public class ViewHolderItem {
    public ItemViewHolder3 oldHolder;
    public ItemViewHolder3 newHolder;
    public int toX;
    public int fromX;
    public int toY;
    public int fromY;
}
