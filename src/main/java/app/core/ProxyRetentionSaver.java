/*
 * Serves two callback roles, and what each does depends on the target's type. attachCompleter
 * casts the target to CounterController, queues a TorchTask carrying the flag on that controller's
 * callback, and returns a description string. accept casts the target to Context and stores the
 * flag under "proxy_retention" in shared preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionSaver implements ValueCallback, ResultConsumer {
    public final Object target;
    public final boolean enabled;

    public ProxyRetentionSaver(Object object, boolean enable) {
        this.target = object;
        this.enabled = enable;
    }

    @Override
    public Object attachCompleter(CancellationToken cancellationToken) {
        CounterController counterController = (CounterController)this.target;
        boolean enable = this.enabled;
        counterController.callback.execute(new TorchTask(counterController, cancellationToken, enable));
        return "enableTorch: " + enable;
    }

    @Override
    public void accept(Object object) {
        SharedPreferences.Editor editor = PreferenceUtil.getPreferences((Context)this.target).edit();
        editor.putBoolean("proxy_retention", this.enabled);
        editor.apply();
    }
}
