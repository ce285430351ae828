/*
 * Builds a data-entry screen at runtime from the sorted ConfigLoader2 entry list, sends the
 * entered values as a JSON request and routes the reply. onCreate loads typefaces and header text,
 * resets the per-kind vectors and counters, and calls buildFormFields. That method adds a label
 * row and one phone, date, dropdown or text row per visible entry, then calls attachTextWatchers.
 * Each kind keeps its widgets in a 200-slot array whose counter is also the index into that kind's
 * parallel vectors, so arrays, vectors and counters must grow together. submitForm checks phones,
 * dates, dropdowns and text fields in that order into paramsBuilder, submitTransfer wraps them in
 * a request run by NetworkTask, and accept turns the reply into a confirmation screen or a dialog.
 */
package com.jalretix.postlogin.mb.bpay.generic;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionCallback;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AmountInputFilter;
import app.core.BaseActivity;
import app.core.BillerFormTouchListener;
import app.core.BracketedList;
import app.core.ClickRouter;
import app.core.ConfigTables;
import app.core.DialogUtils;
import androidx.core.content.ContextCompat;
import app.core.DropdownHelper;
import app.core.ErrorInfo;
import app.core.FieldDef;
import app.core.ConfigLoader2;
import app.core.FieldTextWatcher;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.LengthInputFilter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.SortComparator;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public class DynamicBillerForm extends BaseActivity implements StringCallback, View.OnClickListener {
    /**
     * Static, so every instance shares it. onActivityResult uses it as the phoneInputs slot that
     * receives a picked contact, so it must hold a filled phone slot before that result arrives.
     */
    public static int contactIndex;
    public static int spareCounter;
    public static int spareTotal;
    public ImageView backButton;
    public TextView headerTitleView;
    public TextView srcAccLabel;
    public MaterialAutoCompleteTextView srcAccSpinner;
    public TableLayout formTable;
    public Button submitButton;
    public Typeface bodyTypeface;
    public Typeface boldTypeface;
    /**
     * Replaced by a new parser for each response in accept, and the later branches there read the
     * reply through this field.
     */
    public ResponseParser responseParser;
    public TableRow.LayoutParams labelParams;
    public TableRow.LayoutParams fieldParams;
    /**
     * Parameter names for the date inputs, index-aligned with dateInputs and dateCount. submitForm
     * sends the text of dateInputs[j] under element j.
     */
    public Vector dateFieldNames;
    /**
     * FieldDef entries for the phone rows. Each is added right after buildPhoneRow fills its slot,
     * so element i describes phoneInputs[i], and submitForm takes the error label from it.
     */
    public Vector phoneFields;
    /**
     * Parameter names for the selected dropdown key, inserted at dropdownCount so element k
     * matches dropdownInputs[k].
     */
    public Vector dropdownKeys;
    /**
     * Companion parameter names for the selected value, at the same index as dropdownKeys.
     * submitForm skips a name that is blank or equal to one marker value.
     */
    public Vector dropdownValues;
    /**
     * Raw option data for each dropdown, stored at the same index as its input.
     */
    public Vector dropdownRaw;
    /**
     * Maps the text shown in a dropdown to its key. submitForm looks up the shown text here and
     * then looks up that key in dropdownValueMap, so text with no entry yields a null key and a
     * null value.
     */
    public Hashtable dropdownKeyMap;
    public Hashtable dropdownValueMap;
    public ArrayList fieldList;
    public DynamicBillerForm selfRef;
    /**
     * FieldDef entries for the text inputs, index-aligned with genericInputs. submitForm reads the
     * parameter name, mandatory flag, label and pattern from element l.
     */
    public Vector textFieldDefs;
    public NetworkTask networkTask;
    /**
     * Rebuilt by every submitTransfer call from the intent's JSON extra, so each request starts
     * from that extra again.
     */
    public JsonObject requestJson;
    public Vector dropdownLabels;
    public int spareIndex;
    public TextView titleView;
    public int sparePosition;
    public DatePickerDialog datePicker;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public int spareOffset;
    /**
     * Shown in the title bar. onCreate replaces it with a lookup by billerId and falls back to an
     * intent extra when the lookup is blank.
     */
    public String billerTitle = StringDecoder.decode(-200896879959745L);
    public String headerText = StringDecoder.decode(-200901174927041L);
    /**
     * Trimmed text of srcAccSpinner. updateButtonState and submitForm refresh it before they test
     * it.
     */
    public String sourceAccount = StringDecoder.decode(-200905469894337L);
    /**
     * Set in submitForm by looking up sourceAccount in storedAccount. submitTransfer puts it into
     * the request under requestKeys[1].
     */
    public String transferSummary = StringDecoder.decode(-200909764861633L);
    /**
     * Loaded from storage in onCreate and handed to DropdownHelper with srcAccSpinner. submitForm
     * searches it again to derive transferSummary.
     */
    public String storedAccount;
    /**
     * Read from an intent extra in onCreate and used as the key for the title and header lookups.
     */
    public String billerId;
    /**
     * This field and the ones below it up to fieldTag are scratch copies of the FieldDef entry
     * being built. buildFormFields overwrites them for every entry, so they only carry meaning
     * inside that loop.
     */
    public String fieldType;
    public String inputTypeCode;
    public String fieldId;
    public String fieldHint;
    public String fieldLabel;
    public String fieldDefault;
    public String fieldMaxLength;
    public String fieldMode;
    public String fieldReadOnly;
    public String fieldValue;
    public String resolvedValue;
    public String fieldPrefill;
    public String fieldTag;
    /**
     * Reset to flags[0] at the start of each entry and set to flags[1] for a read-only entry. It
     * is passed to setEnabled on phone and text inputs.
     */
    public boolean fieldEnabled;
    /**
     * Widget slots per kind, each sized 200 by the constructor. A widget's slot is its kind's
     * counter at the moment the widget was made.
     */
    public final TextView[] labelViews;
    public final TextInputEditText[] phoneInputs;
    public final CountryCodePicker[] phonePickers;
    /**
     * Parameter name per phone slot, written by buildPhoneRow at the same index as phoneInputs and
     * phonePickers.
     */
    public final String[] phoneIds;
    public final TextInputEditText[] dateInputs;
    public final TextInputEditText[] genericInputs;
    public final MaterialAutoCompleteTextView[] dropdownInputs;
    /**
     * Next free slot and count for each kind. onCreate resets all five to zero before
     * buildFormFields, and every loop over a kind stops at its count.
     */
    public int labelCount;
    public int genericCount;
    public int phoneCount;
    public int dateCount;
    public int dropdownCount;
    public String placeholderText;
    public ArrayList pendingRows;
    public ArrayList pendingFields;
    public AccountItem selectedItem;
    /**
     * Parses the JSON intent extra in submitTransfer.
     */
    public final JsonParser jsonParser;
    public BracketedList spareAccounts;
    /**
     * Replaced from the response in accept together with secondaryAccounts. Both lists need items
     * before the confirmation screen opens.
     */
    public BracketedList primaryAccounts;
    public BracketedList secondaryAccounts;
    /**
     * Parameters sent as the biller fields. Being final, one object serves every submit attempt:
     * buildFormFields seeds it with hidden or fixed values, and submitForm puts the entered values
     * under their keys.
     */
    public final JsonObject paramsBuilder;
    /**
     * Overwritten from each successful reply in accept, even when the reply's value is empty.
     */
    public String mobileNumber;

    /**
     * Sets default strings and allocates every widget array at 200 slots, which caps each kind of
     * field at 200 per form. The vectors and maps that track fields per kind are created later in
     * onCreate, so buildFormFields cannot run before onCreate has set them up.
     */
    public DynamicBillerForm() {
        StringDecoder.decode(-200914059828929L);
        storedAccount = StringDecoder.decode(-200918354796225L);
        billerId = StringDecoder.decode(-200922649763521L);
        StringDecoder.decode(-200926944730817L);
        StringDecoder.decode(-200931239698113L);
        StringDecoder.decode(-200935534665409L);
        StringDecoder.decode(-200939829632705L);
        StringDecoder.decode(-200944124600001L);
        StringDecoder.decode(-200948419567297L);
        fieldType = StringDecoder.decode(-200957009501889L);
        inputTypeCode = StringDecoder.decode(-200961304469185L);
        fieldId = StringDecoder.decode(-200965599436481L);
        fieldHint = StringDecoder.decode(-200969894403777L);
        StringDecoder.decode(-200974189371073L);
        StringDecoder.decode(-200978484338369L);
        fieldLabel = StringDecoder.decode(-200982779305665L);
        fieldDefault = StringDecoder.decode(-200987074272961L);
        fieldMaxLength = StringDecoder.decode(-200991369240257L);
        fieldMode = StringDecoder.decode(-201008549109441L);
        StringDecoder.decode(-201017139044033L);
        fieldReadOnly = StringDecoder.decode(-201025728978625L);
        fieldValue = StringDecoder.decode(-201034318913217L);
        resolvedValue = StringDecoder.decode(-201038613880513L);
        fieldPrefill = StringDecoder.decode(-201042908847809L);
        fieldTag = StringDecoder.decode(-201047203815105L);
        // flags[0] and flags[1] from ResourceKeys serve as the two boolean states throughout the
        // class, and fieldEnabled starts at flags[0].
        boolean[] flags = ResourceKeys.flags;
        fieldEnabled = flags[0];
        labelViews = new TextView[200];
        phoneInputs = new TextInputEditText[200];
        phonePickers = new CountryCodePicker[200];
        phoneIds = new String[200];
        dateInputs = new TextInputEditText[200];
        genericInputs = new TextInputEditText[200];
        dropdownInputs = new MaterialAutoCompleteTextView[200];
        labelCount = 0;
        genericCount = 0;
        phoneCount = 0;
        dateCount = 0;
        dropdownCount = 0;
        boolean defaultFlag = flags[1];
        StringDecoder.decode(-201055793749697L);
        placeholderText = StringDecoder.decode(-201060088716993L);
        StringDecoder.decode(-201064383684289L);
        this.pendingRows = new ArrayList();
        this.pendingFields = new ArrayList();
        this.selectedItem = null;
        this.jsonParser = new JsonParser(5, (byte) 0);
        this.spareAccounts = new BracketedList();
        this.primaryAccounts = new BracketedList();
        this.secondaryAccounts = new BracketedList();
        StringDecoder.decode(-182909556924097L);
        this.paramsBuilder = new JsonObject();
        StringDecoder.decode(-201068678651585L);
        this.mobileNumber = StringDecoder.decode(-201072973618881L);
    }

    /**
     * For example, 6 dp at density 2.0 gives 12 px. The cast to int drops any fraction.
     */
    public static int dpToPx(final DynamicBillerForm form, final int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, form.getResources().getDisplayMetrics());
    }

    /**
     * Handles the reply that NetworkTask returns after submitTransfer. Checks run in this order:
     * blank reply, session end, unreadable reply, info status, then a reply with a response code
     * and no error code, then error codes. Only the success code with both account lists present
     * leads to the confirmation screen; every other path shows one dialog and returns. Any
     * exception also ends in the generic error dialog.
     */
    @Override
    public final void accept(final String response) {
        try {
            // Dismissed first so the progress dialog closes on every path. If networkTask is null,
            // this line throws and the catch shows the generic error.
            networkTask.progressDialog.dismiss();
            // A null or empty reply skips every branch and reaches the generic error at the
            // bottom.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && !ParseUtils.nullToEmpty(response).isEmpty()) {
                // The session-end reply is matched before parsing, so it never reaches
                // ResponseParser.
                if (response.equalsIgnoreCase(ResponseCodes.sessionEndResponse)) {
                    DialogUtils.handleSessionEnd(this);
                    return;
                }
                // A reply with neither a message nor a status is treated as unreadable.
                if (ParseUtils.nullToEmpty((this.responseParser = new ResponseParser(this, response)).getMessage()).isEmpty()
                        && ParseUtils.nullToEmpty(this.responseParser.getStatus()).isEmpty()) {
                    DialogUtils.showGenericError(this);
                    return;
                }
                if (this.responseParser.getStatus().equalsIgnoreCase(ResponseCodes.infoStatus)) {
                    DialogUtils.showInfoMessage(this, this.responseParser.getMessage());
                    return;
                }
                // A response code with no error code means the request was answered. An error code
                // goes further down to the alert or error dialogs.
                if (!this.responseParser.getResponseCode().isEmpty() && this.responseParser.getErrorCode().isEmpty()) {
                    if (!this.responseParser.getResponseMessage().isEmpty()) {
                        // Only the success code goes on. Any other code shows the response message
                        // as an error.
                        if (this.responseParser.getResponseCode().equals(ResponseCodes.successCode)) {
                            final String[] responseKeys = ResourceKeys.responseKeys;
                            // responseKeys[1] and [2] name the two lists. If either is empty, for
                            // example no second-list items, dataEmptyErr is shown instead of the
                            // confirmation.
                            this.primaryAccounts = this.responseParser.getList(responseKeys[1]);
                            this.secondaryAccounts = this.responseParser.getList(responseKeys[2]);
                            if (DialogUtils.hasItems(this.primaryAccounts) && DialogUtils.hasItems(this.secondaryAccounts)) {
                                // The field is assigned before the test, so an empty value clears
                                // mobileNumber here. Only the copy in DialogUtils is kept from
                                // earlier replies.
                                if (!(mobileNumber = this.responseParser.getString(ResourceKeys.extraKey)).isEmpty()) {
                                    DialogUtils.mobileNumber = mobileNumber;
                                }
                                // Passes responseKeys[0] and [3] to [5] as strings, [6] to [8] as
                                // values, the two lists flattened by
                                // BracketedList.toBracketedString, serviceCodes[7] and this
                                // activity.
                                ActivityNavigator.showConfirmation(this.responseParser.getString(responseKeys[0]),
                                        BracketedList.toBracketedString(this.primaryAccounts),
                                        BracketedList.toBracketedString(this.secondaryAccounts),
                                        this.responseParser.getString(responseKeys[3]),
                                        this.responseParser.getString(responseKeys[4]),
                                        this.responseParser.getString(responseKeys[5]),
                                        this.responseParser.getValue(responseKeys[6]),
                                        this.responseParser.getValue(responseKeys[7]),
                                        StringTables.serviceCodes[7],
                                        this.responseParser.getValue(responseKeys[8]), this);
                                return;
                            }
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            return;
                        }
                        DialogUtils.showErrorDialog(this, this.responseParser.getResponseMessage());
                        return;
                    }
                    DialogUtils.showGenericError(this);
                    return;
                }
                // Reached when an error code is present: the alert code shows an alert, and any
                // other code shows the message as an error.
                if (this.responseParser.getErrorCode().equalsIgnoreCase(ResponseCodes.alertCode)) {
                    DialogUtils.showAlertMessage(this, this.responseParser.getMessage());
                    return;
                }
                DialogUtils.showErrorDialog(this, this.responseParser.getMessage());
                return;
            }
            DialogUtils.showGenericError(this);
        } catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
            DialogUtils.showGenericError(this);
        }
    }

    /**
     * Opens the contact picker with request code 7 when contacts access is already granted.
     * Otherwise it asks for the permissions with request code 205, and onRequestPermissionsResult
     * calls this method again once they are all granted. Exceptions are dropped without a message.
     */
    public final void requestContactPermission() {
        try {
            if (PermissionUtils.hasContactsPermission(this)) {
                this.startActivityForResult(new Intent(StringDecoder.decode(-202318514134721L), ContactsContract.Contacts.CONTENT_URI), 7);
                return;
            }
            this.requestPermissions(PermissionUtils.getContactsPermissions(), 205);
        } catch (Exception ex) {
        }
    }

    /**
     * Enables submitButton with flags[0] only when five checks all end at flags[0]: text inputs,
     * phones, dates, dropdowns and the source account. For text inputs, a blank field counts only
     * when its tag, which buildFormFields sets to the entry's mandatory attribute, equals one
     * marker value. A blank phone, date or dropdown always counts. A blank source account disables
     * the button and returns at once.
     */
    public final void updateButtonState() {
        try {
            boolean flags = ResourceKeys.flags[0];
            for (int i = 0; i < genericCount; ++i) {
                if (genericInputs[i].getText().toString().trim().isEmpty() && genericInputs[i].getTag().equals(StringDecoder.decode(-201876132503233L))) {
                    flags = ResourceKeys.flags[1];
                    break;
                }
            }
            boolean flags2 = ResourceKeys.flags[0];
            for (int j = 0; j < phoneCount; ++j) {
                if (phoneInputs[j].getText().toString().trim().isEmpty()) {
                    flags2 = ResourceKeys.flags[1];
                    break;
                }
            }
            boolean flags3 = ResourceKeys.flags[0];
            for (int k = 0; k < dateCount; ++k) {
                if (dateInputs[k].getText().toString().trim().isEmpty()) {
                    flags3 = ResourceKeys.flags[1];
                    break;
                }
            }
            boolean flags4 = ResourceKeys.flags[0];
            for (int l = 0; l < dropdownCount; ++l) {
                if (dropdownInputs[l].getText().toString().trim().isEmpty()) {
                    flags4 = ResourceKeys.flags[1];
                    break;
                }
                flags4 = ResourceKeys.flags[0];
            }
            // Stays at flags[1] when srcAccSpinner is null, which feeds into the combined test
            // below.
            boolean flags5 = ResourceKeys.flags[1];
            final EditText accountText = srcAccSpinner;
            if (accountText != null) {
                sourceAccount = accountText.getText().toString().trim();
                if (FieldValidator.isBlank(sourceAccount)) {
                    flags5 = ResourceKeys.flags[1];
                    FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.flags[1]);
                    return;
                }
                flags5 = ResourceKeys.flags[0];
            }
            if (flags && flags2 && flags3 && flags4 && flags5) {
                FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.flags[0]);
            } else {
                FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.flags[1]);
            }
        } catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
        }
    }

    /**
     * Builds one phone row: a horizontal box holding a fixed country-code picker and a thin
     * divider, then a numeric input with a contact icon drawn over its right edge. The input,
     * picker and phoneId go into slot phoneCount, and the counter is then incremented. The input's
     * id is its slot, so ids repeat across kinds and only the slot identifies a phone field.
     */
    public final TableRow buildPhoneRow(final DynamicBillerForm form, final String hint, final String tagSuffix, final String phoneId, final String maxLength, final String lowerBound, final String upperBound, final boolean enabled, final String prefill, final Typeface typeface) {
        String number = prefill;
        final TableRow tableRow = new TableRow(form);
        tableRow.setLayoutParams(fieldParams);
        final LinearLayout linearLayout = new LinearLayout(form);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(1.0f);
        // Width 0 with weight 1 lets the row share the table width by weight rather than wrap its
        // content.
        linearLayout.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        final Drawable background = ContextCompat.getDrawable(form, R.drawable.edtrectangnoboaderbgmobile);
        if (background != null) {
            linearLayout.setBackground(background);
        }
        final LinearLayout linearLayout2 = new LinearLayout(form);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams linearLayout$LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout$LayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.setLayoutParams(linearLayout$LayoutParams);
        // Fixed to calling code 254 and made non-clickable, so the user cannot change it.
        // submitForm reads its selected code to format the number.
        final CountryCodePicker picker = new CountryCodePicker(form);
        picker.setId(View.generateViewId());
        picker.setAutoDetectedCountry(false);
        picker.setDetectCountryWithAreaCode(false);
        picker.setCountryForPhoneCode(254);
        picker.setDefaultCountryUsingNameCode(StringDecoder.decode(-202052226162369L));
        picker.showArrow(false);
        picker.setShowPhoneCode(true);
        final TextView selectedCountryView = (TextView) picker.findViewById(R.id.textView_selectedCountry);
        picker.showNameCode(false);
        picker.resetToDefaultCountry();
        picker.setClickable(false);
        selectedCountryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        picker.setTypeFace(boldTypeface);
        picker.setCcpClickable(false);
        final LinearLayout.LayoutParams linearLayout$LayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dpToPx converts to pixels, so at density 2.0 each 6 dp margin becomes 12 px.
        linearLayout$LayoutParams2.setMargins(0, dpToPx(form, 6), dpToPx(form, 6), dpToPx(form, 6));
        picker.setLayoutParams(linearLayout$LayoutParams2);
        linearLayout2.addView(picker);
        final View view = new View(form);
        final LinearLayout.LayoutParams linearLayout$LayoutParams3 = new LinearLayout.LayoutParams(dpToPx(form, 1), dpToPx(form, 24));
        linearLayout$LayoutParams3.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(linearLayout$LayoutParams3);
        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(-202065111064257L)));
        linearLayout2.addView(view);
        linearLayout.addView(linearLayout2);
        final LinearLayout linearLayout3 = new LinearLayout(form);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        linearLayout3.setPadding(dpToPx(form, 8), dpToPx(form, 4), dpToPx(form, 8), dpToPx(form, 4));
        final TextInputLayout textInputLayout = new TextInputLayout(form, null);
        textInputLayout.setHintEnabled(false);
        textInputLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextInputEditText phoneInput = new TextInputEditText(form, null);
        phoneInput.setHint(hint);
        phoneInput.setHintTextColor(form.getColor(R.color.hintClr));
        phoneInput.setTextColor(form.getColor(R.color.defBlackTextClr));
        phoneInput.setCursorVisible(true);
        if (typeface != null) {
            phoneInput.setTypeface(typeface);
        }
        phoneInput.setEnabled(enabled);
        // A prefill is shown only when it starts with the first prefix. A longer match loses its
        // first 4 characters and a shorter one its first 3, and a prefill that matches neither
        // inner test is shown whole.
        if (!prefill.isEmpty() && prefill.startsWith(StringDecoder.decode(-202099470802625L))) {
            if (prefill.startsWith(StringDecoder.decode(-202438773219009L))) {
                number = prefill.substring(4);
            }
            else if (prefill.startsWith(StringDecoder.decode(-202460248055489L))) {
                number = prefill.substring(3);
            }
            phoneInput.setText(number);
        }
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        phoneInput.setBackgroundColor(Color.parseColor(StringDecoder.decode(-202116650671809L)));
        // Integer.parseInt throws on a non-numeric maxLength. The exception is caught in
        // buildFormFields and stops all remaining fields.
        phoneInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(maxLength)), new LengthInputFilter(lowerBound, upperBound) });
        phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textInputLayout.addView(phoneInput);
        linearLayout3.addView(textInputLayout);
        final ImageView imageView = new ImageView(form);
        imageView.setImageResource(R.drawable.contactpic);
        // Visibility follows number, not what the input shows. A non-empty prefill without the
        // prefix keeps number non-empty, so the icon is hidden even though the input stays blank.
        if (!number.isEmpty()) {
            imageView.setVisibility(View.GONE);
        }
        else {
            imageView.setVisibility(View.VISIBLE);
        }
        final LinearLayout.LayoutParams linearLayout$LayoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout$LayoutParams4.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // The negative top margin lifts the icon 28 dp so it sits over the input row instead of
        // below it.
        linearLayout$LayoutParams4.topMargin = -dpToPx(form, 28);
        linearLayout$LayoutParams4.rightMargin = dpToPx(form, 8);
        imageView.setLayoutParams(linearLayout$LayoutParams4);
        // The icon carries its own input as a tag, so the click handler passed through
        // ClickRouter(17, this) can tell which phone field was tapped.
        imageView.setTag(phoneInput);
        imageView.setOnClickListener(new ClickRouter(17, this));
        linearLayout3.addView(imageView);
        linearLayout.addView(linearLayout3);
        tableRow.addView(linearLayout);
        // These four writes use the same slot before the counter moves, keeping phoneInputs,
        // phonePickers and phoneIds aligned.
        phoneInputs[phoneCount] = phoneInput;
        phoneInput.setId(phoneCount);
        phonePickers[phoneCount] = picker;
        phoneIds[phoneCount] = phoneId;
        ++phoneCount;
        // The row's tag is set twice and the second call replaces the first. It ends with the
        // count after the increment, so the first phone row gets suffix 1.
        tableRow.setTag(StringDecoder.decode(-202159600344769L) + tagSuffix);
        phoneInput.setTag(StringDecoder.decode(-202211139952321L) + tagSuffix);
        tableRow.setTag(StringDecoder.decode(-202266974527169L) + phoneCount);
        return tableRow;
    }

    // Collects the entered values into the request parameters and submits them, or shows what is missing.
    public final void submitForm() {
        // Stays true unless every text field passes or one fails its pattern, so a mandatory blank
        // text field leaves it true and produces the empty-fields message.
        boolean missing = true;
        try {
            sourceAccount = srcAccSpinner.getText().toString().trim();
            // A blank source account returns without any message.
            if (FieldValidator.hasEmptyField(new String[] { sourceAccount })) {
                return;
            }
            StringDecoder.decode(-201077268586177L);
            // This local shadows the fieldLabel field and always holds the label of the last field
            // checked, which the error message uses.
            String fieldLabel = StringDecoder.decode(-201081563553473L);
            StringDecoder.decode(-201085858520769L);
            StringDecoder.decode(-201090153488065L);
            StringDecoder.decode(-201094448455361L);
            StringDecoder.decode(-201098743422657L);
            StringDecoder.decode(-201107333357249L);
            boolean empty = false;
            boolean invalid = false;
            // Phones are checked first and in slot order, stopping at the first problem. An empty
            // number sets empty. A number that matches the separator pattern or is shorter than 9
            // characters sets invalid; for example, an 8-digit entry fails. fieldLabel keeps the label
            // of the field being checked, for the message.
            for (int i = 0; i < phoneCount; ++i) {
                final FieldDef phoneField = (FieldDef) phoneFields.elementAt(i);
                fieldLabel = phoneField.label;
                final String key = phoneIds[i];
                final String countryCode = phonePickers[i].getSelectedCountryCode();
                final String number = phoneInputs[i].getText().toString();
                if (ParseUtils.nullToEmpty(number).isEmpty()) {
                    empty = true;
                    break;
                }
                if (number.matches(ConfigTables.separator) || number.length() < 9) {
                    invalid = true;
                    break;
                }
                // Stored under the phone's parameter name after DialogUtils formats it with the
                // picker's country code.
                paramsBuilder.put(key, DialogUtils.formatMobileNumber(countryCode, number, this));
            }
            // Phone problems skip every later stage. For example, an 8-digit number stops here and
            // shows the phone message with that phone's label.
            if (!empty && !invalid) {
                for (int j = 0; j < dateCount; ++j) {
                    // Only null text is skipped, so an empty date is still sent, as an empty
                    // string.
                    if (dateInputs[j].getText() != null) {
                        paramsBuilder.put(((String) dateFieldNames.elementAt(j)).toString(), dateInputs[j].getText().toString().trim());
                    }
                }
                if (!empty && !invalid) {
                    for (int k = 0; k < dropdownCount; ++k) {
                        final String keyParamName = ((String) dropdownKeys.elementAt(k)).toString();
                        final String valueParamName = ((String) dropdownValues.elementAt(k)).toString();
                        final String shownText = dropdownInputs[k].getText().toString();
                        // The key is looked up from the shown text, and the value from that key.
                        final String selectedKey = (String) dropdownKeyMap.get(shownText);
                        final String selectedValue = (String) dropdownValueMap.get(selectedKey);
                        // The empty check comes after the lookups, so a blank dropdown stops the
                        // loop before anything is put for it.
                        if (ParseUtils.nullToEmpty(shownText).isEmpty()) {
                            empty = true;
                            break;
                        }
                        paramsBuilder.put(keyParamName, selectedKey);
                        // The value parameter is sent only when it has a name and that name is not
                        // the marker value.
                        if (!ParseUtils.nullToEmpty(valueParamName).isEmpty() && !valueParamName.equalsIgnoreCase(StringDecoder.decode(-201322081722049L))) {
                            paramsBuilder.put(valueParamName, selectedValue);
                        }
                    }
                    if (!empty && !invalid) {
                        // Walks the text fields in slot order. Reaching genericCount means all of
                        // them passed and clears missing.
                        int l = 0;
                        while (true) {
                            if (l >= genericCount) {
                                missing = false;
                                break;
                            }
                            final FieldDef textFieldDef = (FieldDef) textFieldDefs.elementAt(l);
                            final String paramName = textFieldDef.paramName;
                            final String mandatory = textFieldDef.mandatory;
                            fieldLabel = textFieldDef.label;
                            final String pattern = textFieldDef.pattern;
                            String enteredText = genericInputs[l].getText().toString();
                            // A blank field whose mandatory attribute equals the marker ends the
                            // loop with missing still true. Any other blank field goes on to the
                            // pattern check.
                            if (enteredText.length() == 0 && mandatory.equalsIgnoreCase(StringDecoder.decode(-201455225708225L))) {
                                break;
                            }
                            validation: {
                                // For one specific parameter name, the text is normalized first,
                                // and a normalized value that starts with either of two prefixes
                                // is rejected as invalid.
                                if (paramName.equalsIgnoreCase(StringDecoder.decode(-201463815642817L))) {
                                    enteredText = ParseUtils.normalizeNumber(enteredText);
                                    if (enteredText.startsWith(StringDecoder.decode(-201493880413889L)) || enteredText.startsWith(StringDecoder.decode(-201502470348481L))) {
                                        break validation;
                                    }
                                }
                                // A value must match the entry's pattern and must not match the
                                // separator pattern. For example, a value matching both is
                                // rejected with this field's label.
                                if (enteredText.matches(pattern) && !enteredText.matches(ConfigTables.separator)) {
                                    try {
                                        paramsBuilder.put(paramName, enteredText);
                                    }
                                    catch (Exception ex) {
                                        final String[] errorMessages = DialogUtils.errorMessages;
                                        try {
                                            final String message = ErrorInfo.defaultMessage;
                                        } catch (Exception ex2) {
                                        }
                                    }
                                    // A stored value moves on to the next slot. The catch only
                                    // covers the put itself, so a failed put still counts as
                                    // passed.
                                    ++l;
                                    continue;
                                }
                            }
                            invalid = true;
                            missing = false;
                            break;
                        }
                        // Sends only when every text field passed. transferSummary is derived
                        // here, just before submitTransfer reads it.
                        if (!missing && !invalid) {
                            transferSummary = AccountDataHelper.findValueByKey(storedAccount, sourceAccount, ResourceKeys.accountKey, ResourceKeys.selectedKey);
                            submitTransfer(paramsBuilder, StringTables.serviceCodes[6]);
                            return;
                        }
                        // Shows the empty-fields text for a mandatory blank field, otherwise the
                        // invalid prefix followed by the failing field's label.
                        DialogUtils.showTypefaceText(this, missing ? this.getResources().getString(R.string.fieldsEmpErr) : (StringDecoder.decode(-201515355250369L) + fieldLabel));
                        return;
                    }
                    // Only a blank dropdown reaches this message, so it shows the empty-fields
                    // text.
                    DialogUtils.showTypefaceText(this, empty ? this.getResources().getString(R.string.fieldsEmpErr) : (StringDecoder.decode(-201352146493121L) + fieldLabel));
                    return;
                }
                DialogUtils.showTypefaceText(this, empty ? this.getResources().getString(R.string.fieldsEmpErr) : (StringDecoder.decode(-201219002506945L) + fieldLabel));
                return;
            }
            // Message for the phone stage: an empty number gives the empty-fields text, and a
            // short or separator-matching number gives the prefix plus the phone label.
            DialogUtils.showTypefaceText(this, empty ? this.getResources().getString(R.string.fieldsEmpErr) : (StringDecoder.decode(-201115923291841L) + fieldLabel));
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
            // Any exception during collection shows the generic error and sends nothing.
            DialogUtils.showGenericError(this);
        }
    }

    /**
     * Walks fieldList once and appends rows to formTable for each entry whose mode is the visible
     * marker and whose type is not the excluded marker, then writes hidden or fixed values into
     * paramsBuilder. The label row always comes before the input row. Any exception, such as a
     * non-numeric id or length, ends the loop and also skips attachTextWatchers, leaving the
     * fields built so far without watchers.
     */
    public final void buildFormFields() {
        try {
            boolean initialFlag = ResourceKeys.flags[0];
            for (final FieldDef next : (ArrayList<FieldDef>) fieldList) {
                final boolean[] flags = ResourceKeys.flags;
                fieldEnabled = flags[0];
                // New layout params for each entry, and buildPhoneRow reads fieldParams from the
                // field, so they must be set before that call.
                labelParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                fieldParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                final int marginLeft = ResourceKeys.marginLeft;
                final int marginTop = ResourceKeys.marginTop;
                final int marginRight = ResourceKeys.marginRight;
                final int marginBottom = ResourceKeys.marginBottom;
                // setMargins takes pixels, so the 2, 38 and 20 offsets are added to the
                // ResourceKeys margins without density scaling.
                labelParams.setMargins(marginLeft + 2, marginTop + 38, marginRight, marginBottom);
                fieldParams.setMargins(marginLeft, marginTop + 20, marginRight, marginBottom);
                fieldType = ParseUtils.nullToEmpty(next.type);
                inputTypeCode = ParseUtils.nullToEmpty(next.inputType);
                ParseUtils.nullToEmpty(next.placeholder);
                fieldId = ParseUtils.nullToEmpty(next.getKey());
                fieldHint = ParseUtils.nullToEmpty(next.label);
                ParseUtils.nullToEmpty(next.getKey());
                fieldLabel = ParseUtils.nullToEmpty(next.group);
                fieldReadOnly = ParseUtils.nullToEmpty(next.readOnly);
                fieldMode = ParseUtils.nullToEmpty(next.visible);
                fieldPrefill = ParseUtils.nullToEmpty(next.prefill);
                fieldValue = ParseUtils.nullToEmpty(next.defaultValue);
                fieldDefault = ParseUtils.nullToEmpty(next.displayKey);
                fieldMaxLength = ParseUtils.nullToEmpty(next.maxLength);
                fieldTag = ParseUtils.nullToEmpty(next.mandatory);
                // A blank maximum length gets a default so the later Integer.parseInt calls have a
                // value.
                if (ParseUtils.nullToEmpty(fieldMaxLength).isEmpty()) {
                    fieldMaxLength = StringDecoder.decode(-201665679105729L);
                }
                // A read-only marker disables the phone or text input built for this entry.
                if (fieldReadOnly.equalsIgnoreCase(StringDecoder.decode(-201682858974913L))) {
                    fieldEnabled = flags[1];
                }
                if (!fieldValue.isEmpty()) {
                    fieldId.equalsIgnoreCase(StringDecoder.decode(-201691448909505L));
                }
                if (!fieldType.equalsIgnoreCase(StringDecoder.decode(-201721513680577L)) && fieldMode.equalsIgnoreCase(StringDecoder.decode(-201730103615169L))) {
                    // The entry's group goes into a static shared value, and the phone, dropdown
                    // and text hints below read it back through getCachedString.
                    GlobalClass.cachedString = fieldLabel;
                    labelViews[labelCount] = new TextView(this);
                    labelViews[labelCount].setTypeface(boldTypeface);
                    labelViews[labelCount].setText(fieldHint + StringDecoder.decode(-201738693549761L));
                    labelViews[labelCount].setTextColor(PermissionChecker.getColorCompat(this, R.color.defBlackTextClr));
                    labelViews[labelCount].setLayoutParams(labelParams);
                    final TableRow tableRow = new TableRow(this);
                    tableRow.addView(labelViews[labelCount]);
                    formTable.addView(tableRow);
                    ++labelCount;
                    if (fieldType.equalsIgnoreCase(StringDecoder.decode(-201747283484353L))) {
                        // The hint comes from the cached group, the tag suffix from the entry's
                        // field id and the parameter name from its key. Bounds go to
                        // LengthInputFilter.
                        final TableRow buildPhoneRow = this.buildPhoneRow(this, GlobalClass.getCachedString(), next.getFieldId(), next.getKey(), fieldMaxLength, next.getLowerBound(), next.getUpperBound(), fieldEnabled, fieldPrefill, bodyTypeface);
                        formTable.addView(buildPhoneRow);
                        // Added after buildPhoneRow has used slot phoneCount, so the vector index
                        // matches that slot.
                        phoneFields.add(next);
                    }
                    else if (fieldType.equalsIgnoreCase(StringDecoder.decode(-201755873418945L))) {
                        // A date input with its cursor hidden and a touch listener in mode 0. Its
                        // parameter name is stored at the same index as the input.
                        dateInputs[dateCount] = new TextInputEditText(this);
                        dateInputs[dateCount].setHint(this.getResources().getString(R.string.dateFormat));
                        dateInputs[dateCount].setHintTextColor(PermissionChecker.getColorCompat(this, R.color.hintClr));
                        dateInputs[dateCount].setTextColor(PermissionChecker.getColorCompat(this, R.color.defBlackTextClr));
                        dateInputs[dateCount].setTypeface(bodyTypeface);
                        dateInputs[dateCount].setLayoutParams(fieldParams);
                        dateInputs[dateCount].setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.datepicker), null);
                        dateInputs[dateCount].setId(dateCount);
                        dateInputs[dateCount].setCursorVisible(false);
                        dateInputs[dateCount].setBackgroundResource(R.drawable.edtrectangnoboaderbg);
                        dateInputs[dateCount].setOnTouchListener(new BillerFormTouchListener(this, 0));
                        final TableRow tableRow2 = new TableRow(this);
                        tableRow2.addView(dateInputs[dateCount]);
                        dateFieldNames.addElement(fieldId);
                        formTable.addView(tableRow2);
                        ++dateCount;
                    }
                    else if (fieldType.equalsIgnoreCase(StringDecoder.decode(-201764463353537L))) {
                        // Four parallel vectors are filled at index dropdownCount before the input
                        // is created, so they stay aligned with dropdownInputs.
                        dropdownKeys.add(dropdownCount, fieldId);
                        dropdownLabels.add(dropdownCount, fieldHint);
                        dropdownRaw.add(dropdownCount, next.options);
                        dropdownValues.add(dropdownCount, fieldDefault);
                        dropdownInputs[dropdownCount] = new MaterialAutoCompleteTextView(this);
                        dropdownInputs[dropdownCount].setHintTextColor(PermissionChecker.getColorCompat(this, R.color.hintClr));
                        dropdownInputs[dropdownCount].setHint(GlobalClass.getCachedString());
                        dropdownInputs[dropdownCount].setTextColor(PermissionChecker.getColorCompat(this, R.color.defBlackTextClr));
                        dropdownInputs[dropdownCount].setTypeface(bodyTypeface);
                        dropdownInputs[dropdownCount].setLayoutParams(fieldParams);
                        dropdownInputs[dropdownCount].setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.downarr), null);
                        dropdownInputs[dropdownCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                        dropdownInputs[dropdownCount].setCursorVisible(false);
                        // With focus, input type and key listener all turned off, the keyboard
                        // cannot edit the text. It changes only through code, such as the touch
                        // listener in mode 1.
                        dropdownInputs[dropdownCount].setFocusable(false);
                        dropdownInputs[dropdownCount].setFocusableInTouchMode(false);
                        dropdownInputs[dropdownCount].setInputType(InputType.TYPE_NULL);
                        dropdownInputs[dropdownCount].setKeyListener(null);
                        dropdownInputs[dropdownCount].setBackgroundResource(R.drawable.edtrectangnoboaderbg);
                        dropdownInputs[dropdownCount].setId(dropdownCount);
                        dropdownInputs[dropdownCount].setOnTouchListener(new BillerFormTouchListener(this, 1));
                        final TableRow tableRow3 = new TableRow(this);
                        tableRow3.addView(dropdownInputs[dropdownCount]);
                        formTable.addView(tableRow3);
                        ++dropdownCount;
                    }
                    else {
                        // The wrapper with a suffix is created for every text entry but added to
                        // the row only when the hint equals one marker value.
                        final TextInputLayout textInputLayout = new TextInputLayout(this);
                        textInputLayout.setLayoutParams(fieldParams);
                        textInputLayout.setSuffixText(StringDecoder.decode(-201773053288129L));
                        textInputLayout.setSuffixTextAppearance(R.style.CurrencySuffixStyle);
                        textInputLayout.setHint(StringDecoder.decode(-201790233157313L));
                        genericInputs[genericCount] = new TextInputEditText(this);
                        genericInputs[genericCount].setHintTextColor(PermissionChecker.getColorCompat(this, R.color.hintClr));
                        genericInputs[genericCount].setHint(GlobalClass.getCachedString());
                        genericInputs[genericCount].setTextColor(PermissionChecker.getColorCompat(this, R.color.defBlackTextClr));
                        genericInputs[genericCount].setCursorVisible(true);
                        if (!fieldHint.equalsIgnoreCase(StringDecoder.decode(-201794528124609L))) {
                            genericInputs[genericCount].setLayoutParams(fieldParams);
                        }
                        genericInputs[genericCount].setTypeface(bodyTypeface);
                        // The view id is the entry's numeric field id, unlike the other kinds,
                        // which use their slot. A non-numeric id throws and stops the loop.
                        genericInputs[genericCount].setId(Integer.parseInt(next.getFieldId()));
                        genericInputs[genericCount].setBackground(ContextCompat.getDrawable(this, R.drawable.edtrectangnoboaderbg));
                        genericInputs[genericCount].setEnabled(fieldEnabled);
                        // The default value is shown first. The tag holds the mandatory attribute
                        // that updateButtonState compares.
                        genericInputs[genericCount].setText(fieldValue);
                        genericInputs[genericCount].setTag(fieldTag);
                        genericInputs[genericCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                        final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(Integer.parseInt(fieldMaxLength));
                        final LengthInputFilter lengthInputFilter = new LengthInputFilter(next.getLowerBound(), next.getUpperBound());
                        // A non-numeric input type code throws and stops the loop.
                        final int inputType = Integer.parseInt(inputTypeCode);
                        // Field input codes map to Android input types. Any other code is passed
                        // through as the Android type itself.
                        if (inputType == 3) {
                            // Code 3 is a decimal amount. AmountInputFilter replaces both length
                            // filters, so the entry's bounds are not applied, and the watcher is
                            // given the maximum length and 2.
                            genericInputs[genericCount].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            genericInputs[genericCount].setFilters(new InputFilter[] { new AmountInputFilter(Integer.parseInt(fieldMaxLength), this.getResources().getInteger(R.integer.amtDecimalMaxLen)) });
                            genericInputs[genericCount].addTextChangedListener(DialogUtils.setupLengthInput(genericInputs[genericCount], Integer.parseInt(fieldMaxLength), 2));
                        }
                        else if (inputType == 6) {
                            // Code 6 is numeric with both filters plus a watcher given 9 and 0.
                            genericInputs[genericCount].setInputType(InputType.TYPE_CLASS_NUMBER);
                            genericInputs[genericCount].setFilters(new InputFilter[] { lengthFilter, lengthInputFilter });
                            genericInputs[genericCount].addTextChangedListener(DialogUtils.setupLengthInput(genericInputs[genericCount], 9, 0));
                        }
                        else {
                            // For codes 2, 1, 4, 5 and anything else, a prefill replaces the
                            // default value. Codes 3 and 6 keep the default value.
                            if (inputType == 2) {
                                genericInputs[genericCount].setInputType(InputType.TYPE_CLASS_TEXT);
                                genericInputs[genericCount].setFilters(new InputFilter[] { lengthFilter, lengthInputFilter });
                            }
                            else if (inputType == 1) {
                                genericInputs[genericCount].setInputType(InputType.TYPE_CLASS_NUMBER);
                                genericInputs[genericCount].setFilters(new InputFilter[] { lengthFilter, lengthInputFilter });
                            }
                            else if (inputType == 4) {
                                genericInputs[genericCount].setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                genericInputs[genericCount].setFilters(new InputFilter[] { lengthFilter, lengthInputFilter });
                            }
                            else if (inputType == 5) {
                                genericInputs[genericCount].setInputType(InputType.TYPE_CLASS_PHONE);
                                genericInputs[genericCount].setFilters(new InputFilter[] { lengthFilter, lengthInputFilter });
                            }
                            else {
                                genericInputs[genericCount].setInputType(inputType);
                                genericInputs[genericCount].setFilters(new InputFilter[] { lengthFilter, lengthInputFilter });
                            }
                            if (!fieldPrefill.isEmpty()) {
                                genericInputs[genericCount].setText(fieldPrefill);
                            }
                        }
                        final TableRow tableRow4 = new TableRow(this);
                        // Only the marker hint wraps the input in the suffix layout. Every other
                        // text input sits directly in the row.
                        if (fieldHint.equalsIgnoreCase(StringDecoder.decode(-201824592895681L))) {
                            textInputLayout.addView(genericInputs[genericCount]);
                            textInputLayout.setHint(StringDecoder.decode(-201854657666753L));
                            genericInputs[genericCount].setHint(GlobalClass.getCachedString());
                            textInputLayout.setTypeface(bodyTypeface);
                            tableRow4.addView(textInputLayout);
                        }
                        else {
                            tableRow4.addView(genericInputs[genericCount]);
                        }
                        formTable.addView(tableRow4);
                        // Added only after the row is built, so textFieldDefs element l describes
                        // genericInputs[l].
                        textFieldDefs.add(next);
                        ++genericCount;
                    }
                }
                // Hidden entries, or those of one marker type, send the prefill if present and the
                // default value otherwise, under the entry's key. For example, a blank prefill
                // with default value 5 sends 5.
                if (fieldMode.equalsIgnoreCase(StringDecoder.decode(-201858952634049L)) || fieldType.equalsIgnoreCase(StringDecoder.decode(-201867542568641L))) {
                    resolvedValue = (ParseUtils.nullToEmpty(fieldPrefill).isEmpty() ? fieldValue : fieldPrefill);
                    paramsBuilder.put(fieldId, resolvedValue);
                }
            }
            // Runs once, after every field exists, so each input gets exactly one watcher.
            attachTextWatchers();
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
        }
    }

    /**
     * Adds one FieldTextWatcher per input, with mode 0 for text, 1 for dates, 2 for dropdowns, 3
     * for phones and 4 for the source account. Each call adds another watcher, so this must run
     * only once per form. Exceptions are dropped without a message.
     */
    public final void attachTextWatchers() {
        try {
            for (int i = 0; i < genericCount; ++i) {
                genericInputs[i].addTextChangedListener(new FieldTextWatcher(this, 0));
            }
            for (int j = 0; j < dateCount; ++j) {
                dateInputs[j].addTextChangedListener(new FieldTextWatcher(this, 1));
            }
            if (dropdownCount != 0) {
                for (int k = 0; k < dropdownCount; ++k) {
                    dropdownInputs[k].addTextChangedListener(new FieldTextWatcher(this, 2));
                }
            }
            for (int l = 0; l < phoneCount; ++l) {
                phoneInputs[l].addTextChangedListener(new FieldTextWatcher(this, 3));
            }
            if (srcAccSpinner != null) {
                srcAccSpinner.addTextChangedListener(new FieldTextWatcher(this, 4));
            }
        } catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
        }
    }

    /**
     * Builds the request from the intent's JSON extra: the service code under one key,
     * transferSummary under requestKeys[1], and the biller fields nested under payloadKeys[7].
     * When the network is usable, NetworkTask(1) sends it with this activity as the callback, so
     * the reply comes back to accept. Otherwise a network error is shown. Exceptions are dropped
     * without a message.
     */
    public final void submitTransfer(final JsonObject billerFields, final String serviceCode) {
        try {
            requestJson = (JsonObject)jsonParser.parse(DialogUtils.getExtraString(this, ResourceKeys.jsonKey));
            requestJson.put(StringDecoder.decode(-201618434465473L), serviceCode);
            requestJson.put(StringTables2.requestKeys[1], transferSummary);
            requestJson.put(StringTables2.payloadKeys[7], billerFields);
            if (DialogUtils.isNetworkUsable(this)) {
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(JsonObject.toJsonString(requestJson));
            }
            else {
                DialogUtils.showNetworkError(this);
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
        }
    }

    /**
     * Code 7 is the contact picker that requestContactPermission launched. The result goes to the
     * phone slot named by contactIndex, along with stringTable[6] from ConfigTables. Exceptions,
     * including a bad slot, are dropped.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 7) {
                DialogUtils.onContactPicked(resultCode, intent, phoneInputs[contactIndex], ConfigTables.stringTable[6], this);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Every click first refreshes the session. The back button finishes the screen, the submit
     * button runs submitForm, and other ids do nothing. Only the back button falls through to
     * finish.
     */
    @Override
    public void onClick(final View view) {
        try {
            SessionGuard.refresh(this);
            final int id = view.getId();
            if (id != R.id.hdrBack) {
                if (id == R.id.btnSub) {
                    this.submitForm();
                }
                return;
            }
        } catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
            return;
        }
        try {
            this.finish();
        } catch (Exception ex) {
        }
    }

    /**
     * Sets up the screen in three guarded steps. View lookup failures are swallowed and setup
     * continues. A failure in the second step, which loads fonts, resolves title and header by
     * billerId, creates the tracking collections, sorts fieldList and builds the fields, returns
     * early and skips the last step. The last step loads storedAccount and fills the source
     * account list through DropdownHelper.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        // Runs before super.onCreate, so it is done before the base activity sets itself up.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.dynamicbillerformlay);
        try {
            backButton = (ImageView)this.findViewById(R.id.hdrBack);
            titleView = (TextView)this.findViewById(R.id.hdrTitle);
            headerTitleView = (TextView)this.findViewById(R.id.frmHeaderTitle);
            srcAccLabel = (TextView)this.findViewById(R.id.tvSrcAcc);
            srcAccLabel.setText(this.getResources().getString(R.string.srcAcc));
            this.findViewById(R.id.srcAccLay).setVisibility(View.VISIBLE);
            srcAccSpinner = (MaterialAutoCompleteTextView)this.findViewById(R.id.autoComSrcAccsSpin);
            srcAccSpinner.setHint(this.getResources().getString(R.string.selSrcAcc));
            formTable = (TableLayout)this.findViewById(R.id.formTabLay);
            submitButton = (Button)this.findViewById(R.id.btnSub);
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            ActivityHelper.setupAnimation(this, new ActionCallback(27, this));
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
        }
        selfRef = this;
        try {
            final String[] fontKeys = ResourceKeys.fontKeys;
            // Five fonts are loaded, and only those for fontKeys[2] and [7] are kept as the body
            // and bold typefaces.
            DialogUtils.loadTypeface(this, fontKeys[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, fontKeys[2]);
            DialogUtils.loadTypeface(this, fontKeys[5]);
            boldTypeface = DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);
            billerId = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.billerCodeKey));
            billerTitle = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.titleLookupKey, billerId));
            headerText = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.headerLookupKey, billerId));
            final String[] lookupKeys = ResourceKeys.lookupKeys;
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(lookupKeys[13], billerId));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(lookupKeys[53], billerId));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(lookupKeys[52], billerId));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(lookupKeys[62], billerId));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(lookupKeys[4], billerId));
            ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(lookupKeys[56], billerId));
            // A biller with no title in the lookup falls back to an intent extra, and to an empty
            // title if that is missing too.
            if (billerTitle.isEmpty()) {
                billerTitle = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.fallbackTitleKey));
            }
            titleView.setTypeface(boldTypeface);
            titleView.setText(billerTitle);
            headerTitleView.setTypeface(bodyTypeface);
            headerTitleView.setText(headerText);
            srcAccLabel.setTypeface(bodyTypeface);
            srcAccSpinner.setTypeface(bodyTypeface);
            srcAccSpinner.setVisibility(View.VISIBLE);
            submitButton.setTypeface(boldTypeface);
            // The collections and counters are created and reset here because buildFormFields adds
            // to them and would throw on a null vector.
            textFieldDefs = new Vector();
            dropdownKeys = new Vector();
            dropdownLabels = new Vector();
            dropdownRaw = new Vector();
            dateFieldNames = new Vector();
            dropdownValues = new Vector();
            phoneFields = new Vector();
            dropdownKeyMap = new Hashtable();
            dropdownValueMap = new Hashtable();
            labelCount = 0;
            genericCount = 0;
            phoneCount = 0;
            dateCount = 0;
            dropdownCount = 0;
            // This sorts the shared ConfigLoader2 list in place, so other users of that list see the
            // new order.
            Collections.sort(fieldList = ConfigLoader2.getInstance().entries, new SortComparator(4));
            buildFormFields();
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String message = ErrorInfo.defaultMessage;
            } catch (Exception ex2) {
            }
            // Returning here also skips loading storedAccount and the source account list.
            return;
        }
        try {
            storedAccount = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.storedKey));
            DropdownHelper.setupActivityClick(this, null, srcAccSpinner, storedAccount, ResourceKeys.flags[1]);
        }
        catch (Exception ex) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // If any permission is not granted, the permission message appears when a rationale should
        // be shown or if one is still denied. When all are
        // granted, only request 205 relaunches the contact picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // Looks for the first result that was not granted. Only when every result is granted
            // does the code go on to the request-code check.
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean denied = false;
                    // Checks every requested permission. The first one that should show a
                    // rationale shows the message and returns. Otherwise the message is shown once
                    // if any permission is still not granted.
                    for (int j = 0; j < permissions.length; ++j) {
                        final String permission = permissions[j];
                        if (PermissionChecker.shouldShowRationale(this, permission)) {
                            DialogUtils.showPermissionMessage(this, this.getResources().getString(R.string.readContactPermissions));
                            return;
                        }
                        if (PermissionChecker.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            denied = true;
                        }
                    }
                    if (denied) {
                        DialogUtils.showPermissionMessage(this, this.getResources().getString(R.string.readContactPermissions));
                    }
                    return;
                }
            }
            // Only code 205 comes from requestContactPermission, so other codes stop here.
            if (requestCode != 205) {
                return;
            }
            // Called again after the grant: it re-checks access through PermissionUtils and opens
            // the picker if that reports access.
            this.requestContactPermission();
        } catch (Exception ex) {
        }
    }
}
