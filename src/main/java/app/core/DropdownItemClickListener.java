/*
 * Handles a pick from a dropdown on one of two screens chosen by sourceType: 0 for the transaction
 * history screen, any other value for the loan balance screen. In both, the picked row's text is
 * read, shown in the dropdown and run through splitAndFindColumn against the screen's stored data.
 * The result is put into a request fetched for a key from a string table. The request is then sent
 * as JSON on a network task whose callback is the screen itself, so the reply is handled there.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.loans.LoanBalance;
import com.jalretix.postlogin.mb.tranhis.AllTransactionsHistory;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final AppCompatAutoCompleteTextView dropdownView;
    public final boolean useFirstColumn;
    public final TimedActivity hostRef;
    public final int sourceType;

    public DropdownItemClickListener(@NonNull TimedActivity hostRef,
                                     boolean useFirstColumn,
                                     @NonNull AppCompatAutoCompleteTextView dropdownView, int sourceType) {

        this.sourceType = sourceType;
        this.hostRef = hostRef;
        this.useFirstColumn = useFirstColumn;
        this.dropdownView = dropdownView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (sourceType) {
            case 0: {

                // The cast is outside the try, so a hostRef of another type throws
                // ClassCastException out of the click.
                AllTransactionsHistory activity = (AllTransactionsHistory) hostRef;

                // useFirstColumn picks which of the row's two TextViews supplies the text; the
                // other one is not read.
                if (this.useFirstColumn) {
                    activity.lookupKeyOne = ((TextView) itemView.findViewById(R.id.spinValue)).getText().toString();
                } else {
                    activity.lookupKeyOne = ((TextView) itemView.findViewById(R.id.spinValueOne)).getText().toString();
                }

                dropdownView.setText(activity.lookupKeyOne);

                // The shown label is not what gets sent: the request carries the value derived
                // from lookupKeyThree for that label.
                activity.lookupKeyTwo = AccountDataHelper.splitAndFindColumn(ResourceKeys.joinSeparators[0], activity.lookupKeyThree, activity.lookupKeyOne, ResourceKeys.joinKeys[0]);

                String bclKey = StringTables.encodedTable030[1];
                try {
                    // An exception from fetchSync or put ends the branch in the catch, so no task
                    // is started.
                    activity.headerBar = activity.disposables.fetchSync(activity, bclKey);
                    activity.headerBar.put(StringTables2.decodedTable53[4], activity.lookupKeyTwo);


                    if (DialogUtils.isNetworkUsable(activity)) {
                        // A new task replaces the one in the static reference on every pick.
                        AllTransactionsHistory.reference = new NetworkTask(1);
                        AllTransactionsHistory.reference.activity = activity;
                        AllTransactionsHistory.reference.callback = activity;
                        AllTransactionsHistory.reference.execute(JsonObject.toJsonString(activity.headerBar));
                    } else {
                        DialogUtils.showNetworkError(activity);
                    }

                } catch (Exception e) {
                    // No request was sent, so the server error dialog tells the user.
                    e.getStackTrace();
                    DialogUtils.showServerErrorDialog(activity);
                }

                break;

            }
            // Every sourceType other than 0 lands here, so the host must then be a LoanBalance.
            default: {

                LoanBalance activity = (LoanBalance) hostRef;
                // Only this branch calls setMessageVisible(0), and it does so before reading the
                // pick.
                activity.setMessageVisible(0);

                if (this.useFirstColumn) {
                    activity.balanceLabel = ((TextView) itemView.findViewById(R.id.spinValue)).getText().toString();
                } else {
                    activity.balanceLabel = ((TextView) itemView.findViewById(R.id.spinValueOne)).getText().toString();
                }

                dropdownView.setText(activity.balanceLabel);

                // Same derivation as the history branch, over accountsData instead of
                // lookupKeyThree.
                activity.balanceTemplate = AccountDataHelper.splitAndFindColumn(ResourceKeys.joinSeparators[0], activity.accountsData, activity.balanceLabel, ResourceKeys.joinKeys[0]);

                String bclKey = StringTables.encodedTable135[1];

                try {
                    activity.navigator = activity.dataHelper.fetchSync(activity, bclKey);
                    activity.navigator.put(StringTables2.decodedTable42[27], activity.balanceTemplate);


                    if (DialogUtils.isNetworkUsable(activity)) {
                        // The loan screen uses a ProgressDialog2 held in
                        // LoanBalance.progressHelper where the history screen uses a NetworkTask.
                        LoanBalance.progressHelper = new ProgressDialog2(1);
                        LoanBalance.progressHelper.activity = activity;
                        LoanBalance.progressHelper.callback = activity;
                        LoanBalance.progressHelper.execute(JsonObject.toJsonString(activity.navigator));
                    } else {
                        DialogUtils.showNetworkError(activity);
                    }

                } catch (Exception e) {
                    // As in the other branch, a failure here shows the server error dialog.
                    e.getStackTrace();
                    DialogUtils.showServerErrorDialog(activity);
                }

            }
        }
    }
}
