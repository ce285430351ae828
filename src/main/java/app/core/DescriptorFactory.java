package app.core;

import java.nio.ByteBuffer;

/**
 * What the app's code uses of this name: plain markers chosen by kind (KIND_7 is SynchronizedLazy's
 * "not yet computed" value, kind 22 SoftLazyValue's "no value") and, as kind 11, Glide's byte-array
 * converter to a ByteBuffer (LoaderFactoryProvider's ImageModelLoader). The library roles that stood
 * under the same name are in DescriptorFactoryLibraryRoles.
 */
public class DescriptorFactory implements KeyCodec {
   public final int kind;
   public static final DescriptorFactory KIND_7 = new DescriptorFactory(7);

   public DescriptorFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public Class getKeyClass() {
      return ByteBuffer.class;
   }

   @Override
   public Object decode(byte[] bytes) {
      // ByteBuffer.wrap shares the array without copying, so later writes to bytes show through.
      return ByteBuffer.wrap(bytes);
   }
}
