package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;

/**
 * A row tapped in one of SpinnerHelper's lists, by kind. 3: LoanRequest's account strip; the
 * account goes into the field (target) and becomes SpinnerHelper.baseKey, and the strip marks the
 * row. 4 and 5: a list screen opened for a result (DefaultSourceAccountSelection, the package
 * list); the screen (target) ends with RESULT_OK and the row's position under
 * ResourceKeys.selectedIndexKey, which its caller's onActivityResult reads (for the package
 * list, the position in the whole list that the caller handed in).
 */
public final class RowPickHandler implements ItemClickListener.Handler {
    public final RecyclerView list;
    public final int kind;
    public final Object target;

    public RowPickHandler(RecyclerView list, int kind, Object target) {
        this.list = list;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 3) {
            String label = DropdownClickListener2.labelOf(SpinnerHelper.filteredList.get(position));
            ((MaterialAutoCompleteTextView) target).setText(label, false);
            SpinnerHelper.baseKey = label;
            DialogUtils.pinAttemptCount = position;
            list.getAdapter().notifyDataSetChanged();
            return;
        }
        if (kind == 5) {
            // After a search (TextWatcherAdapter kind 18) the rows are copies of some packages,
            // while the caller indexes them all.
            AccountList shown = (AccountList) ((ListAdapter3) list.getAdapter()).items;
            position = ((DefaultPackageDetailsSelection) target).accountList.indexOf(shown.get(position));
        }
        Activity screen = (Activity) target;
        screen.setResult(Activity.RESULT_OK, new Intent().putExtra(ResourceKeys.selectedIndexKey, position));
        screen.finish();
    }
}
