/*
 * Value object holding a report level that applies before a Kotlin version, that version (which
 * may be null), and a report level that applies after it. Equality, hashing and the string form
 * all use these three fields.
 */
package app.core;

import kotlin.KotlinVersion;

public final class NullabilityStatus {
    public static final NullabilityStatus DEFAULT;
    public final LogLevel reportLevelBefore;
    public final KotlinVersion sinceVersion;
    public final LogLevel reportLevelAfter;

    static {
        // Flags 6 has bit 2 set, so DEFAULT is STRICT before and after, with sinceVersion 1.0.0.
        DEFAULT = new NullabilityStatus(LogLevel.STRICT, 6);
    }

    public NullabilityStatus(LogLevel reportLevelBefore, KotlinVersion sinceVersion, LogLevel reportLevelAfter) {
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public NullabilityStatus(LogLevel reportLevel, int flags) {
        // This constructor uses the same level before and after. If bit 2 of flags is set,
        // sinceVersion is 1.0.0; otherwise it is null. For example, flags 6 gives 1.0.0 and flags
        // 4 gives null.
        this(reportLevel,
             (flags & 2) != 0 ? new KotlinVersion(1, 0, 0) : null,
             reportLevel);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NullabilityStatus)) return false;
        NullabilityStatus that = (NullabilityStatus) other;
        if (this.reportLevelBefore != that.reportLevelBefore) return false;
        // The report levels are compared by identity, while the nullable version goes through
        // Preconditions2.areEqual.
        if (!Preconditions2.areEqual(this.sinceVersion, that.sinceVersion)) return false;
        return this.reportLevelAfter == that.reportLevelAfter;
    }

    @Override
    public int hashCode() {
        int hash = this.reportLevelBefore.hashCode();
        KotlinVersion v = this.sinceVersion;
        // This is a base-31 hash over the same three fields that equals uses, and a null version
        // counts as 0, so objects that are equal get the same hash.
        int combined = (hash * 31 + (v == null ? 0 : v.hashCode())) * 31;
        return this.reportLevelAfter.hashCode() + combined;
    }

    @Override
    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ")";
    }
}
