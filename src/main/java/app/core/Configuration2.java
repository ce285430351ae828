/*
 * Immutable pairing of a version number with a ComponentFactory, compared and hashed by both
 * fields so equal pairs behave alike in sets and maps.
 */
package app.core;

public final class Configuration2 {
    public final ComponentFactory hasher;
    public final int version;

    public Configuration2(int version, ComponentFactory hasher) {
        this.version = version;
        this.hasher = hasher;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Configuration2)) {
            return false;
        }
        Configuration2 that = (Configuration2) other;
        return this.version == that.version && this.hasher.equals(that.hasher);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hash is 31 times the version plus the factory's hash; for example, version 2 with a
        // factory hash of 5 gives 67.
        int result = 31 * Integer.hashCode(this.version);
        return result + this.hasher.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Configuration(version=" + this.version + ", hasher=" + this.hasher + ")";
    }
}
