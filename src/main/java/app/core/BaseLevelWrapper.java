/*
 * An abstract ImageOrientation subclass that passes its type straight to the superclass.
 */
package app.core;

public abstract class BaseLevelWrapper extends ImageOrientation {
   public BaseLevelWrapper(int type) {
      super(type);
   }
}
