/*
 * Factory through which OkHttp defers building a socket adapter. It accepts a socket only when the
 * Conscrypt platform is supported and the socket is a Conscrypt socket, and then supplies OkHttp's
 * own Conscrypt adapter.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements DeferredSocketAdapter.Factory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return ConscryptPlatform.Companion.isSupported() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        // The socket argument is not used, and each call returns a new adapter.
        return new okhttp3.internal.platform.android.ConscryptSocketAdapter();
    }
}
