package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * On a touch release, opens a date picker bounded by the min and max values and prefilled with the
 * field's current text.
 */
public final class DrawableTouchListener implements View.OnTouchListener {
    // 0: any touch release opens the picker; 1: only a release on the end drawable does.
    public final int mode;
    public final BaseActivity activity;
    public final String dialogTitle;
    public final String maxValue;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final String minValue;

    /**
     * Both constructors take the same types. Only the order of the layout and edit-text arguments
     * decides the mode.
     */
    public DrawableTouchListener(TextInputLayout textInputLayout, TextInputEditText textInputEditText, String dialogTitle, String minValue, String maxValue, BaseActivity baseActivity) {
        this.mode = 0;
        this.inputLayout = textInputLayout;
        this.editText = textInputEditText;
        this.dialogTitle = dialogTitle;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.activity = baseActivity;
    }

    public DrawableTouchListener(TextInputEditText textInputEditText, TextInputLayout textInputLayout, String dialogTitle, String minValue, String maxValue, BaseActivity baseActivity) {
        this.mode = 1;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.dialogTitle = dialogTitle;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                // Returning true consumes the release so the field does not handle it as well.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    TextInputEditText textInputEditText = this.editText;
                    DialogUtils.showDatePickerDialog(this.inputLayout, textInputEditText, this.dialogTitle, this.minValue, this.maxValue, textInputEditText.getText().toString(), this.activity);
                    return true;
                }
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts only within the end drawable's width of the field's right
                    // edge. Raw screen X is compared with the right edge in screen coordinates. A
                    // drawable must be set at that slot, or getBounds throws NullPointerException.
                    int[] location = new int[2];
                    this.editText.getLocationOnScreen(location);
                    if (event.getRawX() >= location[0] + this.editText.getWidth() - this.editText.getCompoundDrawables()[ResourceKeys.drawableIndexes[2]].getBounds().width()) {
                        TextInputEditText textInputEditText2 = this.editText;
                        DialogUtils.showDatePickerDialog(this.inputLayout, textInputEditText2, this.dialogTitle, this.minValue, this.maxValue, textInputEditText2.getText().toString(), this.activity);
                        return true;
                    }
                    return false;
                }
                return false;
        }
    }
}
