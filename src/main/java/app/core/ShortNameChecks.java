package app.core;

/**
 * Kotlin reflection's short-name check on a qualified name, which stood in ExceptionFactory in the first commit.
 * Nothing calls it, so it is moved here unchanged and stays out of the build while QualifiedName and NameSegment
 * (the Kotlin-reflection copies) are missing.
 */
public abstract class ShortNameChecks {
    /**
     * Throws with resultMessage when source has no short name. The first check covers
     * qualifiedName only.
     */
    public static NameSegment requireNonNullResult(QualifiedName qualifiedName, String message, QualifiedName source, String resultMessage) {
        Preconditions2.checkNotNull(qualifiedName, message);
        NameSegment shortName = source.shortName();
        Preconditions2.checkNotNull(shortName, resultMessage);
        return shortName;
    }
}
