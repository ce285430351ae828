package app.core;

import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * One shared instance, created when the class is initialized.
     */
    public static final PermissiveHostnameVerifier INSTANCE;

    static {
        PermissiveHostnameVerifier verifier = new PermissiveHostnameVerifier();
        INSTANCE = verifier;
    }

    /**
     * Conscrypt's own check is switched off: the HTTP client verifies the host name itself after
     * the handshake.
     */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
