/*
 * Builds a bill-enquiry form at run time from the field definitions held by ConfigLoader2, sends
 * the entered values as a JSON request, and acts on the server's reply. onCreate reads intent
 * extras and session values, resets the per-kind counters and parallel containers, sorts the
 * definitions and calls buildFormFields. buildFormFields puts each shown field into one of four
 * fixed arrays (text, date, contact, option), indexed by that kind's counter, and then attaches
 * text watchers. A click on the submit button runs submitForm, which checks the text fields,
 * gathers every value into requestJson and hands it to submitRequest. submitRequest starts a
 * NetworkTask whose callback is this activity, so the reply arrives in accept, which opens a
 * dialog or the confirm screen.
 */
package com.jalretix.postlogin.mb.bpay.generic;

import app.core.JsonObject;
import app.core.InputTextWatcher;
import app.core.FormFieldHelper;
import app.core.ActionCallback;
import app.core.ConfigTables;
import app.core.AmountInputFilter;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.FormFieldTouchListener;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.FormTextWatcher3;
import app.core.AccountDataHelper;
import app.core.LengthInputFilter;
import app.core.SortComparator;
import app.core.FieldDef;
import app.core.ResponseCodes;
import app.core.PermissionUtils;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.ConfigLoader2;
import app.core.ActionClickListener3;
import app.core.PermissionChecker;
import androidx.core.content.ContextCompat;
import app.core.ResourceKeys;
import app.core.BaseActivity;
import app.core.DialogDismissListener;
import app.core.SessionGuard;
import app.core.JsonParser;
import app.core.AccountItem;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

/**
 * Implements StringCallback so that NetworkTask can return the reply through accept, and
 * View.OnClickListener for the header back button and the submit button.
 */
public class DynamicBillerEnquiryForm extends BaseActivity implements StringCallback, View.OnClickListener {

    /**
     * onActivityResult writes the picked contact into contactInputs at this index, so it must name
     * the right contact field before the picker returns. It is static, so every instance of the
     * form reads the same value.
     */
    public static int contactFieldIndex;

    public ImageView backButton;
    public TextView formHeaderTitle;
    public TableLayout formTabLayout;
    public Button submitButton;
    public Typeface fieldTypeface;
    public Typeface labelTypeface;
    public Typeface boldTypeface;
    public int extraCountA;
    public int extraCountB;
    /**
     * Holds the parser for the most recent reply handled by accept, replaced on each non-timeout
     * reply.
     */
    public ResponseParser parser;
    /**
     * Holds the same list object as ConfigLoader2's entries, so the sort in onCreate reorders the
     * loader's own list.
     */
    public ArrayList billerFields;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public DatePickerDialog datePicker;
    public int extraCountC;
    public int extraCountD;
    /**
     * dynamicNames, dynamicLabels, dynamicValues and dynamicKeys are parallel by option-field
     * index, and that index matches spinnerInputs.
     */
    public Vector dynamicNames;
    /**
     * Holds one field key per date input, at the same index as dateInputs, and submitForm uses it
     * as the request key for that date.
     */
    public Vector dateFieldNames;
    public Vector dynamicLabels;
    public Vector dynamicValues;
    public Vector dynamicKeys;
    public int extraCountE;
    public DynamicBillerEnquiryForm selfRef;
    /**
     * optionValues maps an option field's displayed text to a code, and optionLabels maps that
     * code to a label. submitForm reads both for each option field.
     */
    public Hashtable optionValues;
    public Hashtable optionLabels;
    public NetworkTask networkTask;
    /**
     * Holds the last full request built by submitRequest. accept serializes it and passes it to
     * the confirm screen.
     */
    public JsonObject jsonParams;
    /**
     * Holds one FieldDef per text input, at the same index as textInputs, so submitForm can find
     * each input's key, validation type, label and regex.
     */
    public Vector inputFields;
    public TextView headerTitleView;
    /**
     * buildFormFields creates both parameter objects anew for each field, because a view keeps a
     * reference to its layout params.
     */
    public TableRow.LayoutParams rowParams;
    public TableRow.LayoutParams labelParams;

    /**
     * Both start from fixed initial values, and onCreate replaces them with session values (or,
     * for the title, an intent extra).
     */
    public String titleValue = StringDecoder.decode(-199531080359617L);
    public String headerValue = StringDecoder.decode(-199535375326913L);

    /**
     * Sets the size of each per-kind view array. A 201st field of one kind throws on the array
     * store, and the catch in buildFormFields then stops building the remaining fields.
     */
    private final int MAX_FIELDS = 200;
    /**
     * labelViews is indexed by labelCount. dateInputs, textInputs and spinnerInputs use their own
     * counters. contactInputs, contactTags and countryPickers share contactFieldCount.
     */
    public final TextView[] labelViews = new TextView[MAX_FIELDS];
    public final TextInputEditText[] dateInputs = new TextInputEditText[MAX_FIELDS];
    public final TextInputEditText[] textInputs = new TextInputEditText[MAX_FIELDS];
    public final TextInputEditText[] contactInputs = new TextInputEditText[MAX_FIELDS];
    public final String[] contactTags = new String[MAX_FIELDS];
    public final CountryCodePicker[] countryPickers = new CountryCodePicker[MAX_FIELDS];
    public final MaterialAutoCompleteTextView[] spinnerInputs = new MaterialAutoCompleteTextView[MAX_FIELDS];

