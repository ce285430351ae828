/*
 * Builds, once at class load, a table indexed by EntryType ordinal that gives six of its slots a
 * case number from 1 to 6. Any slot left unset stays 0.
 */
package app.core;

// Maps EntryType ordinals to the case labels used when switching over EntryType.
public abstract class RmTypeIndexMap {
   public static final int[] SWITCH_MAP;

   static {
      int[] map = new int[EntryType.values().length];
      // Each slot is filled inside its own try, so a NoSuchFieldError leaves only that slot at 0.
      // For example, ordinal 2 maps to case 1.
      try {
         EntryTypeInfo info = EntryType.INFO;
         map[2] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         EntryTypeInfo info = EntryType.INFO;
         map[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         EntryTypeInfo info = EntryType.INFO;
         map[5] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         EntryTypeInfo info = EntryType.INFO;
         map[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         EntryTypeInfo info = EntryType.INFO;
         map[0] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         EntryTypeInfo info = EntryType.INFO;
         map[1] = 6;
      } catch (NoSuchFieldError e) {
      }
      SWITCH_MAP = map;
   }
}
