/*
 * Holds a key with the two values found for it and builds the error reported when a key appears
 * twice.
 */
package app.core;

public final class KeyValueTriple {
    public final Object key;
    public final Object value;
    public final Object duplicateValue;

    public KeyValueTriple(Object key, Object value, Object duplicateValue) {
        this.key = key;
        this.value = value;
        this.duplicateValue = duplicateValue;
    }

    /**
     * Returns the exception without throwing it. For key k with values 1 and 2, the message is
     * "Multiple entries with same key: k=1 and k=2".
     */
    public final IllegalArgumentException createDuplicateKeyException() {
        Object key = this.key;
        Object firstValue = this.value;
        Object secondValue = this.duplicateValue;
        StringBuilder sb = new StringBuilder();
        sb.append("Multiple entries with same key: ");
        sb.append(key);
        sb.append("=");
        sb.append(firstValue);
        sb.append(" and ");
        sb.append(key);
        sb.append("=");
        sb.append(secondValue);
        return new IllegalArgumentException(sb.toString());
    }
}
