package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.jalretix.postlogin.mb.othserv.stndord.createstdord.CreateStandingOrderSubForm;

/**
 * A dropdown's item click listener whose kind says which screen's field it fills. Kind 1: the
 * standing-order form's frequency dropdown; the picked frequency becomes the form's frequencyText.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1) {
            CreateStandingOrderSubForm form = (CreateStandingOrderSubForm) target;
            form.frequencyText = String.valueOf(parent.getItemAtPosition(position));
            form.frequencySpinner.setError(null);
        }
    }
}
