/*
 * Runs the self-registration form: onCreate binds the views, applies typefaces and prefills values
 * from the launching intent's extras, and a click on the submit button calls submitForm.
 * submitForm reads and validates the typed values and hands off to registerAccount.
 * registerAccount packs the intent-supplied and typed values into a request, serializes it to JSON
 * and sends it through the static progressDialog, with this activity as callback. accept then
 * parses the reply and chooses an error, update or success dialog. Contact picking uses request
 * code 7 for the picker and 205 for the permission request; a granted 205 result calls pickContact
 * again.
 */
package com.jalretix.prelogin.reg.acc;

import app.core.RequestParams;
import app.core.ButtonUtils;
import app.core.ErrorMessages;
import app.core.ColorResolver;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ProgressDialog2;
import app.core.FormValidator;
import app.core.ResponseCodes;
import app.core.ContactPermissions;
import app.core.ResponseParser;
import app.core.Defaults;
import app.core.ContactPermissions2;
import app.core.PasswordToggleWatcher;
import app.core.Constants;
import app.core.IntentHolder;
import app.core.BaseActivity;
import app.core.ActivityTracker;
import app.core.FontApplier;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

/**
 * Implements ResponseListener so registerAccount can pass this activity to ProgressDialog2 as its
 * callback, and View.OnClickListener so onCreate can register it on the back, submit and login
 * views.
 */
public class SelfRegister extends BaseActivity implements ResponseListener, View.OnClickListener
{
    //region Local Variables
    public String accountNo, mobileNo, idNumber, referCode, dateOfBirth, title, subtitle;

    /**
     * Rebuilt on every registerAccount call; holds only the entries of the most recent request.
     */
    public RequestParams requestParams;
    /**
     * Static, so it is shared by every instance of this screen. registerAccount replaces it,
     * accept dismisses its inner dialog, and onDestroy clears it only if it still points at the
     * activity being destroyed.
     */
    public static ProgressDialog2 progressDialog;

    /**
     * Parsed form of the last server reply; accept replaces it on each non-empty, non-timeout
     * response.
     */
    public ResponseParser response;

    // UI components
    public TextInputEditText referCodeField;
    public TextView noteText, idNumberNotLinkedText, tapToLinkText, countryCodeText, headerTitle;
    /**
     * Index 0 is the mobile number (filled from an extra and disabled), 1 the account number and 2
     * the date of birth. submitForm and onCreate rely on these positions.
     */
    public TextInputEditText[] inputFields;
    public TextInputLayout[] inputLayouts;
    /**
     * Holds a single entry, the btnSub view, so FontApplier.apply can take it as an array.
     */
    public Button[] submitButtons;
    public TextView[] headerTexts, labelTexts;
    public ImageView mobileNoImage;
    public Typeface regularTypeface, boldTypeface;
    public CountryCodePicker countryCodePicker;

    /**
     * Created once in the constructor and reused by every registerAccount call.
     */
    public final RequestBuilder2 paramFactory;

    //endregion

    public SelfRegister() {
        // Starting values only. onCreate overwrites accountNo, mobileNo, idNumber, title and
        // subtitle, and submitForm overwrites accountNo, dateOfBirth and referCode before any
        // request is built.
        this.accountNo = StringDecoder.decode( -264316367052481L);
        this.mobileNo = StringDecoder.decode( -264320662019777L);
        StringDecoder.decode( -264324956987073L);
        StringDecoder.decode( -264329251954369L);
        StringDecoder.decode( -264333546921665L);
        this.idNumber = StringDecoder.decode( -264337841888961L);
        this.referCode = StringDecoder.decode( -264342136856257L);
        this.dateOfBirth = StringDecoder.decode( -264346431823553L);
        this.title = StringDecoder.decode( -264350726790849L);
        this.subtitle = StringDecoder.decode( -264355021758145L);
        this.paramFactory = new RequestBuilder2();
        StringDecoder.decode( -264359316725441L);
    }

