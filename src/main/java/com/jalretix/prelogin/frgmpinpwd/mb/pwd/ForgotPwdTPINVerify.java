/*
 * Runs the PIN check step of a forgot-password flow. onCreate builds a numeric keypad screen and
 * reads the customer id, session token, user id and subtitle from the launching intent's extras.
 * submitPin validates the entered PIN and passes it to sendVerifyRequest, which builds request
 * parameters, adds the token, user id and PIN, and starts a ProgressDialog2 whose callback is this
 * activity. accept then reads the reply and either opens the set-new-password screen or shows an
 * update, info, success, timeout or server error outcome. The PIN text is kept both in pinView and
 * in the pin field, and submitPin and the delete key copy it between them.
 */
package com.jalretix.prelogin.frgmpinpwd.mb.pwd;

import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.BillerRegistry;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.IntentHolder;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.Defaults;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class ForgotPwdTPINVerify extends BaseActivity implements ResponseListener, View.OnClickListener
{

	public TextView headerTitle, headerSubTitle, confirmTitle, confirmMessage;
	public Button[] numberButtons;
	public PinView pinView;
	public Button bioButton;
	/**
	 * pin mirrors pinView's text; it is refreshed from the view before each delete and before each
	 * submit, so the view is the source of truth.
	 */
	public String verifyAction, subtitleText, sessionToken, userId, customerId, pin = StringDecoder.OooO0Oo(-256727159840449L);
	public Typeface typeface;
	public ProgressDialog2 requestTask;
	/**
	 * Replaced wholesale by requestBuilder.fetchSync on every sendVerifyRequest call, so entries
	 * put into an earlier request never carry over.
	 */
	public RequestParams requestParams = new RequestParams();
	public ResponseParser parsedResponse;
	public final RequestBuilder2 requestBuilder = BillerRegistry.getInstance();
	/**
	 * Digit buttons use this listener, while back and delete are routed to onClick on this
	 * activity.
	 */
	public final ClickListener3 keypadListener = new ClickListener3(20, this);


    /**
     * Starting values come from StringDecoder.OooO0Oo; onCreate overwrites subtitleText,
     * sessionToken, userId and customerId from extras, and sendVerifyRequest overwrites
     * verifyAction.
     */
    public ForgotPwdTPINVerify()
    {
        StringDecoder.OooO0Oo(-256731454807745L);
        this.subtitleText = StringDecoder.OooO0Oo(-256735749775041L);
        this.sessionToken = StringDecoder.OooO0Oo(-256740044742337L);
        StringDecoder.OooO0Oo(-256744339709633L);
        this.userId = StringDecoder.OooO0Oo(-256748634676929L);
        this.customerId = StringDecoder.OooO0Oo(-256752929644225L);
        StringDecoder.OooO0Oo(-256757224611521L);
        this.verifyAction = StringDecoder.OooO0Oo(-256761519578817L);
    }
	
    @Override
	public void onClick(View v)
	{
		try
		{
			ActivityTracker.track(this);
			// When FontLoader.isClockTampered() returns true, the click is ignored before any view
			// is touched.
			if (FontLoader.isClockTampered())
			{
				return;
			}
			
			switch (v.getId())
			{
				case R.id.hdrBack:
					super.onBackPressed();
					break;

				case R.id.btnDelete:
					pin = pinView.getText().toString();
					// A single remaining digit is replaced with a fixed string rather than
					// trimmed. Longer input loses its last character, e.g. "1234" becomes "123".
					// An empty PIN makes substring(0, -1) throw, and the catch below leaves the
					// view unchanged.
					if (pin.length() == 1)
					{
						pin = StringDecoder.OooO0Oo(-256765814546113L);
					} else
					{
						pin = pin.substring(0, pin.length() - 1);
					}
					pinView.setText(pin);
					break;
			}
		} catch (Exception e)
		{
			String[] errorStrings = FontLoader.errorStrings;
			try
			{
				String text = Defaults.text;
			} catch (Exception e1)
			{
			}
		}
	}
    @Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// FontLoader.initializeApp runs before super.onCreate, so it sees the activity before any
		// layout exists.
		FontLoader.initializeApp(this);
		
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.prelogincommonpinlay);
		try
		{
			ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
			headerTitle = (TextView) findViewById(R.id.hdrTitle);
			headerSubTitle = (TextView) findViewById(R.id.hdrSubTitle);
			confirmTitle = (TextView) findViewById(R.id.cnfTitle);
			confirmMessage = (TextView) findViewById(R.id.cnfMsg);
			
			pinView = (PinView) findViewById(R.id.edtPin);
			bioButton = (Button) findViewById(R.id.btnBio);
			Button deleteButton = (Button) findViewById(R.id.btnDelete);
			// Slot i holds the button for digit i, so index 0 is the zero key.
			numberButtons = new Button[10];
			numberButtons[0] = (Button) findViewById(R.id.btnNumZero);
			numberButtons[1] = (Button) findViewById(R.id.btnNumOne);
			numberButtons[2] = (Button) findViewById(R.id.btnNumTwo);
			numberButtons[3] = (Button) findViewById(R.id.btnNumThree);
			numberButtons[4] = (Button) findViewById(R.id.btnNumFour);
			numberButtons[5] = (Button) findViewById(R.id.btnNumFive);
			numberButtons[6] = (Button) findViewById(R.id.btnNumSix);
			numberButtons[7] = (Button) findViewById(R.id.btnNumSeven);
			numberButtons[8] = (Button) findViewById(R.id.btnNumEight);
			numberButtons[9] = (Button) findViewById(R.id.btnNumNine);
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.btnDelete).setOnClickListener(this);
		} catch (Exception e)
		{
			String[] errorStrings = FontLoader.errorStrings;
			try
			{
				String text = Defaults.text;
			} catch (Exception e1)
			{
			}
		}
		try
		{
			FontLoader.loadTypeface(this, Constants.fontNames[1]);
			// Of the four loaded typefaces only fontNames[2] is kept, and it is applied to every
			// text view and the PIN view below.
			typeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);
			// nullToEmpty turns a missing extra into an empty string. The session token and user
			// id keys here are the same keys sendVerifyRequest later uses to put those values into
			// the request.
			customerId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[0]));
			sessionToken = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[4]));
			userId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable44[7]));
			subtitleText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.subtitleKey));
			headerTitle.setText(getResources().getString(R.string.pinVerify));
			headerTitle.setTypeface(typeface);
			headerSubTitle.setText(subtitleText);
			headerSubTitle.setTypeface(typeface);
			confirmTitle.setTypeface(typeface);
			confirmTitle.setText(getResources().getString(R.string.pin));
			confirmMessage.setTypeface(typeface);
			// The title is set and then hidden; the screen shows only the subtitle text in
			// confirmMessage.
			confirmTitle.setVisibility(View.GONE);
			pinView.setTypeface(typeface);
			StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.prefKey));
			confirmMessage.setText(subtitleText);
			confirmMessage.setVisibility(View.VISIBLE);
			// numbers definition
			numberButtons[0].setOnClickListener(keypadListener);
			numberButtons[1].setOnClickListener(keypadListener);
			numberButtons[2].setOnClickListener(keypadListener);
			numberButtons[3].setOnClickListener(keypadListener);
			numberButtons[4].setOnClickListener(keypadListener);
			numberButtons[5].setOnClickListener(keypadListener);
			numberButtons[6].setOnClickListener(keypadListener);
			numberButtons[7].setOnClickListener(keypadListener);
			numberButtons[8].setOnClickListener(keypadListener);
			numberButtons[9].setOnClickListener(keypadListener);
			bioButton.setVisibility(View.GONE);
		} catch (Exception e)
		{
			String[] errorStrings = FontLoader.errorStrings;
			try
			{
				String text = Defaults.text;
			} catch (Exception e1)
			{
			}
		}
		
	}

    /**
     * Static entry that takes the activity as a parameter. It copies the trimmed PIN out of
     * pinView, then validates it as one field with label ErrorMessages.b_stringtable[14] and
     * length bounds b_32weqdwe[0] and [1]. On success it sends the request with action
     * ActionNames.encodedTable012[5]; on failure it only refocuses the PIN view.
     */
    public static void submitPin(ForgotPwdTPINVerify verify) {
        try {
            verify.pin = verify.pinView.getText().toString().trim();
            ActivityTracker.track(verify);
            if (!FontLoader.isClockTampered()) {
                String[] values = new String[]{verify.pin};
                String[] labels = new String[]{ErrorMessages.b_stringtable[14]};
                int[] minLengths = new int[]{ErrorMessages.b_32weqdwe[0]};
                int[] maxLengths = new int[]{ErrorMessages.b_32weqdwe[1]};
                boolean[] firstFlags = new boolean[]{Constants.validationFlags[1]};
                boolean[] secondFlags = new boolean[]{Constants.validationFlags[1]};
                if (FormValidator.validateFields(values, labels, minLengths, maxLengths, firstFlags, secondFlags, verify)) {
                    verify.sendVerifyRequest(ActionNames.encodedTable012[5]);
                } else {
                    FieldClearer.focusPinView(verify.pinView, verify);
                }
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String text = Defaults.text;
            } catch (Exception e1) {
            }
        }

    }
	
	/**
	 * Send verify PIN.
	 * 
	 * @param actionCode
	 *            the action code
	 */
	public final void sendVerifyRequest(String actionCode)
	{
		try
		{
			FieldClearer.focusPinView(pinView, this);
			// verifyAction is stored before the params are built so the PIN check below compares
			// against the action actually being sent.
			verifyAction = actionCode;
			requestParams = requestBuilder.fetchSync(this, actionCode);
			requestParams.put(AccountStrings.decodedTable40[4], sessionToken);
			requestParams.put(AccountStrings.decodedTable44[7], userId);
			// The PIN is only attached for action encodedTable012[5], which is the action
			// submitPin passes; any other action sends just the token and user id.
			if (verifyAction.equalsIgnoreCase(ActionNames.encodedTable012[5]))
			{
				requestParams.put(AccountStrings.decodedTable16[1], pin);
			}
			if (FontLoader.isNetworkUsable(this))
			{
				// The task gets this activity as both its host and its callback, so the reply
				// comes back through this activity's ResponseListener method, accept.
				requestTask = new ProgressDialog2(1);
				requestTask.activity = this;
				requestTask.callback = this;
				
                requestTask.doInBackground(RequestParams.toJsonString(requestParams));
			} else
			{
				// With no usable network, no task is created and only a network error is shown.
				FieldClearer.focusPinView(pinView, this);
				FontLoader.showNetworkError(this);
			}
		} catch (Exception e)
		{
		}
	}
	
    @Override
	public final void accept(String result)
	{
		try
		{
			// Relies on requestTask having been set by sendVerifyRequest. If it is null, the throw
			// falls into the catch below, which shows the server error dialog.
			requestTask.progressDialog.dismiss();
			FieldClearer.focusPinView(pinView, this);
			// A null or empty result is treated as a server error. A result equal to
			// ResponseCodes.stringKey1 is treated as a timeout; anything else is parsed.
			if ((StringUtils.nullToEmpty(result).isEmpty()) || (StringUtils.nullToEmpty(result).length() == 0))
			{
				FontLoader.showServerErrorDialog(this);
				
			} else if (result.equalsIgnoreCase(ResponseCodes.stringKey1))
			{
				FontLoader.showTimeoutError(this);
			} else
			{
				parsedResponse = new ResponseParser(this, result);
				// The branches are tried in order, and the first match wins. A reply with both
				// primary and tertiary values empty is an error. Tertiary stringKey21 launches an
				// update with the primary value. An empty default value with a non-empty secondary
				// shows the primary value as success. Otherwise a non-empty preferred value
				// decides the outcome by the default code.
				if ((StringUtils.nullToEmpty(parsedResponse.getPrimaryValue()).length() == 0) && (StringUtils.nullToEmpty(parsedResponse.getTertiaryValue()).length() == 0))
				{
					FontLoader.showServerErrorDialog(this);
				}
				else if (parsedResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
				{
					FontLoader.launchApplicationUpdate(this, parsedResponse.getPrimaryValue());
				}
				else if (parsedResponse.getDefaultValue().length() == 0 && parsedResponse.getSecondaryValue().length() != 0)
				{
                    FontLoader.showSuccessDialog(this,parsedResponse.getPrimaryValue());
				}
				else if (parsedResponse.getPreferredValue().length() != 0)
				{
					if (parsedResponse.getDefaultValue().equals(ResponseCodes.stringKey4))
					{
						// Default code stringKey4 moves on to setting the new password. It
						// forwards the ids and token read in onCreate together with the preferred
						// value from the reply.
						IntentHolder.startForgotPwdSetNewPwd (userId, customerId, sessionToken, parsedResponse.getPreferredValue(),this);
					}
					else if (parsedResponse.getDefaultValue().equals(ResponseCodes.stringKey10))
					{
						FontLoader.showInfoDialog(parsedResponse.getPreferredValue(), FontLoader.encodedString36, getResources().getString(R.string.okStr), this);
					}
					else
					{
						FontLoader.showSuccessDialog(this, parsedResponse.getPreferredValue());
					}
				}
				else
				{
					FontLoader.showServerErrorDialog(this);
				}
			}
		} catch (Exception e)
		{
			String[] errorStrings = FontLoader.errorStrings;
			try
			{
				String text = Defaults.text;
			} catch (Exception e1)
			{
			}
			// Any exception while handling the reply, including a parse failure, ends in the
			// server error dialog.
			FontLoader.showServerErrorDialog(this);
		}
	}

    @Override
	public final void onBackPressed()
	{
		try
		{
                // Back from the system goes straight to the base activity, the same as the header
                // back button in onClick.
                super.onBackPressed();
		} catch (Exception e)
		{
			String[] errorStrings = FontLoader.errorStrings;
			try
			{
				String text = Defaults.text;
			} catch (Exception e1)
			{
			}
		}
	}

}
