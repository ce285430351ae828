/*
 * Supplies a Bundle in a way chosen by kind. Kind 0 marks the host's fragments created, moves its
 * fragment lifecycle registry through ON_STOP, and returns an empty Bundle. Any other kind returns
 * the host's saved registry state from ActivityStateHelper.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import android.os.Bundle;

public final class SavedStateProvider implements BundleProvider {
    public final int kind;
    public final FragmentHost fragment;

    public SavedStateProvider(int i, FragmentHost fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Bundle provideBundle() {
        switch (this.kind) {
            case 0:
                FragmentHost host = this.fragment;
                host.markFragmentsCreated();
                host.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                return new Bundle();
            default:
                return ActivityStateHelper.saveRegistryState(this.fragment);
        }
    }
}
