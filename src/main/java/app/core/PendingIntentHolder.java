package app.core;

import android.app.PendingIntent;

/** PendingIntentHolder: a parcelled result that carries a PendingIntent (TypedParcelCreator reads it from field 1). */
public class PendingIntentHolder {
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent a0) { this.pendingIntent = a0; }
}
