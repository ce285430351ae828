package app.core;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite, known by its Java name ("TLS_..." or "SSL_..."). INSTANCES holds every suite
 * made so far under the names it was asked for.
 */
public final class CipherSuite {
    public static final LinkedHashMap INSTANCES = new LinkedHashMap();

    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return this.javaName;
    }
}
