package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mode 1 forwards {@link #close()} to the wrapped resource only the first time; mode 0 keeps a
 * weak reference to the holder and registers a release callback.
 */
public final class CloseOnceResource extends ForwardingFrame {

    public final int mode;
    public final Object guard;

    public CloseOnceResource(ImageFrame2 resource) {
        super(resource);

        this.mode = 1;
        this.guard = new AtomicBoolean(false);
    }

    public CloseOnceResource(ImageFrame2 validResource,
            SwappableSource resourceHolder) {
        super(validResource);

        this.mode = 0;
        this.guard = new WeakReference<>(resourceHolder);
        addCloseListener(new ReleaseCallback(0, this));
    }

    /**
     * In mode 1, getAndSet lets only the first close reach super.close, even across threads. Mode
     * 0 forwards every call.
     */
    @Override
    public void close() {
        switch (this.mode) {
            case 1:
                if (((AtomicBoolean) this.guard).getAndSet(true)) {
                    return;
                }
                break;
        }
        super.close();
    }
}
