/*
 * Static helpers that prepare Android form views: they turn off autofill, block copy, paste and
 * text selection, add amount filters, mark the window secure, set up switches, and attach text
 * watchers that decide whether a submit button is enabled. Most behaviour depends on BuildConfig
 * flags. With enable_validation off, each binding helper sets the button to Constants.FLAGS[0] and
 * attaches no watcher. Every helper except the forwarding aliases at the end wraps its work in
 * try/catch and swallows any exception, so a null array or view ends that helper early without any
 * report. Shared static state includes the per-button FormValidator map used by bindValidation,
 * and the country code, phone number and validity result written by isPhoneValid.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferOnceOffConfirmation;
import com.jalretix.utils.NoMenuEditText;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * The class is abstract and has only static members, so it is used without creating instances.
 */
public abstract class ButtonUtils {

    /**
     * Holds one FormValidator per submit button, created and then reused by bindValidation. Being
     * static, the map is shared by every screen for as long as the class is loaded.
     */
    public static final HashMap<Button, FormValidator> watchersByButton = new HashMap<>();

    /**
     * Holds the last result of isPhoneValid. It starts as Constants.FLAGS[1] and is reset to that
     * value during each check.
     */
    public static boolean countryCodeValid = Constants.FLAGS[1];
    /**
     * Holds the last country code read by isPhoneValid. Its initial value is decoded when the
     * class loads, and each call replaces it.
     */
    public static String countryCode = StringDecoder.decode(-485979629199041L);
    /**
     * Holds the last trimmed phone text read by isPhoneValid. Like countryCode, it starts from a
     * decoded value and each call overwrites it.
     */
    public static String phoneNumber = StringDecoder.decode(-485983924166337L);

    // ================= BUTTON HELPERS =================

    public static void setButtonEnabled (Button button, boolean enabled) {
        // Any exception from setEnabled, including one caused by a null button, is swallowed, so
        // callers need no null check.
        try {
            button.setEnabled (enabled);
        } catch (Exception ignored) {
        }
    }

    // ================= PHONE UTILS =================

    public static boolean isPhoneValid (TextInputEditText phoneEditText, CountryCodePicker ccp, FragmentHost activity) {
        // The result is stored in the static countryCodeValid and also returned, and countryCode
        // and phoneNumber are updated as side effects. If reading the picker or the text throws,
        // for example because getText is null, countryCodeValid keeps the value set by the
        // previous call, and that value is returned.
        try {
            countryCode = ccp.getSelectedCountryCode ();
            phoneNumber = Objects.requireNonNull (phoneEditText.getText ()).toString ().trim ();
            countryCodeValid = Constants.FLAGS[1];
            // The phone text matters only when the selected code equals the mbNoCountryCd string.
            // For example, a matching code with phone text "  " trims to empty and gives false.
            // Any other code gives Constants.FLAGS[0] whatever the number is.
            if (countryCode.equalsIgnoreCase (activity.getResources ().getString (R.string.mbNoCountryCd))) {
                countryCodeValid = !phoneNumber.isEmpty ();
            } else {
                countryCodeValid = Constants.FLAGS[0];
            }
        } catch (Exception ignored) {
        }
        return countryCodeValid;
    }

    // ================= AUTOFILL HELPERS =================

