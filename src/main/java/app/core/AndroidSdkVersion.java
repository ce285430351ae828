/*
 * Reads the Android SDK level once, when the class loads, by reflection, so the class also loads
 * where no Android classes exist. Any failure in the lookup, such as a missing class or field,
 * leaves the value null.
 */
package app.core;

public abstract class AndroidSdkVersion {
   // Build.VERSION.SDK_INT read by reflection; null off Android or when not positive
   public static final Integer SDK_INT;

   static {
      Integer fallback = null;
      Integer version;
      try {
         Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
         if (value instanceof Integer) {
            version = (Integer)value;
         } else {
            version = null;
         }
      } catch (Throwable e) {
         version = null;
      }

      // fallback is null here, so a level of zero or below also ends as null.
      SDK_INT = version != null && version.intValue() > 0 ? version : fallback;
   }
}
