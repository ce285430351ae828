/*
 * An immutable base for an info row that holds a code, an optional Integer index, a stability
 * level, a description and a value. Subclasses must supply the text form through toString.
 */
package app.core;

public abstract class InfoRowBase {
   public final int code;
   public final String description;
   public final Object value;
   public final Integer index;
   public final int stabilityLevel;

   public InfoRowBase(int code, Integer index, int stabilityLevel, String label, String description, Object value) {
      ViewConversions.checkNotNullWithMessage("stabilityLevel", stabilityLevel);
      this.value = value;
      this.code = code;
      this.index = index;
      this.stabilityLevel = stabilityLevel;
      this.description = description;
   }

   @Override
   public abstract String toString();
}
