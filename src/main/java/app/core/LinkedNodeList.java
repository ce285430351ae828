package app.core;

/** LinkedNodeList: written from what its callers use. */
public abstract class LinkedNodeList {
    public LinkedEntry header;
    public int modCount;
    public abstract void removeNode(LinkedEntry a0, boolean a1);
}
