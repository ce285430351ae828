/*
 * Slows RecyclerView smooth scrolling to a fixed 100 milliseconds per inch on any screen density.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedScroller extends LinearSmoothScroller {
   public SpeedScroller(Context context) {
      super(context);
   }

   @Override
   public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // At 400 dpi this gives 0.25 ms per pixel.
      return 100.0F / displayMetrics.densityDpi;
   }
}
