package app.core;

/**
 * The pick-list and dialog callback of the transfer forms: ActionListener under the name these
 * screens implement, so a form is handed to the account pickers as their listener.
 */
public interface ErrorListener extends ActionListener {
}
