/*
 * Abstract callback with a single onResult method that receives an untyped result.
 */
package app.core;

public abstract class ResultCallback7 {
   public abstract void onResult(Object result);
}
