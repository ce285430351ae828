/*
 * Holds a global log level, a migration level and a map of per-annotation levels, which the
 * constructor always sets to an empty map. equals, hashCode and toString all cover those three
 * values, and isIgnored is worked out once from the two levels.
 */
package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Jsr305State {
    public final LogLevel globalLevel;
    public final boolean isIgnored;
    public final LogLevel migrationLevel;
    public final Map userDefinedLevels;

    public Jsr305State(LogLevel globalLevel, LogLevel migrationLevel) {
        // The only constructor takes no per-annotation levels, so the map always starts empty.
        Map defaultLevels = MapsKt.emptyMap();
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevels = defaultLevels;
        Strategies.createDefault(new IndexedFunction(17, this));
        LogLevel ignoreLevel = LogLevel.IGNORE;
        // True only when both levels are IGNORE; IGNORE paired with any other migration level
        // gives false.
        this.isIgnored = globalLevel == ignoreLevel && migrationLevel == ignoreLevel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305State)) {
            return false;
        }
        Jsr305State jsr305State = (Jsr305State) obj;
        return this.globalLevel == jsr305State.globalLevel && this.migrationLevel == jsr305State.migrationLevel && Preconditions2.areEqual(this.userDefinedLevels, jsr305State.userDefinedLevels);
    }

    public final int hashCode() {
        int hashCode = this.globalLevel.hashCode() * 31;
        LogLevel logLevel = this.migrationLevel;
        // Computes (global * 31 + migration-or-0) * 31 + map hash. A null migration level adds 0
        // instead of throwing, but the global level is dereferenced directly.
        return this.userDefinedLevels.hashCode() + ((hashCode + (logLevel == null ? 0 : logLevel.hashCode())) * 31);
    }

    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevels + ')';
    }
}
