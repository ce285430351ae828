/*
 * Receives three notifications: an offset at a position, a new index, and a reset from an old
 * index.
 */
package app.core;

public interface ItemCallback2 {
    void onOffsetChanged(int position, float offset);

    void onIndexChanged(int newIndex);

    void onIndexReset(int oldIndex);
}
