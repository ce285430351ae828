/*
 * Adapts Android network callbacks to one of two targets, chosen by kind. onAvailable and onLost
 * differ only in the boolean they pass, true for available and false for lost, so each receiver
 * sees a single change signal.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

/**
 * Kind 0 forwards to the AsyncTask2 target on the callback thread; other kinds post a
 * DeferredActionLibraryRoles to the BitmapUtil handler, so the work runs on that handler's thread.
 */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final int kind;

    /**
     * Cast to AsyncTask2 only when kind is 0. For other kinds it is stored but never read here,
     * because the runnable receives this adapter instead.
     */
    public final Object target;

    public NetworkCallbackAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                AsyncTask2.onNetworkChanged((AsyncTask2) this.target, network, true);
                return;
            default:
                // The Network argument is dropped on this path. Only the adapter and the
                // availability flag reach the runnable.
                Runnable action = new DeferredActionLibraryRoles(this, true);
                Handler handler = BitmapUtil.getHandler();
                handler.post(action);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.kind) {
            case 0:
                AsyncTask2.onNetworkChanged((AsyncTask2) this.target, network, false);
                return;
            default:
                Runnable action = new DeferredActionLibraryRoles(this, false);
                Handler handler = BitmapUtil.getHandler();
                handler.post(action);
                return;
        }
    }
}
