/*
 * Receives the outcome of a font lookup for one of two targets, picked by type. Type 0 targets a
 * Chip and reapplies its text once the font arrives. Any other type targets a FontRequestHolder,
 * which it marks failed before notifying that holder's listener.
 */
package app.core;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontCallback extends FontRetrievalCallback {
   public final int type;
   public final Object target;

   public FontCallback(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   private final void noOp(int value) {
   }

   /**
    * For a chip a failed lookup changes nothing; for a request holder it sets failed and notifies
    * the listener if listenerRef still returns one.
    */
   @Override
   public final void onFontRetrievalFailed(int reason) {
      switch(this.type) {
      case 0:
         return;
      default:
         ((FontRequestHolder)this.target).failed = true;
         FontLoadListener listener = ((FontLoadListener)((FontRequestHolder)this.target).listenerRef.get());
         if (listener != null) {
            listener.notifyFailure();
         }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
      switch(this.type) {
      case 0:
         Chip chip = (Chip)this.target;
         Chip chipView = (Chip)this.target;
         ChipState state = ((Chip)this.target).chipDrawable;
         Object text;
         // Custom text takes precedence over the chip's current text when useCustomText is set.
         if (state.useCustomText) {
            text = state.customText;
         } else {
            text = ((Chip)this.target).getText();
         }

         chip.setText((CharSequence)text);
         // requestLayout and invalidate make the chip measure and draw again with the new
         // typeface.
         chipView.requestLayout();
         chipView.invalidate();
         return;
      default:
         // For request holders only a font delivered asynchronously is handled, and it is handled
         // as a failure; a synchronous result does nothing.
         if (!resolvedSynchronously) {
            ((FontRequestHolder)this.target).failed = true;
            FontLoadListener listener = (FontLoadListener)((FontRequestHolder)this.target).listenerRef.get();
            if (listener != null) {
               listener.notifyFailure();
            }
         }
      }
   }
}