    /**
     * onCreate overwrites these from intent extras and session data. submitRequest copies
     * currencyValue, amountValue, accountKeyValue and flagValue into every request.
     */
    public String sessionKey = StringDecoder.decode(-199548260228801L);
    public String accountKeyValue = StringDecoder.decode(-199552555196097L);
    public String flagValue = StringDecoder.decode(-199556850163393L);
    public String responseValue = StringDecoder.decode(-199561145130689L);
    public String amountValue = StringDecoder.decode(-199565440097985L);
    public String currencyValue = StringDecoder.decode(-199574030032577L);
    public String promptMessage = StringDecoder.decode(-199578324999873L);
    public String promptTitle = StringDecoder.decode(-199582619967169L);
    public String showPromptFlag = StringDecoder.decode(-199586914934465L);

    /**
     * These fields hold scratch values for the field currently being built, and buildFormFields
     * overwrites them on each pass. After the loop they hold the values of the last definition
     * read.
     */
    public String fieldType = StringDecoder.decode(-199591209901761L);
    public String fieldInputType = StringDecoder.decode(-199595504869057L);
    public String fieldName = StringDecoder.decode(-199599799836353L);
    public String fieldLabel = StringDecoder.decode(-199604094803649L);
    public String fieldCode = StringDecoder.decode(-199616979705537L);
    public String fieldHint = StringDecoder.decode(-199621274672833L);
    /**
     * Every contact input built by buildFieldRow gets this enabled state and the default text in
     * fieldDefault.
     */
    public final boolean fieldEnabled = ResourceKeys.flags[0];
    public String fieldRequired = StringDecoder.decode(-199629864607425L);
    public String fieldMode = StringDecoder.decode(-199638454542017L);
    public final String fieldDefault = StringDecoder.decode(-199655634411201L);
    public String fieldMaxLenText = StringDecoder.decode(-199659929378497L);

    /**
     * Each counter is the next free slot in its array and, after building, the number of views of
     * that kind. onCreate zeroes them before buildFormFields runs.
     */
    public int labelCount = 0;
    public int textFieldCount = 0;
    public int contactFieldCount = 0;
    public int dateFieldCount = 0;
    public int spinnerFieldCount = 0;

    public String tempText = StringDecoder.decode(-199681404214977L);
    public ArrayList unusedList = new ArrayList<>();
    public final ArrayList pendingList = new ArrayList<>();
    public AccountItem accountItem = null;

    /**
     * Parses the request template extra in submitRequest into a new JsonObject on each call.
     */
    public final JsonParser jsonParser = new JsonParser(5, (byte) 0);
    public BracketedList bracketedList = new BracketedList();

    /**
     * One object is reused for every submit and is never cleared, so keys from an earlier attempt
     * stay in it unless the same key is written again.
     */
    public final JsonObject requestJson = new JsonObject();

