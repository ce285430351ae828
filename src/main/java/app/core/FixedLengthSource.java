/*
 * Reads a response body of a fixed byte count from a codec-backed source, limiting each read to
 * the bytes still owed and finishing the exchange once that count reaches zero. If the stream ends
 * before the count is used up, the connection is marked broken and a ProtocolException is raised.
 * Closing early tries to discard what is left, and marks the connection broken if that fails.
 */
package app.core;

import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractSource {
   public final StreamCodec codec;
   public long bytesRemaining;

   public FixedLengthSource(StreamCodec codec, long byteCount) {
      super(codec);
      this.codec = codec;
      this.bytesRemaining = byteCount;
      // A zero-length body finishes at once, so the first read returns -1 without reading from the
      // codec.
      if (byteCount == 0L) {
         this.finish();
      }

   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         if (byteCount < 0L) {
            String message = RuntimeHelper.concat("byteCount < 0: ", byteCount);
            throw new IllegalArgumentException(message.toString());
         } else if (this.closed) {
            throw new IllegalStateException("closed");
         } else if (this.bytesRemaining == 0L) {
            return -1L;
         } else {
            // Caps the request at the bytes still owed so nothing past this body is read; with 10
            // remaining and 8192 requested, at most 10 bytes are read.
            long read = super.read(sink, Math.min(this.bytesRemaining, byteCount));
            if (read == -1L) {
               ((ExchangeConnection) this.codec.connection).markBroken();
               ProtocolException exception = new ProtocolException("unexpected end of stream");
               this.finish();
               throw exception;
            } else {
               this.bytesRemaining -= read;
               if (this.bytesRemaining == 0L) {
                  this.finish();
               }

               return read;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void close() {
      if (!this.closed) {
         if (this.bytesRemaining != 0L) {
            TimeUnit millis = TimeUnit.MILLISECONDS;
            // A false result means the rest of the body could not be drained, so the connection is
            // marked broken before finishing.
            if (!Timeouts2.discardRemaining(this)) {
               ((ExchangeConnection) this.codec.connection).markBroken();
               this.finish();
            }
         }

         this.closed = true;
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
