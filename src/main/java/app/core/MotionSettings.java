/*
 * Holds fixed motion settings: a respect-performance update mode, three enabled switches and
 * duration level 4.
 */
package app.core;

public final class MotionSettings {
   public final UpdateMode mode = UpdateMode.RESPECT_PERFORMANCE;
   public final boolean enabledA = true;
   public final boolean enabledB = true;
   public final boolean enabledC = true;
   public final int durationLevel = 4;
}
