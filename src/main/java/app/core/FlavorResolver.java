/*
 * Maps an input string to one of a few stored flavor strings by comparing it, ignoring case,
 * against fixed entries of StringTables, and keeps the result in the static flavor field. The
 * field starts with a decoded default, each call that completes overwrites it, and resolve simply
 * delegates to resolveFlavor. Because the value is shared static state with no synchronization,
 * concurrent callers read and write the same field.
 */
package app.core;

public abstract class FlavorResolver {
    /**
     * Last resolved flavor; it is the return value of every call and is left as it was when
     * resolution throws.
     */
    public static String flavor;

    /**
     * Tests the branches top to bottom and stops at the first match, so an input equal to several
     * table entries takes the earliest branch's flavor.
     */
    public static String resolveFlavor(String value) {
        // A null value makes equalsIgnoreCase throw; the catch below swallows it and the method
        // returns whatever flavor held before the call.
        try {
            // The first group of table entries, through encodedTable154, all yield
            // encodedString19.
            if (value.equalsIgnoreCase(StringTables.encodedTable068[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable070[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable071[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable072[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable076[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable083[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable084[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable087[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable092[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable149[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable150[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable151[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable153[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable154[1])) {
                flavor = DialogUtils.encodedString19;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable141[1])) {
                // Odd indexes 1 to 7 of encodedTable141 select encodedString23.
                flavor = DialogUtils.encodedString23;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable141[3])) {
                flavor = DialogUtils.encodedString23;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable141[5])) {
                flavor = DialogUtils.encodedString23;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable141[7])) {
                flavor = DialogUtils.encodedString23;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable139[0])) {
                // The first two entries of encodedTable139 select encodedString24.
                flavor = DialogUtils.encodedString24;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable139[1])) {
                flavor = DialogUtils.encodedString24;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable140[1])) {
                // Indexes 1 and 3 of encodedTable140 select encodedString22.
                flavor = DialogUtils.encodedString22;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable140[3])) {
                flavor = DialogUtils.encodedString22;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable139[0])) {
                flavor = DialogUtils.buttonKeyC;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable139[1])) {
                flavor = DialogUtils.buttonKeyC;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable061[1])) {
                // This match gives the same defaultFlavor as the fallback below.
                flavor = DialogUtils.defaultFlavor;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable042[2])) {
                // Index 2 of encodedTable042 or encodedTable045 selects encodedString46.
                flavor = DialogUtils.encodedString46;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable045[2])) {
                flavor = DialogUtils.encodedString46;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable042[2])) {
                flavor = DialogUtils.encodedString46;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable045[2])) {
                flavor = DialogUtils.encodedString46;
            } else if (value.equalsIgnoreCase(StringTables.encodedTable050[3])) {
                // Index 3 of encodedTable050 is the only entry mapped to encodedString48.
                flavor = DialogUtils.encodedString48;
            } else {
                // Any non-matching input resets flavor to defaultFlavor, so a mismatch does not
                // keep the previous result.
                flavor = DialogUtils.defaultFlavor;
            }
        } catch (Exception e) {
        }
        return flavor;
    }

    static {
        // Seeds flavor before any call, so resolveFlavor has a value to return even if its first
        // call throws.
        String forDefault = StringDecoder.decode(-278275010764481L);
        flavor = forDefault;
    }

    /**
     * Thin alias with identical behavior and the same shared state.
     */
    public static String resolve(String value) {
        return resolveFlavor(value);
    }
}
