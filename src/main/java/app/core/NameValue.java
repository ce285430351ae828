/*
 * Immutable holder of one nullable string whose equality and hash depend only on that string.
 */
package app.core;

import java.util.Arrays;

public final class NameValue implements MarkerInterface2 {

    // region: Fields and Consts

    public final String value;

    /**
     * Wraps null, so it equals any other NameValue built from null.
     */
    public static final NameValue EMPTY = new NameValue(/* value= */ null);

    // endregion

    ///region Constructor

    public NameValue(String value) {
        this.value = value;
    }
    //endregion

    ///region Functions (Public)

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof NameValue)) {
            return false;
        }

        NameValue that = (NameValue) o;

        return ObjectEquality.equal(
                /* o1= */ this.value,
                /* o2= */ that.value
        );
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the string's hash, or 31 for null, which keeps it consistent with equals.
        return (Arrays.hashCode(new Object[]{this.value}));
    }
    ///endregion
}
