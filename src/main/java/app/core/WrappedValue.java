/*
 * Value object around one Token2. Two instances are equal when Preconditions2.areEqual accepts
 * their values, the hash is the value's hash, and the text form is NormalClass(value=...).
 */
package app.core;

public final class WrappedValue extends ClassValueKind {
    public final Token2 value;

    public WrappedValue(Token2 token2) {
        this.value = token2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WrappedValue)) {
            return false;
        }
        object = (WrappedValue)object;
        if (!Preconditions2.areEqual(this.value, ((WrappedValue)object).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }
}
