/*
 * On every convert call it creates an ImageModelLoader with code 2 and the stored serializer; the
 * factory argument is not used.
 */
package app.core;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class RequestFactory implements ValueConverter2 {
   public final FileSerializer serializer;

   public RequestFactory(FileSerializer serializer) {
      this.serializer = serializer;
   }

   @Override
   public final ModelLoader convert(MultiModelLoaderFactory holder) {
      return new ImageModelLoader(2, this.serializer);
   }
}
