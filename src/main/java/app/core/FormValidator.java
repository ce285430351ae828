/*
 * Serves form screens in two ways. An instance watches required text fields and dropdowns and
 * keeps submitButton in step with them. The static methods check entered strings against type
 * keys, written below as their ErrorMessages.stringTable index, and show a localized message
 * through FontLoader.showTypefaceText when a check fails. validateFields sends each field to the
 * matching checker and stops at the first failure. The sense of the result varies: the amount,
 * date, length and selection checks return true for valid input, while the PIN, duplicate and
 * blank checks return true when they found a problem.
 */
package app.core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Enables submitButton only while every required text and dropdown holds non-blank text and every
 * required box is checked. Every text or check change re-runs the test.
 *
 * The static validators keep their results in shared static fields instead of locals. Calls
 * must therefore not overlap across threads, and a path that does not assign a result field
 * returns the value left by an earlier call.
 */
public final class FormValidator implements TextWatcher, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Views that already carry this listener; watchViews consults it, so a view passed twice, or
     * passed in both arrays, gets only one listener.
     */
    public HashSet watchedViews;
    public Button submitButton;
    public TextInputEditText[] requiredTexts;
    public MaterialAutoCompleteTextView[] requiredDropdowns;
    /**
     * Both constructors leave this null, so the box test in updateSubmitState runs only if the
     * field is assigned from outside.
     */
    public MaterialCheckBox[] requiredBoxes;

    public FormValidator(TextInputEditText[] requiredTexts, MaterialAutoCompleteTextView[] requiredDropdowns, Button submitButton, Activity activity) {
        this.watchedViews = new HashSet<>();
        this.submitButton = submitButton;
        this.requiredTexts = requiredTexts;
        this.requiredDropdowns = requiredDropdowns;
        this.requiredBoxes = null;
        // Listeners go on before the first updateSubmitState, so every later edit re-runs the
        // check; the initial call sets the button to match whatever the fields already hold.
        watchViews(this.requiredTexts);
        watchViews(this.requiredDropdowns);
        updateSubmitState();
    }

    /**
     * Leaves every field null, including watchedViews, so watchViews must not be given a non-empty
     * array on an instance built this way.
     */
    public FormValidator() {
    }

    /**
     * Takes TextView[] so that both TextInputEditText[] and MaterialAutoCompleteTextView[] can be
     * passed through array covariance. A null array is ignored, null entries are skipped, and a
     * view already in watchedViews is not registered again.
     */
    public final void watchViews(TextView[] views) {
        if (views != null) {
            for (TextView v : views) {
                if (v != null && !this.watchedViews.contains(v)) {
                    v.addTextChangedListener(this);
                    this.watchedViews.add(v);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable edi) {
        updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both check listeners re-run the same test. The constructor does not register them, so they
     * fire only for buttons or groups whose listener is set to this object elsewhere.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateSubmitState();
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        updateSubmitState();
    }

    // Enables the button only when every required field is filled in and every required box is checked.
    public final void updateSubmitState() {
        // Texts are tested first, then dropdowns, then boxes. The first failure sets the button
        // with Constants.flags[1] and returns; only a full pass sets it with Constants.flags[0].
        try {
            Button button = this.submitButton;
            TextInputEditText[] textInputEditTextArr = this.requiredTexts;
            if (textInputEditTextArr != null) {
                for (EditText view : textInputEditTextArr) {
                    // A null view or null text counts as empty, and trimming makes whitespace-only
                    // input empty too, so a field holding three spaces keeps the button in its
                    // failing state.
                    if (view == null || view.getText() == null || view.getText().toString().trim().isEmpty()) {
                        ButtonUtils.setButtonEnabled(button, Constants.flags[1]);
                        return;
                    }
                }
            }
            MaterialAutoCompleteTextView[] cb = this.requiredDropdowns;
            if (cb != null) {
                for (EditText view : cb) {
                    if (view == null || view.getText() == null || view.getText().toString().trim().isEmpty()) {
                        ButtonUtils.setButtonEnabled(button, Constants.flags[1]);
                        return;
                    }
                }
            }
            MaterialCheckBox[] cbs = this.requiredBoxes;
            if (cbs != null) {
                for (MaterialCheckBox box : cbs) {
                    // Entries here are not null-checked; a null box throws, the catch below
                    // swallows it, and the button keeps whatever state it had.
                    if (!box.isChecked()) {
                        ButtonUtils.setButtonEnabled(button, Constants.flags[1]);
                        return;
                    }
                }
            }
            ButtonUtils.setButtonEnabled(button, Constants.flags[0]);
        } catch (Exception exception) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e) {
            }
        }
    }

	
	/**
	 * Result flags, one family per checker, shared by every caller. Their sense differs: pinMatch,
	 * duplicateFound, blankResult and singleBlankResult are true when a problem was found, while
	 * the rest are true when the input passed. validationResult is written by validateFields,
	 * validateField, checkBalance and allNonBlank alike. amountValid is written by four amount
	 * checkers.
	 */
	public static boolean validationResult, blankResult, singleBlankResult, dateRangeValid, ageLimitValid, lengthValid, pinMatch, amountValid, multipleValid, regexValid, duplicateFound,
		selectionValid, formatValid, mobileLengthValid, pairValid, lengthRangeValid, regexMatched, tcAccepted, dateValid, flagOk;
	/**
	 * Scratch strings. errorMessage is rewritten by showFieldError, showZeroFieldError,
	 * checkMinMaxAmount and checkMultiple, so an unmatched key in either message mapper shows
	 * whatever text the last call left. minErrorMessage, compareValue and fieldValue double as
	 * per-field scratch in checkFieldsUnchanged.
	 */
	public static String errorMessage = StringDecoder.decode(-512775930158785L), maxErrorMessage = StringDecoder.decode(-512780225126081L), 
			minErrorMessage = StringDecoder.decode(-512784520093377L), compareValue = StringDecoder.decode(-512788815060673L),
			fieldValue = StringDecoder.decode(-512793110027969L);
	/**
	 * Holds the last matcher from checkFormat; it is created only for keys 6 and 85.
	 */
	public static Matcher amountMatcher = null;
	public static double zeroAmount = 0.0;
	
	/**
	 * Today's day, month and year, written by each date check before it formats today's date.
	 */
	public static int dayOfMonth, monthOfYear, yearOfToday;
	
	public static String formattedToday;
	/**
	 * Dates parsed by the latest date check; each check overwrites them, so they are only
	 * meaningful right after that check.
	 */
	public static Date startDate, endDate, parsedToday;
	public static Calendar today;
	public static SimpleDateFormat dateFormatter;
	
	/**
	 * Returns true, and shows the ansnotsame message, when any two of the first three answers are
	 * equal, with null treated as empty text. Example: {"a", "b", "a"} passes the first two tests
	 * and fails the third, so duplicateFound becomes true. Two blank answers also count as equal.
	 */
	public static boolean hasDuplicateAnswers(String[] fields, BaseActivity a) {
		
		try {

			// An array shorter than three throws here; the catch swallows it and the method
			// returns duplicateFound as the previous call left it.
			if (!StringUtils.nullToEmpty(fields[0]).equals(StringUtils.nullToEmpty(fields[1]))) {
				if (!StringUtils.nullToEmpty(fields[1]).equals(StringUtils.nullToEmpty(fields[2]))) {
					if (!StringUtils.nullToEmpty(fields[0]).equals(StringUtils.nullToEmpty(fields[2]))) {
						duplicateFound = false;
					} else {
						duplicateFound = true; FontLoader.showTypefaceText(a, a.getResources().getString(R.string.ansnotsame));
					}
				} else {
					duplicateFound = true; FontLoader.showTypefaceText(a, a.getResources().getString(R.string.ansnotsame));
				}
			} else {
				duplicateFound = true; FontLoader.showTypefaceText(a, a.getResources().getString(R.string.ansnotsame));
			}
		} catch (Exception e) {
			String[] encodedStrings = FontLoader.encodedStrings;
			try {
				String defaultKey = Defaults.primaryKey;
			} catch (Exception e1) {
			}
		}
		return  duplicateFound;
	}
	
	/**
	 * Maps a type key, compared ignoring case with stringTable entries, to its validation message,
	 * substitutes arg into it and shows it. Only the listed indices are handled; 54 to 68, 71 to
	 * 76, 82, 85 to 88, 101 and 106 to 110 have no branch here. An unmatched key leaves
	 * errorMessage as the last call set it, and that older text is shown.
	 */
	public static void showFieldError(Activity a, String key, String arg) {
		
		try {
			// The first matching branch wins, so if two table entries are equal ignoring case,
			// only the earlier one's message can appear. A null key throws, the catch swallows it,
			// and nothing is shown.
			if (key.equalsIgnoreCase(ErrorMessages.stringTable[0])) {
				
				errorMessage = a.getResources().getString(R.string.cifErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[1])) {
				
				errorMessage = a.getResources().getString(R.string.uNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[2])) {
				
				errorMessage = a.getResources().getString(R.string.uIdErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[3])) {
				
				errorMessage = a.getResources().getString(R.string.cusIdErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[4])) {
				
				errorMessage = a.getResources().getString(R.string.agentIdErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[5])) {
				
				errorMessage = a.getResources().getString(R.string.merIdErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[6])) {
				
				// This type alone takes its text from FontLoader.getNoErrorText instead of a
				// string resource.
				errorMessage = FontLoader.getNoErrorText(a);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[7])) {
				
				errorMessage = a.getResources().getString(R.string.cusMbNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[8])) {
				
				errorMessage = a.getResources().getString(R.string.ageMbNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[9])) {
				
				errorMessage = a.getResources().getString(R.string.merMbNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[10])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.mPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[11])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.cuMPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[12])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newMPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[13])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newConMPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[14])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.tPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[15])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.cuTPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[16])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newTPinErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[17])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newConTPinErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[18])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.otpErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[19])) {
				
				errorMessage = a.getResources().getString(R.string.ansErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[20])) {
				
				errorMessage = a.getResources().getString(R.string.accNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[21])) {
				
				errorMessage = a.getResources().getString(R.string.benAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[22])) {
				
				errorMessage = a.getResources().getString(R.string.sameBankAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[23])) {
				
				errorMessage = a.getResources().getString(R.string.sameBankBenAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[24])) {
				
				errorMessage = a.getResources().getString(R.string.othBankAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[25])) {
				
				errorMessage = a.getResources().getString(R.string.othBankBenAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[26])) {
				
				errorMessage = a.getResources().getString(R.string.interNatBankAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[27])) {
					
				errorMessage = a.getResources().getString(R.string.interNatBankBenAccNoErr);
					
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[28])) {
					
				errorMessage = a.getResources().getString(R.string.wallAccErr);
					
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[29])) {
				
				errorMessage = a.getResources().getString(R.string.wallBenAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[30])) {
				
				errorMessage = a.getResources().getString(R.string.visaAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[31])) {
				
				errorMessage = a.getResources().getString(R.string.visaBenAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[32])) {
				
				errorMessage = a.getResources().getString(R.string.agentAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[33])) {
				
				errorMessage = a.getResources().getString(R.string.merAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[34])) {
				
				errorMessage = a.getResources().getString(R.string.visaCrdNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[35])) {
				
				errorMessage = a.getResources().getString(R.string.cusAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[36])) {
				
				errorMessage = a.getResources().getString(R.string.billAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[37])) {
				
				errorMessage = a.getResources().getString(R.string.billNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[38])) {
				
				errorMessage = a.getResources().getString(R.string.desAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[39])) {
				
				errorMessage = a.getResources().getString(R.string.loanAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[40])) {
				
				errorMessage = a.getResources().getString(R.string.crdNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[41])) {
				
				errorMessage = a.getResources().getString(R.string.smartCrdNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[42])) {
				
				errorMessage = a.getResources().getString(R.string.benMbNoNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[43])) {
				
				errorMessage = a.getResources().getString(R.string.benEmailErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[44])) {
				
				errorMessage = a.getResources().getString(R.string.aliasNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[45])) {
				
				errorMessage = a.getResources().getString(R.string.benNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[46])) {
				
				errorMessage = a.getResources().getString(R.string.swiftCdErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[47])) {
				
				errorMessage = a.getResources().getString(R.string.ibanErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[48])) {
				
				errorMessage = a.getResources().getString(R.string.brNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[49])) {
				
				errorMessage = a.getResources().getString(R.string.brCdErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[50])) {
				
				errorMessage = a.getResources().getString(R.string.bankNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[51])) {
				
				errorMessage = a.getResources().getString(R.string.bankCdErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[52])) {
				
				errorMessage = a.getResources().getString(R.string.chequeNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[53])) {
				
				errorMessage = a.getResources().getString(R.string.chequeNoOneErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[69])) {
				
				errorMessage = a.getResources().getString(R.string.nationalIdNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[70])) {
				
				errorMessage = a.getResources().getString(R.string.emailErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[77])) {
				
				errorMessage = a.getResources().getString(R.string.sortCdOrIbanErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[78])) {
				
				errorMessage = a.getResources().getString(R.string.sortCdErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[79])) {
				
				errorMessage = a.getResources().getString(R.string.dobErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[80])) {
				
				errorMessage = a.getResources().getString(R.string.favNameErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[81])) {
				
				errorMessage = a.getResources().getString(R.string.merCodeErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[83])) {
				
				errorMessage = a.getResources().getString(R.string.meterNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[84])) {
				
				errorMessage = a.getResources().getString(R.string.refNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[89])) {
				
				errorMessage = a.getResources().getString(R.string.cNameNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[90])) {
				
				errorMessage = a.getResources().getString(R.string.panCrdNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[91])) {
				
				errorMessage = a.getResources().getString(R.string.ordNameErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[92])) {
				
				errorMessage = a.getResources().getString(R.string.sweepNameErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[93])) {
				
				errorMessage = a.getResources().getString(R.string.refCdErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[94])) {
				
				errorMessage = a.getResources().getString(R.string.crdPinErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[95])) {
				
				errorMessage = a.getResources().getString(R.string.cuCardPinErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[96])) {
				
				errorMessage = a.getResources().getString(R.string.newCardPinErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[97])) {
				
				errorMessage = a.getResources().getString(R.string.newConCardPinErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[98])) {
				
				errorMessage = a.getResources().getString(R.string.cuNewCardPinMismatchErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[99])) {
				
				errorMessage = a.getResources().getString(R.string.crdCvvNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[100])) {
				
				errorMessage = a.getResources().getString(R.string.crdRefNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[102])) {
				
				errorMessage = a.getResources().getString(R.string.gclAccNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[103])) {
				
				errorMessage = a.getResources().getString(R.string.gclAccNoNameErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[104])) {
				
				errorMessage = a.getResources().getString(R.string.proxyIdNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[105])) {
				
				errorMessage = a.getResources().getString(R.string.terminalIdErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[111])) {
				
				errorMessage = a.getResources().getString(R.string.last6DigitsCardNoErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[112])) {
				
				errorMessage = a.getResources().getString(R.string.atmPINErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[113])) {
				
				errorMessage = a.getResources().getString(R.string.confTPinErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[114])) {
				
				errorMessage = a.getResources().getString(R.string.tillNumberErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[115])) {
				
				errorMessage = a.getResources().getString(R.string.BillNumberErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[116])) {
				
				errorMessage = a.getResources().getString(R.string.BillAccNumberErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[117])) {
				
				errorMessage = a.getResources().getString(R.string.PRNNumberErr);
				
			}
			
			// fill the placeholder in the message with the given argument
			if(errorMessage.contains(StringDecoder.decode(-511929821601473L))) {
				// Callers pass arg either as a single length, such as String.valueOf(max), or as
				// min and max joined by a decoded separator; replaceToken puts it where the token
				// stands.
				errorMessage =  StringUtils.nullToEmpty(StringUtils.replaceToken(errorMessage, 
		                StringDecoder.decode(-511968476307137L), arg, 
		                false));
			}
			FontLoader.showTypefaceText(a, errorMessage);
			
		} catch (Exception e) {
		}
	}
	


	/**
	 * The same key-to-message mapping as showFieldError, but for the zero variants and with no
	 * placeholder substitution. It covers indices that showFieldError lacks, such as 54, 55, 56,
	 * 58, 59, 71 to 76 and 85, and lacks some that showFieldError has, such as 79 and 80. An
	 * unmatched key again shows the previous errorMessage.
	 */
	public static void showZeroFieldError(Activity a, String key) {
		
		try {
			if (key.equalsIgnoreCase(ErrorMessages.stringTable[0])) {
				
				errorMessage = a.getResources().getString(R.string.cifZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[1])) {
				
				errorMessage = a.getResources().getString(R.string.uNameZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[2])) {
				
				errorMessage = a.getResources().getString(R.string.uIdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[3])) {
				
				errorMessage = a.getResources().getString(R.string.cusIdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[4])) {
				
				errorMessage = a.getResources().getString(R.string.agentIdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[5])) {
				
				errorMessage = a.getResources().getString(R.string.merIdZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[6])) {
				
				errorMessage = a.getResources().getString(R.string.mbNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[7])) {
				
				errorMessage = a.getResources().getString(R.string.cusMbNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[8])) {
				
				// Keys 8 and 9 reuse the plain messages ageMbNoErr and merMbNoErr, not zero
				// variants.
				errorMessage = a.getResources().getString(R.string.ageMbNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[9])) {
				
				errorMessage = a.getResources().getString(R.string.merMbNoErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[10])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.mPinZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[11])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.cuMPinZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[12])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newMPinZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[13])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newConMPinZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[14])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.tPinZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[15])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.cuTPinZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[16])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newTPinZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[17])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.newConTPinZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[18])) {
				
				String defaultKey = Defaults.primaryKey;
				errorMessage = a.getResources().getString(R.string.otpZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[19])) {
				
				errorMessage = a.getResources().getString(R.string.ansZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[20])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[22])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[24])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[26])) {
				
				// Keys 20, 22, 24 and 26 share accNoZeroErr, and keys 21, 23, 25, 27, 29 and 31
				// share benAccNoZeroErr. These two branches and the key-28 branch are the only
				// ones that clear and focus FontLoader.getPhoneInput(), and they do so before the
				// message is shown.
				errorMessage = a.getResources().getString(R.string.accNoZeroErr);
				FieldClearer.clearAndFocus(FontLoader.getPhoneInput());
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[21])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[23])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[25])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[27])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[29])
					|| key.equalsIgnoreCase(ErrorMessages.stringTable[31])) {
				
				errorMessage = a.getResources().getString(R.string.benAccNoZeroErr);
				FieldClearer.clearAndFocus(FontLoader.getPhoneInput());
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[28])) {
				
				errorMessage = a.getResources().getString(R.string.wallAccZeroErr);
				FieldClearer.clearAndFocus(FontLoader.getPhoneInput());
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[30])) {
				
				errorMessage = a.getResources().getString(R.string.visaAccNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[32])) {
				
				errorMessage = a.getResources().getString(R.string.agentAccNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[33])) {
				
				errorMessage = a.getResources().getString(R.string.merAccNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[34])) {
				
				errorMessage = a.getResources().getString(R.string.visaCrdNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[35])) {
				
				errorMessage = a.getResources().getString(R.string.cusAccNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[36])) {
				
				errorMessage = a.getResources().getString(R.string.billAccNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[37])) {
				
				errorMessage = a.getResources().getString(R.string.billNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[38])) {
				
				errorMessage = a.getResources().getString(R.string.desAccNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[39])) {
				
				errorMessage = a.getResources().getString(R.string.loanAccNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[40])) {
				
				errorMessage = a.getResources().getString(R.string.crdNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[41])) {
				
				errorMessage = a.getResources().getString(R.string.smartCrdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[42])) {
				
				errorMessage = a.getResources().getString(R.string.benMbNoNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[43])) {
				
				errorMessage = a.getResources().getString(R.string.benEmailZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[44])) {
				
				errorMessage = a.getResources().getString(R.string.aliasNameZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[45])) {
				
				errorMessage = a.getResources().getString(R.string.benNameZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[46])) {
				
				errorMessage = a.getResources().getString(R.string.swiftCdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[47])) {
				
				errorMessage = a.getResources().getString(R.string.ibanZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[48])) {
				
				errorMessage = a.getResources().getString(R.string.brNameZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[49])) {
				
				errorMessage = a.getResources().getString(R.string.brCdZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[50])) {
				
				errorMessage = a.getResources().getString(R.string.bankNameZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[51])) {
				
				errorMessage = a.getResources().getString(R.string.bankCdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[52])) {
				
				errorMessage = a.getResources().getString(R.string.chequeNoZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[53])) {
				
				errorMessage = a.getResources().getString(R.string.chequeNoOneZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[54])) {
				
				errorMessage = a.getResources().getString(R.string.loanAmtZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[55])) {
				
				errorMessage = a.getResources().getString(R.string.crGoalAmtZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[56])) {
				
				errorMessage = a.getResources().getString(R.string.trgAmtStartsZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[58])) {
				
				errorMessage = a.getResources().getString(R.string.perDailyTrxLimitZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[59])) {
				
				errorMessage = a.getResources().getString(R.string.perTrxLimitZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[69])) {
				
				errorMessage = a.getResources().getString(R.string.nationalIdNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[70])) {
				
				errorMessage = a.getResources().getString(R.string.emailZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[71])) {
				
				errorMessage = a.getResources().getString(R.string.addrZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[72])) {
				
				errorMessage = a.getResources().getString(R.string.phyAddrZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[73])) {
				
				errorMessage = a.getResources().getString(R.string.perAddrZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[74])) {
				
				errorMessage = a.getResources().getString(R.string.amtStartsZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[75])) {
				
				// Keys 74 and 75 both show amtStartsZeroErr.
				errorMessage = a.getResources().getString(R.string.amtStartsZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[76])) {
				
				errorMessage = a.getResources().getString(R.string.remarksZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[77])) {
				
				errorMessage = a.getResources().getString(R.string.sortCdOrIbanZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[78])) {
				
				errorMessage = a.getResources().getString(R.string.sortCdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[81])) {
				
				errorMessage = a.getResources().getString(R.string.merCodeZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[83])) {
				
				errorMessage = a.getResources().getString(R.string.meterNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[84])) {
				
				errorMessage = a.getResources().getString(R.string.refNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[85])) {
				
				errorMessage = a.getResources().getString(R.string.dStvPayDurZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[89])) {
				
				errorMessage = a.getResources().getString(R.string.cNameZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[90])) {
 
				errorMessage = a.getResources().getString(R.string.panCrdNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[93])) {
				
				errorMessage = a.getResources().getString(R.string.refCdZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[94])) {
				
				errorMessage = a.getResources().getString(R.string.crdPinZeroErr);
				
			}  else if (key.equalsIgnoreCase(ErrorMessages.stringTable[95])) {
				
				errorMessage = a.getResources().getString(R.string.cuCardPinZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[96])) {
				
				errorMessage = a.getResources().getString(R.string.newCardPinZeroErr);
				
			}   else if (key.equalsIgnoreCase(ErrorMessages.stringTable[97])) {
				
				errorMessage = a.getResources().getString(R.string.newConCardPinZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[98])) {
				
				errorMessage = a.getResources().getString(R.string.newConfCardPinMismatchErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[99])) {
				
				errorMessage = a.getResources().getString(R.string.crdCvvNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[100])) {
				
				errorMessage = a.getResources().getString(R.string.crdRefNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[102])) {
				
				errorMessage = a.getResources().getString(R.string.gclAccNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[103])) {
				
				errorMessage = a.getResources().getString(R.string.gclAccNoNameZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[104])) {
				
				errorMessage = a.getResources().getString(R.string.proxyIdNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[105])) {
				
				errorMessage = a.getResources().getString(R.string.terminalIdZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[111])) {
				
				errorMessage = a.getResources().getString(R.string.last6DigitsCardNoZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[112])) {
				
				errorMessage = a.getResources().getString(R.string.atmPINZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[113])) {
				
				errorMessage = a.getResources().getString(R.string.confTPinZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[114])) {
				
				errorMessage = a.getResources().getString(R.string.tillNumberZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[115])) {
				
				errorMessage = a.getResources().getString(R.string.BillNumberZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[116])) {
				
				errorMessage = a.getResources().getString(R.string.BillAccNumberZeroErr);
				
			} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[117])) {
				
				errorMessage = a.getResources().getString(R.string.PRNNumberZeroErr);
				
			} 
			
			// The text goes out as stored, with no token replacement.
			FontLoader.showTypefaceText(a, errorMessage);
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns true when, at some index, the new value equals its confirmation, with null treated
	 * as empty. Keys 6 and 70 show oldNewMbNoErr and move to the next index. Any other key shows a
	 * key-specific message, only for 20, 27 and 71, and stops the loop. A later index whose values
	 * differ sets the flag back to false. Example: types {6, 20} with index 0 equal and index 1
	 * different returns false.
	 */
	public static boolean checkFieldsUnchanged(String[] newArray, String[] confNewArray, String[] typeArray, HostActivity a) 
			 {
		try {
			
			// With an empty newArray nothing runs, and the previous duplicateFound is returned.
			for (int i = 0; i < newArray.length; i++) {
				
					// confNewArray and typeArray must be at least as long as newArray; a shorter
					// one throws, the catch swallows it, and the flag from the last completed
					// index is returned.
					fieldValue = StringUtils.nullToEmpty(typeArray[i]); 
					minErrorMessage = StringUtils.nullToEmpty(newArray[i]);
					compareValue = StringUtils.nullToEmpty(confNewArray[i]);
					
					// Only values at the same index are compared, newArray[i] with
					// confNewArray[i], never across indices.
					if (StringUtils.nullToEmpty(minErrorMessage).equals(StringUtils.nullToEmpty(compareValue))) {
						duplicateFound = true;
						
						if ((fieldValue.equalsIgnoreCase(ErrorMessages.stringTable[6])) 
							|| (fieldValue.equalsIgnoreCase(ErrorMessages.stringTable[70])) ) {
							
							// mobile number and e-mail keep checking the remaining fields
							FontLoader.showTypefaceText(a, a.getResources().getString(R.string.oldNewMbNoErr));
							
						} else {
							
							// For keys other than 20, 27 and 71, the loop still stops with
							// duplicateFound true, but no message is shown.
							if (fieldValue.equalsIgnoreCase(ErrorMessages.stringTable[20])) {
								FontLoader.showTypefaceText(a, a.getResources().getString(R.string.bothFrmToAccsSamErr));
							} else if (fieldValue.equalsIgnoreCase(ErrorMessages.stringTable[27])) {
								FontLoader.showTypefaceText(a, a.getResources().getString(R.string.bothAmtTrgAmtSamErr));
							} else if (fieldValue.equalsIgnoreCase(ErrorMessages.stringTable[71])) {
								FontLoader.showTypefaceText(a, a.getResources().getString(R.string.oldNewAddrSamErr));
							}
							break;
						}
						
					} 
					
					else {
						duplicateFound = false;
					} 
				
			}
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		
		return duplicateFound;
	}
	
	/**
	 * Returns true when there is a problem. If the confirmation differs from the new PIN, it shows
	 * newConfCardPinMismatchErr; if the new PIN equals the old one, it shows
	 * cuNewCardPinMismatchErr; otherwise it returns false. The mismatch test comes first, so new
	 * 1234, confirm 1243 and old 1234 reports the mismatch, not the reuse. Comparisons are exact
	 * and case-sensitive. A null PIN that gets dereferenced throws, the catch swallows it, and the
	 * previous pinMatch is returned.
	 */
	public static boolean checkCardPinMatch(String oldPinNo, String newPinNo, String confNewPinNo, TimedActivity a) {
			
			try {
				
				if (!(newPinNo.equals(confNewPinNo))) { 
					pinMatch = true;
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.newConfCardPinMismatchErr));
				}
				
				else if (oldPinNo.equals(newPinNo)) { 
					pinMatch = true;
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.cuNewCardPinMismatchErr));
				} 
				
				else {
					pinMatch = false;
				}
			} 
			
			catch (Exception e) { e.getStackTrace(); }
			   
			return pinMatch;
			
		}
		
		/**
		 * Returns true as soon as an entry is empty or whitespace-only, and false only when every
		 * entry has text; the wrappers below reuse it under names that match this sense. Example:
		 * ("12", " ") sets false for "12", then true for " ", and stops. With no arguments the
		 * loop never runs, and blankResult keeps its previous value.
		 */
		public static boolean areAllFieldsFilled(String... fields) {
			
			try {
					
				for (int i = 0; i < fields.length; i++) {
					
					// Trimming happens before nullToEmpty, so the trim is where a null entry
					// throws; the catch then returns blankResult as the earlier entries or calls
					// left it.
					if ((StringUtils.nullToEmpty(fields[i].trim()).length() == 0) || StringUtils.nullToEmpty(fields[i].toString().trim()) == null) {
						blankResult = true;
						if (fields.length > 1) {
							String defaultKey = Defaults.primaryKey;
						} else {
							String defaultKey = Defaults.primaryKey;
						}
						break;
					} else {
						blankResult = false;
					} 
				}
			
			} 
			
			catch (Exception e) {
				String[] encodedStrings = FontLoader.encodedStrings;
				try {
					String defaultKey = Defaults.primaryKey;
				} catch (Exception e1) {
				}
			}
			
			return blankResult;
		}
	
	
	/**
	 * The single-field form of the same test: true for empty or whitespace-only text. A null field
	 * throws on trim, the catch swallows it, and singleBlankResult is returned as the previous
	 * call left it.
	 */
	public static boolean isBlank(String field) {
		
		try {
					
					if ((StringUtils.nullToEmpty(field.trim()).length() == 0) || StringUtils.nullToEmpty(field.trim()) == null) {
						singleBlankResult = true;
						String defaultKey = Defaults.primaryKey;
					} else {
						singleBlankResult = false;
					} 
			
			} 
			
			catch (Exception e) { e.getStackTrace(); }
			
			return singleBlankResult;
		}
	
	
	/**
	 * The same problem-means-true contract and comparison order as checkCardPinMatch, with the
	 * mobile-PIN messages, plus a strength test.
	 */
	public static boolean checkMPinMatch(String oldPinNo, String newPinNo, String confNewPinNo, TimedActivity a) {
		
		try {
			
			// A null newPinNo throws here, and the catch returns pinMatch as the previous PIN
			// check left it, which may be the result of a different kind of PIN.
			if (!(newPinNo.equals(confNewPinNo))) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.newConfMPinMismatchErr));
			} 
			
			else if (oldPinNo.equals(newPinNo)) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.cuNewMPinMismatchErr));
			} 
			
			else {
				pinMatch = false;
			}
			
			// Hasher.isStrongPin with ErrorMessages.limitsFour2[1] runs only after both comparisons
			// pass. The first failing PIN sets pinMatch true, shows pinconditiontoast and stops
			// the loop.
			if (!pinMatch) {
				
				// Both comparisons passed to get here, so newPinNo equals confNewPinNo and the two
				// entries hold the same text.
				String[] pins = new String[] {
					newPinNo, confNewPinNo
				};
				
				for (int i = 0; i < pins.length; i++) {
					if (Hasher.isStrongPin(pins[i], ErrorMessages.limitsFour2[1])) {
						pinMatch = false;
					} else  {
						pinMatch = true;
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.pinconditiontoast));
						break;
					}
				}
			}
			
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		   
		return pinMatch;
	}
	
	
	/**
	 * The password version of the two ordered comparisons: it returns true on a problem, writes
	 * the shared pinMatch flag, and applies no strength rule.
	 */
	public static boolean checkPasswordMatch(String oldPassword, String newPassword, String confNewPassword, TimedActivity a) 
			 {
		
		try {
			
			if (!(newPassword.equals(confNewPassword))) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.newConfPwdMismatchErr));
			} 
			
			else if (oldPassword.equals(newPassword)) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.cuNewPwdMismatchErr));
			} 
			
			else {
				pinMatch = false;
			}
			
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		   
		return pinMatch;
	}
	
	
	/**
	 * Compares only two values: it returns true, with newConfPinMismatchErr, when they differ, and
	 * false when they are equal. There is no old-versus-new test here.
	 */
	public static boolean checkPinMatch(String oldPinNo, String newPinNo, BaseActivity a)  {
		
		try {
			
			if (!(oldPinNo.equals(newPinNo))) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.newConfPinMismatchErr));
			} 
					
			else {
				pinMatch = false;
			}
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		   
		return pinMatch;
	}
	
	
	/**
	 * The transaction-PIN version of the two ordered comparisons in checkCardPinMatch, with its
	 * own messages and no strength rule.
	 */
	public static boolean checkTPinMatch(String oldPinNo, String newPinNo, String confNewPinNo, TimedActivity a) 
			 {
		
		try {
			
			if (!(newPinNo.equals(confNewPinNo))) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.newConfTPinMismatchErr));
			} 
			
			else if (oldPinNo.equals(newPinNo)) { 
				pinMatch = true;
				FontLoader.showTypefaceText(a, a.getResources().getString(R.string.cuNewTPinMismatchErr));
			} 
			
			else {
				pinMatch = false;
			}
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		   
		return pinMatch;
	}
	
	
	/**
	 * Returns true when the amount is acceptable. The first test rejects, through
	 * showZeroFieldError, an amount that starts with a decoded prefix when errorType is key 107,
	 * or that becomes empty once the first match of a decoded pattern is replaced. The second test
	 * rejects five decoded literal values and empty text.
	 */
	public static boolean checkAmountPositive(Activity a, String amount, String errorType) {
		
		try {
			
			// replaceFirst treats its first argument as a regular expression and the second as the
			// replacement text.
			if (((amount.startsWith(StringDecoder.decode(-512007131012801L))) 
					&& errorType.equalsIgnoreCase(ErrorMessages.stringTable[107]))
					|| amount.replaceFirst(StringDecoder.decode(-512015720947393L), 
					StringDecoder.decode(-512032900816577L)).length() == 0) {
				
				amountValid = false;
				
				showZeroFieldError(a, errorType);
				
				return amountValid;
				
			}
			
			if (amount.equals(StringDecoder.decode(-512037195783873L))
					|| amount.equals(StringDecoder.decode(-512045785718465L))
					|| amount.equals(StringDecoder.decode(-512054375653057L))
					|| amount.equals(StringDecoder.decode(-512067260554945L))
					|| amount.equals(StringDecoder.decode(-512084440424129L))
					|| amount.length() == 0) {
				
				amountValid = false;
				
				// Only keys 75, 56, 58 and 59 get a message here; key 110, which validateFields
				// also sends to this method, fails silently on this branch.
				if (errorType.equalsIgnoreCase(ErrorMessages.stringTable[75])) {
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.amtErr));
				} 
				
				else if (errorType.equalsIgnoreCase(ErrorMessages.stringTable[56])) {
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.trgAmtErr));
				} 
				
				else if (errorType.equalsIgnoreCase(ErrorMessages.stringTable[58])) {
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perDailyTrxLimitErr));
				} else if (errorType.equalsIgnoreCase(ErrorMessages.stringTable[59])) {
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perTrxLimitErr));
				} 
				
			} else {
				amountValid = true;
			} 
		} 
		
		catch (Exception e) {
			// Reached for a null amount or errorType; amountValid then keeps the value the last
			// amount check left.
			String[] encodedStrings = FontLoader.encodedStrings;
			try {
				String defaultKey = Defaults.primaryKey;
			} catch (Exception e1) {
			}
		}
		
		return amountValid;
	}
	
	/**
	 * Compares two amount strings and returns true only when both are present, neither is a
	 * rejected zero form, and the first is not greater than the second. The tests run in order:
	 * first empty, second empty, first zero-like, second zero-like, then the numeric comparison.
	 * The first one that fails decides, and its message depends on errType and errorTypeArray.
	 */
	public static boolean checkAmountRange(String firstAmount, String secondAmount, String errType, String[] errorTypeArray, Activity a) 
			 {
		
		try {
			
			if ((StringUtils.nullToEmpty(firstAmount).length() == 0) ||
					(StringUtils.nullToEmpty(firstAmount) == null)) {
				amountValid = false;
				
				if (errType.equalsIgnoreCase(ErrorMessages.stringTable[57])) {
					// With errType 57, a message appears only if errorTypeArray[0] is key 58.
					// Otherwise an entry of 75 or 54 picks amtErr or loanAmtErr, and any other
					// combination fails without a message.
					if (errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[58]))
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perTrxLimitErr));
				} else {
					if (errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[75]))
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.amtErr));
					else if (errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[54]))
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.loanAmtErr));
				}
				
			} 
			
			else if ((StringUtils.nullToEmpty(secondAmount).length() == 0) ||
					(StringUtils.nullToEmpty(secondAmount) == null)) {
				// A missing second amount has a message only for errType 57 with errorTypeArray[1]
				// equal to key 59.
				amountValid = false;
				if (errType.equalsIgnoreCase(ErrorMessages.stringTable[57])) {
					if (errorTypeArray[1].equalsIgnoreCase(ErrorMessages.stringTable[59]))
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perDailyTrxLimitErr));
				}
				
			} 
			
			else if (firstAmount.equals(StringDecoder.decode(-512105915260609L)) 
					|| (firstAmount.startsWith(StringDecoder.decode(-512114505195201L)) && 
							(!errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[106])))
					|| firstAmount.equals(StringDecoder.decode(-512123095129793L))
					|| firstAmount.equals(StringDecoder.decode(-512131685064385L))
					|| firstAmount.equals(StringDecoder.decode(-512144569966273L))) {
				
				// This branch takes the first amount's zero-like forms. Its starts-with test is
				// waived when errorTypeArray[0] is key 106, which checkBalance passes, so such a
				// balance still reaches the numeric comparison; the second amount has no such
				// waiver.
				amountValid = false;
				if (errType.equalsIgnoreCase(ErrorMessages.stringTable[57])) {
					if (errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[58]))
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perTrxLimitZeroErr));
				} else if (errType.equalsIgnoreCase(ErrorMessages.stringTable[86])) {
					// errType 86 reports through errorTypeArray[1], and the other types through
					// errorTypeArray[0], each only when that entry is key 75 or, for the latter,
					// 54.
					if (errorTypeArray[1].equalsIgnoreCase(ErrorMessages.stringTable[75]))
					showZeroFieldError(a, errorTypeArray[1]);
				} else {
					if (errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[75]))
					showZeroFieldError(a, errorTypeArray[0]);
					
					 else if (errorTypeArray[0].equalsIgnoreCase(ErrorMessages.stringTable[54]))
						showZeroFieldError(a, errorTypeArray[0]);
				}
				
			} 
			
			else if (secondAmount.equals(StringDecoder.decode(-512161749835457L)) 
					|| (secondAmount.startsWith(StringDecoder.decode(-512170339770049L)))
					|| secondAmount.equals(StringDecoder.decode(-512178929704641L))
					|| secondAmount.equals(StringDecoder.decode(-512187519639233L))
					|| secondAmount.equals(StringDecoder.decode(-512200404541121L))) {
				
				// A zero-like second amount has a message only in the same errType-57 case.
				amountValid = false;
				if (errType.equalsIgnoreCase(ErrorMessages.stringTable[57])) {
					if (errorTypeArray[1].equalsIgnoreCase(ErrorMessages.stringTable[59]))
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perDailyTrxLimitZeroErr));
				}
				
			}  
			
			else {
				
				// A decoded marker is appended when it is absent, so both strings reach
				// Double.parseDouble in the same form. Text that still does not parse throws, the
				// catch swallows it, and amountValid is left as the previous call set it.
				if (!firstAmount.contains(StringDecoder.decode(-512217584410305L))) {
					firstAmount = firstAmount.concat(StringDecoder.decode(-512226174344897L));
				}
				
				if (!secondAmount.contains(StringDecoder.decode(-512243354214081L))) {
					secondAmount = secondAmount.concat(StringDecoder.decode(-512251944148673L));
				}
				
				// Double.parseDouble also accepts surrounding whitespace and exponent notation, so
				// such text passes the numeric step.
				double one = Double.parseDouble(firstAmount);
				double two =  Double.parseDouble(secondAmount);
				
				amountValid = false;
				
				// the first amount must not exceed the second
				if (one > two) {
					
					// Reached only when one > two; equal amounts pass. Example: 1500.0 against
					// 1000.0 fails and shows the message chosen by errType, while 1000.0 against
					// 1000.0 passes. Only errType 57, 82, 54, 86, 87 and 88 have a message here.
					amountValid = false;
					
					if (errType.equalsIgnoreCase(ErrorMessages.stringTable[57])) {
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.perTrxOrDailyLimitsErr));
					} else if (errType.equalsIgnoreCase(ErrorMessages.stringTable[82])) {
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.dueAmtErr));
					} else if (errType.equalsIgnoreCase(ErrorMessages.stringTable[54])) {
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.LoanAmtLimitAmtErr));
					} else if (errType.equalsIgnoreCase(ErrorMessages.stringTable[86])) {
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.amtLoanLimitAmtErr));
					} else if (errType.equalsIgnoreCase(ErrorMessages.stringTable[87])) {
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.cOutAmtSavBalAmtErr));
					} else if (errType.equalsIgnoreCase(ErrorMessages.stringTable[88])) {
						FontLoader.showTypefaceText(a, a.getResources().getString(R.string.loanPayAmtErr));
					} 
					
				} else {
					amountValid = true;
				}
			}
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		
		return amountValid;
	}
	

	/**
	 * Runs the range check with the sanitized balance as the first amount and the sanitized
	 * transfer amount as the second, unless the boolean preference Constants.prefKey is set. A
	 * failed range check shows insufficientBalance after whatever message checkAmountRange itself
	 * showed.
	 */
	public static boolean checkBalance(Activity a, String currentBal, String amountToTransfer) 
			{
		
		try {
			
			a.getResources().getString(R.string.currValue);
			
		if (!FontLoader.getBooleanPref(a, Constants.prefKey)) 
			{
				// The one-entry errorTypeArray, key 106, waives the starts-with test on the
				// balance.
				validationResult = checkAmountRange(StringUtils.sanitize(currentBal), 
						StringUtils.sanitize(amountToTransfer), StringDecoder.decode(-512522527088321L),
						new String[] {ErrorMessages.stringTable[106]}, a);
				
				if (!validationResult) {
					FontLoader.showTypefaceText(a, a.getResources().getString(R.string.insufficientBalance));
				}
			}
		else {
			
			// With the preference set, no comparison is made and no message is shown.
			validationResult = true;
		} 
		} 
		
		catch (Exception e) {
			String[] encodedStrings = FontLoader.encodedStrings;
			try {
				String defaultKey = Defaults.primaryKey;
			} catch (Exception e1) {
			}
		}
		
		return validationResult;
	}
	

	
	/**
	 * Returns true when the start date is strictly before the end date, both taken from dateArray
	 * and parsed with pattern. Equal dates show startEndDateNotSameErr, and a start after the end
	 * shows invalidFromToDateErr. SimpleDateFormat is lenient by default, so an out-of-range field
	 * such as day 32 rolls into the next month instead of failing.
	 */
	public static boolean checkDateRange(String[] dateArray, String pattern, Activity a) 
			 {
		
		try {
			// Calendar.getInstance uses the device's default time zone, so today is the local
			// date.
			today = Calendar.getInstance();
			
			yearOfToday = today.get(Calendar.YEAR);
			
			monthOfYear = today.get(Calendar.MONTH);
			
			dayOfMonth = today.get(Calendar.DATE);
						
			// Locale.ENGLISH fixes month and day names, so a pattern with text fields parses the
			// same on any device locale.
			dateFormatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
			
			SimpleDateFormat parserSDF = new SimpleDateFormat(pattern, Locale.ENGLISH);
			
			Calendar calendar = Calendar.getInstance();
			
			calendar.set(yearOfToday, monthOfYear, dayOfMonth);
			
			formattedToday = dateFormatter.format(calendar.getTime());
			
			
			// A malformed date or a dateArray shorter than two throws; the catch sets the result
			// false without showing a message.
			startDate = parserSDF.parse(StringUtils.nullToEmpty(dateArray[0]));
			
			endDate = parserSDF.parse(StringUtils.nullToEmpty(dateArray[1]));
			
			parsedToday = parserSDF.parse(formattedToday);
			
			endDate.getTime();
			
            startDate.getTime();
            
            if (startDate.compareTo(endDate) == 0) {
    			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.startEndDateNotSameErr));
    			dateRangeValid = false;
            } 
            
            else if (startDate.compareTo(endDate) > 0) {
    			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidFromToDateErr));
            	
    			dateRangeValid = false;
            	
            } 
            
            else {    

            	dateRangeValid = true;
            	
            }
		} 
		
		catch (Exception e) { e.getStackTrace(); 
		
		dateRangeValid = false;
		
		}
		
		return dateRangeValid;
	}
	
	

	/**
	 * Parses dob as day, month and year tokens split on Constants.dateSeparators[0], with the
	 * month lowered by one for Calendar's zero-based months. It passes only if that date is on or
	 * before the same moment eighteen years ago. min and max never affect the cutoff; they only
	 * fill the failure message. Someone whose eighteenth birthday is tomorrow fails, and one whose
	 * birthday is today passes.
	 */
	public static boolean checkAgeLimit(String dob, String type, int min, int max, Activity a) 
			
			{
		
		try {
			
			// GregorianCalendar is lenient, so a month token of 13 rolls into the next year rather
			// than failing. A non-numeric token throws in Integer.valueOf, the catch swallows it,
			// and the previous ageLimitValid is returned with no message.
			GregorianCalendar cal = 
				new GregorianCalendar(Integer.valueOf(StringUtils.getTokenSafe(dob, 2, 
						Constants.dateSeparators[0])), 
					Integer.valueOf(StringUtils.getTokenSafe(dob, 1, 
							Constants.dateSeparators[0])) - 1, 
					Integer.valueOf(StringUtils.getTokenSafe(dob, 0, 
							Constants.dateSeparators[0])));

			// This is the current date and time, so after subtracting eighteen years it keeps
			// today's time of day, while cal sits at midnight.
			Calendar shouldBe18 = new GregorianCalendar();
			
			shouldBe18.add(Calendar.YEAR, -18);
			
			if (shouldBe18.before(cal)) {
				ageLimitValid = false;
			} else {
				ageLimitValid = true;
			} 
			
			if (!ageLimitValid) {
				// The message joins min and max with a decoded separator, the same form
				// checkLengthRange uses.
				showFieldError(a, type, String.valueOf(min) + StringDecoder.decode(-512286303887041L) + String.valueOf(max));
			}
			
		} catch (Exception e) { e.getStackTrace(); }
		
		return ageLimitValid;
	}
	
	
	/**
	 * Like checkDateRange, but tests in order: start after end, start after today, end after
	 * today, start equal to end (only when Defaults.featureFlag29 is off), and a span over 180
	 * days (only when Defaults.featureFlag30 is on). The first failing test picks the message and
	 * returns false.
	 */
	public static boolean checkDateRangeWithLimit(String[] dateArray, String pattern, Activity a) 
			 {
		
		try {
		
			today = Calendar.getInstance();
			
			yearOfToday = today.get(Calendar.YEAR);
			
			monthOfYear = today.get(Calendar.MONTH);
			
			dayOfMonth = today.get(Calendar.DATE);
						
			dateFormatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
			
			SimpleDateFormat parserSDF = new SimpleDateFormat(pattern, Locale.ENGLISH);
			
			Calendar calendar = Calendar.getInstance();
			
			calendar.set(yearOfToday, monthOfYear, dayOfMonth);
			
			formattedToday = dateFormatter.format(calendar.getTime());
			
			startDate = parserSDF.parse(StringUtils.nullToEmpty(dateArray[0]));
			
			endDate = parserSDF.parse(StringUtils.nullToEmpty(dateArray[1]));
			
			// Today is formatted and re-parsed with the same pattern, so it drops whatever the
			// pattern does not hold, such as the time of day, and compares with the parsed dates
			// on equal terms.
			parsedToday = parserSDF.parse(formattedToday);
			
			// number of whole days between the two dates
            int days = (int) ((endDate.getTime() - startDate.getTime()) / 86400000L);
            
            if (startDate.compareTo(endDate) > 0) {
    			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidFromToDateErr));
    			
        		dateRangeValid = false;
        		
            } 
            
            else if (startDate.compareTo(parsedToday) > 0) {
            	
    			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidFromDateErr));
    			
    			dateRangeValid = false;
            } 
            
            else if (endDate.compareTo(parsedToday) > 0) {
            	
    			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidToDateErr));
    			
        		dateRangeValid = false;
        		
            } 
            
            else if (startDate.compareTo(endDate) == 0 && !Defaults.featureFlag29) {
            	
        		FontLoader.showTypefaceText(a, a.getResources().getString(R.string.startEndDateNotSameErr));
        		dateRangeValid = false;
            } 
            
            else if (days > 180 && Defaults.featureFlag30) {
            	
        		// Reached when days exceeds 180. Example: a start 181 days before the end gives
        		// 181 and fails, while exactly 180 passes. The division truncates, so a span
        		// shorter than a full day counts as 0.
        		FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidByDateErr));
        		dateRangeValid = false;
        		
            }
            
            else {            	
        		dateRangeValid = true;
            }
            
        } 
        
        catch (Exception e) { e.getStackTrace(); 
	        
        // Unlike checkDateRange, a parse failure here does show a message, invalidByDateErr, the
        // same one the 180-day rule uses.
        FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidByDateErr));
	        
        dateRangeValid = false;
	        
        }
		
		return dateRangeValid;
	}
	

	
	/**
	 * Walks parallel arrays and validates field i with types[i], minArray[i], maxArray[i],
	 * checkLengthFlags[i] and skipZero[i], stopping at the first failure and returning its result.
	 * When skipZero[i] is true, the field goes straight to validateField; otherwise the type key
	 * chooses a specialized checker. With an empty fields array, the previous validationResult is
	 * returned unchanged.
	 */
	public static boolean validateFields(String[] fields, String[] types, 
	int[] minArray, int[] maxArray, boolean[] checkLengthFlags, 
	boolean[] skipZero, Activity a) {
		
		try {
		
		StringDecoder.decode(-511921231666881L);
		StringDecoder.decode(-511925526634177L);

		
			// i runs over fields only, so the other arrays must be at least as long; extra entries
			// in them are ignored.
			for (int i = 0; i < fields.length; i++) {
				
				// A null field or type throws on trim; the outer catch swallows it and the method
				// returns validationResult as it was last set.
				String value = StringUtils.nullToEmpty(fields[ i ].trim());
				
				String key = StringUtils.nullToEmpty(types[ i ].trim());
								
				int max = maxArray[ i ];
				
				int min = minArray[ i ];
				
				boolean checkLength = checkLengthFlags[ i ];
				
				boolean zeroAllowed = skipZero[ i ];
								
				if (!zeroAllowed) {
					
					// Key 85 must pass checkFormat, with maxArray[i] as its error argument, and
					// then the ordinary validateField test.
					if ((key.equalsIgnoreCase(ErrorMessages.stringTable[85]))) {
						
						validationResult = checkFormat(value, key, max, a);
						
						if (validationResult) {
							
							validationResult = validateField(value, key, min, max, checkLength, zeroAllowed, a);
							
							if (!validationResult) {
								break;
							}
							
						} else {
							
							break;
							
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[60])){
												
						try {
							
							// Defaults.featureFlag10 chooses between checkSeries, which has one
							// message per placeholder, and checkNotDefaultSelection, which has one
							// general message. An exception inside is swallowed, and
							// selectionValid keeps its earlier value.
							if (Defaults.featureFlag10) {
							
								selectionValid = checkSeries(a, value);
							
							} else {
								
								selectionValid = checkNotDefaultSelection(a, value);
								
							}
						                       
	                          }
						
			            catch (Exception e) {
			            	e.getStackTrace();
			            } 
						
						validationResult = selectionValid;
						
						if (!validationResult) {
							break;
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[74])){
					
						try {
						
						// The terms field fails only when its value equals Constants.tcValues[1],
						// ignoring case; any other value, empty text included, passes.
						if (value.equalsIgnoreCase(Constants.tcValues[1])) {
								tcAccepted = false;
								if (key.equalsIgnoreCase(ErrorMessages.stringTable[74]))
				            	FontLoader.showTypefaceText(a, a.getResources().getString(R.string.tcErr));
							} else {
								tcAccepted = true;
							} 
	                          }
	                       
                          catch (Exception e) { 
                        	  e.getStackTrace();
                          } 
						
						validationResult = tcAccepted;
						
						if (!validationResult) {
							break;
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[75])
							|| (key.equalsIgnoreCase(ErrorMessages.stringTable[56]))
							|| (key.equalsIgnoreCase(ErrorMessages.stringTable[110]))) {
						
						// The type key goes in as errorType, which decides which message a
						// rejected amount shows.
						validationResult = checkAmountPositive(a, value, key);
						
						if (!validationResult) {
							break;
						}
								
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[61])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[63])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[65])
							) {
						
						// Date-pair keys hold both dates in one string separated by Defaults.tagC,
						// and every date checker here parses them with Constants.rangeKeys[0].
						String[] dateArray = StringSplitter.split(value, Defaults.tagC);
						
						validationResult = checkDateRangeWithLimit(dateArray, 
								Constants.rangeKeys[0], a);
						
						if (!validationResult) {
							break;
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[101])) {
						
						// Key 101 always passes and, unlike the other branches, has no stop test.
						validationResult = true;
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[62])) {
						
						String[] dateArray = StringSplitter.split(value, Defaults.tagC);
						
						// Constants.boolFlags[0] is the flag that decides whether an end date is
						// parsed and checked too.
						validationResult = checkCurrentDates(dateArray, 
								Constants.boolFlags[0], 
								Constants.rangeKeys[0], a);
						
						if (!validationResult) {
							break;
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[64])) {
						
						String[] dateArray = StringSplitter.split(value, Defaults.tagC);
						
						validationResult = checkDateRange(dateArray, 
								Constants.rangeKeys[0], a);
						
						if (!validationResult) {
							break;
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[57])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[82])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[54])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[86])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[87])
							|| key.equalsIgnoreCase(ErrorMessages.stringTable[88])) {
						
						// Amount-pair keys split on Defaults.tagC, and the split must yield at
						// least two parts or the indexing throws into the outer catch.
						// errorTypeArray tells checkAmountRange which messages to show: 57 gets
						// {58, 59}, 86 gets {86, 75}, 87 and 88 get {75, key}, and 54 and 82 get
						// {75, 82}.
						String[] amtArray = StringSplitter.split(value, Defaults.tagC);
						
						String[] errorTypeArray;
						
						if (key.equalsIgnoreCase(ErrorMessages.stringTable[57])) {
							errorTypeArray = 
								new String[] 
										{ErrorMessages.stringTable[58], 
										ErrorMessages.stringTable[59]};
						} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[86])) {
							errorTypeArray = 
									new String[] 
											{ErrorMessages.stringTable[86],
												ErrorMessages.stringTable[75]};					
						} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[87])
								|| key.equalsIgnoreCase(ErrorMessages.stringTable[88])){
							errorTypeArray = 
									new String[] 
											{ErrorMessages.stringTable[75], 
											key};					
						} else {
							errorTypeArray = 
								new String[] 
										{ErrorMessages.stringTable[75], 
										ErrorMessages.stringTable[82]};					
						}
						
						// amtArray[0] is the first amount and must not exceed amtArray[1].
						validationResult = checkAmountRange(amtArray[0], amtArray[1], 
								key, errorTypeArray, a);
						
						if (!validationResult) {
							break;
						}
						
					} else if (key.equalsIgnoreCase(ErrorMessages.stringTable[79])) {
						
						validationResult = checkAgeLimit(value, key, min, max, a);
						
						if (!validationResult) {
							break;
						}
						
					} else {
						
						// Every other type falls back to validateField's length, regex and
						// separator tests.
						validationResult = validateField(value, key, min, max, checkLength, zeroAllowed, a);
						
						if (!validationResult) {
							break;
						}
						
					}
				} else {
					
					// With skipZero[i] true, no type-specific checker runs, not even the date,
					// amount or selection ones; only validateField's tests apply.
					validationResult = validateField(value, key, min, max, checkLength, zeroAllowed, a);
					
					if (!validationResult) {
						break;
					}
					
				} 
			}
		} 
		
		catch (Exception e) { 
			String[] encodedStrings = FontLoader.encodedStrings;
			try {
				String defaultKey = Defaults.primaryKey;
			} catch (Exception e1) {
			}
		}
		 
		// After a break, the failing check's result is returned; after a full pass, the last
		// field's result is returned.
		return validationResult;
	}
	
	/**
	 * Has two branches, chosen by whether zeroAllowed equals Constants.boolFlags[0]. In the first,
	 * empty text passes outright; otherwise key 70 gets checkRegex, a true checkLength gets
	 * checkLengthRange and a false one checkExactLength, and a value that then matches
	 * ErrorMessages.separator fails through showZeroFieldError. In the second, empty text is
	 * length-checked too, the range test is chosen when checkLength equals Constants.boolFlags[0],
	 * and key 14 is exempt from the separator test.
	 */
	public static boolean validateField(String value, String key, int min, int max, 
			boolean checkLength, boolean zeroAllowed, Activity a) {
		
		try {
			
			if (zeroAllowed == Constants.boolFlags[0]) {
				try {
					if (value.length() != 0) {
						if (key.equalsIgnoreCase(ErrorMessages.stringTable[70])) {
							// For key 70, the max length reaches checkRegex only as the message
							// argument.
							flagOk = checkRegex(value, key, max, zeroAllowed, a);
						} else if (checkLength) {
							flagOk = checkLengthRange(value, key, min, max, a);
						} else {
							flagOk = checkExactLength(value, key, max, a);
						}
										
					} else {
						flagOk = true;
					} 
				} catch (Exception e) {
					e.getStackTrace();
				}
				
				// An exception inside the inner try leaves flagOk as the previous call set it, and
				// that value becomes the result.
				validationResult = flagOk; 
				if (validationResult) {
					// String.matches requires the whole value to match the pattern, not just a
					// part of it.
					if (value.matches(ErrorMessages.separator)) {
						validationResult = false;
					    showZeroFieldError(a, key);
					} else {
						validationResult = true;
					} 
				} else {
					validationResult = false;
				} 
				
			} else {
				
				if (key.equalsIgnoreCase(ErrorMessages.stringTable[70])) {
					// Key 70 returns checkRegex's result directly, without the separator test,
					// passing zeroAllowed as valueRequires.
					validationResult = checkRegex(value, key, max, zeroAllowed, a);
				} else {
					if (checkLength == Constants.boolFlags[0]) {
						lengthValid = checkLengthRange(value, key, min, max, a);
					} else {
						lengthValid = checkExactLength(value, key, max, a);
					} 
					
					if (lengthValid) {
						
						// Key 14 is the only type allowed to match the separator pattern in this
						// branch.
						if (value.matches(ErrorMessages.separator) 
								&& (!key.equalsIgnoreCase(ErrorMessages.stringTable[14]))) {
					     validationResult = false;
					     showZeroFieldError(a, key);
						} else {
						validationResult = true;
						} 
					} else {
						validationResult = false;
					} 
				} 
				
			} 
			
			
		} 
		
		catch (Exception e) { 
		}
		
		return validationResult;
	}
	
	
	/**
	 * Key 6 goes to checkMobileNo; any other key passes when min <= length <= max. Example: min 4
	 * and max 6 accept "12345" and reject "123" or "1234567". A failure shows showFieldError with
	 * min and max joined by a decoded separator, for key 6 as well.
	 */
	public static boolean checkLengthRange(String value, String key, int min, int max, Activity a) 
			 {
		
		try {
		
		if (key.equalsIgnoreCase(ErrorMessages.stringTable[6])) {
			lengthRangeValid = checkMobileNo(value, min, max, a);
		} else {
		    if (value.length() < min) {
				lengthRangeValid = false;
		    } else if ((value.length() >= min) && (value.length() <= max)) {
				lengthRangeValid = true;
			} else {
				lengthRangeValid = false;
			}
		}
			
			if (!lengthRangeValid) {
				showFieldError(a, key, String.valueOf(min) 
						+ StringDecoder.decode(-512277713952449L) 
						+ String.valueOf(max));
			}
			
		} catch (Exception e) { e.getStackTrace();
		 }
		
		return lengthRangeValid;
	}
	
	
	/**
	 * A value shorter than max always fails. Otherwise the value passes unless the key is 6 and
	 * Defaults.featureFlag16 is on, in which case it must be exactly max long and start with
	 * FontLoader.getNumberPrefix(a). So for every other key, or with the flag off, any value at
	 * least max long passes: max 8 accepts a length of 10. On failure, showFieldError gets max as
	 * its argument.
	 */
	public static boolean checkExactLength(String value, String key, int max, Activity a) 
			 {
		
		try {
			
			if (value.length() < max) {
				lengthValid = false;
			} else if (((value.length() >= max) && (value.length() <= max)
				&& (value.length() != max || value.startsWith(FontLoader.getNumberPrefix(a))))
				|| !key.equalsIgnoreCase(ErrorMessages.stringTable[6]) || !Defaults.featureFlag16) {
				lengthValid = true;
			} else {
				lengthValid = false;
			} 
			
			boolean forceCheck = lengthValid;
			
			if (!forceCheck) {
				showFieldError(a, key, String.valueOf(max));
				forceCheck = lengthValid;
			}
			
			return forceCheck;
			
		} catch (Exception e) { e.getStackTrace(); }
		
		return lengthValid;
	}
	

	/**
	 * Empty text fails without a message when valueRequires is true. Otherwise the text, after
	 * replaceAll rewrites every match of a decoded pattern with a decoded replacement, must match
	 * ErrorMessages.tokenPattern in full, and a mismatch shows showFieldError with length as its
	 * argument. Empty text with valueRequires false is tested against the pattern too.
	 */
	public static boolean checkRegex(String text, String key, int length, boolean valueRequires, Activity a) {
		
		
		try {
		
			if ((text.length() == 0) && (valueRequires)) {
				regexValid = false;
			} else {
				
				Matcher secondMatcher = ErrorMessages.tokenPattern.matcher(text.replaceAll(StringDecoder.decode(-512269124017857L), StringDecoder.decode(-512273418985153L)));
				
				if (!secondMatcher.matches()) {
					regexValid = false;
					showFieldError(a, key, String.valueOf(length));
				} else {
					regexValid = true;
				}
			}
			
		} catch (Exception e) { e.getStackTrace(); }
		
			return regexValid;
	}

	
	
	/**
	 * Checks one bound only: with checkMinimum false it fails when the amount exceeds maxAmount,
	 * and with checkMinimum true when it is below minAmount. On failure, errorText is shown as
	 * given. All values are truncated to int after parsing, so if amount parses to 99.9 and
	 * maxAmount to 99, both compare as 99 and the check passes. The bound not in use is never
	 * read.
	 */
	public static boolean checkNumericRange(String amount, 
			String minAmount, String maxAmount, String errorText, 
			boolean checkMinimum, 
			TimedActivity a) 
			 {
		
		try {
			
			// The amount and the bound in use get a decoded marker appended when they lack it, the
			// same normalization as in checkAmountRange.
			if (!amount.contains(StringDecoder.decode(-512698620747457L))) {
				amount = amount.concat(StringDecoder.decode(-512707210682049L));
			}
			
			// A parse failure throws and is swallowed with no message, and amountValid is returned
			// as the previous amount check left it.
			int value = (int) Double.parseDouble(amount);

			int maximum;
			int maxMinValue;
						
			if (!checkMinimum) {
				if (!maxAmount.contains(StringDecoder.decode(-512724390551233L))) {
					maxAmount = maxAmount.concat(StringDecoder.decode(-512732980485825L));
				}
				maximum = (int) Double.parseDouble(maxAmount);
				maxMinValue = 0;
			} else {
				if (!minAmount.contains(StringDecoder.decode(-512750160355009L))) {
					minAmount = minAmount.concat(StringDecoder.decode(-512758750289601L));
				}
				maxMinValue = (int) Double.parseDouble(minAmount);
				maximum = 0;
			}
						
			if (!checkMinimum) {
				// A value equal to the bound passes in both modes.
				if (value > maximum) {
					
					amountValid = false;
					FontLoader.showTypefaceText(a, errorText);
					
				} else {
					amountValid = true;
				} 
				
			} else {
				
				if (value < maxMinValue) {
					
					 amountValid = false;
					 FontLoader.showTypefaceText(a, errorText);
					
				} else {
					amountValid = true;
				} 

			}
			
		} catch (Exception e) { 
		}
		
		return amountValid;
	}
	
	
	/**
	 * Builds the minimum and maximum messages first, putting a decoded prefix plus the caller's
	 * minValue or maxValue in place of Constants.tokenMarker, so the messages show the bounds as
	 * passed in. Then all three values are parsed and truncated to int. Example: minimum 10,
	 * maximum 500 and an amount parsing to 500.75 give 500, which passes.
	 */
	public static boolean checkMinMaxAmount(String amount, String minValue, String maxValue, 
			Activity a) 
			{
		
		try {
			
			// These assignments overwrite the shared errorMessage and maxErrorMessage, which the
			// message mappers also use.
			errorMessage = a.getResources().getString(R.string.minAmtErr);
			
			maxErrorMessage = a.getResources()
			.getString(R.string.maxAmtErr);
			
			String token = Constants.tokenMarker;
			
			errorMessage = StringUtils.replaceToken(errorMessage, 
					token, StringDecoder.decode(-512604131466945L) 
					+ minValue, true);
			
			maxErrorMessage = StringUtils.replaceToken(maxErrorMessage, 
					token, StringDecoder.decode(-512612721401537L) 
					+ maxValue, true);
			
			if (!amount.contains(StringDecoder.decode(-512621311336129L))) {
				amount = amount.concat(StringDecoder.decode(-512629901270721L));
			}
			
			if (!maxValue.contains(StringDecoder.decode(-512647081139905L))) {
				maxValue = maxValue.concat(StringDecoder.decode(-512655671074497L));
			}
			
			if (!minValue.contains(StringDecoder.decode(-512672850943681L))) {
				minValue = minValue.concat(StringDecoder.decode(-512681440878273L));
			}
			
			int value = (int) Double.parseDouble(amount);
			
			int maximum = (int) Double.parseDouble(maxValue);
						
			// A value equal to either bound passes. The minimum is tested first, so if min lies
			// above max, an amount outside both shows the minimum message.
			if (value < (int) Double.parseDouble(minValue)) {
				
				amountValid = false;
				FontLoader.showTypefaceText(a, errorMessage);
				
			} else if (value > maximum) {
				
				amountValid = false;
				FontLoader.showTypefaceText(a, maxErrorMessage);
				
			} else {
				
				amountValid = true;
			}
			
			
		} catch (Exception e) { 
		}
		
		return amountValid;
	}

	/**
	 * Integer.parseInt accepts whole numbers only, so text with a decimal part throws; a multiple
	 * of 0 makes the remainder throw too. Both are swallowed and return the previous multipleValid
	 * with no message. Example: 250 with multiple 100 leaves 50 and fails. When multiple equals
	 * ErrorMessages.limitsTen[0], amountMultipleByErr is shown with the multiple substituted.
	 */
	public static boolean checkMultiple(String number, int multiple, HostActivity h) 
			 {
		try {
			
			int value = Integer.parseInt(number);
			
			if ((value % multiple) != 0) {
				
				multipleValid = false;
				
				if (multiple == ErrorMessages.limitsTen[0]) {
					errorMessage = h.getResources().getString(R.string.amountMultipleByErr);
					
					errorMessage = StringUtils.replaceToken(errorMessage, Constants.multipleByToken, 
							String.valueOf(multiple), Constants.boolFlags[0]);
					
					FontLoader.showTypefaceText(h, errorMessage);
			
				} else {
					// This path reports through showFieldError with key 70 and
					// ErrorMessages.limitsNine[1], whatever field the number came from.
					showFieldError(h, 
							ErrorMessages.stringTable[70], 
							String.valueOf(ErrorMessages.limitsNine[1]));
				} 
				
			} else {
				
				multipleValid = true;
				
			} 
			
		} catch (Exception e) { } 
		
		return multipleValid;
	}
	

	/**
	 * A number shorter than min always fails. With Defaults.featureFlag21 off, any length from min
	 * to max passes. With it on, a length strictly between min and max, or above max, fails, and a
	 * length of exactly max passes only if the number starts with both mbNoPrefix and
	 * mbNoPrefixOne and with neither error prefix. A length of exactly min, with min below max,
	 * passes either way.
	 */
	public static boolean checkMobileNo(String mobileNo, int min, int max, Activity a) 
			 {
		try {
			
			if (mobileNo.length() < min) {
				mobileLengthValid = false;
		    } else if ((((mobileNo.length() > min) && (mobileNo.length() < max))
		    		|| (mobileNo.length() > max)
		    		|| ((mobileNo.length() == max) && (!mobileNo.startsWith(a.getResources().getString(R.string.mbNoPrefix))))
		    		|| ((mobileNo.length() > max) && (!mobileNo.startsWith(a.getResources().getString(R.string.mbNoPrefix))))
		    		|| ((mobileNo.length() == max) && (!mobileNo.startsWith(a.getResources().getString(R.string.mbNoPrefixOne))))
		    		|| ((mobileNo.length() > max) && (!mobileNo.startsWith(a.getResources().getString(R.string.mbNoPrefixOne))))
		    		|| ((mobileNo.length() == max) && (mobileNo.startsWith(a.getResources().getString(R.string.mbNoStartErrPrefix))))
		    		|| ((mobileNo.length() > max) && (mobileNo.startsWith(a.getResources().getString(R.string.mbNoStartErrPrefix))))
		    		|| ((mobileNo.length() == max) && (mobileNo.startsWith(a.getResources().getString(R.string.mbNoStartErrPrefixOne))))
		    		|| ((mobileNo.length() > max) && (mobileNo.startsWith(a.getResources().getString(R.string.mbNoStartErrPrefixOne))))) 
		    			&& Defaults.featureFlag21) {
		    	mobileLengthValid = false;
			} else if ((mobileNo.length() >= min) && (mobileNo.length() <= max) || Defaults.featureFlag21) {
				mobileLengthValid = true;
			} else {
				mobileLengthValid = false;
			}
			
		} 
		
		catch (Exception e) { 
			String[] encodedStrings = FontLoader.encodedStrings;
			try {
				String defaultKey = Defaults.primaryKey;
			} catch (Exception e1) {
			}
		}
		
		return mobileLengthValid;
	}
	
	
	/**
	 * For keys 6 and 85, the value must match ErrorMessages.namePattern as a whole. For any other
	 * key, regexMatched is not recomputed and keeps its value from the previous call. Then a value
	 * matching ErrorMessages.separator fails with the zero message, a failed pattern test fails
	 * with the field message carrying errorCode, and key 6 must finally pass checkExactLength.
	 */
	public static boolean checkFormat(String value, String key, int errorCode, Activity a) 
			 {
		
		try {
			
			if (key.equalsIgnoreCase(ErrorMessages.stringTable[6])
				|| key.equalsIgnoreCase(ErrorMessages.stringTable[85])) {
				// find scans for the first match anywhere, and comparing that match with the whole
				// value turns it into a full match, so extra text around a match fails.
				amountMatcher = ErrorMessages.namePattern.matcher(value);
				regexMatched = (amountMatcher.find() && amountMatcher.group().equals(value)); 
			} 
			
			// The separator test runs before the pattern test, so a value that fails both shows
			// the zero message.
			if (value.matches(ErrorMessages.separator)) {
				formatValid = false;
				showZeroFieldError(a, key);
			} else if (!regexMatched) {
				formatValid = false;
				showFieldError(a, key, String.valueOf(errorCode));
			} else {
				
				if (key.equalsIgnoreCase(ErrorMessages.stringTable[6])) {
					// For key 6, errorCode doubles as the exact length that checkExactLength
					// enforces.
					formatValid = checkExactLength(value, key, errorCode, a);
				} else {
					formatValid = true;
				}
			} 
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		
		return formatValid;
	}
	

	/**
	 * Compares the value, ignoring case, with each placeholder string resource, and fails with
	 * that placeholder's own message on the first match; any other value passes. Some placeholders
	 * share a message: selBank and selectBank both show selBankErr, and selLoanAcc shows
	 * selSubServErr.
	 */
	public static boolean checkSeries(Activity a, String first) {
	
	try {
		
	// The first match wins, so placeholders listed twice, such as selGender and the two
	// security-question ones, are always caught by their first entry.
	if (first.equalsIgnoreCase(a.getResources().getString(R.string.selFrmAcc))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selFrmAccErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSrcAcc))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSrcAccErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.seldesAccNo))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selDestAccErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selAcc))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selAccErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selToAcc))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selToAccErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selBenAcc))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selBenAccErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selBen))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selBenErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selIdType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selIdTypeErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selGender))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selGenderErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQuesOne))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSecQuesOneErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQuesTwo))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSecQuesTwoErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selDuration))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selDurationErr));
			} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selLang))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selLangErr));
		}
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selTypeErr));
		} 
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selOffer))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selOfferErr));
		}
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selServ))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selServErr));
		}
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selPackage))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selPackageErr));
		}
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selPeriod))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selPeriodErr));
		} 
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selBrCode))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selBrCodeErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selProvince))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selProvinceErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selCommune))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selCommuneErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selGender))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selGenderErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selBank))) {
			selectionValid = false;	
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selBankErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selectBank))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selBankErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selBranch))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selBranchErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selCurr))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selCurrErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selLeafs))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selLeafsErr));
		} 
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selPickupBr))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selPickupBrErr));
		} 
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selCrdType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selCrdTypeErr));
		} 
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selGoalType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selGoalTypeErr));
		} 
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selGoal))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selGoalErr));
		}  
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selFreqType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selFreqTypeErr));
		}   else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selFreq))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selFreqErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQues))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selectQusErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQuesOne))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSecQuesOneErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQuesTwo))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSecQuesTwoErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selTrxType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selTrxTypeErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selStndOrder))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selStndOrdErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selSubServ))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSubServErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selLoanAcc))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selSubServErr));
		} else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selRegion))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selRegionErr));
		}
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selProvType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selProvTypeErr));
		}
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selAmt))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selAmtErr));
		}
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selWithdrawal))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selWithdrawalErr));
		}
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selFrmCurr))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selFrmCurrErr));
		}
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selToCurr))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selToCurrErr));
		}
		
		else if (first.equalsIgnoreCase(a.getResources().getString(R.string.selChannelType))) {
			selectionValid = false;
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.selChannelTypeErr));
		}
		
		else {
			selectionValid = true;
			} 
		
		} 
		
		catch (Exception e) { e.getStackTrace(); }
		   
		return selectionValid;
		
	}
	
	/**
	 * Returns true only when every entry has text after trimming. The flag starts false, so an
	 * empty argument list returns false. Entries must be non-null: a null entry throws on trim,
	 * the catch swallows it, and the value set by the entries before it is returned.
	 */
	public static boolean allNonBlank(String... fields) {
		
		validationResult = false;
		
		try {
			
			for (int i = 0; i < fields.length; i++) {
				
				if ((StringUtils.nullToEmpty(fields[i].trim()).length() == 0) || (StringUtils.nullToEmpty(fields[i].toString()
						.trim()) == null)) {
					validationResult = false;
					break;
				} else {
					validationResult = true;
				} 
			}
			
		} 
		
		catch (Exception e) {
		}
		
		return validationResult;
	}
	
	
	/**
	 * Passes any value that matches none of the placeholder strings, and otherwise shows the
	 * single fieldsEmpErr message. Its list is shorter than the one in checkSeries: selectBank,
	 * selLeafs, selPickupBr, selCrdType, selSecQues and selTrxType are absent, so those
	 * placeholders pass here.
	 */
	public static boolean checkNotDefaultSelection(Activity a, String first) {
		
		try {
			
		if ((!first.equalsIgnoreCase(a.getResources().getString(R.string.selFrmAcc))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selSrcAcc))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.seldesAccNo))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selToAcc))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selBenAcc))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selBen))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selIdType))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selGender))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQuesOne))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selSecQuesTwo))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selDuration))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selLang))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selType))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selOffer))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selAcc))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selServ))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selPackage))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selPeriod))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selBrCode))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selProvince))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selCommune))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selGender))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selBank))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selBranch))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selCurr)) 
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selGoalType)) 
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selGoal)) 
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selFreqType)) 
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selFreq))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selStndOrder)) 
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selSubServ)) 
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selLoanAcc))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selRegion))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selProvType))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selAmt))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selWithdrawal))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selFrmCurr))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selToCurr))
			&& !first.equalsIgnoreCase(a.getResources().getString(R.string.selChannelType))
			)) {
				selectionValid = true;
		} 
		
		else {
			
			selectionValid = false; 
			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.fieldsEmpErr));
			}
			
		} 
		
		catch (Exception e) { }
		   
		return selectionValid;
	}
	

	/**
	 * With flag true, only the start date is read, and it fails only when it equals today; a start
	 * before or after today passes. With flag false, the end date is read too, and equal dates or
	 * a start after the end also fail. Any parse error or missing array entry sets false without a
	 * message.
	 */
	public static boolean checkCurrentDates(String[] dateArray, boolean flag, String pattern, Activity a) 
			{
		
		
		try {
			
			today = Calendar.getInstance();
			
			yearOfToday = today.get(Calendar.YEAR);
			
			monthOfYear = today.get(Calendar.MONTH);
			
			dayOfMonth = today.get(Calendar.DATE);
					
			dateFormatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
			
			SimpleDateFormat parserSDF = new SimpleDateFormat(pattern, Locale.ENGLISH);
			
			Calendar calendar = Calendar.getInstance();
			
			calendar.set(yearOfToday, monthOfYear, dayOfMonth);
			
			formattedToday = dateFormatter.format(calendar.getTime());
			
			startDate = parserSDF.parse(StringUtils.nullToEmpty(dateArray[0]));
			
			parsedToday = parserSDF.parse(formattedToday);
			
			if (!flag) {
				
				// The end date is parsed only when flag is false, so a one-entry dateArray is
				// enough when flag is true.
				endDate = parserSDF.parse(StringUtils.nullToEmpty(dateArray[1]));
				
				endDate.getTime();
				
	            startDate.getTime();
			}
            
            if (parsedToday.compareTo(startDate) 
            		== 0) {
    			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.startCurrDateNotSameErr));
    			dateRangeValid = false;
            }  else if (!flag) {
                if (startDate.compareTo(endDate) 
                		== 0) {
        			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.startEndDateNotSameErr));
        			dateRangeValid = false;
                }  else if (startDate.compareTo(endDate) > 0) {
        			FontLoader.showTypefaceText(a, a.getResources().getString(R.string.invalidFromToDateErr));
                	
        			dateRangeValid = false;
                	
                } else {
                	dateRangeValid = true;
                }
            } else {   
            	dateRangeValid = true;
            }
            
		} catch (Exception e) { 
			String[] encodedStrings = FontLoader.encodedStrings;
			try {
				String defaultKey = Defaults.primaryKey;
			} catch (Exception e1) {
			}
            
			dateRangeValid = false;
		}
		
		return dateRangeValid;
	}

	/**
	 * The names that callers give areAllFieldsFilled's check: true when an entry is empty or
	 * whitespace-only.
	 */
	public static boolean hasEmptyField(String... fields) {
		return areAllFieldsFilled(fields);
	}

	public static boolean hasEmpty(String... fields) {
		return areAllFieldsFilled(fields);
	}

	public static boolean hasEmptyFields(String... fields) {
		return areAllFieldsFilled(fields);
	}

	public static boolean hasBlankField(String... fields) {
		return areAllFieldsFilled(fields);
	}

	public static boolean checkEmptyFields(String... fields) {
		return areAllFieldsFilled(fields);
	}

	public static boolean containsInvalidInput(String... fields) {
		return areAllFieldsFilled(fields);
	}

	/** true when every entry has text. */
	public static boolean allFilled(String... fields) {
		// Inherits the edge cases of areAllFieldsFilled: with no arguments, it returns the
		// negation of blankResult as the previous call left it.
		return !areAllFieldsFilled(fields);
	}

	public static boolean isEmpty(String field) {
		return isBlank(field);
	}

	public static boolean isAmountWithinBalance(Activity a, String amountToTransfer, String currentBal) {
		// Reorders its arguments into checkBalance's order, balance first and transfer amount
		// second.
		return checkBalance(a, currentBal, amountToTransfer);
	}

	public static boolean isSameValue(String[] newArray, String[] confNewArray, String[] typeArray, HostActivity a) {
		// The same check as checkFieldsUnchanged, returning true when some new value equals its
		// confirmation.
		return checkFieldsUnchanged(newArray, confNewArray, typeArray, a);
	}

	/** validateFields under the names its callers use. */
	public static boolean validate(String[] fields, String[] types, int[] minArray, int[] maxArray,
			boolean[] checkLengthFlags, boolean[] skipZero, Activity a) {
		return validateFields(fields, types, minArray, maxArray, checkLengthFlags, skipZero, a);
	}

	public static boolean validateLengths(String[] fields, String[] types, int[] minArray, int[] maxArray,
			boolean[] checkLengthFlags, boolean[] skipZero, Activity a) {
		return validateFields(fields, types, minArray, maxArray, checkLengthFlags, skipZero, a);
	}

	/** The PIN check of the transfer confirmation; the outcome is also kept in the tcAccepted flag. */
	public static boolean tcAccepted(String[] fields, String[] types, int[] minArray, int[] maxArray,
			boolean[] checkLengthFlags, boolean[] skipZero, Activity a) {
		// Assigns the static tcAccepted field, which shares this method's name. The terms branch
		// of validateFields writes the same field, and this assignment then replaces it with the
		// overall result.
		return tcAccepted = validateFields(fields, types, minArray, maxArray, checkLengthFlags, skipZero, a);
	}
}
