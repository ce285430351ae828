/*
 * Contract for a session screen. Callers switch it between progress, empty, error and item states
 * and manage its selection, filter and expansion.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public interface SessionView {
    void clearSelection();

    void collapseAll();

    void dismiss();

    void expandAll();

    Set getSelectedItems();

    void hideProgress();

    void refresh();

    void restoreSelection(LinkedHashSet selection);

    void setFilter(SessionFilter filter);

    void showEmpty();

    void showError(ScanMode error);

    void showItems(Set items);

    void showProgress();
}
