/*
 * Holds five option values copied from a builder and compares them by value. equals and hashCode
 * walk the same fields in the same order, with fixed null slots at positions two and four. A field
 * added to one method must also be added to the other, or equal objects could hash differently.
 */
package app.core;

import java.util.Arrays;

public final class OptionsHolder {
    public final KeyWrapper filter;
    public final ValueHolder primary;
    public final ConsentPolicy settings;
    public final Boolean enabled;
    public final ValueHolder secondary;

    public OptionsHolder(ContainingDeclaration builder) {
        // Each cast throws ClassCastException if the builder holds a value of another type in that
        // field.
        this.settings = (ConsentPolicy) builder.settings;
        this.enabled = (Boolean) builder.enabled;
        this.filter = (KeyWrapper) builder.filter;
        this.primary = (ValueHolder) builder.primary;
        this.secondary = (ValueHolder) builder.secondary;

        return;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OptionsHolder)) {
            return false;
        }
        OptionsHolder target = (OptionsHolder) other;
        ConsentPolicy policy = target.settings;

        // Fields are checked in the same order as the hash array. The first mismatch falls through
        // to the single false return.
        if (ObjectEquality.equal(this.settings, policy)) {
            Boolean nullValue = null;

            // Both arguments are the same local null, so this step compares no field of either
            // object. It matches the null placeholder at index one of the hash array.
            if (ObjectEquality.equal(nullValue, nullValue)) {
                Boolean enabledValue = target.enabled;

                if (ObjectEquality.equal(this.enabled, enabledValue)) {
                    nullValue = null;

                    if (ObjectEquality.equal(nullValue, nullValue)) {
                        KeyWrapper filterValue = target.filter;

                        if (ObjectEquality.equal(this.filter, filterValue)) {
                            ValueHolder primaryValue = target.primary;

                            if (ObjectEquality.equal(this.primary, primaryValue)) {
                                ValueHolder secondaryValue = target.secondary;

                                if (ObjectEquality.equal(this.secondary, secondaryValue)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seven slots mirror the comparison order in equals. The nulls at indexes one and three
        // keep the slot positions aligned with it.
        Object[] args = new Object[7];

        args[0] = this.settings;
        args[1] = null;
        args[2] = this.enabled;
        args[3] = null;
        args[4] = this.filter;
        args[5] = this.primary;
        args[6] = this.secondary;
        return Arrays.hashCode(args);
    }
}
