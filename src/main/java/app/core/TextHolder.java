/*
 * Wraps one fixed string value; the static text field is shared by all.
 */
package app.core;

public final class TextHolder {
   public static String text;
   public final String value;

   public TextHolder(String value) {
      this.value = value;
   }
}
