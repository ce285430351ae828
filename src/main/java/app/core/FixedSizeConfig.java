/*
 * Wraps an ImageFrame2 through ForwardingImageFrame but reports its own width, height and image
 * info instead of the wrapped frame's.
 */
package app.core;

import android.util.Size;

public final class FixedSizeConfig extends ForwardingImageFrame {
   public final Object lock3 = new Object();
   public final int width;
   public final int height;
   public final SnapshotSource resolutionInfo;

   public FixedSizeConfig(ImageFrame2 image, Size size, SnapshotSource imageInfo) {
      super(image);
      // A null size falls back to the wrapped frame's dimensions. These are read once here, so the
      // values are fixed from construction on.
      if (size == null) {
         this.width = image.getWidth();
         this.height = image.getHeight();
      } else {
         this.width = size.getWidth();
         this.height = size.getHeight();
      }

      this.resolutionInfo = imageInfo;
   }

   @Override
   public final SnapshotSource getImageInfo() {
      return this.resolutionInfo;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }
}
