/*
 * Resets sign-in state. It clears stored preferences and walks the set of active
 * ApiResultDispatcher results. Then, under the connection manager's lock, it counts a sign-out and
 * posts message 10 to the front of the manager's handler queue.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public abstract class SignInHelper {
    public static final AccountCache logger = new AccountCache("GoogleSignInCommon", new String[0]);

    public static void resetCaches(Context context) {
        MultiRoleWrapperLibraryRoles.getInstance(context).clearPreferences();

        final Set<ApiResultDispatcher> apiClients = ApiResultDispatcher.activeResults;
        // Only takes the set's lock; the iteration below runs outside it.
        synchronized (apiClients) {
        }
        // Any active entry throws UnsupportedOperationException, so the steps below run only when
        // the set is empty.
        for (ApiResultDispatcher apiClient : apiClients) {
            apiClient.getClass();

            throw new UnsupportedOperationException();
        }

        synchronized (ApiConnectionManager.lock) {
            ApiConnectionManager manager = ApiConnectionManager.instance;
            // With no manager instance, nothing is counted or posted.
            if (manager != null) {
                manager.signOutCount.incrementAndGet();
                Handler handler = manager.handler;
                // Posting at the front of the queue means it is handled before messages already
                // waiting.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
