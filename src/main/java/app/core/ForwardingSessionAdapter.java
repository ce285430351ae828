/*
 * Each overridden BaseMarker4 method passes its call and arguments unchanged to the wrapped
 * SessionBinder and returns that result. The adapter adds no state, checks or conversion of its
 * own, so every behaviour, including how null arguments are handled, comes from the delegate.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingSessionAdapter extends BaseMarker4 {

    public final SessionBinder delegate;

    /**
     * The delegate is stored as given; a null is not rejected here and would throw a
     * NullPointerException on the first forwarded call.
     */
    public ForwardingSessionAdapter(SessionBinder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getSessions(String first, String second) {
        return delegate.getSessions(first, second);
    }

    @Override
    public final void removeItem(String first, String second, Bundle extras) {
        delegate.removeItem(first, second, extras);
    }

    @Override
    public final void putItem(String first, String second, Bundle extras) {
        delegate.putItem(first, second, extras);
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getToken() {
        return delegate.getToken();
    }

    @Override
    public final void setExtras(Bundle extras) {
        delegate.setExtras(extras);
    }

    @Override
    public final int getCount(String name) {
        return delegate.getCount(name);
    }

    @Override
    public final String getName() {
        return delegate.getName();
    }

    @Override
    public final String getId() {
        return delegate.getId();
    }

    @Override
    public final void beginSession(String name) {
        delegate.beginSession(name);
    }

    /**
     * The boolean flag is passed through unchanged; any meaning it has lives in the delegate.
     */
    @Override
    public final Map queryItems(String first, String second, boolean flag) {
        return delegate.queryItems(first, second, flag);
    }

    @Override
    public final void endSession(String name) {
        delegate.endSession(name);
    }

}
