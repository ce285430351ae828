package app.core;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of the app's own edit fields (PinView, NoMenuEditText): a Material TextInputEditText (an
 * AppCompat EditText), so the forms that sit them in a TextInputLayout may take them as either.
 */
public class EditTarget extends TextInputEditText {

    public EditTarget(Context context) {
        super(context);
    }

    public EditTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
