/*
 * Returns the list stored in an object field addressed by offset. An immutable list is first
 * replaced by a mutable copy, which is written back into the field so later calls find it.
 */
package app.core;

public final class ListFieldHelper {
   public static ProtoList getOrCreateList(long fieldOffset, Object owner) {
      ProtoList list = (ProtoList)UnsafeMemory.unsafe.getObject(fieldOffset, owner);
      if (!((AbstractProtoList)list).mutable) {
         int size = list.size();
         int capacity;
         if (size == 0) {
            capacity = 10;
         } else {
            // The capacity is 10 for an empty list, otherwise twice the size; e.g. 4 elements give
            // 8.
            capacity = size * 2;
         }

         list = ((ObjectList2)list).mutableCopyWithCapacity(capacity);
         UnsafeMemory.putObject(fieldOffset, owner, list);
         return list;
      } else {
         return list;
      }
   }
}
