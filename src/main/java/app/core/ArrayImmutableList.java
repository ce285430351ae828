package app.core;

import java.util.Objects;

/**
 * An immutable list over the first length elements of an array, which it keeps without copying.
 */
public final class ArrayImmutableList extends ImmutableListBase {
  public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
  public final transient Object[] elements;
  public final transient int length;

  /**
   * Only the first i elements count; objArr may be longer and is kept, not copied.
   */
  public ArrayImmutableList(int i, Object[] objArr) {
    super(0);
    this.elements = objArr;
    this.length = i;
  }

  @Override
  public final Object get(int i) {
    com.google.common.base.Preconditions.checkElementIndex(i, this.length);
    Object obj = this.elements[i];
    // A null slot within range throws instead of being returned.
    Objects.requireNonNull(obj);
    return obj;
  }

  @Override
  public final Object[] getBackingArray() {
    return this.elements;
  }

  @Override
  public final int getFromIndex() {
    return 0;
  }

  @Override
  public final int getToIndex() {
    return this.length;
  }

  @Override
  public final int copyElements(int i, Object[] objArr) {
    // Writes length elements at offset i and returns the next free index, e.g. i=2, length=3 gives
    // 5.
    System.arraycopy(this.elements, 0, objArr, i, this.length);
    return i + this.length;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
