package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;

/**
 * Looks at the HTTP proxy of the active network: a proxy with no host or a port out of range is
 * INVALID_PROXY, a proxy on a cellular network is MOBILE, anything else CONNECTED.
 */
public abstract class ConnectionChecker {

    public static ConnectionStatus getStatus(Context context) {
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager.getActiveNetwork();
            LinkProperties link = network == null ? null : manager.getLinkProperties(network);
            ProxyInfo proxy = link == null ? null : link.getHttpProxy();
            if (proxy == null) {
                return ConnectionStatus.CONNECTED;
            }
            if (ParseUtils.nullToEmpty(proxy.getHost()).isEmpty() || proxy.getPort() <= 0 || proxy.getPort() > 65535) {
                return ConnectionStatus.INVALID_PROXY;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return ConnectionStatus.MOBILE;
            }
        } catch (Exception ignored) {
        }
        return ConnectionStatus.CONNECTED;
    }
}
