/*
 * Captures the arguments of one analytics event at construction and, when run, passes them
 * unchanged to a single logEvent call on the target, so the event can be handed around as a
 * Runnable and logged later.
 */
package app.core;

import android.os.Bundle;

import java.util.Objects;

public final class DeferredCall implements Runnable {
  public final String name;
  public final String category;
  public final long timestamp;
  public final Bundle extras;
  public final boolean flagOne;
  public final boolean flagTwo;
  public final boolean flagThree;
  public final AnalyticsEvents target;

  public DeferredCall(AnalyticsEvents target, String name, String category, long timestamp, Bundle extras,
               boolean flagOne, boolean flagTwo, boolean flagThree) {
    this.name = name;
    this.category = category;
    this.timestamp = timestamp;
    this.extras = extras;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.flagThree = flagThree;

    // A null target fails here with NullPointerException, at construction rather than when run;
    // the extras Bundle is kept by reference, so later changes by the caller show up at run time.
    Objects.requireNonNull(target);
    this.target = target;
  }

  @Override
  public final void run() {
    var dispatchItem = target;

    String name = this.name;
    String category = this.category;
    long timestamp = this.timestamp;
    Bundle bundle = this.extras;
    boolean flagOne = this.flagOne;
    boolean flagTwo = this.flagTwo;
    boolean flagThree = this.flagThree;

    dispatchItem.logEvent(name, category, timestamp, bundle, flagOne, flagTwo, flagThree);
  }
}
