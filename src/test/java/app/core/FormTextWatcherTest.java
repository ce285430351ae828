package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stop-cheque form's submit button (StopChequefrmActivity wires one FormTextWatcher to its three
 * cheque fields and two dropdowns): a user can only tap it once the watcher has enabled it.
 */
@RunWith(RobolectricTestRunner.class)
public class FormTextWatcherTest {

    @Test
    public void submitIsEnabledByOneChequeOrARangeOnceBothDropdownsAreChosen() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputEditText[] inputFields = {new TextInputEditText(context), new TextInputEditText(context), new TextInputEditText(context)};
        MaterialAutoCompleteTextView[] spinners = {new MaterialAutoCompleteTextView(context), new MaterialAutoCompleteTextView(context)};
        Button submitButton = new Button(context);
        FormTextWatcher formWatcher = new FormTextWatcher(inputFields[0], inputFields[1], inputFields[2], spinners, submitButton);
        for (TextInputEditText field : inputFields) {
            field.addTextChangedListener(formWatcher);
        }
        for (MaterialAutoCompleteTextView spinner : spinners) {
            spinner.addTextChangedListener(formWatcher);
        }
        spinners[0].setText("0110012345678");
        spinners[1].setText("Lost");

        inputFields[0].setText("100234");
        assertTrue(submitButton.isEnabled());

        inputFields[0].setText("");
        inputFields[1].setText("100200");
        assertFalse("a range needs both ends", submitButton.isEnabled());
        inputFields[2].setText("100250");
        assertTrue(submitButton.isEnabled());

        spinners[1].setText("");
        assertFalse("no reason chosen", submitButton.isEnabled());
    }
}
