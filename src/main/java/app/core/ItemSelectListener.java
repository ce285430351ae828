/*
 * Callback interface that receives an int key for a selection.
 */
package app.core;

public interface ItemSelectListener {
    void handle(int key);
}
