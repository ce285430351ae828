/*
 * Wraps an Android MeasurementManager by handing it to the PinOwner base.
 */
package app.core;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerApi extends PinOwner {
   public MeasurementManagerApi(MeasurementManager manager) {
      super(manager);
   }
}
