package app.core;

/** LinkedNodeList: written from what its callers use. */
public class LinkedNodeList {
    public LinkedEntry header;
    public int modCount;
    public void removeNode(LinkedEntry a0, boolean a1) {}
}
