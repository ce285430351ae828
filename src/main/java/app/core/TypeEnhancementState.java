/*
 * Holds the default nullability-annotation settings as one INSTANCE, built once at class load. The
 * static block picks a global report level by comparing the running Kotlin version with the
 * default config's sinceVersion. The constructor then works out whether warnings are ignored from
 * those settings and the default report-level function.
 */
package app.core;

import kotlin.KotlinVersion;

public final class TypeEnhancementState {
    public static final TypeEnhancementState INSTANCE;
    public final boolean ignoreWarnings;
    public final Jsr305State jsr305State;

    static {
        KotlinVersion kotlinVersion = KotlinVersion.CURRENT;
        Preconditions2.checkNotNullParameter(kotlinVersion, "configuredKotlinVersion");
        NullabilityStatus b0 = JsrDefaults.defaultConfig;
        KotlinVersion sinceVersion = b0.sinceVersion;
        // A missing sinceVersion, or one later than the running Kotlin, selects reportLevelBefore;
        // otherwise reportLevelAfter applies.
        LogLevel globalReportLevel = (sinceVersion == null || sinceVersion.compareTo(kotlinVersion) > 0) ? b0.reportLevelBefore : b0.reportLevelAfter;
        Preconditions2.checkNotNullParameter(globalReportLevel, "globalReportLevel");
        // The second argument is null when the level is WARN and the same level otherwise.
        Jsr305State ah = new Jsr305State(globalReportLevel, globalReportLevel == LogLevel.WARN ? null : globalReportLevel);
        INSTANCE = new TypeEnhancementState(ah);
    }

    public TypeEnhancementState(Jsr305State jsr305Settings) {
        DefaultReportLevelFunction defaultReportLevelFunction = DefaultReportLevelFunction.INSTANCE;
        this.jsr305State = jsr305Settings;
        // Warnings count as ignored if the settings say so, or if the default function maps the
        // jsr305 annotation to IGNORE.
        this.ignoreWarnings = jsr305Settings.isIgnored || defaultReportLevelFunction.invoke(JsrDefaults.jsr305) == LogLevel.IGNORE;
    }

    @Override
    public final String toString() {
        return "JavaTypeEnhancementState(jsr305=" + this.jsr305State + ", getReportLevelForAnnotation=" + DefaultReportLevelFunction.INSTANCE + ")";
    }
}
