package app.core;

/**
 * What a pick list or dialog hands back to its screen: the chosen value and its position. Screens
 * name the one call differently (onItemSelected, onAction, onAccountSelected, ...); each name
 * hands on to the next, so a screen implements the name it uses and is reached under any of them.
 */
public interface ActionListener {

    default void onSelected(String value, int position) {
        onItemSelected(value, position);
    }

    default void onItemSelected(String value, int position) {
        onAction(value, position);
    }

    default void onAction(String value, int position) {
        onAccountSelected(value, position);
    }

    default void onAccountSelected(String value, int position) {
        onOptionSelected(value, position);
    }

    default void onOptionSelected(String value, int position) {
        onSpinnerSelected(value, position);
    }

    default void onSpinnerSelected(String value, int position) {
        onSpinnerItemSelected(value, position);
    }

    default void onSpinnerItemSelected(String value, int position) {
        onResult(value, position);
    }

    default void onResult(String value, int position) {
        onListItemSelected(value, position);
    }

    default void onListItemSelected(String value, int position) {
        onListItemAction(value, position);
    }

    default void onListItemAction(String value, int position) {
        onItemAction(value, position);
    }

    default void onItemAction(String value, int position) {
        onActionResult(value, position);
    }

    default void onActionResult(String value, int position) {
        onValidationResult(value, position);
    }

    default void onValidationResult(String value, int position) {
        resetPackageSelection(value, position);
    }

    default void resetPackageSelection(String value, int position) {
        onDestinationSelected(value, position);
    }

    default void onDestinationSelected(String value, int position) {
        onStatusResult(value, position);
    }

    default void onStatusResult(String value, int position) {
        clearInputFields(value, position);
    }

    default void clearInputFields(String value, int position) {
        onDialogResult(value, position);
    }

    default void onDialogResult(String value, int position) {
        onError(value, position);
    }

    default void onError(String value, int position) {
        onBankItemSelected(value, position);
    }

    default void onBankItemSelected(String value, int position) {
        onItemChosen(value, position);
    }

    default void onItemChosen(String value, int position) {
        onServiceItemSelected(value, position);
    }

    default void onServiceItemSelected(String value, int position) {
    }

    default void onAction(String value) {
        onAction(value, -1);
    }

    default void onDialogResult(String value) {
        onAction(value);
    }

    default void submitCardAction(String actionType, String blockAction, String modeKey) {
        onAction(actionType, -1);
    }
}
