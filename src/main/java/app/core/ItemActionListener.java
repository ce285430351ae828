package app.core;

/**
 * Receiver of a value entered in a dialog or sheet (the PIN of PinDialogFragment or PinVerifyDialog, a
 * reference, a token). PinDialogFragment calls onSubmit, PinVerifyDialog onDialogResult; each screen
 * implements the one name it uses, the others hand on (at the end to DialogCallback's names).
 */
public interface ItemActionListener extends DialogCallback {

    default void onSubmit(String value) {
        onPinEntered(value);
    }

    @Override
    default void onPinEntered(String value) {
        onPinConfirmed(value);
    }

    default void onPinConfirmed(String value) {
        onSubmitResult(value);
    }

    default void onSubmitResult(String value) {
        setReference(value);
    }

    default void setReference(String value) {
        onSessionReceived(value);
    }

    default void onSessionReceived(String value) {
        onAuthTokenReceived(value);
    }

    default void onAuthTokenReceived(String value) {
        onItemAction(value);
    }

    default void onItemAction(String value) {
        onTpinEntered(value);
    }
}
