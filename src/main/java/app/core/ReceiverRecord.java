/*
 * Pairs a receiver with its intent filter, plus mutable registered and dead flags; the text form
 * marks dead records with DEAD.
 */
package app.core;

import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public final ReceiverHandle receiver;
    public boolean registered;
    public boolean dead;

    public ReceiverRecord(ReceiverHandle receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(this.receiver);
        sb.append(" filter=");
        sb.append(this.filter);
        // Registration state is not printed; only the dead flag shows.
        if (this.dead) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }
}
