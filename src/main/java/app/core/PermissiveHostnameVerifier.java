package app.core;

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
}
