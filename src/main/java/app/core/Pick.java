package app.core;

/**
 * Receives the position of the option picked from a list of choices; as an ItemSelectListener
 * (what the option sheets hand the picked row to), handle is that pick.
 */
public interface Pick extends ItemSelectListener {
    void onOptionSelected(int position);

    @Override
    default void handle(int key) {
        onOptionSelected(key);
    }
}
