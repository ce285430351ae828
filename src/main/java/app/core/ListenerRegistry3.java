package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates the stored list itself, so changes to that list show up in later iterations.
 */
public final class ListenerRegistry3<K> implements Iterable<K> {
  public final ArrayList<K> collection;

  public ListenerRegistry3(ArrayList<K> collection) {
    super();
    this.collection = collection;
  }

  @Override
  public final Iterator<K> iterator() {
    var iterator = this.collection.iterator();
    return iterator;
  }

}
