/*
 * Value object for an integrity token request: it holds a nonce plus a constant Long that toString
 * labels cloudProjectNumber.
 */
package app.core;

public final class IntegrityTokenRequest {
    public final String nonce;

    public IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntegrityTokenRequest) {
            IntegrityTokenRequest integrityTokenRequest = (IntegrityTokenRequest) obj;
            // The Long comparison is between two identical constants, so equality depends only on
            // the nonce.
            return this.nonce.equals(integrityTokenRequest.nonce) && Long.valueOf(694714639868L).equals(Long.valueOf(694714639868L));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the nonce hash with the constant's hash in the same way for every instance, so
        // equal nonces give equal hashes.
        return (((this.nonce.hashCode() ^ 1000003) * 1000003) ^ Long.valueOf(694714639868L).hashCode());
    }

    @Override
    public final String toString() {
        return "IntegrityTokenRequest{nonce=" + this.nonce + ", cloudProjectNumber=" + Long.valueOf(694714639868L) + "}";
    }
}
