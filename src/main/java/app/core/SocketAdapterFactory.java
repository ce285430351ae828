package app.core;

import javax.net.ssl.SSLSocket;

import app.core.k33;
import app.core.pd;
import app.core.rd;
import app.core.ub0;

public final class SocketAdapterFactory implements ub0 {
    @Override
    public final k33 OooO0o(SSLSocket sslSocket) {
        // Builds a new rd on every call, whatever socket is given.
        return new rd();
    }

    @Override
    public final boolean OooO0OO(SSLSocket sslSocket) {
        // The flag is read, but no socket ever matches.
        boolean supported = pd.OooO0Oo;
        return false;
    }
}