    //region Response Processing
    @Override
    public final void accept(String stringExtra)
    {
        // The outer try sends any exception during parsing or dialog display to the server-error
        // dialog. This includes a null progressDialog when the reply arrives after onDestroy
        // cleared it.
        try {
            progressDialog.progressDialog.dismiss();

            // Handling empty responses from the server...
            // A null reply is treated the same as an empty one.
            if (StringUtils.nullToEmpty(stringExtra).isEmpty() || StringUtils.nullToEmpty(stringExtra).length() == 0)
                FontLoader.showServerErrorDialog(this);
            else
            {
                // Checking for timeout errors...
                if (stringExtra.equalsIgnoreCase(ResponseCodes.stringKey1))
                    FontLoader.showTimeoutError(this);
                else
                {
                    // The checks below run in order. Both primary and tertiary empty gives an
                    // error. A tertiary value matching stringKey21 launches an update with the
                    // primary value. An empty default value shows the primary value as success.
                    // Otherwise a non-empty preferred value is shown, unless the default value
                    // matches stringKey4 or stringKey8. Any other combination gives the
                    // server-error dialog.
                    this.response = new ResponseParser(this, stringExtra);
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else
                    {
                        if(response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                            FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                        else
                         {
                             if(response.getDefaultValue().length() == 0)
                                 FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                             else if(response.getPreferredValue().length() != 0)
                             {
                                 if(response.getDefaultValue().equals(ResponseCodes.stringKey4) ||
                                         response.getDefaultValue().equals(ResponseCodes.stringKey8)) {

                                 }
                                 else
                                     FontLoader.showSuccessDialog(this, response.getPreferredValue());
                             }
                             else
                                 FontLoader.showServerErrorDialog(this);
                         }
                    }
                }
            }
        } catch (Exception exception) {
            exception.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
    //endregion

    //region Contacts
    /* Contacts ...
    ************************************************************************************************/
    public final void pickContact()
    {
        try
        {
            // The result of ContactPermissions.hasCameraPermission decides between opening the
            // contacts picker (request code 7, handled in onActivityResult) and asking for the
            // permission (request code 205, handled in onRequestPermissionsResult).
            boolean hasCameraPermission = ContactPermissions.hasCameraPermission(this);
            if(hasCameraPermission)
                startActivityForResult(new Intent(StringDecoder.decode( -264479575809729L), ContactsContract.Contacts.CONTENT_URI), 7);
            else
                requestPermissions(new String[]{StringDecoder.decode( -264595539926721L)}, 205);
        }
        catch (Exception exception) {}
    }
    //endregion

//region Functional Methods
    /* Form Processing ...
    ************************************************************************************************/
    public final void submitForm()
    {
        try
        {
            // Only the account number, date of birth and referral code come from the form at
            // submit time. mobileNo and idNumber keep the values onCreate read from the intent
            // extras.
            this.accountNo = this.inputFields[1].getText().toString().trim();
            this.dateOfBirth = this.inputFields[2].getText().toString().trim();
            this.referCode = this.referCodeField.getText().toString().trim();
        boolean allFilled = FormValidator.areAllFieldsFilled(new String[]{accountNo, mobileNo, dateOfBirth});

        if(allFilled)
            return;

        // The arrays below are parallel: each index configures one entry of fields. Index 0 pairs
        // the account number with stringTable[20] and the limitsTen2 bounds; index 1 pairs the
        // date of birth with stringTable[79] and the limitsTen6 bounds.
        String[] fields = {accountNo, dateOfBirth};
        String[] tipMsgS = {ErrorMessages.stringTable[20], ErrorMessages.stringTable[79]};
        int[] lowerRanges = {ErrorMessages.limitsTen2[0], ErrorMessages.limitsTen6[0]};
        int[] upperRanges = {ErrorMessages.limitsTen2[1], ErrorMessages.limitsTen6[1]};
        boolean[] specialAllowedA = {Constants.flags[1], Constants.flags[0]};
        boolean[] specialAllowedB = {Constants.flags[1], Constants.flags[1]};

        // The activity is passed so the validator has a context to work with. A false result stops
        // submission before any request is built.
        final boolean valid = FormValidator.validateFields(fields, tipMsgS,
                lowerRanges, upperRanges,
                specialAllowedA, specialAllowedB,
                this);

        if(!valid)
            return;

        // Reached only after validation succeeds; the action code picks the request type that
        // paramFactory prepares.
        registerAccount(ActionNames.encodedTable009[1]);
                } catch(final Exception exception) {
                    String[] strings = FontLoader.encodedStringArray;
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception ignored) { }
                }
    }
    //endregion

//region Network Request
    /* Backend Process ...
    ************************************************************************************************/
    public final void registerAccount(String actionCode)
    {
        try
        {
            // Builds the request parameters for the given action...
            this.requestParams = this.paramFactory.fetchSync(this, actionCode);

            // Adds the provided details to the request...
            this.requestParams.put(AccountStrings.decodedTable40[0], this.accountNo);
            // Each key comes from a decoded string table, so the server field names are fixed by
            // those table entries. idNumber here is the trimmed extra read in onCreate, and the
            // last entry sends a constant value from decodedTable26.
            this.requestParams.put(AccountStrings.decodedTable44[8], this.idNumber);
            this.requestParams.put(AccountStrings.decodedTable44[25], this.referCode);
            this.requestParams.put(AccountStrings.decodedTable44[11], this.dateOfBirth);
            this.requestParams.put(AccountStrings.decodedTable40[4], this.mobileNo);
            this.requestParams.put(AccountStrings.decodedTable53[9], AccountStrings.decodedTable26[0]);

            // Checks for a usable internet connection...
            boolean isConnected = FontLoader.isNetworkUsable(this);
            // Without a usable network no dialog is created and no request is sent; only the
            // network-error message is shown.
            if(isConnected)
            {
                // The activity and callback must be set before sendRequest so the reply can be
                // routed back to accept. A new instance replaces the static one from any earlier
                // request.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                final String parameters = RequestParams.toJsonString(this.requestParams);
                progressDialog.sendRequest(parameters);
            }
            else
                FontLoader.showNetworkError(this);
        }
        catch (Exception exception) {
            exception.getStackTrace();
        }
    }
    //endregion Network Request

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 7, the code pickContact uses for the contacts picker, are
        // handled; any other result is ignored after the base class sees it.
        if (requestCode != 7)
            return;
        // The picked contact, the null argument and the stringTable[6] message are all handed to
        // FontLoader.onContactPicked, which does the actual handling.
        FontLoader.onContactPicked(resultCode, intent, null, ErrorMessages.stringTable[6], this);
    }

    @Override
    public void onDestroy()
    {
        // The identity check keeps a newer instance of this screen from losing a dialog it owns
        // when an older instance is destroyed.
        if (progressDialog != null && progressDialog.activity == this)
            progressDialog = null;
        super.onDestroy();
    }

    @Override
    public final void onBackPressed()
    {
        try
        {
            // The default back behaviour is replaced: super.onBackPressed is never called, and the
            // self-registration main screen is started instead.
            IntentHolder.startSelfRegisterMain(this);
        }
        catch(final Exception exception)
        {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    /* Handling each of the onClick events ...
    ************************************************************************************************/
    @Override public void onClick(View view) {
        try {
            // Tracking runs before the clock check, so it happens on every click, including clicks
            // that are then ignored.
            ActivityTracker.track(this);
            boolean isTampered = FontLoader.isClockTampered();
            // When FontLoader.isClockTampered returns true the click is dropped with no message.
            if (!isTampered) {
                int componentId = view.getId();
                // The header back icon follows the same path as onBackPressed, so both leave this
                // screen the same way.
                if(componentId  == R.id.hdrBack) {
                    try {
                        IntentHolder.startSelfRegisterMain(this);
                    } catch (Exception exception) {
                        String[] strings = FontLoader.encodedStringArray;
                        String key = Defaults.primaryKey;
                    }
                }
                else if(componentId == R.id.btnSub)
                    submitForm();
                else if(componentId == R.id.tvLogin)
                    IntentHolder.startLoginScreen(this);
            }
        } catch (Exception exception) { }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // FontLoader.initializeApp runs before super.onCreate and setContentView, so it sees the
        // activity before its layout exists.
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.selfregfrmlay);

        try
        {
            // View lookups and listener wiring sit in their own try, so a failure here is caught
            // on its own and the styling block below still runs.
            ImageView hdrBackButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            LinearLayout mobNoPrefixLayout = findViewById(R.id.mbNoPrefixLay);
            countryCodeText = findViewById(R.id.tvMbNoCountryCd);
            TextInputLayout referCodeLayout = findViewById(R.id.referCdTextInpLay);
            referCodeField = findViewById(R.id.edtReferCd);
            noteText = findViewById(R.id.tvNote);
            idNumberNotLinkedText = findViewById(R.id.tvIdNumberNoLinked);
            tapToLinkText = findViewById(R.id.tvTapToLinkCard);
            countryCodePicker = findViewById(R.id.country_code);
            mobileNoImage = findViewById(R.id.imgSelMbNo);

            headerTexts = new TextView[2];
            headerTexts[0] = findViewById(R.id.hdrTitle);
            headerTexts[1] = findViewById(R.id.hdrSubTitle);

            labelTexts = new TextView[4];
            labelTexts[0] = findViewById(R.id.tvMbNo);
            labelTexts[1] = findViewById(R.id.tvAccNo);
            labelTexts[2] = findViewById(R.id.tvDateOfBirth);
            labelTexts[3] = findViewById(R.id.tvRefNo);

            inputLayouts = new TextInputLayout[3];
            inputLayouts[0] = findViewById(R.id.tvMbNoTextInpLay);
            inputLayouts[1] = findViewById(R.id.accNoTextInpLay);
            inputLayouts[2] = findViewById(R.id.dobTextInpLay);

            inputFields = new TextInputEditText[3];
            inputFields[0] = findViewById(R.id.edtMbNo);
            inputFields[1] = findViewById(R.id.edtAccNo);
            inputFields[2] = findViewById(R.id.edtDateOfBirth);

            submitButtons = new Button[1];
            submitButtons[0] = findViewById(R.id.btnSub);

            // Only the back icon, submit button and login text get this activity as their click
            // listener, matching the three branches in onClick.
            findViewById(R.id.hdrBack).setOnClickListener(this);

            // Submit Button ...
            Button submitButton = findViewById(R.id.btnSub);
            submitButton.setOnClickListener(this);

            findViewById(R.id.tvLogin).setOnClickListener(this);
        }
        catch (Exception exception) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) { }
        }

        try
        {
            // Loads the typefaces to be used on this screen...
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            // Only the typefaces for fontNames[2] and fontNames[7] are kept; the loads for
            // fontNames[1] and fontNames[6] discard their results.
            regularTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            final String typefaceTarget = Constants.fontNames[7], bookIndex = Constants.fontNames[6];
            boldTypeface = FontLoader.loadTypeface(this, typefaceTarget);
            FontLoader.loadTypeface(this, bookIndex);

            // Initializes the title & subtitle variables...
            this.title = getResources().getString(R.string.register);
            this.subtitle = getResources().getString(R.string.completeYourAccInfo);

            // Header Title + Subtitle ...
            this.headerTexts[0].setText(title);
            FontApplier.apply(headerTexts, new Typeface[] {boldTypeface, boldTypeface});
            headerTitle.setTypeface(boldTypeface);
            headerTitle.setText(subtitle);

            // The mobile-number picker image and country code picker are hidden, which fits
            // inputFields[0] being filled from an extra and locked below.
            mobileNoImage.setVisibility(View.GONE);
            countryCodePicker.setVisibility(View.GONE);

            FontApplier.apply(labelTexts, regularTypeface);
            FontApplier.apply(inputFields, boldTypeface);

            ButtonUtils.blockCopyPaste(inputFields);

            FontApplier.apply(new TextView[] {noteText, idNumberNotLinkedText, tapToLinkText, countryCodeText}, regularTypeface);
            // Watchers are added only to the mobile and account fields; the date field is set up
            // separately through attachNumberField.
            inputFields[0].addTextChangedListener(new PasswordToggleWatcher(inputLayouts, inputFields, this));
            inputFields[1].addTextChangedListener(new PasswordToggleWatcher(inputLayouts, inputFields, this));

            // The tinted date-picker icon is added only when the date field is empty at creation
            // time. It is never removed later by this code.
            if(inputFields[2].getText().length() == 0)
            {
                Drawable drawable = getResources().getDrawable(R.drawable.datepicker);
                drawable.setTint(ColorResolver.resolveFieldIconColor(this));
                inputFields[2].setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            // Applies the typeface to the submit button...
            FontApplier.apply(submitButtons, boldTypeface);
            submitButtons[0].setText(getResources().getString(R.string.next));

            // Sets up the Date Of Birth field...
            TextInputEditText inputBoxAtIndexTwo = inputFields[2];
            TextInputLayout inputLayoutAtIndexTwo = inputLayouts[2];
            String description = getResources().getString(R.string.dob);
            // Passes the date field, its layout, the dob label, fieldNumbers[4] and numberTypes[0]
            // so FontLoader configures the date-of-birth input.
            FontLoader.attachNumberField(inputBoxAtIndexTwo, inputLayoutAtIndexTwo, description, Constants.fieldNumbers[4], Constants.numberTypes[0], this);

            // Enables the button once the conditions of the form's fields are satisfied...
            Button registeredButton = submitButtons[0];
            // Covers all three inputFields with a null second argument, so the submit button's
            // enabled state depends on these fields only.
            ButtonUtils.watchFields(inputFields, null, registeredButton, this);

            // Extras are read after the UI setup. A missing extra becomes an empty string for
            // accountNo and mobileNo, while idNumber goes through toTrimmedString instead.
            this.accountNo = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[0]));

            this.mobileNo = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[4]));

            this.idNumber = StringUtils.toTrimmedString(FontLoader.getExtraString(this, AccountStrings.decodedTable44[8]));

            // The mobile field shows the decodedTable45[4] extra, a different key from the
            // decodedTable40[4] extra stored in mobileNo. Disabling the field keeps the user from
            // editing it.
            final String normalizedString = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable45[4]));
            inputFields[0].setText(normalizedString);
            inputFields[0].setEnabled(false);
        } catch (Exception exception) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // The check starts as granted only when results exist, and any result other than
            // PERMISSION_GRANTED clears it. An empty results array, as with a cancelled request,
            // counts as not granted.
            boolean permissionsGranted = grantResults.length > 0;
            if (grantResults.length > 0) {
                for (int result : grantResults)
                    permissionsGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Example: grantResults of [GRANTED, DENIED] clears permissionsGranted, so this branch
            // runs. A fully granted result skips it, and pickContact is called only if the request
            // code is 205.
            if (!permissionsGranted)
            {
                // Despite its name, the flag becomes true when any permission should show a
                // rationale, or when any permission is still not granted. With an empty
                // permissions array it stays false and no message appears.
                boolean isDeniedPermanently = false;
                for (String permission: permissions) {
                    // If any permission should show a rationale, the message is shown.
                    boolean showRationale = ContactPermissions2.shouldShowRationale(this, permission);
                    if (showRationale)
                    {
                        isDeniedPermanently = true;
                        break;
                    }
                    // The message is shown too when at least one is still not granted.
                    boolean isRejected = ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
                    isDeniedPermanently |= isRejected;
                }
                if (isDeniedPermanently)
                    FontLoader.showPermissionMessage(this, getResources().getString(R.string.readContactPermissions));
            }
            else if(requestCode == 205)
                pickContact();
        }catch (final Exception exception) { }
    }
}
