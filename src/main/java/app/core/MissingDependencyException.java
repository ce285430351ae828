/*
 * Unsupported-operation error that holds the missing RolloutStatus; its message is "Missing " plus
 * that value's string form, or "Missing null".
 */
package app.core;

public final class MissingDependencyException
extends UnsupportedOperationException {
    public final RolloutStatus missingKey;

    public MissingDependencyException(RolloutStatus rolloutStatus) {
        this.missingKey = rolloutStatus;
    }

    @Override
    public final String getMessage() {
        return "Missing " + String.valueOf(this.missingKey);
    }
}
