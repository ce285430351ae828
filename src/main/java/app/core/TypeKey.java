/*
 * Wraps a Type as a map key. The type is canonicalized once, and its raw class and hash are
 * derived from that form, so equality and hashing agree for equivalent type objects.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeKey<T> {
   public final Class rawType;
   public final Type runtimeType;
   public final int hash;

   public TypeKey(Type type) {
      // Null types are rejected before canonicalization.
      Objects.requireNonNull(type);
      this.runtimeType = Encoder.canonicalize(type);
      this.rawType = Encoder.getRawType(this.runtimeType);
      // The hash is computed once, because the canonical type never changes after construction.
      this.hash = this.runtimeType.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Equality compares the canonical types structurally, not by reference.
      if (other instanceof TypeKey && Encoder.equalTypes(this.runtimeType, ((TypeKey)other).runtimeType)) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final String toString() {
      return Encoder.typeName(this.runtimeType);
   }
}
