/*
 * Wraps another ImageFrame2 and forwards each frame query to it unchanged. Listeners registered
 * through addListener are kept in a set guarded by lock, and each is called with this wrapper
 * after close has closed the wrapped frame.
 */
package app.core;

import android.media.Image;

import java.util.HashSet;

public abstract class ForwardingImageFrame implements ImageFrame2 {
    public final ImageFrame2 delegate;
    public final Object lock = new Object();
    /**
     * Being a HashSet, adding the same listener twice registers it once; nothing removes
     * listeners, so a second close notifies them again.
     */
    public final HashSet<ThrowingConsumer9> listeners = new HashSet<>();

    public ForwardingImageFrame(ImageFrame2 ifd) {
        this.delegate = ifd;
    }

    public final void addListener(ThrowingConsumer9 l) {
        synchronized (lock) {
            listeners.add(l);
        }
    }

    @Override
    public final int getPlaneCount() {
        return delegate.getPlaneCount();
    }

    @Override
    public final MultiRoleWrapper[] getPlanes() {
        return delegate.getPlanes();
    }

    @Override
    public SnapshotSource getImageInfo() {
        return delegate.getImageInfo();
    }

    @Override
    public final Image getImage() {
        return delegate.getImage();
    }

    @Override
    public void close() {
        // The wrapped frame is closed before any listener runs, so listeners receive an already
        // closed frame.
        delegate.close();
        // notify a copy so listeners may change the set while being called
        HashSet<ThrowingConsumer9> local;
        synchronized (lock) {
            local = new HashSet<>(listeners);
        }
        for (ThrowingConsumer9 l : local) {
            l.accept(this);
        }
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }
}
