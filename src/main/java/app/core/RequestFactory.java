package app.core;

public final class RequestFactory implements ValueConverter2 {
   public final FileSerializer serializer;

   public RequestFactory(FileSerializer serializer) {
      this.serializer = serializer;
   }

   /**
    * Ignores the holder; each call builds a new type 2 loader around the same serializer.
    */
   @Override
   public final ModelLoader convert(ChannelHolder holder) {
      return new ImageModelLoader(2, this.serializer);
   }
}
