package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Base of the app's own edit fields (PinView, NoMenuEditText): an AppCompat EditText.
 */
public class EditTarget extends AppCompatEditText {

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
