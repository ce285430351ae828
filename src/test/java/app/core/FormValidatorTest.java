package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The forms' submit button, as ButtonUtils ties it to the fields through FormValidator: it is on only
 * while every required field holds more than blanks (forgot password, self registration, change
 * password, scan to pay, transfers) and, on the debit card application, while the terms box is ticked;
 * and the security answers' rule (new registration, default set, managing the questions): no two alike.
 */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {
    private Activity activity;
    private Button submit;

    @Before
    public void form() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        submit = new Button(activity);
    }

    @Test
    public void submitIsOnOnlyWhileEveryFieldAndDropdownHoldsText() {
        TextInputEditText name = new TextInputEditText(activity);
        TextInputEditText amount = new TextInputEditText(activity);
        MaterialAutoCompleteTextView account = new MaterialAutoCompleteTextView(activity);
        ButtonUtils.watchFields(new TextInputEditText[] {name, amount}, new MaterialAutoCompleteTextView[] {account},
                submit, activity);
        assertFalse("an empty form", submit.isEnabled());

        TestServer.type(name, "Jane Doe");
        TestServer.type(amount, "   ");
        TestServer.type(account, "0100012345678");
        assertFalse("an amount of blanks", submit.isEnabled());
        amount.setText("250");
        assertTrue(submit.isEnabled());

        account.setText("  ");
        assertFalse("no account chosen", submit.isEnabled());
        TestServer.type(account, "0100012345678");
        name.setText("");
        assertFalse("the name cleared", submit.isEnabled());
    }

    @Test
    public void theTermsBoxMustBeTickedBesideTheAccount() {
        MaterialAutoCompleteTextView account = new MaterialAutoCompleteTextView(activity);
        MaterialCheckBox terms = new MaterialCheckBox(activity);
        ButtonUtils.bindValidation(null, new MaterialAutoCompleteTextView[] {account},
                new MaterialCheckBox[] {terms}, submit);
        TestServer.type(account, "0100012345678");
        assertFalse("terms not accepted", submit.isEnabled());
        terms.setChecked(true);
        assertTrue(submit.isEnabled());
        terms.setChecked(false);
        assertFalse("terms unticked again", submit.isEnabled());
    }

    @Test
    public void anyTwoAlikeSecurityAnswersAreRefused() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue("first and second", FormValidator.hasDuplicateAnswers(new String[] {"ugali", "ugali", "orange"}, screen));
        assertTrue("first and third", FormValidator.hasDuplicateAnswers(new String[] {"eldoret", "ugali", "eldoret"}, screen));
        assertTrue("second and third", FormValidator.hasDuplicateAnswers(new String[] {"ugali", "eldoret", "eldoret"}, screen));
        assertEquals(screen.getString(R.string.ansnotsame), ShadowToast.getTextOfLatestToast());
        assertFalse("three different", FormValidator.hasDuplicateAnswers(new String[] {"eldoret", "ugali", "orange"}, screen));
    }
}
