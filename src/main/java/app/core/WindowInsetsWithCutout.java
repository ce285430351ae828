/*
 * Adds display cutout support to the insets wrapper by passing cutout calls to the platform
 * WindowInsets. getDisplayCutout returns null when the platform reports no cutout, and otherwise
 * wraps the cutout. consumeDisplayCutout returns a new wrapper built from the platform's consumed
 * insets.
 */
package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsWithCutout extends WindowInsetsCompatApi21 {
   public WindowInsetsWithCutout(WindowInsetsWrapper windowInsetsWrapper, WindowInsets windowInsets) {
      super(windowInsetsWrapper, windowInsets);
   }

   @Override
   public WindowInsetsWrapper consumeDisplayCutout() {
      return WindowInsetsWrapper.fromPlatform(null, this.platformInsets.consumeDisplayCutout());
   }

   @Override
   public DisplayCutoutWrapper getDisplayCutout() {
      DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
      if (displayCutout == null) {
         return null;
      }
      return new DisplayCutoutWrapper(displayCutout);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsWithCutout)) {
         return false;
      } else {
         WindowInsetsWithCutout otherInsets = (WindowInsetsWithCutout)other;
         // Two insets are equal only when the platform, system and stable insets all match.
         return Objects.equals(this.platformInsets, otherInsets.platformInsets) && Objects.equals(systemInsets, otherInsets.systemInsets) && insetsEqual(stableInsets, otherInsets.stableInsets);
      }
   }

   @Override
   public int hashCode() {
      // Hashes only platformInsets; objects that are equal always have equal platformInsets, so
      // this agrees with equals.
      return this.platformInsets.hashCode();
   }
}
