package app.core;

/** Receives the position of the option picked from a list of choices. */
public interface Pick {
    void onOptionSelected(int position);
}
