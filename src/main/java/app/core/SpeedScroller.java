package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class SpeedScroller extends BaseScroller {
   public SpeedScroller(Context context) {
      super(context);
   }

   @Override
   public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      return 100.0F / displayMetrics.densityDpi;
   }
}
