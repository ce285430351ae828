/*
 * Handles a tap on a row of the standing-order form's frequency list. It copies the row's
 * displayed text into the form and its frequency field, then stores the label found at the tapped
 * position.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.stndord.createstdord.CreateStandingOrderSubForm;

/**
 * A row picked in CreateStandingOrderSubForm's frequency list. The AppCompat spinner dialog role
 * (kind 0) that stood under this name is in SpinnerDialogItemClickListener.
 */
public final class SpinnerItemClickListener2 implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * onItemClick casts this to CreateStandingOrderSubForm, so it must be one.
     */
    public final Object target;

    public SpinnerItemClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            default:
                // Every kind takes this branch, and the tapped view must contain a spinValue
                // TextView.
                String obj = ((TextView) view.findViewById(R.id.spinValue)).getText().toString();
                CreateStandingOrderSubForm createStandingOrderSubForm = (CreateStandingOrderSubForm) target;
                createStandingOrderSubForm.placeholderText = obj;
                createStandingOrderSubForm.frequencySpinner.setText(createStandingOrderSubForm.placeholderText);
                // Position i indexes frequencyLabels, so the list rows must line up with that
                // array.
                createStandingOrderSubForm.ownAccountKey = createStandingOrderSubForm.frequencyLabels[i];
                return;
        }
    }
}
