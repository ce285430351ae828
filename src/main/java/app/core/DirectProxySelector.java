/*
 * Proxy selector that always connects directly: select rejects a null URI and otherwise returns a
 * list built from Proxy.NO_PROXY alone. Connection failures are ignored, because there is no proxy
 * to mark as failed.
 */
package app.core;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class DirectProxySelector extends ProxySelector {
    public static final DirectProxySelector INSTANCE = new DirectProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return ListUtils2.listOf(Proxy.NO_PROXY);
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
    }
}
