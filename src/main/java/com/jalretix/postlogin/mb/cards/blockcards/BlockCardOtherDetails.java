/*
 * Collects a free-text detail for a card block request and sends it. onCreate binds the form,
 * hides the skip label and links the single input to the submit button through ButtonUtils. On
 * submit, onClick stores the trimmed text in inputText and, when FormValidator finds no empty
 * field, calls submitDetails. submitDetails fills requestParams from four intent extras, two
 * decoded constants and inputText, then runs a ProgressDialog2 task with the JSON. The task
 * reports back through accept, which dismisses the dialog and reads the response fields to choose
 * timeout, update, PIN confirmation, logout, success or server-error handling, with the static
 * apiTask shared by these methods and onDestroy.
 */
package com.jalretix.postlogin.mb.cards.blockcards;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

import java.util.AbstractMap;

public class BlockCardOtherDetails extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    /**
     * Static so accept can reach the running task's progress dialog; onDestroy clears it only when
     * it still points at the destroying instance.
     */
    public static ProgressDialog2 apiTask;
    public TextView formTitle;
    public TextView additionalLabel;
    public NoMenuEditText additionalInput;
    public Button submitButton;
    public TextView headerTitle;
    public TextView skipLabel;
    public Typeface labelTypeface;
    public Typeface inputTypeface;
    public ResponseParser apiResponse;
    /**
     * Starts as a decoded default and is replaced in onCreate by the title extra from the
     * launching intent.
     */
    public String titleText = StringDecoder.decode(-202756600798913L);
    /**
     * One builder per activity, reused for every submission; each submission replaces
     * requestParams with a fresh result.
     */
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    public RequestParams requestParams;
    /**
     * Overwritten with the trimmed field text in onClick before submitDetails reads it; a call
     * from anywhere else would send whatever value it held.
     */
    public String inputText = StringDecoder.decode(-202760895766209L);

    public BlockCardOtherDetails()
    {
        StringDecoder.decode(-202765190733505L);
    }

    // Builds the block request from the intent extras and the entered details, then sends it.
    public final void submitDetails(String action)
    {
        try
        {
            // The base request for the given action comes from fetchSync, and the entries below
            // are added on top of it.
            requestParams = requestBuilder.fetchSync(this, action);
            // Keys values[23] to values[26] serve both as intent extra names and as request keys,
            // so each extra is copied under the same key it was read with. For example, the extra
            // stored under values[23] becomes the request entry values[23].
            AbstractMap params = requestParams;
            String[] values = AccountStrings.decodedTable43;
            String key = values[23];
            Object accountNum = FontLoader.getExtraString(this, key);
            params.put(key, accountNum);
            AbstractMap params1 = requestParams;
            String key1 = values[24];
            Object tokenVal = FontLoader.getExtraString(this, key1);
            params1.put(key1, tokenVal);
            AbstractMap params2 = requestParams;
            String key2 = values[25];
            Object auth = FontLoader.getExtraString(this, key2);
            params2.put(key2, auth);
            AbstractMap params3 = requestParams;
            String key3 = values[26];
            Object secKey = FontLoader.getExtraString(this, key3);
            params3.put(key3, secKey);
            // Two fixed decoded values go under decodedTable53[6] and values[21].
            String objectValue = StringDecoder.decode(-202769485700801L);
            String apiKey1 = AccountStrings.decodedTable53[6];
            requestParams.put(apiKey1, objectValue);
            String channeID = StringDecoder.decode(-202773780668097L);
            String apiKey2 = values[21];
            requestParams.put(apiKey2, channeID);
            String valuees = inputText;
            String apiKey = values[27];
            // The user's text is sent under values[27].
            requestParams.put(apiKey, valuees);
            // When the network is unusable, only the network error is shown and no task is
            // created.
            boolean networkAvailable = FontLoader.isNetworkUsable(this);
            if (networkAvailable)
            {
                // activity and callback are assigned before execute so the result reaches accept
                // on this instance.
                apiTask = new ProgressDialog2(1);
                apiTask.activity = this;
                apiTask.callback = this;
                // The whole parameter map goes out as one JSON string.
                apiTask.execute(RequestParams.toJsonString(requestParams));
            }
            else
            {
                FontLoader.showNetworkError(this);
            }
        }
        catch (Exception e)
        {
            String[] defaultSeed = FontLoader.encodedStringArray;
            try
            {
                String seedValue = Defaults.primaryKey;
            }
            catch (Exception e2)
            {
            }
        }
    }

    @Override
    public final void accept(String result)
    {
        try
        {
            // The dialog is dismissed before any branch. If apiTask has been cleared by then, the
            // dereference throws and the catch below shows the server error dialog.
            apiTask.progressDialog.dismiss();
            // A null or empty result skips every branch and ends at the server error dialog after
            // this block.
            if (!StringUtils.nullToEmpty(result).isEmpty() && StringUtils.nullToEmpty(result).length() != 0)
            {
                // The timeout code is checked case-insensitively on the raw text before any
                // parsing.
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1))
                {
                    FontLoader.showTimeoutError(this);
                    return;
                }

                apiResponse = new ResponseParser(this, result);
                // Shows a server error only when both primary and tertiary values are empty; one
                // non-empty value is enough to continue.
                if (StringUtils.nullToEmpty(apiResponse.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(apiResponse.getTertiaryValue()).length() == 0)
                {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }

                // A tertiary value matching stringKey21 starts the update flow with the primary
                // value as its argument.
                if (apiResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                {
                    FontLoader.launchApplicationUpdate(this, apiResponse.getPrimaryValue());
                    return;
                }

                // This branch needs a non-empty preferred value with an empty secondary value, and
                // then a non-empty default value, or it shows a server error. Example: preferred
                // equals stringKey4, secondary is empty, default is non-empty and cardPinKeys[1]
                // is present, which opens PIN confirmation. The same case without cardPinKeys[1]
                // shows dataEmptyErr, and any other preferred value shows the default value as
                // success.
                if (apiResponse.getPreferredValue().length() != 0 && apiResponse.getSecondaryValue().length() == 0)
                {
                    if (apiResponse.getDefaultValue().length() != 0)
                    {
                        if (apiResponse.getPreferredValue().equals(ResponseCodes.stringKey4))
                        {
                            ResponseParser responseParser2 = apiResponse;
                            String[] cardPinKeys = Constants.cardPinKeys;
                            if (responseParser2.hasValue(cardPinKeys[1]))
                            {
                                // Passes the values found under cardPinKeys[0] and cardPinKeys[1]
                                // with action encodedTable125[1]; the submission itself used
                                // encodedTable125[0].
                                Navigator.startCardPinConfirm(apiResponse.findValue(cardPinKeys[0]), apiResponse.findValue(cardPinKeys[1]), ActionNames.encodedTable125[1],
                                        this);
                                return;
                            }
                            String errorMsg = getResources().getString(R.string.dataEmptyErr);
                            FontLoader.showTypefaceText(this, errorMsg);
                            return;
                        }
                        FontLoader.showSuccessDialog(this, apiResponse.getDefaultValue());
                        return;
                    }
                    FontLoader.showServerErrorDialog(this);
                    return;
                }

                // Also reached when the preferred value is empty. A secondary value matching
                // stringKey19 shows the logout dialog, and everything else is shown as success
                // with the primary value.
                if (apiResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                {
                    FontLoader.showLogoutDialog(this, apiResponse.getPrimaryValue());
                    return;
                }
                FontLoader.showSuccessDialog(this, apiResponse.getPrimaryValue());
                return;
            }
            FontLoader.showServerErrorDialog(this);
        }

        catch (Exception e)
        {
            String[] defaultSeed = FontLoader.encodedStringArray;
            try
            {
                String seedValue = Defaults.primaryKey;
            }

            catch (Exception e2)
            {
            }

            // Any exception during response handling ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onDestroy()
    {
        // The ownership check keeps a task started by another instance, while the static field
        // stops referring to this destroyed activity.
        if (apiTask != null && apiTask.activity == this)
        {
            apiTask = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed()
    {
        try
        {
            super.onBackPressed();
        }

        catch (Exception e)
        {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blockcrdotherfrmlay);
        try
        {
            ImageView backImage = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            skipLabel = (TextView) findViewById(R.id.tvSkip);
            formTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            additionalLabel = (TextView) findViewById(R.id.tvAnyAdditional);
            additionalInput = (NoMenuEditText) findViewById(R.id.edtAnyAdditional);
            submitButton = (Button) findViewById(R.id.btnSub);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            String[] fontKeys = Constants.fontKeys;
            FontLoader.loadTypeface(this, fontKeys[1]);
            FontLoader.loadTypeface(this, fontKeys[5]);
            // Index 2 becomes labelTypeface and index 7 becomes inputTypeface; the other three
            // loads are not kept.
            labelTypeface = FontLoader.loadTypeface(this, fontKeys[2]);
            inputTypeface = FontLoader.loadTypeface(this, fontKeys[7]);
            FontLoader.loadTypeface(this, fontKeys[6]);

            titleText = FontLoader.getExtraString(this, Constants.titleKey);

            // INVISIBLE hides the skip label but keeps its space in the layout.
            skipLabel.setVisibility(View.INVISIBLE);
            headerTitle.setTypeface(labelTypeface);
            headerTitle.setText(titleText);
            formTitle.setTypeface(labelTypeface);

            // The prompt and button use inputTypeface, while the edit field and titles use
            // labelTypeface.
            additionalLabel.setTypeface(inputTypeface);
            additionalInput.setTypeface(labelTypeface);
            submitButton.setTypeface(inputTypeface);

            // Links the single field to the submit button; how the button reacts to typing is
            // decided inside ButtonUtils.
            ButtonUtils.bindTextWatchers(new NoMenuEditText[]{additionalInput}, submitButton, this);
        }

        catch (Exception e)
        {
            String[] defaultSeed = FontLoader.encodedStringArray;
            try
            {
                String seedValue = Defaults.primaryKey;
            }

            catch (Exception e2)
            {

            }
        }
    }

    @Override
    public void onClick(View clickedView)
    {
        try
        {
            // While isClockTampered returns true, both back and submit clicks are ignored.
            if (!FontLoader.isClockTampered())
            {
                if (clickedView.getId() == R.id.hdrBack)
                {
                    super.onBackPressed();
                }
                else if (clickedView.getId() == R.id.btnSub)
                {
                    try
                    {
                        // Trimmed before validation and storage, so leading and trailing spaces
                        // are never sent.
                        inputText = additionalInput.getText().toString().trim();
                        if (!FormValidator.hasEmptyFields(new String[]{inputText}))
                        {
                            // encodedTable125[0] is the action handed to fetchSync to build the
                            // base request.
                            submitDetails(ActionNames.encodedTable125[0]);
                        }
                    }
                    catch (Exception e)
                    {
                        String[] defaultSeed = FontLoader.encodedStringArray;
                        String seedValue = Defaults.primaryKey;
                    }
                }
            }
        }

        catch (Exception e)
        {

        }
    }

}
