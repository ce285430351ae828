/*
 * Immutable settings key that reads a cleartext flag and a host from a builder's primary and
 * secondary slots, and is compared and hashed by those two fields.
 */
package app.core;

import java.util.Arrays;

public final class SettingsKey implements MarkerInterface2 {
    public static final SettingsKey DEFAULT;
    public final boolean allowCleartext;
    public final String host;

    static {
        Interpreter builder = new Interpreter(28, false);
        // The shared default key has cleartext set to false.
        builder.primary = Boolean.FALSE;
        DEFAULT = new SettingsKey(builder);
    }

    public SettingsKey(Interpreter impl) {
        // primary must hold a Boolean, because a null there fails when it is unboxed.
        this.allowCleartext = ((Boolean) impl.primary).booleanValue();
        this.host = (String) impl.secondary;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SettingsKey)) {
            return false;
        }
        SettingsKey that = (SettingsKey) other;
        return ObjectEquality.equal(null, null) && this.allowCleartext == that.allowCleartext && ObjectEquality.equal(this.host, that.host);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The leading null slot mirrors the constant null comparison in equals, so equal keys
        // still produce equal hashes.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.allowCleartext), this.host});
    }
}
