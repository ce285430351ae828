package app.core;

/**
 * What a dialog hands back to its screen: the text entered or picked (a PIN, a code, a value).
 * Screens name the one call differently; each name hands on to the next, so a screen implements
 * the name it uses and is reached under any of them. The pick-list calls are ActionListener's.
 */
public interface DialogCallback extends ActionListener {

    default void onDialogResult(String value) {
        onPinEntered(value);
    }

    default void onPinEntered(String value) {
        onTpinEntered(value);
    }

    default void onTpinEntered(String value) {
        onPinRequest(value);
    }

    default void onPinRequest(String value) {
        onCodeEntered(value);
    }

    default void onCodeEntered(String value) {
        onValueSelected(value);
    }

    default void onValueSelected(String value) {
        onCardSelected(value);
    }

    default void onCardSelected(String value) {
        onTokenReceived(value);
    }

    default void onTokenReceived(String value) {
        onSecondaryValueSelected(value);
    }

    default void onSecondaryValueSelected(String value) {
        setSessionId(value);
    }

    /** The last name hands on to ActionListener's one-value name (DebitCardApplicationActivity.onAction). */
    default void setSessionId(String value) {
        onAction(value);
    }

}
