package app.core;

/**
 * A form's pick-list listener (ActionListener) that is also told of a status message and its
 * type.
 */
public interface StatusListener extends ActionListener {

    void onStatus(String message, int type);
}
