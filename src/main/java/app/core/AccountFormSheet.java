package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The form sheet of PaymentSender's action 10: the transfer's source and target accounts, amount,
 * reference and narration as the server returned them, on the confirm sheet's layout (as
 * AccountReviewSheet). Close and cancel dismiss it.
 */
public final class AccountFormSheet extends BaseSheetFragment implements View.OnClickListener {
    public final List source, amount, reference, target, narration;

    public AccountFormSheet(List source, List amount, List reference, List target, List narration) {
        this.source = source;
        this.amount = amount;
        this.reference = reference;
        this.target = target;
        this.narration = narration;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreInstanceState(savedInstanceState);
        return AccountReviewSheet.bind(this, inflater, container, AccountReviewSheet.textOf(source),
                AccountReviewSheet.textOf(target), AccountReviewSheet.textOf(amount),
                AccountReviewSheet.textOf(reference), AccountReviewSheet.textOf(narration));
    }

    @Override
    public void onClick(View view) {
        dismissSheet();
    }
}
