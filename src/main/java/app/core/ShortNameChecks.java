package app.core;

/**
 * Kotlin reflection's short-name check on a qualified name, which stood in ExceptionFactory in the first commit.
 * Nothing calls it; it was moved here unchanged, and takes the tree's FqName and Name (the Kotlin-reflection
 * copies; QualifiedName and NameSegment were their names in it).
 */
public abstract class ShortNameChecks {
    /**
     * Throws with resultMessage when source has no short name. The first check covers
     * qualifiedName only.
     */
    public static Name requireNonNullResult(FqName qualifiedName, String message, FqName source, String resultMessage) {
        Preconditions2.checkNotNull(qualifiedName, message);
        Name shortName = source.shortName();
        Preconditions2.checkNotNull(shortName, resultMessage);
        return shortName;
    }
}
