/*
 * Converts the text a view displays to upper case using the locale held in the public locale
 * field, and ignores focus changes.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * A transformation method that will convert the given text to all capital letters.
 */
public final class AllCapsTransformation implements TransformationMethod {

   public Locale locale;

   public AllCapsTransformation() {
   }

   @Override
   public CharSequence getTransformation(CharSequence source, View view) {
      if (source != null) {
         // The case rules come from the locale field, which the shown code never assigns.
         // Converting through toString drops any spans the source carried.
         String upperCase = source.toString().toUpperCase(this.locale);
         return upperCase;
      } else {
         // A null source gives null, so the view receives no transformed text.
         return null;
      }
   }

   @Override
   public void onFocusChanged(View view, CharSequence source, boolean paramBoolean, int paramInt, Rect rect) {
   }
}
