/*
 * Entry pairing a required Name with an EntryValue. Equality and hashing use only the name, so two
 * entries with the same name but different values are equal, and a hash set keeps just one of
 * them.
 */
package app.core;

public final class NamedEntry {
    public final Name key;
    public final EntryValue value;

    public NamedEntry(Name name, EntryValue value) {
        super();
        Preconditions2.checkNotNullParameter(name, "name");
        this.key = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NamedEntry) {
            Name otherKey = ((NamedEntry)other).key;
            if (Preconditions2.areEqual(key, otherKey)) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
