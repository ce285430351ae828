/*
 * Ties a result callback for one key to a lifecycle: on start it registers the contract and
 * listener in the registry and hands over any results already waiting under that key, on stop it
 * unregisters, and on destroy it asks the registry to discard the key. Waiting results are read
 * from two places, already-parsed outputs first and then a stored result in the pending bundle, so
 * one start can deliver both.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateLifecycleObserver implements LifecycleEventObserver {

    public final String key;

    public final ResultContract contract;

    public final ActivityResultListener callback;

    public final ResultRegistry registry;

    public SavedStateLifecycleObserver(ResultRegistry registry, String key, ActivityResultListener callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleHost, Lifecycle.Event lifecycleEvent) {
        ResultRegistry resultRegistry = this.registry;
        String str2 = this.key;

        final ActivityResultListener resultListener = this.callback;

        final ResultContract resultContract = this.contract;
        Map callbacks = resultRegistry.callbacks;
        if (Lifecycle.Event.ON_START == lifecycleEvent) {
            callbacks.put(str2, new Pair3(resultContract, resultListener));
            LinkedHashMap linkedHashMap = resultRegistry.parsedResults;
            if (linkedHashMap.containsKey(str2)) {
                Object obj = linkedHashMap.get(str2);

                // Removed before the listener runs so the same result is not delivered again on
                // the next start; the containsKey check lets a stored null be delivered too.
                linkedHashMap.remove(str2);
                resultListener.onResult(obj);
            }
            Bundle bundle = resultRegistry.pendingResults;
            StoredResult storedResult = (StoredResult) BundleParcels.getParcelable(bundle, str2);
            if (storedResult != null) {
                bundle.remove(str2);
                int code = storedResult.requestCode;
                // A stored result holds raw data and a request code; the contract turns them into
                // the listener's output.
                resultListener.onResult(resultContract.create(storedResult.resultData, code));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == lifecycleEvent) {
            callbacks.remove(str2);
        } else if (Lifecycle.Event.ON_DESTROY == lifecycleEvent) {
            resultRegistry.discard(str2);
        }
    }
}
