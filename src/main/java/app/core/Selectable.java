/*
 * Describes a selectable item that must supply a page, a style, a source, options and items. The
 * defaults make the item selectable, make the setters no-ops, give DefaultSelectionResult.INSTANCE
 * as the result and route getLoader to getPage.
 */
package app.core;

import java.util.ArrayList;

public interface Selectable extends Supplier3, HandlerCallbacks  {
    DataSource getPage();

    CameraConfigs getStyle();

    ListenerRegistry2 getSource();

    default SelectionResult getResult() {
        return DefaultSelectionResult.INSTANCE;
    }

    default void setSelected(boolean selected) {
    }

    default void setEnabled(boolean enabled) {
    }

    @Override
    default DataSource getLoader() {
        return getPage();
    }

    default void setListener(SelectionListener listener) {
    }

    default boolean isSelectable() {
        return true;
    }

    void setOptions(ArrayList options);

    void setItems(ArrayList items);
}
