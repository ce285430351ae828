package app.core;

import java.util.Iterator;

/**
 * Exposes an array, a {@link ValueProvider3} or an {@link ItemIterable} as an
 * {@link java.lang.Iterable}, depending on {@code kind}.
 */
public final class IterableAdapter<T> implements Iterable<T>, CameraMarker {
  public final Object source;
  public final int kind;

  public IterableAdapter(int kind,Object source) {
    this.kind=kind;
    this.source = source;
  }

  @Override
  public final Iterator<T> iterator() {
    // Kind 0 wraps an array, 1 wraps the provider's iterator as read-only, and any other kind
    // treats the source as an ItemIterable. A source of the wrong type throws ClassCastException
    // here.
    switch (kind){
      case 0:
        return (Iterator<T>) TypeUtilsKt.toArrayWrapper((Object[])source);
      case 1:
        return new ReadOnlyIterator((Iterator) ((ValueProvider3)source).getValue5());
      default:
        return (Iterator<T>) ((ItemIterable)source).iterator();
    }
  }
}
