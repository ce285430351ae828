/*
 * Declares a copyable cursor that tests nodes, inserts nodes around its position and checks
 * whether they may be removed.
 */
package app.core;

public interface NodeCursor
{
    boolean isEmpty();
    
    void insertBefore(Node node);
    
    void insertAfter(Node node);
    
    boolean contains(Node node);
    
    boolean canInsert(Node node);
    
    boolean canRemove(Node node);
    
    NodeCursor copy();
}
