/*
 * Callback that receives a single boolean value.
 */
package app.core;

public interface BooleanCallback {
   void onChanged(boolean value);
}
