/*
 * Three-way switch setting: On, Off or Auto, in that ordinal order.
 */
package app.core;

public enum SwitchState {
   On,
   Off,
   Auto;

   private SwitchState() {
   }
}
