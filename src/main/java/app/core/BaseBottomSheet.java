package app.core;

import android.os.Bundle;

/**
 * The bottom-sheet base under the name some sheets use; the sheet itself is BaseSheetFragment.
 */
public class BaseBottomSheet extends BaseSheetFragment {

    public void onRestoreState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    /** The activity the sheet's PIN entry reports to (its watcher, validator and keyboard). */
    public HostActivity getPinLength() {
        return (HostActivity) requireActivity();
    }

    /** Redraws the sheet's content after its list changed. */
    public void refresh() {
        if (getView() != null) {
            getView().invalidate();
        }
    }
}
