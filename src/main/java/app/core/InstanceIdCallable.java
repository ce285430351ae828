/*
 * Builds an InstanceIdTask from the stored messaging client, insets state, settings, context and
 * executor, plus a PendingEntryParser shared across the process. The parser is held only through a
 * static weak reference. It is reused while something else keeps it reachable; otherwise it is
 * recreated, reloading its queue from shared preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final ViewInsetsState insetsState;
    public final ClientSettings clientSettings;

    public InstanceIdCallable(final Context context, final ScheduledThreadPoolExecutor executor, final FirebaseMessaging messaging, final ViewInsetsState insetsState, final ClientSettings clientSettings) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.insetsState = insetsState;
        this.clientSettings = clientSettings;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        ViewInsetsState insetsState = this.insetsState;
        ClientSettings clientSettings = this.clientSettings;
        final PendingEntryParser parser;
        // Locking on the class makes the check and the creation one step, so concurrent calls
        // cannot build two parsers.
        synchronized (PendingEntryParser.class) {
            PendingEntryParser pendingEntryParser;
            if (PendingEntryParser.instanceRef != null) {
                pendingEntryParser = (PendingEntryParser) ((Reference) PendingEntryParser.instanceRef).get();
            } else {
                pendingEntryParser = null;
            }
            // Null both before the first call and after the collector has cleared the reference.
            if (pendingEntryParser == null) {
                final SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                pendingEntryParser = new PendingEntryParser();
                // The queue is set under the parser's own monitor, before the parser is published
                // through instanceRef.
                synchronized (pendingEntryParser) {
                    pendingEntryParser.queue = ContainingDeclaration.loadQueue(sharedPreferences, executor);
                }
                PendingEntryParser.instanceRef = new WeakReference<>(pendingEntryParser);
            }
            parser = pendingEntryParser;
        }
        return new InstanceIdTask(messaging, insetsState, parser, clientSettings, context, executor);
    }
}
