/*
 * Callback for one zip extra field, given its header id and data size. For an extended-timestamp
 * field it reads the data from source and stores the times it finds in the three LatchResult
 * holders. A flags byte says which of the modified, access and create times follow, each stored as
 * a little-endian 4-byte int in that order. Any other header id reads nothing from source and just
 * returns Unit.
 */
package app.core;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import okio.BufferedSource;

public final class ExtendedTimestampParser extends Lambda implements Function2 {
   public final BufferedSource source;
   public final LatchResult modifiedTime;
   public final LatchResult accessTime;
   public final LatchResult createTime;

   public ExtendedTimestampParser(BufferedSource source, LatchResult modifiedTime, LatchResult accessTime, LatchResult createTime) {
      super(2);
      this.source = source;
      this.modifiedTime = modifiedTime;
      this.accessTime = accessTime;
      this.createTime = createTime;
   }

   @Override
   public final Object invoke(Object headerIdValue, Object dataSizeValue) {
      try {
         int headerId = ((Number) headerIdValue).intValue();
         long dataSize = ((Number) dataSizeValue).longValue();
         if (headerId == 21589) {
            // The 1-byte flags field must fit before it is read.
            if (dataSize < 1L) {
               throw new IOException("bad zip: extended timestamp extra too short");
            }

            BufferedSource source = this.source;
            byte flags = source.readByte();
            boolean hasModTime;
            if ((flags & 1) == 1) {
               hasModTime = true;
            } else {
               hasModTime = false;
            }

            boolean hasAccessTime;
            if ((flags & 2) == 2) {
               hasAccessTime = true;
            } else {
               hasAccessTime = false;
            }

            boolean hasCreateTime;
            if ((flags & 4) == 4) {
               hasCreateTime = true;
            } else {
               hasCreateTime = false;
            }

            // Example: flags 5 sets bits 1 and 4, so requiredLength is 1 + 4 + 4 = 9. A dataSize
            // of 8 throws and 9 passes; extra bytes beyond requiredLength are not read here.
            long requiredLength = 1L;
            if (hasModTime) {
               requiredLength = 1L + 4L;
            }

            if (hasAccessTime) {
               requiredLength += 4L;
            }

            if (hasCreateTime) {
               requiredLength += 4L;
            }

            if (dataSize < requiredLength) {
               throw new IOException("bad zip: extended timestamp extra too short");
            }

            // Reads must follow the flag order because source is sequential. A flag that is clear
            // leaves its holder's value as it was.
            if (hasModTime) {
               // The int is widened to long before it is multiplied by 1000, so a stored
               // 2000000000 gives 2000000000000 without overflow, and a negative int stays
               // negative.
               Long modified = (long)source.readIntLe() * 1000L;
               this.modifiedTime.value = modified;
            }

            if (hasAccessTime) {
               Long accessed = (long)source.readIntLe() * 1000L;
               this.accessTime.value = accessed;
            }

            if (hasCreateTime) {
               Long created = (long)source.readIntLe() * 1000L;
               this.createTime.value = created;
            }
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any failure is rethrown unchanged even though invoke cannot declare it, including an
         // IOException or a ClassCastException from the argument casts.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