    public static void disableAutofillForTexts (NoMenuEditText[] views, Activity activity) {
        try {
            // The autofill service is fetched and disabled once for each element. An exception on
            // any element, such as a null view or no AutofillManager, ends the loop and leaves the
            // later views unchanged.
            for (NoMenuEditText dropdown : views) {
                AutofillManager autofillManager =
                        activity.getSystemService (AutofillManager.class);
                autofillManager.disableAutofillServices ();
                dropdown.setImportantForAutofill (View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception ignored) {
        }
    }

    public static void disableAutofillForPins (PinView[] pinViews, Activity activity) {
        try {
            // Follows the same per-element steps as disableAutofillForTexts. An empty array does
            // nothing, and the autofill service is not disabled either.
            for (PinView dropdown : pinViews) {
                AutofillManager autofillManager =
                        activity.getSystemService (AutofillManager.class);
                autofillManager.disableAutofillServices ();
                dropdown.setImportantForAutofill (View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception ignored) {
        }
    }

    // ================= TEXT INPUT SECURITY =================

    public static void blockCopyPaste (TextInputEditText[] dropdowns) {
        // A failure while disabling autofill does not stop the copy/paste setup below
        try {
            for (TextInputEditText dropdown : dropdowns) {
                dropdown.setImportantForAutofill (View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception ignored) {
        }
        try {
            if (BuildConfig.disable_copy_paste) {
                for (int i = 0; i < dropdowns.length; i++) {
                    // ActionModeCallback2 gets 1 here, while secureTexts passes 0 and
                    // securePinViews passes 2.
                    dropdowns[i].setCustomSelectionActionModeCallback (new ActionModeCallback2 (1));
                    dropdowns[i].setLongClickable (false);
                    dropdowns[i].setTextIsSelectable (false);
                    TextView view = dropdowns[i];
                    NoCopyInputFilter noCopyFilter = new NoCopyInputFilter ();
                    // The existing filters are kept and the no-copy filter is appended last. With
                    // two filters already set, newFilters has length 3 and the new filter sits at
                    // index 2. Calling this twice on the same view appends a second
                    // NoCopyInputFilter.
                    InputFilter[] oldFilters = view.getFilters ();
                    InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
                    System.arraycopy (oldFilters, 0, newFilters, 0, oldFilters.length);
                    newFilters[oldFilters.length] = noCopyFilter;
                    view.setFilters (newFilters);
                }
            }
        } catch (Exception ignored) {
        }
    }

    // ================= VALIDATION =================

    public static void watchFields (TextInputEditText[] inputDropdowns,
                                    MaterialAutoCompleteTextView[] autoCompleteDropdowns,
                                    Button actionButton,
                                    Activity activity) {
        // A failure while disabling autofill does not stop the watcher setup below
        try {
            for (TextInputEditText dropdown : inputDropdowns) {
                dropdown.setImportantForAutofill (View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception ignored) {
        }
        try {
            if (BuildConfig.enable_validation) {
                // Each field gets its own FormValidator, and each validator is given both arrays,
                // so a change in any field can re-evaluate the whole form. If both arrays are
                // null, nothing is registered and the button is left as it is. Calling this again
                // for the same views adds more validators and does not replace the existing ones.
                if (autoCompleteDropdowns != null && inputDropdowns != null) {
                    for (int i = 0; i < inputDropdowns.length; i++) {
                        inputDropdowns[i].addTextChangedListener (
                                new FormValidator (inputDropdowns, autoCompleteDropdowns, actionButton, activity)
                        );
                    }
                    for (int i = 0; i < autoCompleteDropdowns.length; i++) {
                        autoCompleteDropdowns[i].addTextChangedListener (
                                new FormValidator (inputDropdowns, autoCompleteDropdowns, actionButton, activity)
                        );
                    }
                } else if (autoCompleteDropdowns != null && inputDropdowns == null) {
                    for (int i = 0; i < autoCompleteDropdowns.length; i++) {
                        autoCompleteDropdowns[i].addTextChangedListener (
                                new FormValidator (null, autoCompleteDropdowns, actionButton, activity)
                        );
                    }
                }
                // This is a separate if rather than an else-if, but its condition rules out both
                // cases above, so at most one of the three branches runs.
                if (autoCompleteDropdowns == null && inputDropdowns != null) {
                    for (int i = 0; i < inputDropdowns.length; i++) {
                        inputDropdowns[i].addTextChangedListener (
                                new FormValidator (inputDropdowns, null, actionButton, activity)
                        );
                    }
                }
            } else {
                setButtonEnabled (actionButton, Constants.FLAGS[0]);
            }
        } catch (Exception ignored) {
        }
    }

    public static void bindValidation (TextInputEditText[] requiredInputs,
                                       MaterialAutoCompleteTextView[] requiredDropdowns,
                                       MaterialCheckBox[] requiredBoxes,
                                       Button submitButton) {
        try {
            if (!BuildConfig.enable_validation) {
                setButtonEnabled (submitButton, Constants.FLAGS[0]);
                return;
            }
            // Unlike watchFields, this shares one FormValidator among all views of a button. It
            // looks the validator up in watchersByButton, so a later call for the same button
            // reuses it with the new arrays.
            FormValidator watcher = watchersByButton.get (submitButton);
            if (watcher == null) {
                watcher = new FormValidator ();
                watcher.watchedViews = new HashSet<> ();
                watcher.submitButton = submitButton;
                watcher.requiredTexts = requiredInputs;
                watcher.requiredDropdowns = requiredDropdowns;
                watcher.requiredBoxes = requiredBoxes;
                // The button state is computed from the current values before any listener is
                // attached, so a pre-filled form shows the correct state right away.
                watcher.updateSubmitState ();
                // The map entry is made before listeners are attached, so a later call for this
                // button takes the update branch even if the loops below throw. On this path only
                // requiredInputs may be null. requiredDropdowns and requiredBoxes must be arrays,
                // though they may be empty.
                watchersByButton.put (submitButton, watcher);
                if (requiredInputs != null) {
                    for (TextInputEditText input : requiredInputs) {
                        input.addTextChangedListener (watcher);
                    }
                }
                for (MaterialAutoCompleteTextView dropdown : requiredDropdowns) {
                    dropdown.addTextChangedListener (watcher);
                }
                for (MaterialCheckBox checkBox : requiredBoxes) {
                    checkBox.setOnCheckedChangeListener (watcher);
                }
            } else {
                watcher.requiredTexts = requiredInputs;
                watcher.requiredDropdowns = requiredDropdowns;
                watcher.requiredBoxes = requiredBoxes;
                // On reuse, the text views are passed to watchViews and get no listener directly
                // here. The watcher's watchedViews set was created on the first bind.
                watcher.watchViews (requiredInputs);
                watcher.watchViews (requiredDropdowns);
                // This inner catch absorbs a null requiredBoxes array so that updateSubmitState
                // below still runs. Null entries inside the array are skipped one by one.
                try {
                    for (MaterialCheckBox checkBox : requiredBoxes) {
                        if (checkBox != null) {
                            checkBox.setOnCheckedChangeListener (watcher);
                        }
                    }
                } catch (Exception ignored) {
                }
                // The state is recomputed last so the button reflects the newly supplied arrays.
                watcher.updateSubmitState ();
            }
        } catch (Exception ignored) {
        }
    }

    public static void bindTextWatchers (NoMenuEditText[] fields,
                                         Button toggleButton,
                                         TimedActivity activity) {
        try {
            // disableAutofillForTexts catches its own exceptions, so the watcher setup below runs
            // even when that step fails.
            disableAutofillForTexts (fields, activity);
            if (BuildConfig.enable_validation) {
                // Each field gets a new watcher holding this form's button and fields, so binding
                // another form afterwards leaves the watchers of this one as they are.
                for (TextView field : fields) {
                    ToggleTextWatcher watcher = new ToggleTextWatcher ();
                    watcher.toggleButton = toggleButton;
                    watcher.fields = fields;
                    // enabled is a static field of ToggleTextWatcher, so this assignment affects
                    // every instance, including watchers from other forms. It is set to
                    // Constants.FLAGS[1] once for each field.
                    ToggleTextWatcher.enabled = Constants.FLAGS[1];
                    field.addTextChangedListener (watcher);
                }
            } else {
                setButtonEnabled (toggleButton, Constants.FLAGS[0]);
            }
        } catch (Exception ignored) {
        }
    }

    public static void bindPinWatchers (PinView[] fields,
                                        Button toggleButton,
                                        int maxLength,
                                        Activity activity) {
        try {
            // As in bindTextWatchers, any failure in this step is absorbed inside
            // disableAutofillForPins.
            disableAutofillForPins (fields, activity);
            if (BuildConfig.enable_validation) {
                for (TextView field : fields) {
                    PinTextWatcher watcher = new PinTextWatcher ();
                    // The button, pin views and expected length are kept per watcher instance.
                    watcher.submitButton = toggleButton;
                    watcher.pinViews = fields;
                    watcher.expectedLength = maxLength;
                    field.addTextChangedListener (watcher);
                }
            } else {
                setButtonEnabled (toggleButton, Constants.FLAGS[0]);
            }
        } catch (Exception ignored) {
        }
    }

    // ================= FIELD UTILS =================

    public static void enableFields (TextInputEditText[] fields) {
        try {
            // A null element ends the loop, and the fields before it stay enabled.
            for (TextInputEditText field : fields) {
                field.setEnabled (true);
            }
        } catch (Exception ignored) {
        }
    }

    public static void disableFields (TextInputEditText[] fields) {
        try {
            for (TextInputEditText field : fields) {
                field.setEnabled (false);
            }
        } catch (Exception ignored) {
        }
    }

    public static void disableTexts (NoMenuEditText[] fields) {
        try {
            for (NoMenuEditText field : fields) {
                field.setEnabled (false);
            }
        } catch (Exception ignored) {
        }
    }

    public static void setSecureWindow (Activity activity) {
        try {
            if (BuildConfig.enable_screenshot_secure) {
                // Passing FLAG_SECURE as both the value and the mask turns on only that flag and
                // leaves the other window flags unchanged. The window content is then kept out of
                // screenshots and non-secure displays.
                activity.getWindow ().setFlags (
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                );
            }
        } catch (Exception ignored) {
        }
    }

    public static void disableAutofillTexts (TextInputEditText[] dropdowns, FragmentHost activity) {
        try {
            for (TextInputEditText dropdown : dropdowns) {
                // Works the same as disableAutofillForTexts, but for TextInputEditText views, and
                // it gets the service from a FragmentHost.
                AutofillManager autofillManager =
                        activity.getSystemService (AutofillManager.class);
                autofillManager.disableAutofillServices ();
                dropdown.setImportantForAutofill (View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception ignored) {
        }
    }

    public static void setAmountFilters (TextInputEditText[] amountFields, FragmentHost activity) {
        try {
            if (BuildConfig.enable_security_decimal_formatter) {
                for (int i = 0; i < amountFields.length; i++) {
                    // Sets the input type to numeric with a decimal point allowed.
                    amountFields[i].setInputType (
                            InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER
                    );
                    // setFilters replaces every filter already on the field, including a
                    // NoCopyInputFilter added by blockCopyPaste, so running this after
                    // blockCopyPaste drops that filter. The two limits come from the amtMaxLen and
                    // amtDecimalMaxLen integer resources.
                    amountFields[i].setFilters (new InputFilter[]{
                            new AmountInputFilter (
                                    activity.getResources ().getInteger (R.integer.amtMaxLen),
                                    activity.getResources ().getInteger (R.integer.amtDecimalMaxLen)
                            )
                    });
                    TextInputEditText field = amountFields[i];
                    // Each field gets its own InputTextWatcher bound to that field. The inner
                    // catch keeps one failed attachment from stopping the remaining fields.
                    try {
                        field.addTextChangedListener (
                                new InputTextWatcher (activity, field, 0)
                        );
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void secureTexts (NoMenuEditText[] fields, Activity activity) {
        try {
            disableAutofillForTexts (fields, activity);

            // Unlike blockCopyPaste, this adds no NoCopyInputFilter. It only sets the selection
            // callback and turns off long-press and text selection.
            if (BuildConfig.disable_copy_paste) {
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setCustomSelectionActionModeCallback (new ActionModeCallback2 (0));
                    fields[i].setLongClickable (false);
                    fields[i].setTextIsSelectable (false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void securePinViews (PinView[] fields,
                                       Activity activity) {
        try {
            disableAutofillForPins (fields, activity);
            if (BuildConfig.disable_copy_paste) {
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setCustomSelectionActionModeCallback (new ActionModeCallback2 (2));
                    fields[i].setLongClickable (false);
                    fields[i].setTextIsSelectable (false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void setupSwitch (LinearLayout template,
                                    SwitchCompat toggle,
                                    Boolean enablePayment,
                                    Boolean setDefaultChecked,
                                    String labelText,
                                    Typeface typography,
                                    FundsTransferOnceOffConfirmation fragment) {
        try {
            if (!enablePayment) {
                // The template row is shown when enablePayment is false and hidden when it is
                // true, and the label is set in both cases. A null Boolean throws on unboxing, and
                // the rest of the setup is skipped.
                template.setVisibility (LinearLayout.VISIBLE);
                toggle.setText (labelText);
            } else {
                template.setVisibility (LinearLayout.GONE);
                toggle.setText (labelText);
            }
            toggle.setTypeface (typography);
            // The checked state is set before the listener is attached, so this initial setChecked
            // does not invoke FundsToggleListener.
            toggle.setChecked (Constants.FLAGS[1]);
            toggle.setOnCheckedChangeListener (
                    new FundsToggleListener (setDefaultChecked, toggle, fragment)
            );
        } catch (Exception ignored) {
        }
    }

    public static void setupToggle (LinearLayout template,
                                    SwitchCompat toggle,
                                    Boolean enabled,
                                    String labelText,
                                    Typeface typography) {
        try {
            if (!enabled) {
                template.setVisibility (LinearLayout.VISIBLE);
                toggle.setText (labelText);
            } else {
                template.setVisibility (LinearLayout.GONE);
                toggle.setText (labelText);
            }
            toggle.setTypeface (typography);
            // As in setupSwitch, the initial check happens before CheckedChangeHandler is
            // attached, so the handler does not see it.
            toggle.setChecked (Constants.FLAGS[1]);
            toggle.setOnCheckedChangeListener (
                    new CheckedChangeHandler (5, toggle)
            );
        } catch (Exception ignored) {
        }
    }

    // ================= OTHER NAMES =================
    // The names that screens give the helpers above.

    public static void bindSubmit (TextInputEditText[] inputs, MaterialAutoCompleteTextView[] dropdowns,
                                   Button button, Activity activity) {
        // Behaves exactly like watchFields, so each call adds new per-field FormValidator
        // instances.
        watchFields (inputs, dropdowns, button, activity);
    }

    public static void bindInputsToButton (TextInputEditText[] inputs, MaterialAutoCompleteTextView[] dropdowns,
                                           Button button, Activity activity) {
        watchFields (inputs, dropdowns, button, activity);
    }

    public static void bindSubmitButton (PinView[] fields, Button button, int maxLength, Activity activity) {
        // Forwards to bindPinWatchers with the same expected length, which every PinTextWatcher
        // receives.
        bindPinWatchers (fields, button, maxLength, activity);
    }

    public static void attachPinFields (PinView[] fields, Activity activity) {
        securePinViews (fields, activity);
    }

    public static void blockPaste (TextInputEditText[] fields) {
        // blockPaste, configureInputs and setupFields all forward to blockCopyPaste and behave
        // identically.
        blockCopyPaste (fields);
    }

    public static void configureInputs (TextInputEditText[] fields) {
        blockCopyPaste (fields);
    }

    public static void setupFields (TextInputEditText[] fields) {
        blockCopyPaste (fields);
    }

    public static void lockFields (TextInputEditText[] fields) {
        // Only disables the fields. Within this class, only enableFields turns them back on.
        disableFields (fields);
    }
}
