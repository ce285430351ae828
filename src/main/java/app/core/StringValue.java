/*
 * Immutable wrapper whose equality is value equality of one string, compared through
 * Preconditions2.areEqual, with toString returning that string.
 */
package app.core;

public final class StringValue {
    
    public final String value;
    
    public StringValue(final String str) {
        this.value = str;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StringValue)) {
            return false;
        } else {
            
            String otherVal = ((StringValue) other).value;
            String thisVal = this.value;
            if (!Preconditions2.areEqual(thisVal, otherVal)) {
                return false;
            }
            
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        String s = this.value;
        // hashCode dereferences the value, so a null value makes it throw NullPointerException.
        return s.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.value;
    }
}
