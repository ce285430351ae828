/*
 * Shows or hides form panels and sets up their submit button. When a form is shown, its fields are
 * watched through FormFieldHelper.watchFields, or the button state is set from Constants.FLAGS[0].
 * When it is hidden, the button takes FLAGS[1] and the panels are hidden. Another helper locks an
 * OtpView against autofill, selection and plain-text display. Each method catches every Exception,
 * so a missing view leaves the UI partly updated without an error.
 */
package app.core;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;

public abstract class ViewAnimator {

    /**
     * Shows form and sub. When the nickname field is not GONE, editTexts and amountLayout go to
     * watchFields for the submit button; otherwise the button is only set from FLAGS[0]. Hiding
     * keeps the form's space with INVISIBLE but removes sub with GONE.
     */
    public static void applyFormState(LinearLayout form, TextInputEditText[] editTexts, MaterialAutoCompleteTextView[] amountLayout, LinearLayout sub, final boolean showForm, Activity context) {
        try {
            if (showForm) {
                form.setVisibility(View.VISIBLE);
                sub.setVisibility(View.VISIBLE);
                // A null from findViewById throws here, and the catch swallows it after form and
                // sub have already been made visible.
                if (form.findViewById(R.id.edtNickName).getVisibility() != View.GONE) {
                    FormFieldHelper.watchFields(editTexts, amountLayout, sub.findViewById(R.id.btnSub), context);
                } else {
                    boolean btnSubActivtf = Constants.FLAGS[0];
                    FormFieldHelper.setButtonEnabled((Button) sub.findViewById(R.id.btnSub), btnSubActivtf);
                }
            } else {
                boolean btnSub = Constants.FLAGS[1];
                FormFieldHelper.setButtonEnabled(sub.findViewById(R.id.btnSub), btnSub);
                form.setVisibility(View.INVISIBLE);
                sub.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String value = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Builds the watched field list from the form itself, with no amountLayout. It watches
     * nickname plus amount when the nickname field is present and not GONE, otherwise amount
     * alone. Hiding sets both panels GONE, unlike applyFormState.
     */
    public static void applyAmountFormState(LinearLayout form, LinearLayout sub, final boolean showForm, HostActivity context) {
        try {
            if (showForm) {
                form.setVisibility(View.VISIBLE);
                sub.setVisibility(View.VISIBLE);
                // The null check lets forms without a nickname field fall back to watching the
                // amount only, instead of throwing.
                if (form.findViewById(R.id.edtNickName) != null && form.findViewById(R.id.edtNickName).getVisibility() != View.GONE) {
                    FormFieldHelper.watchFields(new TextInputEditText[]{form.findViewById(R.id.edtNickName), form.findViewById(R.id.edtAmount)}, null, sub.findViewById(R.id.btnSub), context);
                } else {
                    FormFieldHelper.watchFields(new TextInputEditText[]{form.findViewById(R.id.edtAmount)}, null, sub.findViewById(R.id.btnSub), context);
                }
            } else {
                FormFieldHelper.setButtonEnabled(sub.findViewById(R.id.btnSub), Constants.FLAGS[1]);
                form.setVisibility(View.GONE);
                sub.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String value = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }


    /**
     * Performs the same steps as applyFormState, including INVISIBLE rather than GONE for the
     * hidden form.
     */
    public static void applyFormStateChecked(LinearLayout form, TextInputEditText[] editTexts, MaterialAutoCompleteTextView[] amountLayout, LinearLayout sub, final boolean showForm, Activity context) {
        try {
            if (showForm) {
                form.setVisibility(View.VISIBLE);
                sub.setVisibility(View.VISIBLE);
                if (form.findViewById(R.id.edtNickName).getVisibility() != View.GONE) {
                    FormFieldHelper.watchFields(editTexts, amountLayout, sub.findViewById(R.id.btnSub), context);
                } else {
                    boolean btnSubActivtf = Constants.FLAGS[0];
                    FormFieldHelper.setButtonEnabled((Button) sub.findViewById(R.id.btnSub), btnSubActivtf);
                }
            } else {
                boolean btnSub = Constants.FLAGS[1];
                FormFieldHelper.setButtonEnabled(sub.findViewById(R.id.btnSub), btnSub);
                form.setVisibility(View.INVISIBLE);
                sub.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String value = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Turns off autofill for the OTP entry and installs ActionModeCallback2(3) for text selection.
     * It also blocks long-press and selection and masks input with PasswordTransformationMethod.
     */
    public static void secureOtpView(OtpView otpView, Activity context) {

        try {

            // getSystemService returns null where autofill is unavailable, so the disable call is
            // guarded.
            final AutofillManager autofillManager = context.getSystemService(AutofillManager.class);

            if (autofillManager != null) {
                autofillManager.disableAutofillServices();
            }


            // IMPORTANT_FOR_AUTOFILL_NO keeps this view out of autofill requests without changing
            // other views on the screen.
            otpView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            otpView.setCustomSelectionActionModeCallback(
                    new ActionModeCallback2(3)
            );
            otpView.setLongClickable(false);
            otpView.setTextIsSelectable(false);
            // Replaces the transformation only when it is not already the shared
            // PasswordTransformationMethod instance.
            if (!PasswordTransformationMethod.getInstance().equals(otpView.getTransformationMethod())) {
                otpView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }

        catch (Exception ignored) {

        }

    }

}
