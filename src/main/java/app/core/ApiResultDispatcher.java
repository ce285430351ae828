/*
 * Hands an API call over to the manager's handler thread instead of running it on the caller's
 * thread. dispatch wraps the result in a callback and records the sign-out count current at that
 * moment. It posts the wrapped result as message 4 and returns the same result object at once, so
 * the outcome arrives later through the callback.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiResultDispatcher {

    /**
     * Keys are weakly held, so entries disappear once a result is no longer strongly referenced
     * elsewhere.
     */
    public static final Set activeResults = Collections.newSetFromMap(new WeakHashMap());
    public final ApiRequest client;

    public ApiResultDispatcher(ApiRequest client) {
        this.client = client;
    }

    public final PendingApiCall dispatch(PendingApiCall result) {
        ApiRequest client = this.client;
        client.getClass();
        // The forwarded flag only ever turns on here. It stays true if already set, otherwise it
        // takes the Boolean held by BasePendingResult.OooOO0O.
        result.forwarded = result.forwarded || ((Boolean) BasePendingResult.OooOO0O.get()).booleanValue();
        GoogleApiManager manager = client.manager;
        manager.getClass();
        // The signOutCount snapshot taken here travels with the entry.
        IndexedEntry entry = new IndexedEntry(new StatusResultCallback(result), manager.signOutCount.get(), client);
        Handler handler = manager.handler;
        // Message code 4 is how the handler identifies this entry type.
        handler.sendMessage(handler.obtainMessage(4, entry));
        return result;
    }
}
