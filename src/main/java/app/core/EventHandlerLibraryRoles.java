package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Library roles that stood under the name EventHandler in the first commit (one Handler, role chosen by kind):
 * an upload-progress handler (kinds 1 and 3, percent = done * 100 / total) and LocalBroadcastManager's delivery loop
 * (kind 2). Nothing in the tree constructs these kinds (only the alert-dialog button handler, kind 0, is made, and it
 * stays in EventHandler), so they are moved here, unchanged but for the class name (and LongPair's _1/_2 reads),
 * and stay out of the build while the copies they reach (ContainingDeclaration's broadcast queue, Session2,
 * ResolverCallback) are missing.
 */
public final class EventHandlerLibraryRoles extends Handler {

    public final int kind;
    public Object payload;

    public EventHandlerLibraryRoles(DynamicRangesLibraryRoles o) {
        super(Looper.getMainLooper());
        this.kind = 1;
        this.payload = o;
    }

    public EventHandlerLibraryRoles(Mapper2 o) {
        super(Looper.getMainLooper());
        kind = 3;
        this.payload = o;
    }

    public EventHandlerLibraryRoles(ContainingDeclaration loop, Looper looper) {
        super(looper);
        this.kind = 2;
        payload = loop;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 1:
                if(msg.what != 1) {super.handleMessage(msg); return;}
                DynamicRangesLibraryRoles o;
                // A null payload makes progress messages no-ops.
                if ((o=(DynamicRangesLibraryRoles) payload)!=null) {
                    LongPair pair = (LongPair) msg.obj;
                    long x = pair._1;
                    ((Session2) o.value).getClass();
                }
                return;
            case 2:
                if (msg.what != 1) {
                    super.handleMessage(msg);
                    return;
                }
                // Deliver queued broadcasts until the queue is empty.
                ContainingDeclaration loop = (ContainingDeclaration) payload;
                // The queue is copied and cleared under the lock, and delivery happens outside it.
                // Receivers can therefore queue more broadcasts without deadlocking. Those are
                // delivered in this same pass, and the loop ends only when a snapshot is empty.
                while (true) {
                    final int N;
                    final ValueHolder2[] args;
                    synchronized ((HashMap) loop.lock) {
                        N = ((ArrayList) loop.pendingEvents).size();
                        if (N <= 0) return;
                        args = new ValueHolder2[N];
                        ((ArrayList) loop.pendingEvents).toArray(args);
                        ((ArrayList) loop.pendingEvents).clear();
                    }
                    for (int i = 0; i < N; i++) {
                        ValueHolder2 record = args[i];
                        final int N2 = ((ArrayList) record.receivers).size();
                        for (int j = 0; j < N2; j++) {
                            ReceiverEntry receiverEntry = (ReceiverEntry) ((ArrayList) record.receivers).get(j);
                            // Entries marked dead stay in the list but are skipped.
                            if (!receiverEntry.dead) {
                                receiverEntry.receiver.onReceive((Context) loop.context, (Intent) record.intent);
                            }
                        }
                    }
                }
            default:
                if (msg.what != 1) {
                    super.handleMessage(msg);
                    return;
                }
                Mapper2 mapper;
                if ((mapper=(Mapper2) payload) != null) {
                    LongPair pair = (LongPair) msg.obj;
                    long x = pair._1;
                    long y = pair._2;
                    // Multiplying before dividing keeps integer precision: 50 of 200 gives 5000 /
                    // 200 = 25, whereas 50 / 200 * 100 would give 0. A y of 0 throws
                    // ArithmeticException.
                    x*=100;
                    x=x/y;
                    ResolverCallback callback = ((Session2) mapper.session).resolver;
                    if (callback!=null)
                        callback.getClass();
                }
        }
    }
}
