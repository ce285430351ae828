/*
 * Drives a password form's live checks. onFocusChange sets an end icon mode on every input layout
 * and, when one of three password field ids gains focus, registers the validator as the text
 * watcher on passwordField. afterTextChanged scores the text with updateConditions, which paints
 * five label, card and icon triples, then sets submitButton from a scan of the input fields that
 * combines blank checks with passwordValid. The condition views and passwordValid are static, so
 * all instances share them and each constructor call overwrites them. Exceptions in each entry
 * point are caught and dropped.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.reg.NewRegisterSetNewPassword;

import java.util.regex.Matcher;

public final class PasswordValidator implements View.OnFocusChangeListener, TextWatcher {
    public TextInputEditText passwordField;
    public Button submitButton;
    public TextView[] conditionLabels;
    public BaseActivity context;
    public String currentText;
    public TextInputEditText[] inputFields;
    public TextInputLayout[] inputLayouts;
    public TextInputLayout passwordLayout;
    /**
     * Latest verdict, always one of the two Constants.flags values; updateConditions returns it
     * and afterTextChanged passes it to the submit button.
     */
    public boolean enabled;

    public static ImageView[] conditionIcons;
    public static LinearLayout conditionsLayout;

    public static CardView[] conditionCards;

    /**
     * Static, so the field scan in afterTextChanged reads the last result stored by any instance.
     */
    public static boolean passwordValid = Constants.flags[1];


    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Sets the three static condition-view fields to null, which holds for every instance until
     * the other constructor runs.
     */
    public PasswordValidator(TextInputLayout[] layouts, TextInputEditText[] fields, TextInputLayout layout, TextInputEditText field, TextInputEditText otherField, Button button, TextView[] labels, NewRegisterSetNewPassword  context) {
        super();
        this.enabled = Constants.flags[1];
        this.currentText = StringDecoder.decode(-513720822963905L);
        try {
            this.inputLayouts = layouts;
            this.inputFields = fields;
            this.passwordLayout = layout;
            this.passwordField = field;
            submitButton = button;
            conditionLabels = labels;
            conditionsLayout = null;
            conditionCards = null;
            conditionIcons = null;
            this.context = context;
        } catch (Exception e) {

        }
    }



    /**
     * Stores the condition panel, cards and icons in the static fields, replacing whatever an
     * earlier instance set.
     */
    public PasswordValidator(TextInputLayout[] layouts, TextInputEditText[] fields, TextInputLayout layout, TextInputEditText field, TextInputEditText otherField, Button button, TextView[] labels, LinearLayout conditionsView, CardView[] cardViews, ImageView[] imageViews, TimedActivity activity) {
        super();

        this.enabled = Constants.flags[1];
        this.currentText = StringDecoder.decode(-513725117931201L);
        try {
            this.inputLayouts = layouts;
            this.inputFields = fields;
            this.passwordLayout = layout;
            this.passwordField = field;
            PasswordValidator.this.submitButton = button;
            PasswordValidator.this.conditionLabels = labels;
            conditionsLayout = conditionsView;
            conditionCards = cardViews;
            conditionIcons = imageViews;
            this.context = activity;
        } catch (Exception e) {
            // only reads the shared string tables
            String[] strings = StringTables.entries;
            try {
                String shared = SharedStrings.current;
            } catch (Exception e1) {
            }
        }
    }

    // Colours each password condition and returns true only when all of them are met.
    public final boolean updateConditions(String password, TextView[] labels, CardView[] cards, ImageView[] icons, BaseActivity activity) {
        boolean hasSpace;
        int longEnough;
        int incorrectColor;
        boolean hasComment;
        try {
            // All four patterns are searched with find(), so a match anywhere in the text counts.
            // A null password throws here, before enabled is reset, and the catch then returns
            // enabled's earlier value.
            Matcher digitMatcher = ErrorMessages.digitPattern.matcher(password);
            Matcher quoteMatcher = ErrorMessages.quotePattern.matcher(password);
            Matcher commentMatcher = ErrorMessages.commentPattern.matcher(password);
            Matcher spaceMatcher = ErrorMessages.spacePattern.matcher(password);
            boolean hasQuote = quoteMatcher.find();
            boolean hasDigit = digitMatcher.find();
            hasSpace = spaceMatcher.find();
            hasComment = commentMatcher.find();
            // Reset before any painting, so enabled only becomes flags[0] when the final
            // all-conditions check passes.
            this.enabled = Constants.flags[1];
            int correctColor = activity.getColor(R.color.conditionsCorrectClr);
            incorrectColor = activity.getColor(R.color.conditionsInCorrectClr);
            Drawable tickDrawable = activity.getResources().getDrawable(R.drawable.tickwhitemark);
            Drawable errorDrawable = activity.getResources().getDrawable(R.drawable.errorpwd);
            // Slot 0 is length, 1 spacePattern, 2 digitPattern, 3 quotePattern and 4
            // commentPattern. An empty password is first painted incorrect in every slot. The
            // branches below then repaint each slot from its own match, so only slot 0 is sure to
            // stay incorrect.
            if (StringUtils.nullToEmpty(password).isEmpty()) {
                labels[0].setTextColor(incorrectColor);
                labels[1].setTextColor(incorrectColor);
                labels[2].setTextColor(incorrectColor);
                labels[3].setTextColor(incorrectColor);
                labels[4].setTextColor(incorrectColor);
                icons[0].setBackground(errorDrawable);
                icons[1].setBackground(errorDrawable);
                icons[2].setBackground(errorDrawable);
                icons[3].setBackground(errorDrawable);
                icons[4].setBackground(errorDrawable);
                cards[0].setCardBackgroundColor(incorrectColor);
                cards[1].setCardBackgroundColor(incorrectColor);
                cards[2].setCardBackgroundColor(incorrectColor);
                cards[3].setCardBackgroundColor(incorrectColor);
                cards[4].setCardBackgroundColor(incorrectColor);
                longEnough = 0;
            } else {
                // Length is counted after trimming: with a minimum of 8, the text "  abcdefg  "
                // trims to 7 characters and fails.
                longEnough = password.trim().length() >= ErrorMessages.limitsFour6[0] ? 1 : 0;
            }
            if (longEnough != 0) {
                labels[0].setTextColor(correctColor);
                cards[0].setCardBackgroundColor(correctColor);
                icons[0].setBackground(tickDrawable);
            } else {
                labels[0].setTextColor(incorrectColor);
                cards[0].setCardBackgroundColor(incorrectColor);
                icons[0].setBackground(errorDrawable);
            }
            if (hasSpace) {
                labels[1].setTextColor(correctColor);
                cards[1].setCardBackgroundColor(correctColor);
                icons[1].setBackground(tickDrawable);
            } else {
                labels[1].setTextColor(incorrectColor);
                cards[1].setCardBackgroundColor(incorrectColor);
                icons[1].setBackground(errorDrawable);
            }
            if (hasDigit) {
                labels[2].setTextColor(correctColor);
                cards[2].setCardBackgroundColor(correctColor);
                icons[2].setBackground(tickDrawable);
            } else {
                labels[2].setTextColor(incorrectColor);
                cards[2].setCardBackgroundColor(incorrectColor);
                icons[2].setBackground(errorDrawable);

            }
            if (hasQuote) {
                labels[3].setTextColor(correctColor);
                cards[3].setCardBackgroundColor(correctColor);
                icons[3].setBackground(tickDrawable);
            } else {
                labels[3].setTextColor(incorrectColor);
                cards[3].setCardBackgroundColor(incorrectColor);
                icons[3].setBackground(errorDrawable);
            }
            if (!hasComment) {
                labels[4].setTextColor(incorrectColor);
                cards[4].setCardBackgroundColor(incorrectColor);
                icons[4].setBackground(errorDrawable);
            } else {
                labels[4].setTextColor(correctColor);
                cards[4].setCardBackgroundColor(correctColor);
                icons[4].setBackground(tickDrawable);
            }
            // Only when all five checks pass does enabled become flags[0]; this block repaints the
            // same correct state the branches above already set.
            if (longEnough != 0 && hasSpace && hasDigit && hasQuote && longEnough != 0 && hasComment) {
                this.enabled = Constants.flags[0];
                labels[0].setTextColor(correctColor);
                labels[1].setTextColor(correctColor);
                labels[2].setTextColor(correctColor);
                labels[3].setTextColor(correctColor);
                labels[4].setTextColor(correctColor);
                icons[0].setBackground(tickDrawable);
                icons[1].setBackground(tickDrawable);
                icons[2].setBackground(tickDrawable);
                icons[3].setBackground(tickDrawable);
                icons[4].setBackground(tickDrawable);
                cards[0].setCardBackgroundColor(correctColor);
                cards[1].setCardBackgroundColor(correctColor);
                cards[2].setCardBackgroundColor(correctColor);
                cards[3].setCardBackgroundColor(correctColor);
                cards[4].setCardBackgroundColor(correctColor);
            }
        } catch (Exception e) {
            // An exception from an array with fewer than five entries or a null view stops the
            // painting part-way, and enabled is returned as it stood at that moment.
            String[] strings = StringTables.entries;
            try {
                String shared = SharedStrings.current;
            } catch (Exception e1) {
            }
        }
        return this.enabled;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            boolean isBlank;
            int i;
            // The raw, untrimmed text is stored first.
            this.currentText = (editable.toString());

            // For the current-password field nothing is scored, so passwordValid keeps the last
            // value any instance stored.
            if (this.passwordField.getId() != R.id.edtCuPwd) {
                passwordValid = this.updateConditions(this.currentText, this.conditionLabels, conditionCards, conditionIcons, this.context);
            }
            // A blank field gives flags[1] and stops the loop; otherwise passwordValid picks
            // between flags[0] and flags[1]. currentText ends up as the trimmed text of the last
            // field checked.
            for (i = (0); i < this.inputFields.length; ++i) {
                String encodedString = this.currentText = (this.inputFields[i].getText().toString().trim());
                String shared = SharedStrings.current;
                isBlank = FieldValidator.isBlank(encodedString);

                if (isBlank) {
                    this.enabled = Constants.flags[1];
                    break;
                }

                if (passwordValid) {
                    this.enabled = Constants.flags[0];
                    continue;
                }
                this.enabled = Constants.flags[1];
            }
            // With an empty inputFields array the loop does nothing, and the button follows
            // enabled as the scoring step left it.
            ButtonUtils.setButtonEnabled(submitButton, enabled);
        } catch (Exception e) {
            String[] strings = StringTables.entries;
            try {
                String shared = SharedStrings.current;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        try {
            TextView EnteredPWDValue;

            // Runs on focus loss too, before the hasFocus check; mode 1 is TextInputLayout's
            // password toggle. inputLayouts must be at least as long as inputFields, or the loop
            // throws and the rest is skipped.
            for (int i = (0); i < this.inputFields.length; ++i) {
                this.inputLayouts[i].setEndIconMode((1));
            }
            if (!hasFocus) {
                return;
            }

            // The focused view's id only picks the branch: the watcher always goes on
            // passwordField and the icon always on passwordLayout.
            int id = view.getId();
            EnteredPWDValue = this.passwordField;
            TextInputLayout layout = this.passwordLayout;
            if (id == R.id.edtCuPwd) {
                layout.setEndIconMode((1));
                layout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                // This runs on every focus gain, and TextView keeps every watcher it is given, so
                // any earlier registration of this one is removed first.
                EnteredPWDValue.removeTextChangedListener(this);
                EnteredPWDValue.addTextChangedListener(this);
                return;
            }
            // Any other focused id leaves the watcher and icons as they are.
            if (id != R.id.edtNewPwd && id != R.id.edtCNewPwd) {
                return;
            }
            layout.setEndIconMode((1));
            layout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
            EnteredPWDValue.removeTextChangedListener(this);
            EnteredPWDValue.addTextChangedListener(this);
            // For the new and confirm fields, the shared static conditions panel is also hidden.
            conditionsLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            String[] strings = StringTables.entries;
            try {
                String shared = SharedStrings.current;
            } catch (Exception e1) {
            }
        }
    }
}
