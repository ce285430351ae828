/*
 * Runs the change-language screen. onCreate wires the header back button, a single language
 * dropdown and a submit button, and picking from the dropdown stores a code for the chosen
 * position in selectedLanguage. Submit runs validateLanguage, which checks that value against
 * length limits and then calls applyLanguage. applyLanguage builds request parameters, adds the
 * language, and sends them through a ProgressDialog2 when the network is usable. The reply reaches
 * accept, which dismisses the progress dialog and branches on the parsed fields; on the success
 * code it saves the language preference and opens the settings success screen. Both the header
 * back button and the system back press go to the security settings menus.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.AccountStrings;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ErrorListener;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestCodes;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.FontApplier;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public class ChangeLanguage extends BaseActivity2 implements ResponseListener, ErrorListener, View.OnClickListener
{

    public TextView titleText,languageLabel;
    /**
     * These are one-element arrays because FontApplier and ButtonUtils take arrays of fields.
     */
    public MaterialAutoCompleteTextView[] languageDropdowns;
    public TextInputLayout[] inputLayouts;
     public ProgressDialog2 progressDialog;
    public Button submitButton;
    public Typeface bodyFont,buttonFont;
    public String[] languageNames;
    public String selectedLanguage, currentLanguage;
    public ImageView backButton;
    /**
     * Both stay null until the first submit builds a request and the first reply is parsed.
     */
    public ResponseParser serverResponse = null;
    public RequestParams requestParams = null;
    /**
     * Created once in the constructor and reused for every submit.
     */
    public final RequestBuilder2 requestHelper;

    public ChangeLanguage()
    {
        // Some decoded values are created here without being kept
        StringDecoder.decode(-242107091164865L);
        StringDecoder.decode(-242111386132161L);
        // Starts from a decoded default and is replaced only when the dropdown reports a
        // selection.
        selectedLanguage = StringDecoder.decode(-242115681099457L);
        requestHelper = new RequestBuilder2();
        // applyLanguage later overwrites this with the request action name, which is then passed
        // to the settings success screen.
        currentLanguage = StringDecoder.decode(-242119976066753L);
    }


    @Override
    public final void onDestinationSelected(String spinnerName, int position)
    {
        try
        {
            // Only events from the dropdown registered under spinnerNames[10] count. position is
            // used directly as an index into RequestCodes.encodedStrings40; an out-of-range index
            // throws, is swallowed, and leaves selectedLanguage unchanged.
            if(spinnerName.equalsIgnoreCase(Constants.spinnerNames[10]))
            {
                selectedLanguage= RequestCodes.encodedStrings40[position];
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Every click is recorded before it is dispatched, including the back button.
            ActivityTracker.recordInteraction(this);
            if (v.getId() == R.id.hdrBack)
            {
                try
                {
                    Navigator.startSecuritySettingMenus(this);
                }
                catch (Exception ignored)
                {
                }
            }
            else if (v.getId() == R.id.btnSub)
            {
                // 🛡 Validate input fields
                validateLanguage();
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so its app-level setup is in place before the base class
        // builds the activity.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonlangchangelay);

        try
        {
            backButton = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            languageLabel = findViewById(R.id.tvChLang);
            inputLayouts = new TextInputLayout[1];
            inputLayouts[0] = findViewById(R.id.tvChLangTextInpLay);
            languageDropdowns = new MaterialAutoCompleteTextView[1];
            languageDropdowns[0] = findViewById(R.id.autoCompChLangSpin);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch (Exception e) { e.printStackTrace(); }
        try
        {
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            buttonFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            titleText.setText((getResources().getString(R.string.chLang)));
            titleText.setTypeface(bodyFont);
            backButton.setVisibility(View.VISIBLE);
            languageLabel.setTypeface(bodyFont);
            FontApplier.applyLayoutTypeface(inputLayouts, bodyFont);
            FontApplier.applyToDropdowns(languageDropdowns, bodyFont);
            // Receives null for plain text fields, the dropdown array and the submit button, so
            // the button is tied to the dropdown's content.
            ButtonUtils.watchFields(null, languageDropdowns, submitButton, this);
            submitButton.setTypeface(buttonFont);
            languageNames = getResources().getStringArray(R.array.langArray);
            FontLoader.getStringPref(this, Constants.languagePrefKey);
            try
            {
                // languageNames is passed as both arrays, and the spinner name matches the one
                // onDestinationSelected filters on. A setup failure is swallowed here on its own,
                // so the fonts and texts already applied stay in place.
                SpinnerHelper.setupTextClickDropdown(
                        languageDropdowns[0],
                        languageNames,
                        languageNames,
                        Constants.booleanFlags[1],
                        Constants.booleanFlags[0],
                        Constants.booleanFlags[1],
                        Constants.booleanFlags[1],
                        Constants.spinnerNames[10],
                        this,
                        this
                );
            }
            catch (Exception ignored)
            {
            }


        }
        catch (Exception ignored) {}

    }


    @Override
    public final void accept(String responseString)
    {
        try
        {
            // progressDialog is only created in applyLanguage. If a reply arrives without one, the
            // dismiss throws and the outer catch shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            // nullToEmpty turns a null reply into an empty string, so a null or empty reply both
            // show the server error dialog.
            if (StringUtils.nullToEmpty(responseString).isEmpty() ||
                    StringUtils.nullToEmpty(responseString).length() == 0)
            {
                FontLoader.showServerErrorDialog(this);
            }
            else
            {
                // A reply equal to stringKey1 is treated as a timeout and is never parsed.
                if (responseString.equalsIgnoreCase(ResponseCodes.stringKey1))
                {
                    FontLoader.showTimeoutError(this);
                }
                else
                {
                    serverResponse = new ResponseParser(this, responseString);
                    // A reply whose primary and tertiary fields are both empty is treated as a
                    // server error.
                    if ((StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0) &&
                            (StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0))
                    {
                        FontLoader.showServerErrorDialog(this);
                    }
                    else
                    {
                        // The tertiary code stringKey21 means an update is required, and the
                        // primary value is passed to the update launcher.
                        if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        {
                            FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                        }
                        else
                        {
                            // The success path needs a default value and no secondary value. The
                            // preferred value is then the message, and if it is missing the server
                            // error dialog is shown.
                            if (serverResponse.getDefaultValue().length() != 0 && serverResponse.getSecondaryValue().length() == 0)
                            {
                                if (serverResponse.getPreferredValue().length() != 0)
                                {
                                    if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4))
                                    {
                                        // The preference is saved only for the stringKey4 code,
                                        // before the stored login is handled and before
                                        // navigation. Any other default code just shows the
                                        // preferred value in a dialog.
                                        Constants.savePreference(this, Constants.languagePrefKey, selectedLanguage);
                                        FontLoader.handleStoredLogin(this);
                                        Navigator.startSettingsSuccess(this, serverResponse.getPreferredValue(), currentLanguage);
                                    } else {FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());}
                                } else {FontLoader.showServerErrorDialog(this);}
                            }
                            else
                            {
                                // The secondary code stringKey19 shows the logout dialog with the
                                // primary value. Any other secondary value shows the primary value
                                // in a success dialog.
                                if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                                {
                                        FontLoader.showLogoutDialog(this,serverResponse.getPrimaryValue());
                                }
                                else
                                {
                                    FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
            // Any exception while handling the reply, including from the parser's getters, ends in
            // the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    public final void validateLanguage()
    {

        try
        {
            // Parallel one-field arrays: the value, its display name, its minimum and maximum from
            // limitsTwenty[0] and [1], and two flags. FormValidator reads them by index, so every
            // array must keep the same length.
            String[] fieldValues = {selectedLanguage};
            String[] fieldNames = {ErrorMessages.stringTable[60]};
            int[] minLengths = {ErrorMessages.limitsTwenty[0]};
            int[] maxLengths = {ErrorMessages.limitsTwenty[1]};

            boolean requireNumericOnly = Constants.booleanFlags[1];
            boolean requireAlphaNumericOnly = Constants.booleanFlags[1];
            if (FormValidator.validateFields(fieldValues, fieldNames, minLengths,
                    maxLengths, new boolean[]{requireNumericOnly},
                    new boolean[]{requireAlphaNumericOnly}, this))
            {
                // The request goes out only when validateFields returns true.
                applyLanguage(ActionNames.encodedTable041[0]);
            }
        }
        catch (Exception ignored)
        {

        }

    }

    public final void applyLanguage(String func)
    {
        try
        {
            currentLanguage = func;
            // fetchSync builds the base parameters for the action name, and the selected language
            // is added afterwards under requestKeys[0].
            requestParams = requestHelper.fetchSync(
                    this,currentLanguage);

            requestParams.put(AccountStrings.requestKeys[0], selectedLanguage);

            if (FontLoader.isNetworkUsable(this))
            {

            // A new ProgressDialog2 is made for each request. Its activity and callback are set
            // before sendRequest so the reply has a listener.
            progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.sendRequest(RequestParams.toJsonString(requestParams));
            }
            else
            {
                // With no usable network no dialog is created, so progressDialog keeps its value
                // from any earlier request.
                FontLoader.showNetworkError(this);
            }

        }
        catch (Exception e)
        {
            e.getStackTrace();
        }
    }


    @Override
    public final void onBackPressed()
    {
        try
        {
            Navigator.startSecuritySettingMenus(this);
        }
        catch (Exception ignored)
        {
        }
    }


}
