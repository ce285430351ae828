/*
 * Copies the text of a tapped dropdown row into one target: either a plain auto-complete field,
 * also storing the text in SpinnerHelper.baseKey, or a LoanRequest screen, where it sets the loan
 * type and then calls validateAndSubmit. The primary flag decides whether the row's spinValue or
 * spinValueOne view holds the text.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.loans.LoanRequest;

final public class ItemSelectListener2 implements AdapterView.OnItemClickListener {
    public final boolean primarySpinner;
    public final KeyEvent.Callback target;
    // 0: plain spinner text field, 1: loan request screen
    public final int kind;

    public ItemSelectListener2(boolean primary, AppCompatAutoCompleteTextView cbSpinner) {
        kind = 0;
        this.primarySpinner = primary;
        this.target = cbSpinner;
    }

    public ItemSelectListener2(LoanRequest loanAddressActivity, boolean primary) {
        kind = 1;
        this.target = loanAddressActivity;
        this.primarySpinner = primary;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppCompatAutoCompleteTextView acv;
        // kind is fixed by the constructor and matches the type stored in target, so the casts
        // below depend on that pairing.
        if (kind != 0) {
            // singleOption is read from Config.modeFlags on each click, not when the listener is
            // built.
            boolean mode = Config.modeFlags[0];
            LoanRequest act = (LoanRequest) target;
            act.singleOption = mode;
            if (primarySpinner) {
                act.loanType = ((TextView) view.findViewById(R.id.spinValue)).getText().toString();
            } else {
                act.loanType = ((TextView) view.findViewById(R.id.spinValueOne)).getText().toString();
            }
            act.subLayout.setVisibility(View.GONE);
            act.loanTypeSpinner.setText(act.loanType);
            act.validateAndSubmit();
        } else {
            if (primarySpinner) {
                // baseKey is static, so the latest click from any plain-field listener overwrites
                // it.
                SpinnerHelper.baseKey = ((TextView) view.findViewById(R.id.spinValue)).getText().toString();
            } else {
                SpinnerHelper.baseKey = ((TextView) view.findViewById(R.id.spinValueOne)).getText().toString();
            }
            acv = (AppCompatAutoCompleteTextView) target;
            acv.setText(SpinnerHelper.baseKey);
        }
    }
}
