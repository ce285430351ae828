/*
 * Keeps two levels beside the ImageOrientation type, and each level must lie between 0 and 10
 * inclusive.
 */
package app.core;

public final class BoundedLevel extends ImageOrientation {
   public final int firstLevel;
   public final int secondLevel;

   public BoundedLevel(int type, int first, int second) throws CancelException {
      super(type);
      // For example, (3, 11) throws and (0, 10) passes.
      if (first < 0 || first > 10 || second < 0 || second > 10) {
         throw CancelException.getInstance();
      }

      this.firstLevel = first;
      this.secondLevel = second;
   }
}
