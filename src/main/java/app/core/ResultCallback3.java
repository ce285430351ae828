package app.core;

/**
 * Callback that receives a TabSelector.
 */
public interface ResultCallback3 {
    void accept(TabSelector obj);
}
