/*
 * Abstract supplier of a java.util.Random instance, constructed through SdkCompat with argument 0.
 */
package app.core;

import java.util.Random;

public abstract class RandomSource extends SdkCompat {
   public abstract Random getRandom();

   public RandomSource() {
      super(0);
   }
}
