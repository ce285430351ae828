package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Forwards output to either a Buffer2 or a FileOutputStream, and each method dispatches on
 * kind. The target is never replaced after construction.
 */
public final class OutputStreamAdapter extends OutputStream implements AutoCloseable {
   // 0: writes go to a Buffer2, otherwise to a FileOutputStream
   public final int kind;
   public final Object target;

   public OutputStreamAdapter(FileOutputStream target) {
      this.kind = 1;
      this.target = target;
   }

   public OutputStreamAdapter(Buffer2 source) {
      this.kind = 0;
      this.target = source;
   }

   private final void ensureOpen() {
   }

   private final void resetState() {
   }

   private final void syncState() {
   }

   @Override
   public final void close() {
      // Closing does nothing for either kind, so the FileOutputStream stays open and must be
      // closed by whoever created it.
      switch(this.kind) {
      case 0:
         return;
      case 1:
         return;
      default:
      }
   }

   @Override
   public final void flush() throws IOException {
      switch(this.kind) {
      // A Buffer2 has nothing to flush, so this is a no-op for it.
      case 0:
         return;
      default:
         ((FileOutputStream)this.target).flush();
      }
   }

   @Override
   public void write(byte[] bytes) throws IOException {
      switch(this.kind) {
      case 1:
         NullChecks.checkParameter(bytes, "b");
         ((FileOutputStream)this.target).write(bytes);
         return;
      // For a Buffer2, OutputStream.write(byte[]) calls write(bytes, 0, bytes.length),
      // which lands in the kind 0 branch below.
      default:
         super.write(bytes);
      }
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      switch(this.kind) {
      case 0:
         NullChecks.checkParameter(bytes, "data");
         ((Buffer2)this.target).write(bytes, offset, length);
         return;
      default:
         NullChecks.checkParameter(bytes, "bytes");
         ((FileOutputStream)this.target).write(bytes, offset, length);
      }
   }

   @Override
   public final void write(int value) throws IOException {
      switch(this.kind) {
      // A single byte goes to writeByte, not to the array write.
      case 0:
         ((Buffer2)this.target).writeByte(value);
         return;
      default:
         ((FileOutputStream)this.target).write(value);
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 0:
         return (Buffer2)this.target + ".outputStream()";
      default:
         return super.toString();
      }
   }
}
