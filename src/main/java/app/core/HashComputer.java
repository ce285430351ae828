package app.core;

import java.util.List;

/**
 * A fingerprint signal group provider: it builds its fingerprint (computeKey) from the signal rows of its raw data
 * (getInfoRows). stabilityLevel is the signal group's version, which selects the rows that go into the fingerprint.
 */
public abstract class HashComputer {
    public final int stabilityLevel;

    public HashComputer(int stabilityLevel) {
        this.stabilityLevel = stabilityLevel;
    }

    /**
     * Joins, with no separator, the text of the signal rows that are at least as stable as the given level (a row's
     * stability level at most the given one); the caller hashes the result.
     */
    public static String computeHash(int stabilityLevel, List rows) {
        StringBuilder combined = new StringBuilder();
        for (Object row : rows) {
            if (((InfoRowBase) row).stabilityLevel <= stabilityLevel) {
                combined.append(row);
            }
        }
        return combined.toString();
    }

    public static String compute(int stabilityLevel, List rows) {
        return computeHash(stabilityLevel, rows);
    }

    /** The fingerprint of this signal group. */
    public abstract String computeKey();

    /** The raw data whose rows the fingerprint is built from. */
    public abstract DeviceInfoBase getInfoRows();
}