    public DynamicBillerEnquiryForm() {
        StringDecoder.decode(-199539670294209L);
        StringDecoder.decode(-199569735065281L);
        StringDecoder.decode(-199608389770945L);
        StringDecoder.decode(-199612684738241L);
        StringDecoder.decode(-199625569640129L);
        StringDecoder.decode(-199647044476609L);
        StringDecoder.decode(-199677109247681L);
        StringDecoder.decode(-199685699182273L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-199689994149569L);
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result. On a 1.5 density
     * screen, 6 dp becomes 9 px and 1 dp becomes 1.5 px, which truncates to 1.
     */
    public static int toPixels(DynamicBillerEnquiryForm activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    @Override
    public final void accept(String data) {
        try {
            // Closes the progress dialog first so that any later dialog is not left behind it. If
            // networkTask is null, the exception falls to the catch and shows the server error.
            networkTask.progressDialog.dismiss();

            // A null or empty reply counts as a server failure.
            if (ParseUtils.nullToEmpty(data).isEmpty()) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            if (ParseUtils.nullToEmpty(data).isEmpty()) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A reply equal to ResponseCodes.stringKey1 is treated as a timeout. Anything else is
            // parsed.
            if (!data.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                parser = new ResponseParser(this, data);

                // The reply is unusable only when both the primary and the tertiary value are
                // empty. If either is present, processing goes on.
                if (ParseUtils.nullToEmpty(parser.getPrimaryValue()).isEmpty() &&
                        ParseUtils.nullToEmpty(parser.getTertiaryValue()).isEmpty()) {
                    DialogUtils.showServerErrorDialog(this);
                } else {
                    // A tertiary value equal to stringKey21 starts the application update flow,
                    // with the primary value as its text, and no other branch runs.
                    if (parser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        DialogUtils.launchApplicationUpdate(this, parser.getPrimaryValue());
                    else {
                        // An empty default value, or any secondary value, ends in a dialog.
                        // stringKey19 in the secondary value means logout, and any other value
                        // shows the primary value as a success message.
                        if (parser.getDefaultValue().isEmpty() || !parser.getSecondaryValue().isEmpty()) {
                            if (parser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, parser.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(this, parser.getPrimaryValue());
                            }
                        } else {
                            // A non-empty preferred value is required here. The default value must
                            // equal stringKey4 before the response field is read. Otherwise the
                            // preferred value itself is shown.
                            if (!parser.getPreferredValue().isEmpty()) {
                                if (parser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                    // Pulls the enquiry result out of the reply. Only a non-empty
                                    // result leads to the confirm screen, which receives the
                                    // title, header, result, session key and the serialized
                                    // request.
                                    responseValue = parser.findValue(ResourceKeys.responseKeys[0]);
                                    if (!ParseUtils.nullToEmpty(responseValue).isEmpty()) {
                                        Navigator.startDynamicBillerEnquiryConfirm(titleValue, headerValue,
                                                responseValue, sessionKey, JsonObject.toJsonString(jsonParams), this);

                                    } else
                                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                } else
                                    DialogUtils.showSuccessDialog(this, parser.getPreferredValue());
                            } else
                                DialogUtils.showServerErrorDialog(this);
                        }
                    }
                }
            } else
                DialogUtils.showTimeoutError(this);
        } catch (Exception e) {
            // Any exception during parsing or dispatch, including a null value from a parser
            // getter, ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * When PermissionUtils.hasCameraPermission passes, starts an activity on the contacts content
     * URI with request code 7, which onActivityResult matches. Otherwise it requests permissions
     * with code 205, and onRequestPermissionsResult calls this method again once every permission
     * is granted.
     */
    public final void requestContactPermission() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent contactIntent = new Intent(StringDecoder.decode(-200579052379841L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7);
            } else {
                requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Enables the submit button only when every text, date and option input holds non-blank text.
     * The code uses ResourceKeys.flags[0] as the passing value and flags[1] as the failing value.
     */
    public final void updateSubmitState() {
        try {
            boolean allFilled;
            boolean amountOk;
            boolean dateOk;
            boolean dateOk2;
            // A kind with no inputs passes by default, so a form with no text fields is judged
            // only on its date and option fields.
            if (textFieldCount == 0) {
                amountOk = ResourceKeys.flags[0];
            } else {
                allFilled = ResourceKeys.flags[1];

                // Stops at the first input that is blank after trimming. For example, with "12", "
                // " and "x", the loop stops at the second input and the kind fails.
                for (int i = 0; i < textFieldCount; i++) {
                    allFilled = textInputs[i].getText().toString().trim().isEmpty()
                            ? ResourceKeys.flags[1]
                            : ResourceKeys.flags[0];
                    if (!allFilled) break;
                }
                amountOk = allFilled;
            }

            if (dateFieldCount == 0) {
                dateOk = ResourceKeys.flags[0];
            } else {
                allFilled = ResourceKeys.flags[1];

                for (int i = 0; i < dateFieldCount; i++) {
                    allFilled = dateInputs[i].getText().toString().trim().isEmpty()
                            ? ResourceKeys.flags[1]
                            : ResourceKeys.flags[0];
                    if (!allFilled) break;
                }
                dateOk = allFilled;
            }

            // Option inputs are checked the same way. Here the failing value is set inside the if,
            // just before the break.
            if (spinnerFieldCount == 0) {
                dateOk2 = ResourceKeys.flags[0];
            } else {
                allFilled = ResourceKeys.flags[1];

                for (int i = 0; i < spinnerFieldCount; i++) {
                    if (spinnerInputs[i].getText().toString().trim().isEmpty()) {
                        allFilled = ResourceKeys.flags[1];
                        break;
                    }
                    allFilled = ResourceKeys.flags[0];
                }
                dateOk2 = allFilled;
            }

            // All three kinds must pass. Any one failing kind disables the button.
            if (amountOk && dateOk && dateOk2) {
                FormFieldHelper.setButtonEnabled(this.submitButton, ResourceKeys.flags[0]);
            } else {
                FormFieldHelper.setButtonEnabled(this.submitButton, ResourceKeys.flags[1]);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one contact-entry row: a fixed country-code picker and a divider, a number input, and
     * a contact icon drawn over the input's end. The input is stored in contactInputs,
     * countryPickers and contactTags at contactFieldCount, which is then increased. A non-numeric
     * resourceId or maxLengthStr throws NumberFormatException to the caller.
     */
    public final TableRow buildFieldRow(final DynamicBillerEnquiryForm activity, final String hint, final String resourceId, final String code, final String maxLengthStr, final String allowedChars, final String additionalFilter, final boolean isEnabled, final String defaultValue, final Typeface typeface) {

        TableRow row = new TableRow(activity);
        row.setLayoutParams(rowParams);

        LinearLayout wrapperLayout = new LinearLayout(activity);
        wrapperLayout.setOrientation(LinearLayout.HORIZONTAL);
        wrapperLayout.setWeightSum(1f);
        wrapperLayout.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Drawable bgDrawable = ContextCompat.getDrawable(activity, R.drawable.edtrectangnoboaderbgmobile);
        if (bgDrawable != null) {
            wrapperLayout.setBackground(bgDrawable);
        }

        LinearLayout countryCodeLayout = new LinearLayout(activity);
        countryCodeLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams countryCodeContainerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        countryCodeContainerParams.gravity = Gravity.CENTER_VERTICAL;
        countryCodeLayout.setLayoutParams(countryCodeContainerParams);

        // The picker is fixed to dialing code 254, shows only the code, and is made non-clickable,
        // so the user cannot change the country.
        CountryCodePicker ccp = new CountryCodePicker(activity);
        ccp.setId(View.generateViewId());
        ccp.setAutoDetectedCountry(false);
        ccp.setDetectCountryWithAreaCode(false);
        ccp.setCountryForPhoneCode(254);
        ccp.setDefaultCountryUsingNameCode(StringDecoder.decode(-200213980159681L));

        ccp.showArrow(false);

        ccp.setShowPhoneCode(true);

        // Gets the picker's own text view by its library id so the code text can be sized to match
        // the input's 14 sp.
        TextView selectedCountryText = ccp.findViewById(R.id.textView_selectedCountry);

        ccp.showNameCode(false);
        ccp.resetToDefaultCountry();
        ccp.setClickable(false);
        selectedCountryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        ccp.setTypeFace(boldTypeface);
        ccp.setCcpClickable(false);
        LinearLayout.LayoutParams ccpParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ccpParams.setMargins(0, toPixels(activity, 6),
                toPixels(activity, 6), toPixels(activity, 6));
        ccp.setLayoutParams(ccpParams);
        countryCodeLayout.addView(ccp);

        View divider = new View(activity);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(toPixels(activity, 1), toPixels(activity, 24));
        dividerParams.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor(StringDecoder.decode(-200226865061569L)));
        countryCodeLayout.addView(divider);

        wrapperLayout.addView(countryCodeLayout);

        LinearLayout editTextContainer = new LinearLayout(activity);
        editTextContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);
        editTextContainer.setLayoutParams(editTextLayoutParams);
        editTextContainer.setPadding(toPixels(activity, 8), toPixels(activity, 4),
                toPixels(activity, 8), toPixels(activity, 4));

        TextInputLayout textInputLayout = new TextInputLayout(activity, null);
        textInputLayout.setHintEnabled(false);
        LinearLayout.LayoutParams textInputLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textInputLayout.setLayoutParams(textInputLayoutParams);

        TextInputEditText textInputEditText = new TextInputEditText(activity, null);
        // The configured view id must be a decimal integer, because it becomes the input's Android
        // view id.
        textInputEditText.setId(Integer.parseInt(resourceId));
        textInputEditText.setHint(hint);
        textInputEditText.setHintTextColor(activity.getColor(R.color.hintClr));
        textInputEditText.setTextColor(activity.getColor(R.color.defBlackTextClr));
        textInputEditText.setCursorVisible(true);
        if (typeface != null) {
            textInputEditText.setTypeface(typeface);
        }
        textInputEditText.setEnabled(isEnabled);
        textInputEditText.setText(defaultValue);
        // Every contact input takes only digits, whatever input type the field definition carries.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textInputEditText.setLayoutParams(inputParams);
        textInputEditText.setBackgroundColor(Color.parseColor(StringDecoder.decode(-200261224799937L)));
        // The length cap runs first, then LengthInputFilter with the field's validation and filter
        // patterns, so a key press must pass both.
        textInputEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(Integer.parseInt(maxLengthStr)),
                new LengthInputFilter(allowedChars, additionalFilter)});
        textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textInputLayout.addView(textInputEditText);
        editTextContainer.addView(textInputLayout);
        wrapperLayout.addView(editTextContainer);

        ImageView contactImage = new ImageView(activity);
        contactImage.setImageResource(R.drawable.contactpic);
        contactImage.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.END;
        // The negative top margin of 28 dp pulls the icon up from below the input so that it sits
        // over the input's right end.
        imageParams.topMargin = -toPixels(activity, 28);
        imageParams.rightMargin = toPixels(activity, 8);
        contactImage.setLayoutParams(imageParams);
        // ActionClickListener3 receives mode 11 and this row's input, which ties the icon to this
        // specific field.
        contactImage.setOnClickListener(
                new ActionClickListener3(this, 11, textInputEditText));

        editTextContainer.addView(contactImage);
        row.addView(wrapperLayout);
        // The three contact arrays share one index, so the input, picker and field key for the
        // same row sit at the same position.
        contactInputs[contactFieldCount] = textInputEditText;
        countryPickers[contactFieldCount] = ccp;
        contactTags[contactFieldCount] = code;
        contactFieldCount++;
        // The row's tag is set twice. It keeps the second value, which uses the count after the
        // increment, so the first contact row gets a tag ending in 1.
        row.setTag(StringDecoder.decode(-200304174472897L) + resourceId);
        textInputEditText.setTag(StringDecoder.decode(-200355714080449L) + resourceId);
        row.setTag(StringDecoder.decode(-200411548655297L) + contactFieldCount);
        return row;
    }

    /**
     * Checks the text inputs, gathers the text, date and option values into requestJson, and sends
     * the request with service code serviceCodes[5]. Each failure shows a message and sends
     * nothing. Any exception ends the method silently.
     */
    public final void submitForm() {
        try {
            StringDecoder.decode(-199702879051457L);
            String value = StringDecoder.decode(-199707174018753L);
            StringDecoder.decode(-199711468986049L);
            StringDecoder.decode(-199715763953345L);
            StringDecoder.decode(-199720058920641L);
            int requiredFlag = 0;
            int invalidFlag = 0;

            // Walks textInputs alongside inputFields, which buildFormFields fills at the same
            // index. The loop stops at the first failing field, so later fields are not copied
            // into requestJson.
            for (int i = 0; i < this.textFieldCount; ++i) {
                FieldDef key = (FieldDef) this.inputFields.elementAt(i);
                String pos = key.key;
                String type = key.validationType;
                // Keeps the label of the field being checked. Because of the break, after a
                // failure it names the field that failed and is appended to the invalid-input
                // message.
                value = key.label;
                String id = key.validationRegex;
                String name = this.textInputs[i].getText().toString();

                // Only fields whose validation type matches this value are checked for blank or
                // bad input. All other text is copied into the request as typed.
                if (type.equalsIgnoreCase(StringDecoder.decode(-199728648855233L))) {
                    if (name.trim().length() == 0) {
                        requiredFlag = 1;
                        break;
                    }

                    // Invalid means the text fails the field's regex, or matches
                    // ConfigTables.separator, or starts with one of two prefixes while
                    // this.fieldName matches a set key. The && binds tighter than the ||.
                    // this.fieldName still holds the key of the last field seen by
                    // buildFormFields.
                    if (!name.matches(id) || name.matches(ConfigTables.separator)
                            || this.fieldName.equalsIgnoreCase(StringDecoder.decode(-199737238789825L))
                            && (name.startsWith(StringDecoder.decode(-199767303560897L)) || name.startsWith(StringDecoder.decode(-199775893495489L)))) {
                        invalidFlag = 1;
                        break;
                    }
                }

                try {
                    this.requestJson.put(pos, name);
                } catch (final Exception ignored) {
                }
            }

            // Date values are stored trimmed under the key from dateFieldNames at the same index.
            // Date inputs are not checked for blanks here.
            for (int i = 0; i < this.dateFieldCount; ++i) {
                if (this.dateInputs[i].getText() != null) {
                    this.requestJson.put(this.dateFieldNames.elementAt(i).toString(), this.dateInputs[i].getText().toString().trim());
                }
            }

            boolean emptySpinner = false;
            for (int i = 0; i < this.spinnerFieldCount; ++i) {
                String fieldName = this.dynamicNames.elementAt(i).toString();
                String valid1 = this.dynamicKeys.elementAt(i).toString();
                // The displayed option text is looked up in optionValues to get a code, and the
                // code is looked up in optionLabels to get a label.
                String id = this.spinnerInputs[i].getText().toString();
                String code = (String) this.optionValues.get(id);
                String name = (String) this.optionLabels.get(code);
                if (ParseUtils.nullToEmpty(id).isEmpty()) {
                    emptySpinner = true;
                    break;
                }

                // The code goes under the field's key. The label is added under the option's
                // secondary key only when that key is non-empty and differs from one set value.
                this.requestJson.put(fieldName, code);
                if (!ParseUtils.nullToEmpty(valid1).isEmpty() && !valid1.equalsIgnoreCase(StringDecoder.decode(-199788778397377L))) {
                    this.requestJson.put(valid1, name);
                }
            }

            // Empty fields are reported before invalid input, so a blank option wins even when a
            // text field also failed its regex.
            if (emptySpinner || requiredFlag != 0) {
                DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.fieldsEmpErr));
                return;
            }
            if (invalidFlag != 0) {
                DialogUtils.showTypefaceText(this, StringDecoder.decode(-199818843168449L) + value);
                return;
            }
            this.submitRequest(this.requestJson, StringTables.serviceCodes[5]);
        } catch (Exception ignored) {
        }
    }

    // Builds a label and an input row for each displayed biller field
    public final void buildFormFields() {
        // Local aliases of the view arrays. The writes below go into the fields' arrays, so
        // submitForm and updateSubmitState see these views.
        TextView[] labels = this.labelViews;
        TextInputEditText[] dates = this.dateInputs;
        MaterialAutoCompleteTextView[] spinners = this.spinnerInputs;
        TextInputEditText[] texts = this.textInputs;

        try {
            for (Object value : this.billerFields) {
                FieldDef position = (FieldDef) value;
                this.labelParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                this.rowParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                // Labels get 2 extra left margin and 38 extra top margin, and input rows get 20
                // extra top margin, on top of the shared ResourceKeys margins.
                this.labelParams.setMargins(ResourceKeys.marginLeft + 2, ResourceKeys.marginTop + 38, ResourceKeys.marginRight, ResourceKeys.marginBottom);
                this.rowParams.setMargins(ResourceKeys.marginLeft, ResourceKeys.marginTop + 20, ResourceKeys.marginRight, ResourceKeys.marginBottom);
                this.fieldType = ParseUtils.nullToEmpty(position.type);
                this.fieldInputType = ParseUtils.nullToEmpty(position.inputType);
                ParseUtils.nullToEmpty(position.detail);
                this.fieldName = ParseUtils.nullToEmpty(position.key);
                this.fieldLabel = ParseUtils.nullToEmpty(position.label);
                ParseUtils.nullToEmpty(position.key);
                this.fieldCode = ParseUtils.nullToEmpty(position.hint);
                this.fieldRequired = ParseUtils.nullToEmpty(position.required);
                this.fieldMode = ParseUtils.nullToEmpty(position.mode);
                this.fieldHint = ParseUtils.nullToEmpty(position.secondaryKey);
                this.fieldMaxLenText = ParseUtils.nullToEmpty(position.maxLength);
                // A field with no max length gets a default text, which is later parsed with
                // Integer.parseInt for the length filters.
                if (ParseUtils.nullToEmpty(this.fieldMaxLenText).isEmpty()) {
                    this.fieldMaxLenText = StringDecoder.decode(-199969167023809L);
                }

                ParseUtils.nullToEmpty(position.description);

                // Only fields that pass three checks on type, required flag and mode get a label
                // and an input. Any other definition is skipped and leaves no view or counter
                // change.
                if (!this.fieldType.equalsIgnoreCase(StringDecoder.decode(-199986346892993L)) && this.fieldRequired.equalsIgnoreCase(StringDecoder.decode(-199994936827585L)) && this.fieldMode.equalsIgnoreCase(StringDecoder.decode(-200003526762177L))) {
                    // The field's hint is kept in GlobalClass.cachedString and then read back as
                    // the hint text for the input built below.
                    GlobalClass.cachedString = this.fieldCode;
                    labels[this.labelCount] = new TextView(this);
                    labels[this.labelCount].setTypeface(this.boldTypeface);
                    labels[this.labelCount].setText(this.fieldLabel + StringDecoder.decode(-200012116696769L));
                    labels[this.labelCount].setTextColor(this.getResources().getColor(R.color.black));
                    labels[this.labelCount].setLayoutParams(this.labelParams);
                    TableRow labelRow = new TableRow(this);
                    labelRow.addView(labels[this.labelCount]);
                    this.formTabLayout.addView(labelRow);
                    ++this.labelCount;
                    // The type decides the kind. Contact, date and option each match their own
                    // value, and every other type becomes a plain text input.
                    if (this.fieldType.equalsIgnoreCase(StringDecoder.decode(-200020706631361L))) {
                        // A contact-type field gets its row from buildFieldRow.
                        TableRow textFieldRow = this.buildFieldRow(this, GlobalClass.cachedString, position.viewId,
                                position.key, this.fieldMaxLenText, position.validationRegex, position.filterRegex, this.fieldEnabled,
                                this.fieldDefault, this.fieldTypeface);
                        this.formTabLayout.addView(textFieldRow);
                    } else {
                        TableRow fieldRow;
                        // The date input's view id is its index in dateInputs. The cursor is
                        // hidden and FormFieldTouchListener mode 0 takes the touch, so the value
                        // comes from that listener instead of typing.
                        if (this.fieldType.equalsIgnoreCase(StringDecoder.decode(-200029296565953L))) {
                            dates[this.dateFieldCount] = new TextInputEditText(this, null);
                            dates[this.dateFieldCount].setHint(GlobalClass.cachedString);
                            dates[this.dateFieldCount].setHintTextColor(this.getResources().getColor(R.color.hintClr));
                            dates[this.dateFieldCount].setTextColor(this.getResources().getColor(R.color.black));
                            dates[this.dateFieldCount].setTypeface(this.fieldTypeface);
                            dates[this.dateFieldCount].setLayoutParams(this.rowParams);
                            dates[this.dateFieldCount].setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.datepicker), null);
                            dates[this.dateFieldCount].setId(this.dateFieldCount);
                            dates[this.dateFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            dates[this.dateFieldCount].setCursorVisible(false);
                            dates[this.dateFieldCount].setBackground(this.getDrawable(R.drawable.edtrectangnoboaderbg));
                            dates[this.dateFieldCount].setOnTouchListener(new FormFieldTouchListener(this, 0));
                            fieldRow = new TableRow(this);
                            fieldRow.addView(dates[this.dateFieldCount]);
                            this.dateFieldNames.addElement(this.fieldName);
                            this.formTabLayout.addView(fieldRow);
                            ++this.dateFieldCount;
                        } else if (!this.fieldType.equalsIgnoreCase(StringDecoder.decode(-200037886500545L))) {
                            texts[this.textFieldCount] = new TextInputEditText(this, null);
                            texts[this.textFieldCount].setHintTextColor(this.getColor(R.color.hintClr));
                            texts[this.textFieldCount].setHint(GlobalClass.cachedString);
                            texts[this.textFieldCount].setTextColor(this.getColor(R.color.defBlackTextClr));
                            texts[this.textFieldCount].setCursorVisible(true);
                            texts[this.textFieldCount].setLayoutParams(this.rowParams);
                            texts[this.textFieldCount].setTypeface(this.fieldTypeface);
                            // Integer.parseInt here and below throws on a non-numeric view id, max
                            // length or input type. The outer catch then stops the loop, which
                            // leaves later fields unbuilt and skips addTextWatchers.
                            texts[this.textFieldCount].setId(Integer.parseInt(position.viewId));
                            texts[this.textFieldCount].setBackground(ContextCompat.getDrawable(this, R.drawable.edtrectangnoboaderbg));
                            texts[this.textFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            texts[this.textFieldCount].setText(this.fieldDefault);
                            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(Integer.parseInt(this.fieldMaxLenText));
                            LengthInputFilter patternFilter = new LengthInputFilter(position.validationRegex, position.filterRegex);
                            int inputType = Integer.parseInt(this.fieldInputType);
                            // Config input types map to Android InputType values. Any other
                            // value is passed to Android unchanged.
                            switch (inputType) {
                                case 1:
                                    texts[this.textFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER);
                                    texts[this.textFieldCount].setFilters(new InputFilter[]{lengthFilter, patternFilter});
                                    break;
                                case 2:
                                    texts[this.textFieldCount].setInputType(InputType.TYPE_CLASS_TEXT);
                                    texts[this.textFieldCount].setFilters(new InputFilter[]{lengthFilter, patternFilter});
                                    break;
                                case 3:
                                    // Amount fields replace the length and pattern filters with a
                                    // single AmountInputFilter. It takes the field's max length
                                    // and the decimal-place limit from the amtDecimalMaxLen
                                    // resource.
                                    texts[this.textFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    int decimalMaxLen = this.getResources().getInteger(R.integer.amtDecimalMaxLen);
                                    AmountInputFilter amountFilter = new AmountInputFilter(Integer.parseInt(this.fieldMaxLenText), decimalMaxLen);
                                    texts[this.textFieldCount].setFilters(new InputFilter[]{amountFilter});
                                    TextInputEditText amountInput = texts[this.textFieldCount];
                                    try {
                                        // Adds InputTextWatcher mode 1 to amount inputs only, on
                                        // top of the FormTextWatcher3 that addTextWatchers adds
                                        // later. A failure to attach it is ignored.
                                        amountInput.addTextChangedListener(new InputTextWatcher(this, amountInput, 1));
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                case 4:
                                    texts[this.textFieldCount].setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    texts[this.textFieldCount].setFilters(new InputFilter[]{lengthFilter, patternFilter});
                                    break;
                                case 5:
                                    texts[this.textFieldCount].setInputType(InputType.TYPE_CLASS_PHONE);
                                    texts[this.textFieldCount].setFilters(new InputFilter[]{lengthFilter, patternFilter});
                                    break;
                                default:
                                    texts[this.textFieldCount].setInputType(inputType);
                                    texts[this.textFieldCount].setFilters(new InputFilter[]{lengthFilter, patternFilter});
                            }

                            fieldRow = new TableRow(this);
                            fieldRow.addView(texts[this.textFieldCount]);
                            this.formTabLayout.addView(fieldRow);
                            // The definition is added only for text inputs, which keeps
                            // inputFields index-aligned with textInputs for submitForm.
                            this.inputFields.add(position);
                            ++this.textFieldCount;
                        } else {
                            // The option field's key, label, option list and secondary key go into
                            // the parallel vectors at the index this field gets in spinnerInputs.
                            this.dynamicNames.add(this.spinnerFieldCount, this.fieldName);
                            this.dynamicLabels.add(this.spinnerFieldCount, this.fieldLabel);
                            this.dynamicValues.add(this.spinnerFieldCount, position.options);
                            this.dynamicKeys.add(this.spinnerFieldCount, this.fieldHint);
                            spinners[this.spinnerFieldCount] = new MaterialAutoCompleteTextView(this, null);
                            spinners[this.spinnerFieldCount].setHint(GlobalClass.cachedString);
                            spinners[this.spinnerFieldCount].setHintTextColor(this.getResources().getColor(R.color.hintClr));
                            spinners[this.spinnerFieldCount].setTextColor(this.getResources().getColor(R.color.black));
                            spinners[this.spinnerFieldCount].setTypeface(this.fieldTypeface);
                            spinners[this.spinnerFieldCount].setLayoutParams(this.rowParams);
                            spinners[this.spinnerFieldCount].setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.downarr), null);
                            spinners[this.spinnerFieldCount].setId(this.spinnerFieldCount);
                            spinners[this.spinnerFieldCount].setCursorVisible(false);
                            spinners[this.spinnerFieldCount].setBackground(this.getDrawable(R.drawable.edtrectangnoboaderbg));
                            spinners[this.spinnerFieldCount].setId(this.spinnerFieldCount);
                            spinners[this.spinnerFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            // Option inputs open through FormFieldTouchListener mode 1, and their
                            // view id is their index in spinnerInputs.
                            spinners[this.spinnerFieldCount].setOnTouchListener(new FormFieldTouchListener(this, 1));
                            fieldRow = new TableRow(this);
                            fieldRow.addView(spinners[this.spinnerFieldCount]);
                            this.formTabLayout.addView(fieldRow);
                            ++this.spinnerFieldCount;
                        }
                    }
                }
            }

            // Runs after the loop because it iterates up to the final counters. It is skipped if
            // any field throws first.
            this.addTextWatchers();
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a modal note built from description: three replacements are applied, the result is
     * split into pieces, and each non-blank trimmed piece becomes one bulleted line. Pieces such
     * as "a", " " and "b" yield two bullets, because the blank one is dropped.
     */
    public final void showInfoDialog(final String description, final String infoType) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.billercommonyesnodialoglay, null);
        TextView dialogTitle = dialogView.findViewById(R.id.comDialogTitle);
        TextView dialogMessage = dialogView.findViewById(R.id.comDialogMsg);
        Button acceptButton = dialogView.findViewById(R.id.acceptBtn);
        Button denyButton = dialogView.findViewById(R.id.denyBtn);
        TextView headerText = dialogView.findViewById(R.id.comDialogheader);
        headerText.setVisibility(View.VISIBLE);
        headerText.setText(infoType);
        // The first call is a plain replace, while the two replaceAll calls treat their first
        // argument as a regular expression.
        String convertedDescription = description.replace(StringDecoder.decode(-200695016496833L), StringDecoder.decode(-200707901398721L)).replaceAll(StringDecoder.decode(-200716491333313L), StringDecoder.decode(-200798095711937L)).replaceAll(StringDecoder.decode(-200802390679233L), StringDecoder.decode(-200858225254081L));
        String[] sentences = convertedDescription.split(StringDecoder.decode(-200862520221377L));
        SpannableStringBuilder formattedMessage = new SpannableStringBuilder();

        for (int i = 0; i < sentences.length; i++) {
            String sentence = sentences[i].trim();
            if (!sentence.isEmpty()) {
                int start = formattedMessage.length();
                formattedMessage.append(sentence);
                int end = formattedMessage.length();
                // Each bullet span covers only its own sentence, with a 20 px gap, and the
                // separator after it stays outside the span.
                formattedMessage.setSpan(new BulletSpan(20), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                formattedMessage.append(StringDecoder.decode(-200888290025153L));
            }
        }

        dialogMessage.setText(formattedMessage);
        acceptButton.setText(getResources().getString(R.string.okStr));
        denyButton.setText(getResources().getString(R.string.skip));
        // Only the OK button is shown, so the dialog offers a single way out.
        denyButton.setVisibility(View.GONE);
        dialogTitle.setTypeface(labelTypeface);
        headerText.setTypeface(labelTypeface);
        dialogMessage.setTypeface(boldTypeface);
        acceptButton.setTypeface(boldTypeface);
        denyButton.setTypeface(boldTypeface);
        dialogTitle.setText(getResources().getString(R.string.note));

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // The title feature must be removed before show(), and the transparent window background
        // lets the inflated layout's own shape show through.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The dialog cannot be cancelled by back or an outside touch. DialogDismissListener on the
        // accept button is the only way to close it.
        alertDialog.setCancelable(false);
        acceptButton.setOnClickListener(new DialogDismissListener(alertDialog, 2));
        denyButton.setOnClickListener(new DialogDismissListener(alertDialog, 3));
        alertDialog.show();
    }

    /**
     * Attaches one FormTextWatcher3 per input, with mode 0 for text, 1 for date and 2 for option
     * fields. It should run only once per build, because each call adds another watcher to every
     * input.
     */
    public final void addTextWatchers() {
        try {
            int i;
            for (i = 0; i < this.textFieldCount; ++i) {
                this.textInputs[i].addTextChangedListener(new FormTextWatcher3(this, 0));
            }

            for (i = 0; i < this.dateFieldCount; ++i) {
                this.dateInputs[i].addTextChangedListener(new FormTextWatcher3(this, 1));
            }

            if (this.spinnerFieldCount != 0)
                for (i = 0; i < this.spinnerFieldCount; ++i) {
                    this.spinnerInputs[i].addTextChangedListener(new FormTextWatcher3(this, 2));
                }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the request envelope from the template extra, which is parsed fresh on each call. It
     * adds the service code, the field values, and the currency, amount, account and flag values
     * from onCreate. The envelope is kept in jsonParams and then sent.
     */
    public final void submitRequest(JsonObject params, String stringKey) {
        try {
            this.jsonParams = (JsonObject) this.jsonParser.parse(DialogUtils.getExtraString(this, ResourceKeys.requestTemplateExtra));
            this.jsonParams.put(StringDecoder.decode(-199921922383553L), stringKey);
            this.jsonParams.put(StringTables2.requestKeys[7], params);
            this.jsonParams.put(StringTables2.requestKeys[11], this.currencyValue);
            this.jsonParams.put(StringTables2.requestKeys[9], this.amountValue);
            this.jsonParams.put(StringTables2.requestKeys[10], this.accountKeyValue);
            this.jsonParams.put(StringTables2.requestKeys[12], this.flagValue);
            // With no usable network, only the network error is shown and no task starts, so
            // accept is never called for this attempt.
            if (DialogUtils.isNetworkUsable(this)) {
                // Setting this activity as the callback routes the reply into accept. The task
                // receives the envelope as one JSON string.
                this.networkTask = new NetworkTask(1);
                this.networkTask.activity = this;
                this.networkTask.callback = this;
                this.networkTask.execute(JsonObject.toJsonString(this.jsonParams));
            }
            else
                DialogUtils.showNetworkError(this);
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 7 matches the contact picker started in requestContactPermission. The
            // result code and data are passed on without a check, so DialogUtils.onContactPicked
            // must handle a cancelled pick.
            if (requestCode == 7) {
                DialogUtils.onContactPicked(resultCode, data,
                        contactInputs[contactFieldIndex],
                        ConfigTables.contactKeys[6],
                        this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session check runs before either action, for every click on either button.
            SessionGuard.sessionCheck(this);
            int id = view.getId();
            if (id == R.id.btnSub) {
                submitForm();
            } else if (id == R.id.hdrBack) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // DialogUtils.initializeApp runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dynamicbillerformlay);
        this.selfRef = this;

        try {
            this.backButton = this.findViewById(R.id.hdrBack);
            this.headerTitleView = this.findViewById(R.id.hdrTitle);
            this.formHeaderTitle = this.findViewById(R.id.frmHeaderTitle);
            this.formTabLayout = this.findViewById(R.id.formTabLay);
            this.submitButton = this.findViewById(R.id.btnSub);
            Button cancelButton = this.findViewById(R.id.btnCancel);
            this.backButton.setOnClickListener(this);
            this.submitButton.setOnClickListener(this);
            // Registers ActionCallback mode 26 for this activity through ActivityHelper.
            ActivityHelper.registerCallback(this, new ActionCallback(26, this));
        } catch (Exception ignored) {
        }

        try {
            this.labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            this.fieldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            this.boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            String serviceCode = StringTables.serviceCodes[4];
            // The session key selects which stored values AccountDataHelper returns below. Null
            // becomes empty, while the prompt extras are kept as returned.
            this.sessionKey = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.sessionKeyExtra));
            this.showPromptFlag = DialogUtils.getExtraString(this, ResourceKeys.showPromptExtra);
            this.promptMessage = DialogUtils.getExtraString(this, ResourceKeys.promptMessageExtra);
            this.promptTitle = DialogUtils.getExtraString(this, ResourceKeys.promptTitleExtra);

            this.titleValue = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.titleKey, this.sessionKey));

            this.headerValue = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.headerKey, this.sessionKey));

            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.dataKeys[13], this.sessionKey));

            this.accountKeyValue = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.dataKeys[53], this.sessionKey));

            this.amountValue = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.dataKeys[52], this.sessionKey));

            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.dataKeys[62], this.sessionKey));

            this.flagValue = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.dataKeys[67], this.sessionKey));

            this.currencyValue = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(
                    ResourceKeys.currencyKey, this.sessionKey));

            // An empty session title falls back to the title intent extra. The header value has no
            // fallback.
            if (this.titleValue.isEmpty())
                this.titleValue = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                        ResourceKeys.titleExtra));
            this.headerTitleView.setTypeface(this.boldTypeface);
            this.headerTitleView.setText(this.titleValue);
            this.formHeaderTitle.setTypeface(this.fieldTypeface);
            this.formHeaderTitle.setText(this.headerValue);
            this.submitButton.setTypeface(this.boldTypeface);
            // The containers are rebuilt and the counters zeroed before building, because
            // buildFormFields indexes every array and vector by these counters starting at zero.
            this.inputFields = new Vector<>();
            this.dynamicNames = new Vector<>();
            this.dynamicLabels = new Vector<>();
            this.dynamicValues = new Vector<>();
            this.dateFieldNames = new Vector<>();
            this.dynamicKeys = new Vector<>();
            this.optionValues = new Hashtable<>();
            this.optionLabels = new Hashtable<>();
            this.labelCount = 0;
            this.textFieldCount = 0;
            this.dateFieldCount = 0;
            this.spinnerFieldCount = 0;
            billerFields = ConfigLoader2.getInstance().entries;
            // SortComparator mode 4 sets the order in which fields are laid out, and so also the
            // index order of every per-kind array.
            Collections.sort(billerFields, new SortComparator(4));
            this.buildFormFields();
            // The comparison is called on the set value, so a null prompt flag simply fails the
            // test. The note appears after the form is built.
            if (StringDecoder.decode(-199694289116865L).equalsIgnoreCase(this.showPromptFlag)) {
                this.showInfoDialog(this.promptMessage, this.promptTitle);
            }
        } catch (Exception ignored) {
        }
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The superclass runs first, whatever request this result belongs to.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result array, as when the request is interrupted, means nothing follows.
            if (grantResults.length == 0) return;
            // A single non-granted result marks the whole request as not granted.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted) {
                // A rationale or a permission still not held sets denied, which leads to one
                // permissions dialog. The request code is not checked on this path.
                boolean denied = false;
                for (String permission : permissions) {
                    // When a rationale is due, the permissions dialog explains it and the
                    // remaining permissions are not examined.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        denied = true;
                        break;
                    }
                    // A permission not granted leads to the permissions dialog.
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }
                if (denied) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                requestContactPermission();
            }
        } catch (Exception ignored) {
        }
    }
}
