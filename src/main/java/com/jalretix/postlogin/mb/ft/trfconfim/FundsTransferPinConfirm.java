/*
 * A PIN confirmation screen for a funds transfer that sends the PIN to the server and picks a
 * dialog from the reply. onCreate fills the header and message from intent extras and derives
 * encryptedAccount from accountNumber. onClick routes taps by view id, and a submit goes to
 * submitPin. When the PIN passes validation, submitPin either opens another screen or calls
 * sendTransfer. sendTransfer starts a ProgressDialog2 with this activity as its callback, so the
 * reply arrives in accept. A result for request 214 in onActivityResult replaces pinToken and
 * saveFlag, and the next sendTransfer sends the new values.
 */
package com.jalretix.postlogin.mb.ft.trfconfim;

import app.core.AccountStrings;
import app.core.AuthFlowController;
import app.core.BillerRegistry;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.TextCallback;
import app.core.ParseUtils;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class FundsTransferPinConfirm extends TimedActivity implements  ResponseListener, TextCallback, View.OnClickListener
{
    public TextView headerTitleView;
    public TextView backView;
    public Button submitButton;
    public TextView titleView;
    public TextView messageView;
    public TextView messageOneView;
    public PinView pinView;
    public TextView forgotPinView;

    public Typeface regularTypeface;
    public Typeface boldTypeface;

    public String titleText;
    public String messageText;
    /**
     * Current PIN text. onValue, the delete button and submitPin each overwrite it, and
     * sendTransfer sends whatever it holds at that moment.
     */
    public String pin = StringDecoder.decode(-228616598888129L);
    /**
     * Sent with every request and replaced only by a successful result for request 214.
     */
    public String pinToken;

    public String accountNumber;
    public String encryptedAccount;
    public boolean saveFlag;
    /**
     * Assigned in sendTransfer. accept dismisses its dialog, so accept depends on a request having
     * been started first.
     */
    public ProgressDialog2 requestTask;
    /**
     * Replaced as a whole by fetchSync on each send, so entries from an earlier send do not carry
     * over.
     */
    public RequestParams paramMap = new RequestParams();
    public final RequestBuilder2 sessionManager = BillerRegistry.getRequestBuilder();
    public ResponseParser transferResult;


    /**
     * Sets decoded string defaults. onCreate later overwrites titleText, accountNumber,
     * messageText and encryptedAccount from intent extras.
     */
    public FundsTransferPinConfirm()
    {
        StringDecoder.decode(-228620893855425L);

        messageText = StringDecoder.decode(-228625188822721L);

        titleText = StringDecoder.decode(-228629483790017L);

        accountNumber = StringDecoder.decode(-228633778757313L);
        StringDecoder.decode(-228638073724609L);
        encryptedAccount = StringDecoder.decode(-228642368691905L);
        pinToken = StringDecoder.decode(-228646663659201L);

        // This default is the same fallback that onActivityResult uses when the result intent
        // lacks the save extra.
        saveFlag = Constants.booleanValues[1];

        new ClickListener3(23, this);
    }

    /**
     * TextCallback hook that replaces the whole PIN with the text it is given; it does not append.
     */
    @Override
    public final void onValue(String someString)
    {
        try
        {
            pin = someString;
        } catch (Exception ignored)
        {
        }
    }

    @Override
    public void onClick(View nullView)
    {
        try
        {
            app.core.ActivityTracker.recordInteraction(this);

            // The interaction is recorded before this check. When FontLoader.isClockTampered
            // reports true, the tap does nothing else.
            if (FontLoader.isClockTampered())
            {
                return;
            }

            // A tap on hdrBack or tvBack leaves the screen.
            if (nullView.getId() == R.id.hdrBack)
            {
                // Goes through this class's onBackPressed, which wraps super in a try, while
                // tvBack calls super directly.
                onBackPressed();
            }
            else if (nullView.getId() == R.id.tvBack)
            {
                try
                {

                    super.onBackPressed();


                } catch (Exception ignored)
                {
                }
            }
            else if (nullView.getId() == R.id.btnDelete)
            {
                try
                {

                    // Reads the PIN from pinView rather than the field, so the displayed text
                    // decides what gets shortened.
                    pin = pinView.getText().toString();

                    // A one-character PIN is replaced by a decoded string. Longer ones lose their
                    // last character, for example "1234" becomes "123". With an empty PIN,
                    // substring(0, -1) throws, and the catch leaves the view unchanged.
                    if (pin.length() == 1)
                    {
                        pin = StringDecoder.decode(-228650958626497L);
                    }

                    else
                    {
                        pin = pin.substring(0, pin.length() - 1);
                    }
                    pinView.setText(pin);

                } catch (Exception ignored)
                {
                }
            }
            else if (nullView.getId() == R.id.tvFrgPin)
            {
                new AuthFlowController().resetPIN(this);
            }
            else if (nullView.getId() == R.id.btnSub)
            {
                submitPin();
            }

        } catch (Exception ignored)
        {
        }
    }

    public final void submitPin()
    {
        try
        {
            // The PIN is trimmed before validation, so surrounding spaces are never counted or
            // sent.
            pin = pinView.getText().toString().trim();
            // Parallel one-element arrays hold the value, its error message, two limits from
            // ErrorMessages.limitsFour and two flags. A failed check ends at focusPinView below.
            if (FormValidator.tcAccepted(new String[]{pin},
                    new String[]{ErrorMessages.stringTable4o[14]}, new int[]{ErrorMessages.limitsFour[0]}, new int[]{ErrorMessages.limitsFour[1]}, new boolean[]{Constants.booleanValues[1]},
                    new boolean[]{Constants.booleanValues[1]}, this))
            {
                // When Defaults.featureFlag25 is set, a valid PIN opens the common transaction
                // category screen and no request is sent from here.
                if (Defaults.featureFlag25)
                {
                    Navigator.startCommonTransactionCategory(this);
                }

                else
                {
                    sendTransfer(accountNumber);
                }
            }
            else
            {
                FieldClearer.focusPinView(pinView, this);
            }
        } catch (Exception ignored)
        {
        }

    }

    /**
     * The parameter receives accountNumber from submitPin and is passed straight to fetchSync.
     */
    public final void sendTransfer(String methodName)
    {
        try
        {
            // The map must be fetched first, because this assignment replaces paramMap. The PIN,
            // token, the forwarded extra and saveFlag are added after it.
            paramMap = sessionManager.fetchSync(this, methodName);
            paramMap.put(AccountStrings.decodedTable16o[1], pin);
            paramMap.put(AccountStrings.decodedTable53o[9], pinToken);
            paramMap.put(AccountStrings.decodedTable46o[1], FontLoader.getExtraString(this, AccountStrings.decodedTable46o[1]));
            paramMap.put(AccountStrings.decodedTable46o[2], saveFlag);

            // Without a usable network no request starts. The PIN field is refocused and a network
            // error is shown instead.
            if(FontLoader.isNetworkUsable(this))
            {
                requestTask = new ProgressDialog2(1);
                requestTask.activity = this;
                // The callback set here is what routes the server reply into accept.
                requestTask.callback = this;

                requestTask.execute(RequestParams.toJsonString(paramMap));
            }
            else
            {
                FieldClearer.focusPinView(pinView, this);
                FontLoader.showNetworkError(this);
            }

        } catch (Exception ignored)
        {
        }
    }

    @Override
    public final void accept(String sResult)
    {
        try
        {

            // The progress dialog is dismissed and the PIN field refocused before any branch runs,
            // so every outcome leaves the screen ready for another attempt.
            requestTask.dialog.dismiss();
            FieldClearer.focusPinView(pinView, this);

            // A null or empty reply shows the server error. A reply equal to
            // ResponseCodes.stringKey1, ignoring case, shows the timeout error instead.
            if(ParseUtils.nullToEmpty(sResult).isEmpty()||ParseUtils.nullToEmpty(sResult).length()==0)
            {
                FontLoader.showServerErrorDialog(this);

            }
            else if(sResult.equalsIgnoreCase(ResponseCodes.stringKey1))
            {

                FontLoader.showTimeoutError(this);

            }
            else
            {
                transferResult = new ResponseParser(this, sResult);

                // Checks run in order and the first match wins. If both primary and tertiary are
                // empty, the server error shows. A tertiary value matching stringKey21 launches
                // the update with the primary value. A default value with no secondary value goes
                // to the preferred-value branch. A secondary value of stringKey19 logs out, and
                // stringKey22 shows a result dialog. Anything else shows the primary value as
                // success.
                if (ParseUtils.nullToEmpty(transferResult.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(transferResult.getTertiaryValue()).length() == 0)
                {
                    FontLoader.showServerErrorDialog(this);
                }
                else if(transferResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                {
                    FontLoader.launchApplicationUpdate(this,transferResult.getPrimaryValue());

                }
                else if (transferResult.getDefaultValue().length() != 0  && transferResult.getSecondaryValue().length() == 0)
                {
                    // With a preferred value present, a default of stringKey5 shows it as a
                    // success message. Any other default opens the history result with the title,
                    // parser, account and derived account. Without a preferred value, the server
                    // error shows.
                    if(transferResult.getPreferredValue().length()!=0)
                    {
                        if (transferResult.getDefaultValue().equalsIgnoreCase(ResponseCodes.stringKey5))
                        {

                            FontLoader.showSuccessDialog(this,transferResult.getPreferredValue());
                        }
                        else
                        {
                            app.core.TransactionDialogs.showHistoryActivityResult(titleText, transferResult, accountNumber, encryptedAccount, this);
                        }
                    }
                    else
                    {
                        FontLoader.showServerErrorDialog(this);
                    }

                }

                else if (transferResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                {

                    FontLoader.showLogoutDialog(this,transferResult.getPrimaryValue());

                }
                else if (transferResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22))
                {
                    FontLoader.showResultDialog(this,transferResult.getPrimaryValue(),FontLoader.encodedString07);

                }
                else
                {
                    FontLoader.showSuccessDialog(this, transferResult.getPrimaryValue());
                }
            }
        }

        catch (Exception ex)
        {
            FontLoader.showServerErrorDialog(this);

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        // initializeApp runs before super.onCreate.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);

        try
        {
            ImageView headerBackView = findViewById(R.id.hdrBack);
            headerTitleView = findViewById(R.id.hdrTitle);
            TextView headerSubTitleView = findViewById(R.id.hdrSubTitle);
            titleView = findViewById(R.id.cnfTitle);
            messageView = findViewById(R.id.cnfMsg);
            messageOneView = findViewById(R.id.cnfMsgOne);
            pinView= findViewById(R.id.edtPin);
            Button btnDelete = findViewById(R.id.btnDelete);
            forgotPinView = findViewById(R.id.tvFrgPin);
            backView = findViewById(R.id.tvBack);
            submitButton = findViewById(R.id.btnSub);
            // The five clickable views that onClick dispatches on are registered here.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            Button zero  = findViewById(R.id.btnNumZero);
            // raises a NullPointerException, handled by the catch below
            throw null;

        } catch (Exception ie)
        {
            ie.printStackTrace();
        }

        try
        {
            // Five typefaces are loaded but only the regular and bold ones are kept. The others
            // are local and discarded.
            Typeface typefaceOne = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            regularTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            Typeface typefaceThree = FontLoader.loadTypeface(this, Constants.fontNames[5]);
            boldTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            Typeface typefaceFive = FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // titleText and messageText are null-to-empty, but accountNumber is kept as the raw
            // extra and may be null.
            titleText = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            accountNumber = FontLoader.getExtraString(this, Constants.serviceKey);
            messageText = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.messageKey));
            forgotPinView.setVisibility(View.VISIBLE);
            headerTitleView.setTypeface(regularTypeface);
            headerTitleView.setText(titleText);

            titleView.setTypeface(boldTypeface);
            messageView.setTypeface(regularTypeface);
            messageOneView.setTypeface(regularTypeface);
            pinView.setTypeface(boldTypeface);
            messageView.setText(messageText);
            // The derived value is later passed with accountNumber to the history result in
            // accept.
            encryptedAccount = FlavorResolver.resolveFlavor(accountNumber);

            forgotPinView.setTypeface(boldTypeface);

            backView.setTypeface(boldTypeface);
            backView.setText(getResources().getString(R.string.backToEdit));

            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getResources().getString(R.string.proceed));
            titleView.setText(titleText);

            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
            // raises a NullPointerException, handled by the catch below
            throw null;

        } catch (Exception ignored)
        {
        }

    }

    @Override
    public final void onBackPressed()
    {
        try
        {
            super.onBackPressed();
        } catch (Exception ignored)
        {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // super runs before the checks, outside the try.
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            if (resultCode == RESULT_OK)
            {
                // Only a RESULT_OK result with request code 214 updates the token and save flag.
                // Other results change nothing.
                if (requestCode == 214)
                {
                    // A missing token becomes an empty string. A missing save extra falls back to
                    // the same default the constructor uses.
                    pinToken = ParseUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53o[9]));
                    saveFlag = data.getBooleanExtra(AccountStrings.decodedTable46o[2], Constants.booleanValues[1]);
                }
            }
        } catch (Exception ignored)
        {
        }
    }

}
