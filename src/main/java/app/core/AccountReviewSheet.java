package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.List;

/**
 * The review sheet of PaymentSender's action 11: the transfer's beneficiary, amount, reference and
 * narration as the server returned them, on the confirm sheet's layout. No further step is named
 * for it, so its confirm button stays hidden; close and cancel dismiss it.
 */
public final class AccountReviewSheet extends BaseSheetFragment implements View.OnClickListener {
    public final List reference, amount, narration, beneficiary;

    public AccountReviewSheet(List reference, List amount, List narration, List beneficiary) {
        this.reference = reference;
        this.amount = amount;
        this.narration = narration;
        this.beneficiary = beneficiary;
    }

    /** A returned list's values, one a line. */
    static String textOf(List values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            text.append(text.length() == 0 ? "" : "\n").append(value);
        }
        return text.toString();
    }

    /** Fills the confirm sheet's five text views in their layout order and wires close and cancel. */
    static View bind(BaseSheetFragment sheet, LayoutInflater inflater, ViewGroup container, String header,
                     String headerMessage, String title, String value, String details) {
        View root = inflater.inflate(R.layout.confirmbottomsheetlay, container, false);
        try {
            Typeface normal = FontLoader.loadTypeface(sheet.requireContext(), Constants.fontNames[1]);
            Typeface bold = FontLoader.loadTypeface(sheet.requireContext(), Constants.fontNames[7]);
            int[] ids = {R.id.tvHeader, R.id.tvHeaderMsg, R.id.resultTitle, R.id.resultValue, R.id.tvDetails};
            String[] texts = {header, headerMessage, title, value, details};
            for (int i = 0; i < ids.length; i++) {
                TextView view = root.findViewById(ids[i]);
                view.setTypeface(i == 2 ? bold : normal);
                view.setText(texts[i]);
            }
            root.findViewById(R.id.btnConfirmSub).setVisibility(View.GONE);
            root.findViewById(R.id.closeImage).setOnClickListener((View.OnClickListener) sheet);
            root.findViewById(R.id.btnCancel).setOnClickListener((View.OnClickListener) sheet);
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
        }
        return root;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreInstanceState(savedInstanceState);
        return bind(this, inflater, container, getString(R.string.confirmation), textOf(reference),
                textOf(beneficiary), textOf(amount), textOf(narration));
    }

    @Override
    public void onClick(View view) {
        dismissSheet();
    }
}
