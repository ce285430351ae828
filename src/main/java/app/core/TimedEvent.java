/*
 * Records a name and the SystemClock elapsed-realtime timestamp taken at construction; the clock
 * must be non-null, but its own reading is discarded.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

import java.util.Objects;

public final class TimedEvent {

  public final String name;
  public final long timestampMillis;


  public TimedEvent(Clock clock, String name) {
    Objects.requireNonNull(clock);
    this.name = name;
    clock.elapsedRealtime();
    this.timestampMillis = SystemClock.elapsedRealtime();
  }
}
