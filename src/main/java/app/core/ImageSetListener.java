package app.core;

/**
 * The document-upload form's pickers: a chosen row of a pick list (by its id and position), and
 * an upload that failed (its data and error).
 */
public interface ImageSetListener {

    void onItemChosen(String itemId, int position);

    void onError(String data, String error);
}
