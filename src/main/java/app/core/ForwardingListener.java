/*
 * Adapts a bn to ProgressListener2 by passing each onProgress cause and code to its OooO00o
 * method.
 */
package app.core;

import app.core.bn;

public final class ForwardingListener implements ProgressListener2 {
    public final bn delegate;
    public final bn target;

    public ForwardingListener(bn delegate) {
        this.delegate = delegate;
        // target holds the same object as delegate.
        this.target = delegate;
    }

    @Override
    public void onProgress(CancellationCause cause, int code) {
        delegate.OooO00o(cause, code);
    }
}
