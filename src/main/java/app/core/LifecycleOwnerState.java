/*
 * Wraps an OwnerInfo and its OwnerConfig, handing the owner to ForwardingOwnerInfo and answering
 * lifecycle requests through it. The constructor prepares the config before it reads two boolean
 * options with FALSE as the fallback.
 */
package app.core;

public final class LifecycleOwnerState extends ForwardingOwnerInfo {
    public final OwnerInfo lifecycleOwner;
    public final OwnerConfig savedState;

    public LifecycleOwnerState(OwnerInfo owner, OwnerConfig state) {
        super(owner);
        lifecycleOwner = owner;
        savedState = state;
        // prepare() runs before any retrieveOption call on the config.
        state.prepare();
        Boolean fallback = Boolean.FALSE;
        boolean postviewSupported = (Boolean) state.retrieveOption(ConfigOptionKeys.IS_POSTVIEW_SUPPORTED, fallback);
        boolean progressSupported = (Boolean) state.retrieveOption(ConfigOptionKeys.IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED, fallback);
    }

    @Override
    public OwnerInfo getOwner() {
        return lifecycleOwner;
    }

    @Override
    public androidx.lifecycle.OooO0O0 getLifecycle() {
        OwnerInfo owner = getOwner();
        return owner.getLifecycle();
    }
}
