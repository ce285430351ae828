/*
 * Value type with no fields, so every instance equals every other instance, hashes to one fixed
 * constant and prints one fixed description.
 */
package app.core;

public final class MlKitLoggingOptions2 {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any instance matches because there is no state to compare, which keeps equals consistent
        // with the constant hashCode.
        if (obj instanceof MlKitLoggingOptions2) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -228219804;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
    }
}
