package app.core;

/**
 * Hasher under the name the PIN forms and the upload path use: the PIN rule (isStrongPin) and the
 * reply signature check (verifyResponse).
 */
public abstract class PinLengthChecker extends Hasher {

    public static boolean isValidLength(String pin, int limit) {
        return isStrongPin(pin, limit);
    }

    public static boolean isValidPin(String pin, int limit) {
        return isStrongPin(pin, limit);
    }

    public static boolean meetsPinCondition(String pin, int limit) {
        return isStrongPin(pin, limit);
    }
}
