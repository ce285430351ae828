/*
 * Turns one captured camera frame into a logged event. The constructor only stores its six inputs,
 * and all the work happens in createEvent. That method packs the timestamp and policy into a
 * settings record, and the rotation and both planes' data into a details record. It then works out
 * a byte size and a buffer kind from the frame's format and wraps everything in an event builder.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.Image;

public final class ImageFrame implements FrameProvider {
   public final FrameData image;
   public final ImageConfig config;
   public final ImagePlane secondaryPlane;
   public final ImagePlane primaryPlane;
   public final long timestamp;
   public final ConsentPolicy size;

   public ImageFrame(ImageConfig config, long timestamp, ConsentPolicy size, ImagePlane primaryPlane, ImagePlane secondaryPlane, FrameData image) {
      this.config = config;
      this.timestamp = timestamp;
      this.size = size;
      this.primaryPlane = primaryPlane;
      this.secondaryPlane = secondaryPlane;
      this.image = image;
   }

   @Override
   public final LoggedEvent createEvent() {
      ImageConfig config = this.config;
      long timestamp = this.timestamp;
      ConsentPolicy policy = this.size;
      ImagePlane primaryPlane = this.primaryPlane;
      ImagePlane secondaryPlane = this.secondaryPlane;
      FrameData image = this.image;

      ContainingDeclaration details = new ContainingDeclaration();
      ContainingDeclaration settings = new ContainingDeclaration();
      // Clearing the sign bit keeps the logged timestamp non-negative; for example -1 becomes
      // Long.MAX_VALUE.
      settings.first = timestamp & Long.MAX_VALUE;
      settings.second = policy;
      settings.third = ImageConfig.DEFAULT_ADS_GRANTED;
      settings.fifth = settings.fourth = Boolean.TRUE;
      details.first = new SettingsSnapshot(settings);
      // The sensor rotation is normalized before logging rather than logged as stored.
      details.second = CanvasDisplayModel.normalize(config.sensorRotation);
      details.third = primaryPlane.getData();
      details.fourth = secondaryPlane.getData();

      int format = image.format;
      int byteCount;
      // A format of -1 marks a bitmap-backed frame, whose size comes from the bitmap's allocation
      // rather than from image planes.
      if (format == -1) {
         Bitmap bitmap = image.bitmap;
         Preconditions4.checkNotNull(bitmap);
         byteCount = bitmap.getAllocationByteCount();
      } else {
         if (format == 17 || format == 842094169) {
            // NV21 and YV12 frames carry no buffer here, so the check fails
            Preconditions4.checkNotNull(null);
            throw null;
         }

         if (format != 35) {
            // Any other format, NV16 included, reports a size of 0 even though it still gets its
            // own buffer kind below.
            byteCount = 0;
         } else {
            Image.Plane[] planes = image.getPlanes2();
            Preconditions4.checkNotNull(planes);
            // The first plane of a YUV_420_888 image holds luma, and the chroma adds half as much
            // again; for example a limit of 307200 gives 460800.
            byteCount = planes[0].getBuffer().limit() * 3 / 2;
         }
      }

      Int1x16 bufferInfo = new Int1x16();
      if (format == -1) {
         bufferInfo.type = KeyType.BITMAP;
      } else if (format == 35) {
         bufferInfo.type = KeyType.YUV_420_888;
      } else if (format == 842094169) {
         bufferInfo.type = KeyType.YV12;
      } else if (format == 16) {
         bufferInfo.type = KeyType.NV16;
      } else if (format == 17) {
         bufferInfo.type = KeyType.NV21;
      } else {
         bufferInfo.type = KeyType.UNKNOWN_FORMAT;
      }

      // The mask clears the sign bit so the reported size is never negative.
      bufferInfo.size = Integer.MAX_VALUE & byteCount;
      details.fifth = new ValueIndexPair(bufferInfo);

      EventBuilder event = new EventBuilder(17, false);
      // The model type follows the config flag, choosing the thick model when it is set and the
      // thin one otherwise.
      event.modelType = config.useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
      event.frameEntry = new FrameLogEntry(details);
      return new LoggedEvent(event, 0);
   }
}
