/*
 * Reads and writes one float value on a Stateful target.
 */
package app.core;

public abstract class FloatProperty {
   public abstract float getValue(Stateful target);

   public abstract void setValue(Stateful target, float value);
}
