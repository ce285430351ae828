package app.core;

import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculator;

import java.text.DecimalFormat;
import java.text.Format;

/**
 * The loan calculator's subscriber: each computed monthly payment published to it is shown on the
 * calculator, with the total over the tenure.
 */
public final class LoanResultSink implements ValueSink {
    public final LoanCalculator calculator;

    public LoanResultSink(LoanCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void accept(Object value) {
        updateLoanResult(value);
    }

    public void updateLoanResult(Object loanValue) {
        Double result = (Double) loanValue;
        NetworkTask loadingDialog = LoanCalculator.loadingDialog;
        LoanCalculator target = this.calculator;
        Format formatEngin = new DecimalFormat(EncodedStrings.decode(-240848665747137L));
        target.monthlyPayInput.setText(String.valueOf(formatEngin.format(result)));
        try {
            Format formatEngin2 = new DecimalFormat(EncodedStrings.decode(-240822895943361L));
            // The total is the monthly payment times whole months, e.g. 250.0 × 12 = 3000.0.
            // intValue drops any fraction of the month count.
            Double TotalPayAmount = result * target.totalMonths.intValue();
            target.totalPayAmountLabel.setText(String.valueOf(formatEngin2.format(TotalPayAmount)));
            return;
        } catch (Exception e) {
            // On failure the monthly field is already updated, but the total label keeps its
            // previous text.
            String[] table = StringTables.entries;
            try {
                String constant = AppConstants.value;
            } catch (Exception e1) {
            }
            return;
        }
    }
}
