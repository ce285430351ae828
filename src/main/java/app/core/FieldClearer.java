/*
 * Static helpers that reset Android input widgets: they put a decoded string or null into text,
 * PIN and OTP fields, move focus, and some open the soft keyboard through InputMethodManager. Most
 * methods run inside a try block whose catch does nothing, so a null or empty array, a missing
 * view or a failed system call stops the method partway and no error reaches the caller. The short
 * methods near the end only forward to the helpers above them.
 */
package app.core;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;
import com.jalretix.pin.PinView;
import com.jalretix.utils.NoMenuEditText;

public abstract class FieldClearer {

    /**
     * Shared by every caller; setPhoneFields overwrites it with the mbNoPrefix string resource
     * each time it runs, so this first value holds only until then.
     */
    public static String noPrefix = StringDecoder.decode(-497902458412737L);

    static {
        StringDecoder.decode(-497906753380033L);
        StringDecoder.decode(-497911048347329L);
        StringDecoder.decode(-497915343314625L);
    }

    public static void clearTexts(TextInputEditText[] fields) {
        try {
            for(int i = 0; i < fields.length; i++)
            {
                fields[i].setText(StringDecoder.decode(-497576040898241L));
            }
        }catch (Exception ex) {

        }
    }

    public static void clearTextsAndFocusFirst(TextInputEditText[] fields) {
        try {
            for(int i = 0; i < fields.length; i++)
            {
                fields[i].setText(StringDecoder.decode(-497588925800129L));
            }
            // Runs after the loop, so an empty array throws here and the catch swallows it,
            // leaving focus where it was; clearNoMenuTexts, setPinHints and clearTextInputs end
            // the same way.
            fields[0].requestFocus();
        }catch (Exception ex) {

        }
    }

    public static void clearAndFocus(TextInputEditText field){
        try{
            field.setText(StringDecoder.decode(-497580335865537L));
            field.requestFocus();
        }catch(Exception ex){

        }
    }

    /**
     * Fills a country-code and number pair from the preference stored under key. With a non-empty
     * value, that value goes into cc, cc is enabled, num is cleared and takes focus; with an empty
     * value, both are cleared and cc takes focus. A null from getStringPref makes phone.length()
     * throw, which the catch swallows after both fields have already been secured.
     */
    public static void setPhoneFields(NoMenuEditText cc, NoMenuEditText num, String key, Activity context){
        try{
            FormFieldHelper.secureTexts(new NoMenuEditText[]{cc, num}, context);
            noPrefix = context.getResources().getString(R.string.mbNoPrefix);
            String phone = DialogUtils.getStringPref(context, key);
            if(phone.length() != 0){
                // Only while featureFlag16 is set: a stored value that begins with noPrefix keeps
                // what follows the prefix and gets a decoded replacement in front, so noPrefix
                // plus 7 digits becomes the replacement plus those 7 digits.
                if(AppConstants2.featureFlag16 && phone.startsWith(noPrefix))
                    phone = StringDecoder.decode(-497597515734721L) + phone.substring(noPrefix.length());
                cc.setText(phone);
                cc.setEnabled(true);
                num.setText(StringDecoder.decode(-497601810702017L));
                num.requestFocus();
            }else{
                cc.setText(StringDecoder.decode(-497606105669313L));
                num.setText(StringDecoder.decode(-497610400636609L));
                cc.requestFocus();
            }
        }catch(Exception ex){

        }
    }

    public static void focusOtpView(OtpView view, Activity context){
        try {
            view.setText(null);
            view.requestFocus();
            // If this lookup returns null, showSoftInput throws and the catch ends the method,
            // with the view already cleared and focused.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(-497838033903297L));
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }catch (Exception ex) {
            String[] items = DialogUtils.defaultItems;
            try {
                String value = AppConstants2.defaultString;
            } catch (Exception ex1) {

            }
        }
    }

    public static void focusPinView(PinView view, Activity context){
        try{
            view.setText(null);
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(-497670530178753L));
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }catch (Exception ex) {

        }
    }

    public static void clearNoMenuTexts(NoMenuEditText[] fields){
        try{
            for(int i = 0; i < fields.length; i++) {
                fields[i].setText(StringDecoder.decode(-497567450963649L));
                String value = AppConstants2.defaultString;
            }
            fields[0].requestFocus();
        }catch (Exception ex) {

        }
    }

    public static void setPinHints(PinView[] views, String[] items){
        try {
            for(int i = 0; i < views.length; i++) {
                views[i].setText(StringDecoder.decode(-497593220767425L));
                // items needs at least as many entries as views; a shorter array throws at the
                // first missing hint, so later views stay untouched and none gets focus.
                views[i].setHint(items[i]);
            }
            views[0].requestFocus();
        }catch(Exception ex) {

        }
    }

    public static void clearTextInputs(TextInputEditText[] inputs){
        try {
            for(int i = 0; i < inputs.length; i++) {
                inputs[i].setText(StringDecoder.decode(-497571745930945L));
                String value = AppConstants2.defaultString;
            }
            inputs[0].requestFocus();
        }catch(Exception ex) {

        }
    }

    public static void clearAndShowKeyboard(TextInputEditText field, FragmentHost context){
        try{
            field.setText(null);
            // Unlike focusPinView it requests no focus, and it looks the service up through a
            // FragmentHost rather than an Activity.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(-497726364753601L));
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }catch(Exception ex) {

        }
    }

    /** Clears a PIN view and gives it focus and the keyboard again. */
    public static void resetPinView(PinView view, Activity context){
        focusPinView(view, context);
    }

    /** Clears a PIN view of the given length and gives it focus. */
    public static void focusPinView(PinView view, int length){
        // No try block here, so exceptions from setText or requestFocus reach the caller, and no
        // keyboard is asked for.
        view.setText(null);
        view.requestFocus();
    }

    // The names that other screens give the helpers above.

    public static void clear(TextInputEditText[] fields){
        clearTexts(fields);
    }

    public static void clearText(TextInputEditText[] fields){
        clearTexts(fields);
    }

    public static void clearPinInput(PinView view, Activity context){
        // resetPinView, clearPinInput and markInvalid all forward to the Activity overload of
        // focusPinView, so the three behave the same.
        focusPinView(view, context);
    }

    /** A rejected PIN: cleared, with focus and the keyboard back on it. */
    public static void markInvalid(PinView view, Activity context){
        focusPinView(view, context);
    }
}
