package app.core;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Availability is checked first, so Conscrypt.isConscrypt is called only when Conscrypt is
        // present.
        return Platform.CONSCRYPT_AVAILABLE && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        // The socket is not used. Each call returns a new adapter.
        return new ConscryptAdapter();
    }
}
