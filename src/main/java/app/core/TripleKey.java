/*
 * Composite key of two TypeDescriptors and an IntValueHolder, compared part by part with
 * Objects.equals, so a null part matches only a null part.
 */
package app.core;

import java.util.Objects;

public final class TripleKey {
  public final TypeDescriptor first;
  public final TypeDescriptor second;
  public final IntValueHolder third;

  public TripleKey(TypeDescriptor typeDescriptor, TypeDescriptor typeDescriptor2, IntValueHolder valueHolder) {
    this.first = typeDescriptor;
    this.second = typeDescriptor2;
    this.third = valueHolder;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof TripleKey)) {
      return false;
    }
    TripleKey tripleKey = (TripleKey) obj;
    return Objects.equals(this.first, tripleKey.first)
        && Objects.equals(this.second, tripleKey.second)
        && Objects.equals(this.third, tripleKey.third);
  }

  @Override
  public final int hashCode() {
    // The three hashes are XORed, so swapping first and second gives the same hash. When first and
    // second hash alike they cancel, leaving only the hash of third.
    return Objects.hashCode(this.first)
        ^ Objects.hashCode(this.second)
        ^ Objects.hashCode(this.third);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[ ");
    sb.append(this.first);
    sb.append(" , ");
    sb.append(this.second);
    sb.append(" : ");
    IntValueHolder type = this.third;
    // Prints the holder's int value rather than its toString, or the word null when there is no
    // holder.
    sb.append(type == null ? "null" : (Object) Integer.valueOf(type.value));
    sb.append(" ]");
    return sb.toString();
  }
}
