/*
 * Fills and opens a dropdown on touch for one of two screens chosen by sourceType, 0 for
 * transaction history and any other value for loan balance. Each touch registers the screen with
 * SessionGuard, builds a fresh SpinnerItemAdapter from labels, values and isSingleColumn, keeps it
 * in a static field of that screen and attaches it to the dropdown.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalretix.postlogin.mb.othserv.loans.LoanBalance;
import com.jalretix.postlogin.mb.tranhis.AllTransactionsHistory;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final TimedActivity activityRef;

    public final AppCompatAutoCompleteTextView dropdownView;

    public final String[] labels;

    public final String[] values;

    public final boolean isSingleColumn;
    public final int sourceType;

    public DropdownTouchListener(@NonNull TimedActivity activity,
                                 @NonNull String[] labels,
                                 @NonNull String[] values,
                                 boolean isSingleColumn,
                                 @NonNull AppCompatAutoCompleteTextView spinnerServiceName, int sourceType) {

        this.sourceType = sourceType;
        this.activityRef = activity;
        this.labels = labels;
        this.values = values;
        this.isSingleColumn = isSingleColumn;
        this.dropdownView = spinnerServiceName;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (sourceType) {
            case 0: {

                // No try surrounds this cast, so a mismatched activityRef throws
                // ClassCastException from onTouch.
                AllTransactionsHistory history = (AllTransactionsHistory) this.activityRef;
                SessionGuard.register(history);

                AllTransactionsHistory.sessionData = new SpinnerItemAdapter(this.labels, this.values, this.isSingleColumn, history);

                // A threshold of 1 lets filtering start after one typed character; dismissing
                // before showing closes any list still open, so the list shown comes from the new
                // adapter.
                dropdownView.setThreshold(1);
                dropdownView.setAdapter(AllTransactionsHistory.sessionData);
                dropdownView.dismissDropDown();
                dropdownView.showDropDown();

                break;

            }
            default: {

                LoanBalance balance = (LoanBalance) this.activityRef;
                SessionGuard.register(balance);

                LoanBalance.sharedHelper = new SpinnerItemAdapter(this.labels, this.values, this.isSingleColumn, balance);

                dropdownView.setThreshold(1);
                dropdownView.setAdapter(LoanBalance.sharedHelper);
                dropdownView.dismissDropDown();
                dropdownView.showDropDown();

            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }

}
