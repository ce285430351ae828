/*
 * Builds a bill-payment enquiry form at runtime from a sorted list of field definitions, checks
 * the user's input, sends it as a network request and then acts on the reply. onCreate reads the
 * session, user and biller data from the intent, resets the vectors, maps and counters, and calls
 * buildBillerForm. That method adds one row per visible field to the table, storing each widget in
 * a fixed array indexed by its per-kind counter, then calls addTextWatchers. The submit button
 * runs transBtnConfirm, which copies the values into requestMap and passes it to submitPayment.
 * The NetworkTask reports back to accept, which shows a dialog or opens the bill-pay confirmation
 * screen. pickContact, onActivityResult and onRequestPermissionsResult together fill a contact
 * field from the phone's contacts.
 */
package com.jalretix.postlogin.mb.bpay.generic;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionCallback;
import app.core.ActionClickListener3;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AmountInputFilter;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigLoader2;
import app.core.ConfigTables;
import app.core.FieldDef;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FormFieldHelper;
import app.core.FormTextWatcher2;
import app.core.FormTouchListener;
import app.core.FormValidator;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.LengthInputFilter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.SortComparator;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;
import androidx.core.content.ContextCompat;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class DynamicBillerEnquiryConfirmForm extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * contactFieldIndex is static, so every instance shares it; onActivityResult uses it to choose
     * which contact field gets the picked number. pendingRequestIndex and selectedFieldIndex are
     * not read or written in this class.
     */
    public static int contactFieldIndex, selectedFieldIndex, pendingRequestIndex;
    public TextView titleView, headerTitleView, srcAccLabel;
    public MaterialAutoCompleteTextView srcAccSpinner;
    public TableLayout formTable;
    public Button submitButton;
    public Typeface regularTypeface, boldTypeface;
    public DatePickerDialog datePickerDialog;
    public Calendar calendar;
    public SimpleDateFormat simpleDateFormat;
    public int year, month, day;
    public TableRow.LayoutParams fieldRowParams, dateRowParams;
    /**
     * Holds the field definitions from ConfigLoader2, sorted in onCreate; buildBillerForm walks it
     * in that order, so the sort sets the order of rows on screen.
     */
    public ArrayList billerFieldList;
    /**
     * These vectors run in parallel with the widget arrays. Entry i of amountFieldVector,
     * dateKeyVector, keyVector and dropdownKeyVector describes amountFields[i], dateFields[i] or
     * dropdownFields[i]. selectedFieldVector does the same for contactFields. transBtnConfirm
     * relies on these indexes matching.
     */
    public Vector amountFieldVector, selectedFieldVector, labelVector, keyVector, dateKeyVector, typeVector, dropdownKeyVector;
    /**
     * dropdownLabelMap maps the text shown in a dropdown to the item's code. dropdownCodeMap maps
     * that code to the item's label. transBtnConfirm chains the two lookups to turn a shown value
     * into the values it submits.
     */
    public Hashtable dropdownLabelMap, dropdownCodeMap;
    public DynamicBillerEnquiryConfirmForm instance;
    /**
     * Holds the parsed reply from the latest request; accept reads its primary, secondary,
     * tertiary, default and preferred values to choose an outcome.
     */
    public ConfigLoader enquiryResult;
    /**
     * Holds the running request so that accept can dismiss its progress dialog. If accept runs
     * while this is null, the dismiss call throws and the catch shows the server error dialog.
     */
    public NetworkTask progressRequest;
    /**
     * Parsed from the session extra in onCreate; submitPayment adds the request fields to this
     * same object and sends it.
     */
    public JsonObject paymentParams;
    public ImageView hdrBackIcon;
    public String billerName = StringDecoder.decode(-197701424291521L);
    public String formTitle = StringDecoder.decode(-197705719258817L);
    public String billerCode;
    public String billerNumber;
    public String billerType;
    public String billerAccNumber;
    public String selectedAccountNumber;
    public String referenceNumber;
    public String srcAccount;
    public String fieldType;
    public String fieldFormat;
    public String fieldKey;
    public String fieldLabel;
    public String fieldValue;
    public String fieldDefault;
    public String fieldMaxLength;
    public String fieldHint;
    public String fieldMinLength;
    public String fieldRequired;
    public String fieldEditable;
    public String fieldInputMode;
    public String fieldDisplayValue;
    public String fieldSubmitValue;
    public String fieldPreviousValue;
    public String fieldTag;
    public boolean fieldsEnabled;

    /**
     * Each widget array holds up to 200 entries of one kind. The matching counter on the next
     * field list is both the number of entries in use and the next free index.
     */
    public final TextView[] dynamicTitleViews;
    public final TextInputEditText[] dateFields;
    public final TextInputEditText[] amountFields;
    public final TextInputEditText[] contactFields;
    public final CountryCodePicker[] contactCountryPickers;
    public final String[] contactLabels;
    public final MaterialAutoCompleteTextView[] dropdownFields;

    /**
     * buildBillerForm increments these counters as it adds widgets. updateSubmitButtonState,
     * addTextWatchers and transBtnConfirm loop only up to them.
     */
    public int titleCount, amountFieldCount, contactFieldCount, dateFieldCount, dropdownFieldCount;
    public String dropdownSelection;
    /**
     * buildBillerForm replaces this list for each dropdown field, so after the build it holds only
     * the items of the last dropdown.
     */
    public ArrayList dynamicFieldList;
    public final ArrayList dropdownDisplayList;
    public AccountItem cachedDropdownItem;
    public JsonObject paymentMap;
    /**
     * Created with mode 5. onCreate uses it to parse the session and user-data JSON into
     * JsonObjects, and buildBillerForm uses it to parse each dropdown's options into a
     * BracketedList.
     */
    public final JsonParser parcelFactory;
    public BracketedList amountList, keyList, dropdownList;
    /**
     * The request body sent by submitPayment. buildBillerForm seeds it with preset and hidden
     * field values, and transBtnConfirm adds the user's input. The same object lasts for the whole
     * activity, so a later submit overwrites keys instead of starting from empty.
     */
    public final JsonObject requestMap;
    public String mbNumber;
    /**
     * Set by buildBillerForm to the key of the matching dropdown item and shown as that dropdown's
     * text. If a later dropdown has no match, it keeps the previous value.
     */
    public String selectedDropdownCode;

    /**
     * Gives every string field its starting value from StringDecoder and allocates the 200-slot
     * widget arrays, the lists and the JSON holders before onCreate runs. fieldsEnabled starts as
     * ResourceKeys.flags[0], the same value buildBillerForm gives to fields whose input mode does
     * not match.
     */
    public DynamicBillerEnquiryConfirmForm() {
        StringDecoder.decode(-197710014226113L);
        billerCode = StringDecoder.decode(-197718604160705L);
        billerNumber = StringDecoder.decode(-197722899128001L);
        StringDecoder.decode(-197727194095297L);
        billerType = StringDecoder.decode(-197731489062593L);
        StringDecoder.decode(-197735784029889L);
        billerAccNumber = StringDecoder.decode(-197740078997185L);
        StringDecoder.decode(-197744373964481L);
        selectedAccountNumber = StringDecoder.decode(-197748668931777L);
        referenceNumber = StringDecoder.decode(-197752963899073L);
        StringDecoder.decode(-197757258866369L);
        srcAccount = StringDecoder.decode(-197761553833665L);
        fieldType = StringDecoder.decode(-197765848800961L);
        fieldFormat = StringDecoder.decode(-197770143768257L);
        fieldKey = StringDecoder.decode(-197774438735553L);
        fieldLabel = StringDecoder.decode(-197778733702849L);
        fieldValue = StringDecoder.decode(-197783028670145L);
        fieldDefault = StringDecoder.decode(-197787323637441L);
        StringDecoder.decode(-197791618604737L);
        StringDecoder.decode(-197795913572033L);
        fieldMaxLength = StringDecoder.decode(-197800208539329L);
        fieldHint = StringDecoder.decode(-197804503506625L);
        fieldMinLength = StringDecoder.decode(-197808798473921L);
        fieldRequired = StringDecoder.decode(-197825978343105L);
        fieldEditable = StringDecoder.decode(-197834568277697L);
        fieldInputMode = StringDecoder.decode(-197843158212289L);
        fieldDisplayValue = StringDecoder.decode(-197851748146881L);
        fieldSubmitValue = StringDecoder.decode(-197856043114177L);
        fieldPreviousValue = StringDecoder.decode(-197860338081473L);
        fieldTag = StringDecoder.decode(-197864633048769L);
        fieldsEnabled = ResourceKeys.flags[0];
        dynamicTitleViews = new TextView[200];
        dateFields = new TextInputEditText[200];
        amountFields = new TextInputEditText[200];
        contactFields = new TextInputEditText[200];
        contactCountryPickers = new CountryCodePicker[200];
        contactLabels = new String[200];
        dropdownFields = new MaterialAutoCompleteTextView[200];
        titleCount = 0;
        amountFieldCount = 0;
        contactFieldCount = 0;
        dateFieldCount = 0;
        dropdownFieldCount = 0;
        StringDecoder.decode(-197873222983361L);
        dropdownSelection = StringDecoder.decode(-197877517950657L);
        StringDecoder.decode(-197881812917953L);
        dynamicFieldList = new ArrayList();
        dropdownDisplayList = new ArrayList();
        cachedDropdownItem = null;
        paymentMap = new JsonObject();
        parcelFactory = new JsonParser(5, (byte) 0);
        amountList = new BracketedList();
        keyList = new BracketedList();
        dropdownList = new BracketedList();
        StringDecoder.decode(-182909556924097L);
        requestMap = new JsonObject();
        new JsonObject();
        StringDecoder.decode(-197886107885249L);
        StringDecoder.decode(-197890402852545L);
        mbNumber = StringDecoder.decode(-197894697819841L);
        selectedDropdownCode = null;
    }

    /**
     * Converts density-independent pixels to pixels using the activity's display metrics, and the
     * int cast drops any fraction. For example, at a density of 2.0, 6 dp becomes 12 px; at 1.5, 1
     * dp gives 1.5, which becomes 1.
     */
    public static int dpToPx(DynamicBillerEnquiryConfirmForm activity, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Removes a leading country prefix from a phone number. If the number starts with the first
     * decoded prefix, its first four characters are dropped; if it starts with the second, its
     * first three are dropped. Any other number is returned unchanged, and null gives a decoded
     * default string.
     */
    public static String stripCountryPrefix(String number) {
        if (number == null) return StringDecoder.decode(-199488130686657L);
        if (number.startsWith(StringDecoder.decode(-199492425653953L))) return number.substring(4);
        if (number.startsWith(StringDecoder.decode(-199513900490433L))) return number.substring(3);
        return number;
    }

    /*
    Handles the enquiry response
     */
    @Override
    public final void accept(String paymentResponse) {
        // The checks run in a fixed order, and each one that matches returns. An empty reply gives
        // a server error, and a timeout marker gives a timeout error. After the reply is parsed, a
        // blank primary and tertiary value give a server error, and an update marker opens the
        // update flow. A default value with no secondary value leads to either the confirmation
        // screen or a message. A logout marker shows the logout dialog, and any other reply shows
        // its primary value.
        try {
            // The progress dialog is dismissed first so that it never stays over any dialog shown
            // below.
            progressRequest.progressDialog.dismiss();

            if (!ParseUtils.nullToEmpty(paymentResponse).isEmpty() && !ParseUtils.nullToEmpty(paymentResponse).isEmpty()) {
                if (paymentResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                    return;
                }

                // Parses the raw reply. Any exception from the parse or later lookups lands in the
                // catch at the bottom and shows the generic server error.
                enquiryResult = new ConfigLoader(this, paymentResponse);
                if (ParseUtils.nullToEmpty(enquiryResult.getPrimaryValue()).isEmpty() && ParseUtils.nullToEmpty(enquiryResult.getTertiaryValue()).isEmpty()) {
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
                if (enquiryResult.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, enquiryResult.getPrimaryValue());
                    return;
                }
                // This branch runs when the reply has a default value but an empty secondary
                // value. It then needs a preferred value; without one, the server error is shown.
                if (!enquiryResult.getDefaultValue().isEmpty() && enquiryResult.getSecondaryValue().isEmpty()) {
                    if (!enquiryResult.getPreferredValue().isEmpty()) {
                        // Only a default value equal to StringKeys.stringKey4 goes on to the
                        // confirmation screen. Any other default value shows the preferred value
                        // as a message.
                        if (enquiryResult.getDefaultValue().equals(StringKeys.stringKey4)) {
                            final ConfigLoader billerData = enquiryResult;
                            amountList = billerData.getItems(ResourceKeys.keys[1]);
                            keyList = billerData.getItems(ResourceKeys.keys[2]);

                            // The assignment and the test are combined: mbNumber always takes the
                            // looked-up value, but it is copied to DialogUtils.mbNumberValue only
                            // when it is not empty.
                            if (!(mbNumber = billerData.findValue(ResourceKeys.mbNumKey)).isEmpty()) {
                                DialogUtils.mbNumberValue = mbNumber;
                            }

                            // Both item lists must be non-empty to go on. The confirmation screen
                            // gets them as formatted strings, together with several looked-up
                            // values and flags from the same reply, so the next screen does not
                            // need to parse the reply again.
                            if (DialogUtils.isNonEmpty(amountList) && DialogUtils.isNonEmpty(keyList)) {
                                ActivityNavigator.startBillPayConfirmation(billerData.findValue(ResourceKeys.keys[0]), BracketedList.formatList(amountList), BracketedList.formatList(keyList), billerData.findValue(ResourceKeys.keys[3]), billerData.findValue(ResourceKeys.keys[4]), billerData.findValue(ResourceKeys.keys[5]), billerData.isTrue(ResourceKeys.keys[6]), billerData.isTrue(ResourceKeys.keys[7]), StringTables.encodedTable137[7], billerData.isTrue(ResourceKeys.keys[8]), this);
                                return;
                            }
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            return;
                        }
                        DialogUtils.showSuccessDialog(this, enquiryResult.getPreferredValue());
                        return;
                    }
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
                if (enquiryResult.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, enquiryResult.getPrimaryValue());
                    return;
                }
                DialogUtils.showSuccessDialog(this, enquiryResult.getPrimaryValue());
                return;
            }
            DialogUtils.showServerErrorDialog(this);
        } catch (Exception ef) {
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /*
    Opens the contact picker, requesting the permission first when needed
     */
    public final void pickContact() {
        // Uses request code 7, which onActivityResult checks for. If the permission check fails, a
        // permission request with code 205 is made instead. onRequestPermissionsResult calls this
        // method again once that request is granted.
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent contactIntent = new Intent(StringDecoder.decode(-199372166569665L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7);
                return;
            }
            requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
        } catch (Exception e) {
        }
    }

    /* ===========================================================
       ENABLE/DISABLE BUTTON
       ============================================================ */
    public final void updateSubmitButtonState() {
        // accountSelected starts as ResourceKeys.flags[1], and each field group is checked in
        // turn. A group with no fields counts as filled (flags[0]). A group stops at its first
        // empty field, and the button takes flags[0] only when every group and the source account
        // pass. Any exception leaves the button as it was.
        try {
            boolean accountSelected = ResourceKeys.flags[1];

            /* ===============================
               AMOUNT FIELDS VALIDATION
               ============================== */
            boolean amountFilled;
            if (amountFieldCount == 0) {
                amountFilled = ResourceKeys.flags[0];
            } else {
                amountFilled = accountSelected;
                for (int i = 0; i < amountFieldCount; i++) {
                    String value = amountFields[i].getText().toString().trim();
                    // A field fails only when it is empty and its tag equals the decoded marker,
                    // so empty fields with any other tag do not block the button. For example,
                    // with two fields where the second is empty and tagged with the marker, the
                    // loop ends with flags[1].
                    amountFilled = value.isEmpty() && amountFields[i].getTag().equals(StringDecoder.decode(-198444453633729L)) ? ResourceKeys.flags[1] : ResourceKeys.flags[0];
                    if (!amountFilled) break;
                }
            }

            /* ===============================
               CONTACT FIELDS VALIDATION
               ============================== */
            boolean contactFilled;
            if (contactFieldCount == 0) {
                contactFilled = ResourceKeys.flags[0];
            } else {
                contactFilled = accountSelected;
                for (int i = 0; i < contactFieldCount; i++) {
                    String value = contactFields[i].getText().toString().trim();
                    // Contact fields have no tag exception: any empty contact field fails the
                    // group.
                    contactFilled = value.isEmpty() ? ResourceKeys.flags[1] : ResourceKeys.flags[0];
                    if (!contactFilled) break;
                }
            }

            /* ===============================
               DATE FIELDS VALIDATION
               ============================== */
            boolean dateFilled;
            if (dateFieldCount == 0) {
                dateFilled = ResourceKeys.flags[0];
            } else {
                dateFilled = accountSelected;
                for (int i = 0; i < dateFieldCount; i++) {
                    String dateValue = dateFields[i].getText().toString().trim();
                    dateFilled = dateValue.isEmpty() ? ResourceKeys.flags[1] : ResourceKeys.flags[0];
                    if (!dateFilled) break;
                }
            }

            /* ===============================
               DROPDOWN FIELDS VALIDATION
               ============================== */
            boolean dropdownFilled;
            if (dropdownFieldCount != 0) {
                dropdownFilled = accountSelected;
                for (int i = 0; i < dropdownFieldCount; i++) {
                    String dropdownValue = dropdownFields[i].getText().toString().trim();

                    // Any dropdown without a chosen value fails the group and stops the loop.
                    if (dropdownValue.isEmpty()) {
                        dropdownFilled = ResourceKeys.flags[1];
                        break;
                    }
                    dropdownFilled = ResourceKeys.flags[0];
                }
            } else {
                dropdownFilled = ResourceKeys.flags[0];
            }

            /* ===============================
               SOURCE ACCOUNT VALIDATION
               ============================== */
            if (srcAccSpinner != null) {
                // Stores the spinner text in selectedAccountNumber as a side effect.
                // transBtnConfirm reads the spinner again itself, so it does not depend on this
                // value.
                selectedAccountNumber = srcAccSpinner.getText().toString().trim();
                // A blank source account disables the button at once and skips the combined check.
                // When srcAccSpinner is null, accountSelected keeps its starting value of
                // flags[1].
                if (FormValidator.isBlank(selectedAccountNumber)) {
                    FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.flags[1]);
                    return;
                }
                accountSelected = ResourceKeys.flags[0];
            }

            if (amountFilled && contactFilled && dateFilled && dropdownFilled && accountSelected) {
                FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.flags[0]);
                return;
            }
            FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.flags[1]);
        } catch (Exception exception) {
        }
    }

    /*
        Creates contact row. Contains EditText and ContactPicker button
     */
    public final TableRow createContactRow(DynamicBillerEnquiryConfirmForm activity, String hint, String fieldId, String label, String maxLength, String filterValue, String filterLabel, boolean enabled, String value, Typeface typeface) {

        // Takes its layout parameters from dateRowParams, so buildBillerForm must set them for the
        // current field before calling this method.
        TableRow tableRow = new TableRow(activity);

        tableRow.setLayoutParams(dateRowParams);

        LinearLayout rowLayout = new LinearLayout(activity);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setWeightSum(1f);
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f);
        rowLayout.setLayoutParams(rowParams);
        Drawable background = ContextCompat.getDrawable(activity, R.drawable.edtrectangnoboaderbgmobile);
        if (background != null) {
            rowLayout.setBackground(background);
        }

        LinearLayout countryLayout = new LinearLayout(activity);
        countryLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams countryParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        countryParams.gravity = Gravity.CENTER_VERTICAL;
        countryLayout.setLayoutParams(countryParams);

        // The picker's click handling is turned off and it is reset to its default country, so it
        // only shows a fixed phone code. transBtnConfirm still reads the code from it when it
        // formats the number.
        CountryCodePicker countryCodePicker = new CountryCodePicker(activity);
        countryCodePicker.setId(View.generateViewId());
        // setCountryForPhoneCode(254) runs first, and then the decoded name code becomes the
        // default that resetToDefaultCountry applies.
        countryCodePicker.setAutoDetectedCountry(false);
        countryCodePicker.setDetectCountryWithAreaCode(false);
        countryCodePicker.setCountryForPhoneCode(254);
        countryCodePicker.setDefaultCountryUsingNameCode(StringDecoder.decode(-198972734611137L));
        countryCodePicker.showArrow(false);
        countryCodePicker.setShowPhoneCode(true);
        // The picker's own text view is looked up so that its size can be set to 14 sp like the
        // other inputs; the picker's public methods only set the typeface.
        TextView ccpText = countryCodePicker.findViewById(R.id.textView_selectedCountry);
        countryCodePicker.showNameCode(false);
        countryCodePicker.resetToDefaultCountry();
        countryCodePicker.setClickable(false);
        ccpText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        countryCodePicker.setTypeFace(boldTypeface);
        countryCodePicker.setCcpClickable(false);

        LinearLayout.LayoutParams ccpParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ccpParams.setMargins(0, dpToPx(activity, 6), dpToPx(activity, 6), dpToPx(activity, 6));
        countryCodePicker.setLayoutParams(ccpParams);

        countryLayout.addView(countryCodePicker);

        // Vertical divider between the country code and the number
        View divider = new View(activity);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                dpToPx(activity, 1),
                dpToPx(activity, 24)
        );
        dividerParams.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor(StringDecoder.decode(-198985619513025L)));
        countryLayout.addView(divider);

        rowLayout.addView(countryLayout);

        /* =========================
           Input Layout
           ========================= */
        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setPadding(dpToPx(activity, 8), dpToPx(activity, 4), dpToPx(activity, 8), dpToPx(activity, 4));

        TextInputLayout inputLayout = new TextInputLayout(activity, null);
        inputLayout.setHintEnabled(false);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        inputLayout.setLayoutParams(inputParams);
        /* =========================
           Phone Input Field
           ========================= */
        TextInputEditText phoneInput = new TextInputEditText(activity, null);
        // The field id from the definition becomes the view id, so it must be a numeric string;
        // anything else throws, and the exception is caught in buildBillerForm.
        phoneInput.setId(Integer.parseInt(fieldId));
        phoneInput.setHint(hint);
        phoneInput.setHintTextColor(activity.getColor(R.color.hintClr));
        phoneInput.setTextColor(activity.getColor(R.color.defBlackTextClr));
        phoneInput.setCursorVisible(true);
        if (typeface != null) phoneInput.setTypeface(typeface);
        phoneInput.setEnabled(enabled);

        // This changes the shared fieldPreviousValue field, not a local copy. buildBillerForm
        // later reads the stripped value when it picks the value to store in requestMap for this
        // field.
        if (!fieldPreviousValue.isEmpty() && fieldPreviousValue.startsWith(StringDecoder.decode(-199019979251393L))) {
            fieldPreviousValue = stripCountryPrefix(fieldPreviousValue);
            phoneInput.setText(fieldPreviousValue);
        }

        // The text set here replaces any text set from the previous value above, so value decides
        // what the field shows. It is also stripped when it starts with the decoded prefix.
        String cleanVal = !value.isEmpty() && value.startsWith(StringDecoder.decode(-199037159120577L)) ? stripCountryPrefix(value) : value;
        phoneInput.setText(cleanVal);

        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        phoneInput.setBackgroundColor(Color.parseColor(StringDecoder.decode(-199054338989761L)));
        // The first filter caps the length using the maxLength argument, which must be numeric;
        // the second applies the field's own filter value and label.
        phoneInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(Integer.parseInt(maxLength)),
                new LengthInputFilter(filterValue, filterLabel)
        });
        phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        /* =========================
           Attach Views
           ========================= */
        inputLayout.addView(phoneInput);
        /* =========================
           Contacts Icon
           ========================= */
        ImageView contactPopup = new ImageView(activity);
        contactPopup.setImageResource(R.drawable.contactpic);
        contactPopup.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        iconParams.gravity = Gravity.END;
        // The negative top margin lifts the icon up so that it sits over the right end of the
        // input above it, not on a line of its own.
        iconParams.topMargin = -dpToPx(activity, 28); // lift above rectangle
        iconParams.rightMargin = dpToPx(activity, 8);

        contactPopup.setLayoutParams(iconParams);

        // Hands the phone input to the listener with mode 10, which ties the icon's tap to this
        // contact field.
        contactPopup.setOnClickListener(new ActionClickListener3(this, 10, phoneInput));
        contentLayout.addView(inputLayout);
        contentLayout.addView(contactPopup);

        rowLayout.addView(contentLayout);
        tableRow.addView(rowLayout);

        // Stores the input, picker and label at the same index and then advances the counter.
        // transBtnConfirm pairs entry i of these arrays with selectedFieldVector entry i, which
        // buildBillerForm adds right after this method returns.
        contactFields[contactFieldCount] = phoneInput;
        contactCountryPickers[contactFieldCount] = countryCodePicker;
        contactLabels[contactFieldCount] = label; // Store label for request params
        contactFieldCount++;

        // Add tag to the contact row
        tableRow.setTag(StringDecoder.decode(-199097288662721L) + fieldId);
        phoneInput.setTag(StringDecoder.decode(-199148828270273L) + fieldId);
        // This tag replaces the one set two lines above. Because it is built after the increment,
        // the first contact row's tag ends in 1.
        tableRow.setTag(StringDecoder.decode(-199204662845121L) + contactFieldCount);

        return tableRow;
    }

    /*
    Validates filled fields and submit request
     */
    public final void transBtnConfirm() {
        try {
            // The spinner text is stored in selectedAccountNumber in the same expression. When
            // FormValidator.areAllFieldsFilled returns true for it, the empty-fields message is
            // shown and nothing is sent.
            if (FormValidator.areAllFieldsFilled(new String[]{(selectedAccountNumber = srcAccSpinner.getText().toString().trim())})) {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.fieldsEmpErr));
                return;
            }

            StringDecoder.decode(-197898992787137L);
            // fieldName is updated in each loop with the label of the field being checked, so an
            // error message names the field that stopped the loop.
            String fieldName = StringDecoder.decode(-197903287754433L);
            StringDecoder.decode(-197907582721729L);
            StringDecoder.decode(-197911877689025L);
            StringDecoder.decode(-197916172656321L);

            boolean fieldsEmpty = false;
            boolean invalidField = false;

            // Checks contact fields first and stops at the first failure. An empty value gives the
            // empty-fields message. A value matching ConfigTables.separator, or shorter than 9
            // characters, gives the invalid message with the field's name. For example, "71234567"
            // has 8 characters and fails. Each valid number is stored under its label after being
            // formatted with the picker's country code.
            for (int i = 0; i < contactFieldCount; i++) {
                FieldDef field = (FieldDef) selectedFieldVector.elementAt(i);
                fieldName = field.label;
                fieldType = field.type;
                String label = contactLabels[i];
                String countryCode = contactCountryPickers[i].getSelectedCountryCode();
                String value = contactFields[i].getText().toString();

                if (ParseUtils.nullToEmpty(value).isEmpty()) {
                    fieldsEmpty = true;
                    break;
                }
                if (value.matches(ConfigTables.separator) || value.length() < 9) {
                    invalidField = true;
                    break;
                }
                requestMap.put(label, DialogUtils.formatMobileNumber(countryCode, value, this));
            }
            if (fieldsEmpty || invalidField) {
                DialogUtils.showTypefaceText(this, fieldsEmpty ? getResources().getString(R.string.fieldsEmpErr) : StringDecoder.decode(-197924762590913L) + fieldName);
                return;
            }

            // Date fields are not checked here; any date text is stored under the field's key,
            // trimmed.
            for (int i = 0; i < dateFieldCount; i++) {
                if (dateFields[i].getText() != null) {
                    requestMap.put(dateKeyVector.elementAt(i).toString(), dateFields[i].getText().toString().trim());
                }
            }

            // The shown text is looked up in dropdownLabelMap to get the item's code, which is
            // stored under the field key. The code is then looked up in dropdownCodeMap to get the
            // label, which is stored under the field's second key only when that key is not blank.
            for (int i = 0; i < dropdownFieldCount; i++) {
                String key = keyVector.elementAt(i).toString();
                String codeKey = dropdownKeyVector.elementAt(i).toString();
                String displayValue = dropdownFields[i].getText().toString();
                String name = (String) dropdownLabelMap.get(displayValue);
                String code = (String) dropdownCodeMap.get(name);

                if (ParseUtils.nullToEmpty(displayValue).isEmpty()) {
                    fieldsEmpty = true;
                    break;
                }
                requestMap.put(key, name);
                if (!ParseUtils.nullToEmpty(codeKey).isEmpty()) requestMap.put(codeKey, code);
            }
            if (fieldsEmpty) {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.fieldsEmpErr));
                return;
            }

            boolean invalidLength = false;

            // Each amount or text field is checked in order. An empty field whose tag matches the
            // decoded marker counts as missing. For the one decoded parameter key, the value is
            // cleaned first and rejected if it starts with either of two decoded prefixes. Every
            // value must match the field's pattern and must not match ConfigTables.separator. The
            // first failure stops the loop and names the field.
            for (int i = 0; i < amountFieldCount; i++) {
                FieldDef field = (FieldDef) amountFieldVector.elementAt(i);
                String paramKey = field.paramKey;
                String tag = field.tag;
                fieldName = field.label;
                String pattern = field.pattern;
                fieldType = field.type;
                String value = amountFields[i].getText().toString();

                if (value.length() == 0 && tag.equalsIgnoreCase(StringDecoder.decode(-198234000236225L))) {
                    fieldsEmpty = true;
                    break;
                }
                if (paramKey.equalsIgnoreCase(StringDecoder.decode(-198242590170817L))) {
                    value = ParseUtils.sanitize(value);
                    if (value.startsWith(StringDecoder.decode(-198272654941889L)) || value.startsWith(StringDecoder.decode(-198281244876481L))) {
                        invalidLength = true;
                        break;
                    }
                }
                // An empty field with any other tag still goes through this pattern check, so
                // whether it passes depends on the field's pattern.
                if (!value.matches(pattern) || value.matches(ConfigTables.separator)) {
                    invalidLength = true;
                    break;
                }
                try {
                    requestMap.put(paramKey, value);
                } catch (Exception ex) {
                }
            }

            if (fieldsEmpty || invalidLength) {
                DialogUtils.showTypefaceText(this, fieldsEmpty ? getResources().getString(R.string.fieldsEmpErr) : StringDecoder.decode(-198294129778369L) + fieldName);
                return;
            }
            // Looks up the reference number for the chosen account in the stored source-account
            // data; submitPayment sends it with the request.
            referenceNumber = AccountDataHelper.findValueByKey(srcAccount, selectedAccountNumber, ResourceKeys.fallbackKey, ResourceKeys.fallbackValueKey);
            submitPayment(requestMap, StringTables.encodedTable137[6]);
        } catch (Exception exc) {
        }
    }

    /*
    Builds entire biller form
     */
    public final void buildBillerForm() {
        // Local aliases for the final widget arrays; they point to the same arrays, so anything
        // stored through them is what the other methods read.
        TextView[] titleViewArray = dynamicTitleViews;
        TextInputEditText[] dateEditTextArray = dateFields;
        MaterialAutoCompleteTextView[] autoCompleteArray = dropdownFields;
        TextInputEditText[] amountEditTextArray = amountFields;

        try {
            // For each definition, the loop copies its properties into the shared field* fields.
            // If the field is visible, it adds a title row and an input row of the matching kind.
            // If it is required or of a certain type, its value is put into requestMap. Any
            // exception, such as a non-numeric id, length or format, ends the build at that field
            // and skips addTextWatchers.
            boolean flag = ResourceKeys.flags[0];

            // Loop over all dynamic fields
            for (FieldDef field : (ArrayList<FieldDef>) billerFieldList) {

                // New parameter objects are made for every field, and createContactRow reads
                // dateRowParams from the shared field, so this must run before any row for the
                // field is built.
                fieldRowParams = new TableRow.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                );

                dateRowParams = new TableRow.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                );

                fieldRowParams.setMargins(
                        ResourceKeys.marginLeft + 2,
                        ResourceKeys.marginTop + 38,
                        ResourceKeys.marginRight,
                        ResourceKeys.marginBottom
                );

                dateRowParams.setMargins(
                        ResourceKeys.marginLeft,
                        ResourceKeys.marginTop + 20,
                        ResourceKeys.marginRight,
                        ResourceKeys.marginBottom
                );

                // Assign each field property
                fieldType = ParseUtils.nullToEmpty(field.type);
                fieldFormat = ParseUtils.nullToEmpty(field.format);
                ParseUtils.nullToEmpty(field.comment);
                fieldKey = ParseUtils.nullToEmpty(field.getFieldKey());
                fieldLabel = ParseUtils.nullToEmpty(field.label);
                ParseUtils.nullToEmpty(field.getFieldKey());
                fieldMaxLength = ParseUtils.nullToEmpty(field.description);
                fieldRequired = ParseUtils.nullToEmpty(field.required);
                fieldEditable = ParseUtils.nullToEmpty(field.mode);
                fieldInputMode = ParseUtils.nullToEmpty(field.inputMode);
                // fieldDefault is the field's key, used to find a value supplied with the user
                // data; a matching entry pre-fills the field.
                fieldDefault = ParseUtils.nullToEmpty(field.getFieldKey());
                fieldPreviousValue = ParseUtils.nullToEmpty(field.dlgField);
                fieldDisplayValue = ParseUtils.nullToEmpty(field.maskData);

                fieldValue = ParseUtils.toTrimmedString(paymentMap.get(fieldDefault));

                fieldTag = ParseUtils.nullToEmpty(field.tag);
                fieldHint = ParseUtils.nullToEmpty(field.schemeCode);

                // fieldMinLength is taken from the definition's maxLength and used below as the
                // length limit; a blank value is replaced with a decoded default before it is
                // parsed.
                fieldMinLength = ParseUtils.nullToEmpty(field.maxLength);
                if (ParseUtils.nullToEmpty(fieldMinLength).isEmpty()) {
                    fieldMinLength = StringDecoder.decode(-198453043568321L); // default if blank
                }
                // Determine if field is enabled
                if (fieldInputMode.equalsIgnoreCase(StringDecoder.decode(-198470223437505L))) {
                    fieldsEnabled = ResourceKeys.flags[1];
                } else {
                    fieldsEnabled = ResourceKeys.flags[0];
                }

                // Setting pre-filled value
                if (!fieldValue.isEmpty()) {
                    fieldDisplayValue = fieldValue;
                }

                // A field gets a visible title and input only when its type is not the decoded
                // excluded type and its required and mode values both equal the decoded values.
                // Other fields add no widgets but can still reach requestMap below.
                if (!fieldType.equalsIgnoreCase(StringDecoder.decode(-198478813372097L)) && fieldRequired.equalsIgnoreCase(StringDecoder.decode(-198487403306689L)) && fieldEditable.equalsIgnoreCase(StringDecoder.decode(-198495993241281L))) {
                    // The max-length value, which is taken from the description, is cached
                    // globally. The contact, dropdown and amount widgets below read it back with
                    // GlobalClass.getCachedString() as their hint.
                    GlobalClass.cachedString = fieldMaxLength;
                    titleViewArray[titleCount] = new TextView(this);
                    titleViewArray[titleCount].setTypeface(boldTypeface);
                    titleViewArray[titleCount].setText((fieldLabel + StringDecoder.decode(-198504583175873L)));
                    titleViewArray[titleCount].setTextColor(PermissionChecker.getColor(this, R.color.defBlackTextClr));
                    titleViewArray[titleCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    titleViewArray[titleCount].setLayoutParams(fieldRowParams);

                    TableRow row = new TableRow(this);
                    row.addView(titleViewArray[titleCount]);
                    formTable.addView(row);
                    titleCount++;
                    if (fieldType.equalsIgnoreCase(StringDecoder.decode(-198513173110465L))) {
                        TableRow contactRow = createContactRow(this, GlobalClass.getCachedString(), field.getFieldId(), field.getFieldKey(), fieldMinLength, field.getFieldValue(), field.getFieldLabel(), fieldsEnabled, fieldDisplayValue, regularTypeface);
                        formTable.addView(contactRow);
                        // Adding the definition right after the row keeps selectedFieldVector in
                        // step with the contact arrays that createContactRow filled.
                        selectedFieldVector.add(field);
                    } else if (fieldType.equalsIgnoreCase(StringDecoder.decode(-198521763045057L))) {
                        dateEditTextArray[dateFieldCount] = new TextInputEditText(this);
                        dateEditTextArray[dateFieldCount].setHint(getResources().getString(R.string.dateFormat));
                        dateEditTextArray[dateFieldCount].setHintTextColor(PermissionChecker.getColor(this, R.color.hintClr));
                        dateEditTextArray[dateFieldCount].setTextColor(PermissionChecker.getColor(this, R.color.defBlackTextClr));
                        dateEditTextArray[dateFieldCount].setTypeface(regularTypeface);
                        dateEditTextArray[dateFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        dateEditTextArray[dateFieldCount].setLayoutParams(dateRowParams);
                        dateEditTextArray[dateFieldCount].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.datepicker), null);
                        // Date inputs use their per-kind index as the view id, so their ids start
                        // at 0 and can match the ids of dropdowns built below.
                        dateEditTextArray[dateFieldCount].setId(dateFieldCount);
                        dateEditTextArray[dateFieldCount].setCursorVisible(false);
                        dateEditTextArray[dateFieldCount].setEnabled(fieldsEnabled);
                        dateEditTextArray[dateFieldCount].setBackgroundResource(R.drawable.edtrectangnoboaderbg);
                        dateEditTextArray[dateFieldCount].setOnTouchListener(new FormTouchListener(this, 0));

                        dateEditTextArray[dateFieldCount].setText(fieldValue);
                        // The later setEnabled(false) call overrides the fieldsEnabled value set
                        // above, so the date field ends up disabled and shows only the value
                        // filled from the user data.
                        dateEditTextArray[dateFieldCount].setEnabled(false);

                        TableRow dateRow = new TableRow(this);
                        dateRow.addView(dateEditTextArray[dateFieldCount]);
                        dateKeyVector.addElement(fieldKey);
                        formTable.addView(dateRow);
                        dateFieldCount++;
                    } else if (fieldType.equalsIgnoreCase(StringDecoder.decode(-198530352979649L))) {

                        // Key, label, options and second key are stored at the dropdown's index,
                        // so transBtnConfirm finds them at the same index as the widget.
                        keyVector.add(dropdownFieldCount, fieldKey);
                        labelVector.add(dropdownFieldCount, fieldLabel);
                        typeVector.add(dropdownFieldCount, field.options);
                        dropdownKeyVector.add(dropdownFieldCount, fieldHint);

                        autoCompleteArray[dropdownFieldCount] = new MaterialAutoCompleteTextView(this);
                        autoCompleteArray[dropdownFieldCount].setHintTextColor(PermissionChecker.getColor(this, R.color.hintClr));
                        autoCompleteArray[dropdownFieldCount].setHint(GlobalClass.getCachedString());
                        autoCompleteArray[dropdownFieldCount].setTextColor(PermissionChecker.getColor(this, R.color.defBlackTextClr));
                        autoCompleteArray[dropdownFieldCount].setTypeface(regularTypeface);
                        autoCompleteArray[dropdownFieldCount].setLayoutParams(dateRowParams);
                        autoCompleteArray[dropdownFieldCount].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.downarr), null);
                        autoCompleteArray[dropdownFieldCount].setId(dropdownFieldCount);
                        autoCompleteArray[dropdownFieldCount].setCursorVisible(false);
                        // Turning off focus, input type and key listener makes the dropdown
                        // read-only, so its text comes only from the code.
                        autoCompleteArray[dropdownFieldCount].setFocusable(false);
                        autoCompleteArray[dropdownFieldCount].setFocusableInTouchMode(false);
                        autoCompleteArray[dropdownFieldCount].setInputType(InputType.TYPE_NULL);
                        autoCompleteArray[dropdownFieldCount].setKeyListener(null);
                        autoCompleteArray[dropdownFieldCount].setEnabled(fieldsEnabled);
                        autoCompleteArray[dropdownFieldCount].setBackgroundResource(R.drawable.edtrectangnoboaderbg);
                        autoCompleteArray[dropdownFieldCount].setId(dropdownFieldCount);
                        autoCompleteArray[dropdownFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                        if (fieldPreviousValue != null) {
                            try {
                                String dropdownJson = field.options;
                                // Parses the options JSON and reads a key, code and label from
                                // each item. Only items whose code matches fieldPreviousValue
                                // (ignoring case) are added to the maps and lists. So if the
                                // previous value is "B2" and the options hold A1, B2 and C3, only
                                // B2 is added and its key becomes the shown text.
                                if (DialogUtils.isNonEmpty(dropdownList = (BracketedList) parcelFactory.parseJson(dropdownJson))) {
                                    dynamicFieldList = new ArrayList();
                                    for (int index = 0; index < dropdownList.size(); index++) {
                                        String tempValue = ParseUtils.toTrimmedString(dropdownList.get(index));
                                        cachedDropdownItem = new AccountItem();
                                        String key = AccountDataHelper.findJsonValue(StringDecoder.decode(-198538942914241L), tempValue);
                                        String code = AccountDataHelper.findJsonValue(StringDecoder.decode(-198594777489089L), tempValue);
                                        String label = AccountDataHelper.findJsonValue(StringDecoder.decode(-198642022129345L), tempValue);
                                        if (fieldPreviousValue.equalsIgnoreCase(code)) {
                                            selectedDropdownCode = key;
                                            cachedDropdownItem.setCode(code);
                                            cachedDropdownItem.setName(key);
                                            dynamicFieldList.add(cachedDropdownItem);
                                            dropdownDisplayList.add(key);
                                            dropdownLabelMap.put(key, code);
                                            dropdownCodeMap.put(code, label);
                                        }
                                    }
                                    // Passing false to setText keeps the text change from
                                    // filtering the dropdown list.
                                    autoCompleteArray[dropdownFieldCount].setText(selectedDropdownCode, false);
                                }
                            } catch (IllegalArgumentException parseException) {
                            } catch (Exception exception) {
                            }
                        }

                        if (fieldPreviousValue == null) {
                            autoCompleteArray[dropdownFieldCount].setOnTouchListener(new FormTouchListener(this, 1));
                        }

                        // The dropdown ends disabled, just like the date field, so it keeps the
                        // value filled from the previous selection.
                        autoCompleteArray[dropdownFieldCount].setEnabled(false);

                        TableRow dropdownRow = new TableRow(this);
                        dropdownRow.addView(autoCompleteArray[dropdownFieldCount]);
                        formTable.addView(dropdownRow);
                        dropdownFieldCount++;
                    } else {
                        TextInputLayout suffixLayout = new TextInputLayout(this);
                        suffixLayout.setLayoutParams(dateRowParams);
                        // The suffix layout is used only when the label equals the decoded value;
                        // otherwise the input goes into the row directly and this layout is
                        // dropped.
                        suffixLayout.setSuffixText(StringDecoder.decode(-198706446638785L));
                        suffixLayout.setSuffixTextAppearance(R.style.CurrencySuffixStyle);
                        suffixLayout.setHint(StringDecoder.decode(-198723626507969L));

                        amountEditTextArray[amountFieldCount] = new TextInputEditText(this);
                        amountEditTextArray[amountFieldCount].setHintTextColor(PermissionChecker.getColor(this, R.color.hintClr));
                        amountEditTextArray[amountFieldCount].setHint(GlobalClass.getCachedString());
                        amountEditTextArray[amountFieldCount].setTextColor(PermissionChecker.getColor(this, R.color.defBlackTextClr));
                        amountEditTextArray[amountFieldCount].setCursorVisible(true);
                        if (!fieldLabel.equalsIgnoreCase(StringDecoder.decode(-198727921475265L))) {
                            amountEditTextArray[amountFieldCount].setLayoutParams(dateRowParams);
                        }

                        amountEditTextArray[amountFieldCount].setTypeface(regularTypeface);
                        // The view id comes from the field's id, so a non-numeric id throws and
                        // ends the build for this and all later fields.
                        amountEditTextArray[amountFieldCount].setId(Integer.parseInt(field.getFieldId()));
                        amountEditTextArray[amountFieldCount].setBackground(ContextCompat.getDrawable(this, R.drawable.edtrectangnoboaderbg));
                        amountEditTextArray[amountFieldCount].setEnabled(fieldsEnabled);
                        amountEditTextArray[amountFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        amountEditTextArray[amountFieldCount].setText(fieldDisplayValue);
                        amountEditTextArray[amountFieldCount].setTag(fieldTag);
                        InputFilter minLengthFilter = new InputFilter.LengthFilter(Integer.parseInt(fieldMinLength));
                        InputFilter maxLengthFilter = new LengthInputFilter(field.getFieldValue(), field.getFieldLabel());

                        // fieldFormat chooses the input type. 3 is a decimal amount with an amount
                        // filter and a formatting watcher, 2 is text, 1 is a number, 4 is email
                        // and 5 is phone. Any other number is used as a raw InputType value. Every
                        // choice except 3 uses the definition's own length filter.
                        int inputType = Integer.parseInt(fieldFormat);

                        if (inputType == 3) {

                            amountEditTextArray[amountFieldCount].setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

                            // For format 3, the amount filter replaces the definition's length
                            // filter and uses fieldMinLength for the whole-number part and the
                            // resource limit for decimals.
                            amountEditTextArray[amountFieldCount].setFilters(new InputFilter[]{new AmountInputFilter(Integer.parseInt(fieldMinLength), getResources().getInteger(R.integer.amtDecimalMaxLen))});

                            // The watcher from DialogUtils gets the same length and 2 as its last
                            // argument, and it is added next to the other watchers that
                            // addTextWatchers attaches later.
                            TextWatcher currencyWatcher = DialogUtils.setupLengthInput(amountEditTextArray[amountFieldCount], Integer.parseInt(fieldMinLength), 2);
                            amountEditTextArray[amountFieldCount].addTextChangedListener(currencyWatcher);
                        } else if (inputType == 2) {

                            amountEditTextArray[amountFieldCount].setInputType(InputType.TYPE_CLASS_TEXT);

                            amountEditTextArray[amountFieldCount].setFilters(new InputFilter[]{maxLengthFilter});

                        } else if (inputType == 1) {

                            amountEditTextArray[amountFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER);

                            amountEditTextArray[amountFieldCount].setFilters(new InputFilter[]{maxLengthFilter});

                        } else if (inputType == 4) {

                            amountEditTextArray[amountFieldCount].setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                            amountEditTextArray[amountFieldCount].setFilters(new InputFilter[]{maxLengthFilter});

                        } else if (inputType == 5) {

                            amountEditTextArray[amountFieldCount].setInputType(InputType.TYPE_CLASS_PHONE);

                            amountEditTextArray[amountFieldCount].setFilters(new InputFilter[]{maxLengthFilter});

                        } else {

                            amountEditTextArray[amountFieldCount].setInputType(inputType);
                            amountEditTextArray[amountFieldCount].setFilters(new InputFilter[]{maxLengthFilter});
                        }

                        TableRow amountRow = new TableRow(this);

                        if (fieldLabel.equalsIgnoreCase(StringDecoder.decode(-198757986246337L))) {
                            suffixLayout.addView(amountEditTextArray[amountFieldCount]);
                            suffixLayout.setHintEnabled(false);
                            suffixLayout.setTypeface(regularTypeface);
                            amountRow.addView(suffixLayout);
                        } else {
                            amountRow.addView(amountEditTextArray[amountFieldCount]);
                        }
                        formTable.addView(amountRow);
                        // The definition is stored at the same index as the widget, so
                        // transBtnConfirm can read its key, tag and pattern for amountFields[i].
                        amountFieldVector.add(field);
                        amountFieldCount++;
                    }
                }
                // Fields that are hidden or preset get their value here, so they are sent even
                // with no widget. The user-data value wins, then the previous value, then the
                // display value. For example, with no user value, previous value "X" and display
                // value "Y", "X" is stored under the field key.
                if (fieldRequired.equalsIgnoreCase(StringDecoder.decode(-198788051017409L)) || fieldType.equalsIgnoreCase(StringDecoder.decode(-198796640952001L))) {
                    if (ParseUtils.nullToEmpty(fieldValue).isEmpty()) {
                        if (ParseUtils.nullToEmpty(fieldPreviousValue).isEmpty()) {
                            fieldSubmitValue = fieldDisplayValue;
                        } else {
                            fieldSubmitValue = fieldPreviousValue;
                        }
                    } else {
                        fieldSubmitValue = fieldValue;
                    }
                    requestMap.put(fieldKey, fieldSubmitValue);
                }
            }
            // Runs only after the loop, when the counters are final, so every widget built gets a
            // watcher.
            addTextWatchers();
        } catch (Exception exc) {
        }
    }

    /*
    Adds text watchers
     */
    public final void addTextWatchers() {
        // Each kind gets its own watcher code: 0 for amounts, 1 for dates, 2 for dropdowns, 3 for
        // contacts and 4 for the source-account spinner. Each widget gets a new watcher instance.
        try {
            for (int i = 0; i < amountFieldCount; i++) {
                amountFields[i].addTextChangedListener(new FormTextWatcher2(this, 0));
            }
            for (int i = 0; i < dateFieldCount; i++) {
                dateFields[i].addTextChangedListener(new FormTextWatcher2(this, 1));
            }
            if (dropdownFieldCount != 0) {
                for (int i = 0; i < dropdownFieldCount; i++) {
                    dropdownFields[i].addTextChangedListener(new FormTextWatcher2(this, 2));
                }
            }
            if (contactFieldCount != 0) {
                for (int i = 0; i < contactFieldCount; i++) {
                    contactFields[i].addTextChangedListener(new FormTextWatcher2(this, 3));
                }
            }
            if (srcAccSpinner != null) {
                srcAccSpinner.addTextChangedListener(new FormTextWatcher2(this, 4));
            }
        } catch (Exception exc) {
        }
    }

    /**
     * Adds the service name, reference number, request data and the three biller values to the
     * paymentParams parsed in onCreate. When the network can be used, it starts a NetworkTask that
     * calls back to this activity's accept; otherwise it shows the network error.
     */
    public final void submitPayment(JsonObject data, String selectedService) {
        try {
            final String NAME = StringDecoder.decode(-198397208993473L);

            // paymentParams must already exist; if the session extra did not parse, this throws
            // and the catch ends the submit without any message.
            paymentParams.put(NAME, selectedService);

            paymentParams.put((StringTables2.decodedTable40[1]), referenceNumber);

            final String DATA = StringTables2.decodedTable48[7];
            paymentParams.put(DATA, data);

            final String NUMBER = StringTables2.decodedTable48[11];
            paymentParams.put(NUMBER, billerAccNumber);

            final String TYPE = StringTables2.decodedTable48[9];
            paymentParams.put(TYPE, billerType);

            final String BILLER = StringTables2.decodedTable48[10];
            paymentParams.put(BILLER, billerNumber);

            if (DialogUtils.isNetworkUsable(this)) {
                final boolean wait = true;
                // The wait flag is a constant true, so the task is always built with mode 1;
                // accept later dismisses the task's progress dialog.
                progressRequest = new NetworkTask(wait ? 1 : 0);
                progressRequest.activity = this;
                progressRequest.callback = this;
                progressRequest.execute(JsonObject.toJsonString(paymentParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    /*
    Handles the picked contact
     */
    @Override
    public final void onActivityResult(int incomingRequestCode, int activityResultId, Intent incomingData) {
        try {
            super.onActivityResult(incomingRequestCode, activityResultId, incomingData);
            // Code 7 is the code pickContact uses, so other results are ignored. The picked
            // contact goes into the contact field at contactFieldIndex, which must point to a
            // field that exists.
            if (incomingRequestCode == 7) {
                DialogUtils.onContactPicked(activityResultId, incomingData, contactFields[contactFieldIndex], ConfigTables.entries[6], this);
            }
        } catch (Exception exc) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click refreshes the session first, including clicks on the source-account
            // spinner, which share this listener but match neither id.
            SessionGuard.refreshSession(this);
            final int id = view.getId();
            if ((id == R.id.hdrBack)) {
                finish();
                return;
            }
            if ((id == R.id.btnSub)) {
                transBtnConfirm();
            }
        } catch (Exception exc) {
        }
    }

    /*
    Binds widgets and listeners, loads the biller details and builds the form
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The app is initialized before super.onCreate, so it is ready before the base activity
        // sets itself up.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);

        setContentView(R.layout.dynamicbillerformlay);

        try {
            hdrBackIcon = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            headerTitleView = findViewById(R.id.frmHeaderTitle);

            srcAccLabel = findViewById(R.id.tvSrcAcc);
            srcAccLabel.setText(getResources().getString(R.string.srcAcc));
            findViewById(R.id.srcAccLay).setVisibility(View.VISIBLE);
            srcAccSpinner = findViewById(R.id.autoComSrcAccsSpin);

            formTable = findViewById(R.id.formTabLay);

            submitButton = (Button) findViewById(R.id.btnSub);

            hdrBackIcon.setOnClickListener(this);
            srcAccSpinner.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            // Runs a callback with code 25 after the views are bound and their click listeners are
            // set.
            ActivityHelper.runWithCallback(this, new ActionCallback(25, this));
        } catch (Exception e) {
        }

        instance = this;
        final JsonParser factory = parcelFactory;

        try {
            String[] fontKeys = ResourceKeys.prefKeys;
            DialogUtils.loadTypeface(this, fontKeys[1]);
            regularTypeface = DialogUtils.loadTypeface(this, fontKeys[2]);
            DialogUtils.loadTypeface(this, fontKeys[5]);
            boldTypeface = DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);

            // The session extra becomes the base request object and the user-data extra becomes
            // paymentMap. buildBillerForm reads pre-filled values from paymentMap, so both must be
            // parsed before the form is built.
            String sessionData = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.sessionKey));
            paymentParams = (JsonObject) factory.parseJson(sessionData);

            String userData = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.userDataKeys[0]));
            paymentMap = (JsonObject) factory.parseJson(userData);

            // The biller code is the lookup key for the header titles and for the biller number,
            // type and account number that submitPayment sends.
            billerCode = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.billerCodeKey));

            // Header titles from the biller details
            billerName = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.accountNameKey, billerCode));
            formTitle = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.billerNameKey, billerCode));

            String[] labelKeys = ResourceKeys.labelKeys;
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(labelKeys[13], billerCode));
            billerNumber = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(labelKeys[53], billerCode));
            billerType = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(labelKeys[52], billerCode));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(labelKeys[62], billerCode));

            // get biller account number
            billerAccNumber = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(labelKeys[4], billerCode));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(labelKeys[56], billerCode));

            titleView.setTypeface(boldTypeface);
            titleView.setText(billerName);

            headerTitleView.setTypeface(regularTypeface);
            headerTitleView.setText(formTitle);

            srcAccLabel.setTypeface(regularTypeface);
            srcAccSpinner.setTypeface(regularTypeface);
            srcAccSpinner.setVisibility(View.VISIBLE);

            submitButton.setTypeface(boldTypeface);

            // The vectors and maps must exist and the counters must be zero before buildBillerForm
            // runs, because it appends to them and uses the counters as array indexes.
            amountFieldVector = new Vector();
            keyVector = new Vector();
            labelVector = new Vector();
            typeVector = new Vector();
            dateKeyVector = new Vector();
            dropdownKeyVector = new Vector();
            selectedFieldVector = new Vector();

            dropdownLabelMap = new Hashtable();
            dropdownCodeMap = new Hashtable();

            titleCount = 0;
            amountFieldCount = 0;
            contactFieldCount = 0;
            dateFieldCount = 0;
            dropdownFieldCount = 0;

            billerFieldList = ConfigLoader2.getInstance().entries;
            // Sorts the shared entries list in place with comparator mode 4, which sets the row
            // order that buildBillerForm follows.
            Collections.sort(billerFieldList, new SortComparator(4));

            buildBillerForm();
        } catch (Exception exc) {
            // Any failure while setting up the form returns early, so the source-account setup
            // below is skipped.
            return;
        }
        try {
            // The stored source-account data fills the spinner here, and transBtnConfirm reads it
            // again to find the reference number.
            srcAccount = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.srcAccountKey));

            DropdownHelper.setupActivityClick(this, null, srcAccSpinner, srcAccount, ResourceKeys.flags[1]);

            srcAccSpinner.setHint(getResources().getString(R.string.selSrcAcc));
        } catch (Exception exc) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // The request counts as granted only if every result is PERMISSION_GRANTED. For
            // example, the results [granted, denied] count as not granted.
            boolean granted = true;

            // check grant results
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }

            if (!granted) {
                boolean isDenied = false;

                for (String permission : permissions) {
                    // A permission that a rationale should be shown for, or any permission still
                    // not granted, brings up the explanation dialog.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        isDenied = true;
                        break;
                    }
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        isDenied = true;
                    }
                }

                // The explanation dialog shows the contact-permission message whichever permission
                // the request was for.
                if (isDenied) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                pickContact();
            }
        } catch (Exception ef) {
        }
    }
}
