/*
 * Immutable singly linked cell pairing a TypeDescriptor with the cell that follows it.
 */
package app.core;

public final class ChainNode {
    public final TypeDescriptor value;
    public final ChainNode next;

    public ChainNode(TypeDescriptor typeDescriptor, ChainNode chainNode) {
        this.value = typeDescriptor;
        this.next = chainNode;
    }
}
