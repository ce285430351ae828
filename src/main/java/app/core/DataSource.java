package app.core;

import java.util.List;

/**
 * Contract for a list source: items per level, counts and labels, a value per position, a
 * listener, a lifecycle, a KotlinClassFinder source and binding into a RequestHolder.
 */
public interface DataSource {

    java.util.List getItems(int level);

    int getCount();
    int getSize();
    String getTitle();
    String getSubtitle();

    int getItemAt(int position);

    void setListener(EventListener listener);

    /**
     * The default implementation returns the same instance.
     */
    default DataSource self() {
        return this;
    }

    KotlinClassFinder getSource();

    androidx.lifecycle.OooO0O0 getLifecycle();

    void bindTo(RequestHolder holder, CaptureState captureState);
}
