/*
 * On each touch of the loan-type field, rebuilds the request's dropdown from the period and
 * repayment arrays and shows it. The touch is reported to SessionGuard first, and the new adapter
 * is stored in LoanRequest's static dialogHelper.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.jalretix.postlogin.mb.othserv.loans.LoanRequest;

public final class LoanTouchListener implements View.OnTouchListener {
    public final boolean flag;

    public final LoanRequest request;

    public final String[] subValues;

    public final String[] values;

    public LoanTouchListener(LoanRequest request,
                             String[] loanPeriodArray,
                             String[] repaymentLabelsMap,
                             boolean flag) {
        this.request        = request;
        this.values         = loanPeriodArray;
        this.subValues      = repaymentLabelsMap;
        this.flag = flag;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LoanRequest request = this.request;
        SessionGuard.notifyInteraction(request.requestActivity);

        // A new adapter is built on every touch and replaces the static one, which all LoanRequest
        // instances share.
        LoanRequest.dialogHelper = new SpinnerItemAdapter(values, subValues, flag, request.requestActivity);
        request.loanTypeSpinner.setThreshold(1);
        request.loanTypeSpinner.setAdapter(LoanRequest.dialogHelper);
        // The list is dismissed and then shown, so each touch ends with it open on the new
        // adapter.
        request.loanTypeSpinner.dismissDropDown();
        request.loanTypeSpinner.showDropDown();

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
