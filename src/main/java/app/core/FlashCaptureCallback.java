/*
 * A capture-result check that completes and clears the controller's pending handle once the
 * request's flash mode matches isPaused: with isPaused true it waits for mode 2, otherwise for any
 * other mode or none. It returns false for every result.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashCaptureCallback implements CaptureResultPredicate {
   public final CounterController state;

   public FlashCaptureCallback(CounterController state) {
      this.state = state;
   }

   @Override
   public final boolean matches(TotalCaptureResult result) {
      CounterController controller = this.state;
      if (controller.currentHandle != null) {
         Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
         // 2 is the torch flash mode
         if ((flashMode != null && flashMode.intValue() == 2) == controller.isPaused) {
            controller.currentHandle.complete(null);
            // Clearing the handle means later results do nothing until a new handle is set.
            controller.currentHandle = null;
         }
      }

      return false;
   }
}
