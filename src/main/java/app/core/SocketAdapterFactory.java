/*
 * Serves as OkHttp's DeferredSocketAdapter.Factory. create ignores the SSLSocket it is given and
 * returns a new rd on every call, with nothing kept between calls.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import app.core.pd;
import app.core.rd;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SocketAdapterFactory implements DeferredSocketAdapter.Factory {
    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new rd();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // The flag is read, but no socket ever matches.
        boolean supported = pd.OooO0Oo;
        return false;
    }
}
