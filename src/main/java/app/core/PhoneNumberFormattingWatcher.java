/*
 * Reformats a phone-number field as the user types, using libphonenumber's AsYouTypeFormatter for
 * a region plus a numeric country code. afterTextChanged rebuilds the whole text through
 * formatNumber, replaces the Editable, and puts the cursor back after the same digit. Typing or
 * deleting a separator suspends formatting through pendingReset until the field is emptied.
 */
package app.core;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public final class PhoneNumberFormattingWatcher implements TextWatcher {
    public AsYouTypeFormatter         formatter;
    public boolean                    isReplacing   = false;
    public Editable                   lastEditable  = null;
    public boolean                    isNormalizing = false;
    /**
     * While true, formatting is suspended; afterTextChanged clears it only once the field is
     * empty.
     */
    public boolean                    pendingReset;
    public int                        countryCode;
    /**
     * When false, input that is empty or starts with '0' is formatted in national form, without
     * the country prefix.
     */
    public final boolean              alwaysPrefix;
    public final PhoneNumberUtil      phoneNumberUtil;

    public PhoneNumberFormattingWatcher(Context context, String country, int countryCode, boolean alwaysPrefix) {
        // A null or empty region is rejected before the formatter is created.
        if (country == null || country.length() == 0) {
            throw new IllegalArgumentException();
        }
        phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        initFormatter(country, countryCode);
        this.alwaysPrefix = alwaysPrefix;
    }

    public String formatNumber(Editable text) {
        formatter.clear();
        CharSequence number = text;
        if (!alwaysPrefix && (text.length() <= 0 || text.charAt(0) == '0')) {
            number = text;
        } else {
            number = "+" + countryCode + text;
        }
        char lastNonSeparator = 0;
        String lastString = "";
        // Each non-separator is fed exactly once, with feeding delayed by one character and the
        // last one fed after the loop. lastString is therefore the formatter's output after the
        // final character.
        for (int i = 0; i < number.length(); i++) {
            char character = number.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(character)) {
                if (lastNonSeparator != 0) {
                    lastString = formatter.inputDigit(lastNonSeparator);
                }
                lastNonSeparator = character;
            }
        }
        if (lastNonSeparator != 0) {
            lastString = formatter.inputDigit(lastNonSeparator);
        }
        lastString = lastString.trim();
        String prefix = "+" + countryCode;
        // strip the country prefix that was added for formatting
        if (alwaysPrefix || number.length() == 0 || number.charAt(0) != '0') {
            if (lastString.length() > prefix.length()) {
                if (lastString.charAt(prefix.length()) == ' ') {
                    lastString = lastString.substring(prefix.length() + 1);
                } else {
                    lastString = lastString.substring(prefix.length());
                }
            } else {
                lastString = "";
            }
        }
        return TextUtils.isEmpty(lastString) ? "" : lastString;
    }

    public void resetFormatter() {
        pendingReset = true;
        formatter.clear();
    }

    /**
     * Switches region and country code. Text already in the watched field is rewritten as bare
     * digits, so afterTextChanged reformats it for the new region.
     */
    public void initFormatter(String country, int countryCode) {
        this.countryCode = countryCode;
        formatter = phoneNumberUtil.getAsYouTypeFormatter(country);
        formatter.clear();
        if (lastEditable != null) {
            // Stops beforeTextChanged from treating the removed separators as a user edit that
            // would suspend formatting.
            isNormalizing = true;
            String number = PhoneNumberUtil.normalizeDigitsOnly(lastEditable);
            lastEditable.replace(0, lastEditable.length(), number, 0, number.length());
            isNormalizing = false;
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        Editable current = editable;
        if (pendingReset) {
            // A suspended watcher ignores edits and resumes only once the text is empty.
            pendingReset = editable.length() != 0;
            return;
        }
        // Set while this method replaces the text itself, because that replacement re-enters the
        // watcher.
        if (isReplacing) {
            return;
        }
        int cursorPosition = Selection.getSelectionEnd(current);
        boolean userAtEnd = cursorPosition == editable.length();
        int digitCount = 0;
        String string = formatNumber(current);
        boolean stringAndEditableAreTheSame = string.equals(editable.toString());
        int editablePos = cursorPosition;
        // Cursor mapping example: '5551234' with the cursor at 3 gives digitCount 3, and walking
        // '555-1234' stops after the third digit, at position 3. If the formatted text has fewer
        // digits than that, the cursor goes to 0.
        if (!stringAndEditableAreTheSame) {
            if (userAtEnd) {
                editablePos = string.length();
            } else {
                // count the digits before the cursor, then find the same digit position in the formatted text
                for (int i = 0; i < editable.length(); i++) {
                    if (i >= cursorPosition) {
                        break;
                    } else if (PhoneNumberUtils.isNonSeparator(current.charAt(i))) {
                        digitCount++;
                    }
                }

                int currentPos = 0;
                int positionCount = 0;
                editablePos = currentPos;
                while (true) {
                    if (currentPos >= string.length() && positionCount != digitCount) {
                        editablePos = 0;
                        break;
                    }
                    if (positionCount == digitCount) {
                        break;
                    } else {
                        if (PhoneNumberUtils.isNonSeparator(string.charAt(currentPos))) {
                            positionCount += 1;
                        }
                        editablePos = ++currentPos;
                    }
                }
            }
        }

        // A cursor just after a separator moves left to follow the digit before it, but never
        // below 1. For example, position 4 in '555 123' becomes 3.
        if (!userAtEnd) {
            while (editablePos - 1 > 0 && !PhoneNumberUtils.isNonSeparator(string.charAt(editablePos - 1))) {
                editablePos--;
            }
        }
        try {
            isReplacing = true;
            Editable target = editable;
            target.replace(0, editable.length(), string, 0, string.length());
            isReplacing = false;
            lastEditable = current;
            Selection.setSelection(current, editablePos);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count characters from start are about to be replaced. Removing any separator suspends
        // formatting, unless the removal is the normalization done in initFormatter.
        if (isReplacing || pendingReset || count <= 0) {
            return;
        }
        for (int i = start; i < start + count; i++) {
            if (!PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                if (isNormalizing) {
                    return;
                }
                resetFormatter();
                return;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count characters were just inserted at start; typing any separator suspends formatting.
        if (isReplacing || pendingReset || count <= 0) {
            return;
        }
        for (int i = start; i < start + count; i++) {
            if (!PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                resetFormatter();
                return;
            }
        }
    }
}
