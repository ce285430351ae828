package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The contact icon at the end of UpdateMobileFragment's mobile fields: kind 0 the new number
 * (contact result code 8), kind 1 the old number (code 7). A release on the icon starts one
 * contact pick at a time; any other touch is left to the field.
 */
public final class FieldTouchListener implements View.OnTouchListener {
    public final UpdateMobileFragment fragment;
    public final int kind;

    public FieldTouchListener(UpdateMobileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TextInputEditText field = kind == 0 ? fragment.newMobileEdit : fragment.oldMobileEdit;
        if (event.getAction() != MotionEvent.ACTION_UP
                || field.getCompoundDrawables()[Constants.indices[2]] == null
                || event.getX() < field.getWidth() - field.getCompoundDrawables()[Constants.indices[2]].getBounds().width()) {
            return false;
        }
        if (!fragment.isRequestPending) {
            fragment.isRequestPending = true;
            fragment.contactRequestCode = kind == 0 ? 8 : 7;
            fragment.requestContactPick();
        }
        return true;
    }
}
