/*
 * Value wrapper whose equality and hash come only from the wrapped value, so two instances holding
 * equal values behave as the same map key.
 */
package app.core;

public final class Identifier {

    public final Object value;

    public Identifier(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Identifier) {
            return this.value.equals(((Identifier) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, so the XOR keeps hashCode consistent with equals.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }

}
