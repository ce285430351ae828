/*
 * Iterates a linked chain of MapNode entries from next through last, following node.next when
 * direction is 0 and node.previous otherwise. next returns the current node and advances, clearing
 * next once last has been returned. remove(MapNode) shifts either end past a node being removed so
 * iteration skips it.
 */
package app.core;

import java.util.Iterator;

public final class TreeIterator
  extends TreeBase
  implements Iterator
{
  public final int direction;
  public MapNode last;
  public MapNode next;
  
  public TreeIterator(MapNode next, MapNode last, int direction)
  {
    this.direction = direction;
    this.last = last;
    this.next = next;
  }
  
  @Override
  public final void remove(MapNode entry)
  {
    // Removing the only remaining node ends the iteration.
    if ((this.last == entry) && (entry == this.next))
    {
      this.next = null;
      this.last = null;
    }
    if (this.last == entry)
    {
      // Step the end marker back against the iteration direction
      MapNode previous;
      switch (this.direction)
      {
      case 0:
        previous = entry.previous;
        break;
      default:
        previous = entry.next;
        break;
      }
      this.last = previous;
    }
    if (this.next == entry)
    {
      MapNode entry1 = this.last;
      // When the removed node was also the end, or no end remains, nothing is left to visit.
      if ((entry == entry1) || (entry1 == null)) {
        entry = null;
      } else {
        entry = nextNode(entry);
      }
      this.next = entry;
    }
  }
    
  public final MapNode nextNode(MapNode node)
  {
    switch (this.direction)
    {
    case 0:
      return node.next;
    default:
      return node.previous;
    }
  }
  
  @Override
  public final boolean hasNext()
  {
    return this.next != null;
  }
  
  @Override
  public final Object next()
  {
    MapNode entry = this.next;
    MapNode entry2 = this.last;
    MapNode entry1;
    // With nodes A, B, C, next A and last C at direction 0, calls return A, B, then C, after which
    // next is null and hasNext is false.
    if ((entry != entry2) && (entry2 != null)) {
      entry1 = nextNode(entry);
    } else {
      entry1 = null;
    }
    this.next = entry1;
    return entry;
  }
}
