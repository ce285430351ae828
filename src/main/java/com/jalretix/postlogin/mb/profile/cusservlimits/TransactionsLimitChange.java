/*
 * Lets the user view and change one account's transaction limit, then sends the change to the
 * server and routes the reply. onCreate reads the minimum, maximum and current limit for the
 * account named by the session extra from AccountDataHelper and shows them. The minus and plus
 * controls step the amount through adjustAmount inside that range. submitLimitChange packs the
 * field text into requestParams, sendLimitRequest wraps it in a JSON request and runs it on a
 * NetworkTask, and the task hands the reply string back through accept. accept either shows a
 * message or opens SettingsPinConfirm.
 */
package com.jalretix.postlogin.mb.profile.cusservlimits;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.ViewTextWatcher;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.settings.confirm.SettingsPinConfirm;
import com.jalretix.utils.NoMenuEditText;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own click listener and as the StringCallback that receives the network reply.
 */
public class TransactionsLimitChange extends TimedActivity implements StringCallback, View.OnClickListener {
	public Button submitButton;
	/**
	 * Raw list holding the single parameter string built by submitLimitChange; it is replaced on
	 * each submit and put into the request under one key.
	 */
	public ArrayList requestParams;
	public Typeface titleFont, bodyFont, buttonFont;
	public String limitHeader, limitLabel, limitDescription, accountId, currentLimitText, minLimitText, maxLimitText, screenTitle;
	/**
	 * Holds the request JSON built in sendLimitRequest, not a reply.
	 */
	public JsonObject accountBalanceText;
	public TextView titleView, formTitleView, currencyView, minAmountView, maxAmountView;
	public String currencyCode, enteredAmountText, accountNumber;
	/**
	 * originalAmount is the current limit parsed in onCreate, and adjustAmount compares against it
	 * for the submit state; minAmount and maxAmount bound each step.
	 */
	public Double currentAmount, originalAmount, minAmount, maxAmount;
	/**
	 * With stepAmount at 1, each plus or minus press changes the amount by one unit.
	 */
	public final int stepAmount;
	public final RemoteMessageData requestFactory;
	/**
	 * Static, so every instance shares it; accept takes the task from here and clears it, so it
	 * must be set before the reply arrives.
	 */
	public static NetworkTask activeRequest;
	public ConfigLoader responseParser;
	public NoMenuEditText amountInput;
	/**
	 * Seeds fields with StringDecoder values and numeric defaults. onCreate overwrites most of
	 * them, so the 1 to 50000 range and the 0 amount remain only if onCreate stops before parsing
	 * the account values.
	 */
	public TransactionsLimitChange() {
		screenTitle = StringDecoder.decode(-249807967526593L);
		limitDescription = StringDecoder.decode(-249812262493889L);
		limitLabel = StringDecoder.decode(-249816557461185L);
		limitHeader = StringDecoder.decode(-249820852428481L);
		StringDecoder.decode(-249825147395777L);
		currencyCode = StringDecoder.decode(-249829442363073L);
		minLimitText = StringDecoder.decode(-249833737330369L);
		maxLimitText = StringDecoder.decode(-249838032297665L);
		currentLimitText = StringDecoder.decode(-249842327264961L);
		accountId = StringDecoder.decode(-249846622232257L);
		StringDecoder.decode(-249850917199553L);
		enteredAmountText = StringDecoder.decode(-249855212166849L);
		currentAmount = 0.0;
		originalAmount = currentAmount;
		stepAmount = 1;
		minAmount = 1.0;
		maxAmount = 50000.0;
		accountNumber = StringDecoder.decode(-249859507134145L);
		requestFactory = new RemoteMessageData();
		StringDecoder.decode(-249863802101441L);
		requestParams = null;
	}

	/**
	 * Dispatches by view id. Minus passes buttonStates[1] and plus passes buttonStates[0] as the
	 * isIncrease flag, and exceptions from a handler are swallowed here.
	 */
	@Override
	public void onClick(View view) {
		try {
			if (view.getId() == R.id.hdrBack) {
				super.onBackPressed();
			} else if (view.getId() == R.id.minusLay) {
				adjustAmount(ResourceKeys.buttonStates[1]);
			} else if (view.getId() == R.id.plusLay) {
				adjustAmount(ResourceKeys.buttonStates[0]);
			} else if (view.getId() == R.id.btnSub) {
				submitLimitChange();
			}
		} catch (Exception exception) {
		}
	}

	/**
	 * Steps the typed amount by stepAmount, clamped only by skipping. An amount outside
	 * [minAmount, maxAmount] is not stepped and not written back.
	 */
	public final void adjustAmount(boolean isIncrease) {
		try {
			// The field is parsed afresh on each press, so a value typed by hand is the starting
			// point for the step.
			currentAmount = StringUtils.toDouble(amountInput.getText().toString().trim());
			// A parsed 0 is first raised by one step. With minAmount 1, pressing plus on 0 shows
			// 2.0 and pressing minus leaves the field as it was.
			if (currentAmount == 0.0) {
				currentAmount = currentAmount + stepAmount;
			}
			if (minAmount <= currentAmount && currentAmount <= maxAmount) {
				if (isIncrease) {
					currentAmount = currentAmount + stepAmount;
				} else {
					currentAmount = currentAmount - stepAmount;
				}
			}
			// A step that ends outside [minAmount, maxAmount] is neither written to the field nor
			// counted for submit. With max 50000, plus on 50000 leaves the field at 50000.
			if (minAmount <= currentAmount && currentAmount <= maxAmount) {
				// Submitting is only allowed once the amount differs from the current limit
				if (Objects.equals(currentAmount, originalAmount)) {
					// Example: with originalAmount 5000.0, plus on 5000 gives 5001.0, which
					// differs and passes buttonStates[0]. Minus then brings it back to 5000.0,
					// equal by Objects.equals, and passes buttonStates[1].
					FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.buttonStates[1]);
				} else {
					FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.buttonStates[0]);
				}
				// The Double is appended to a StringDecoder prefix, so the field shows its
				// toString form such as 5001.0, which is what submitLimitChange later sends.
				amountInput.setText(StringDecoder.decode(-249949701447361L) + currentAmount);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the field text as shown rather than currentAmount. The single parameter joins
	 * limitLabel, the amount and accountId with StringDecoder separators, and requestType comes
	 * from StringTables.encodedTable035[1].
	 */
	public final void submitLimitChange() {
		try {
			enteredAmountText = amountInput.getText().toString().trim();
			requestParams = new ArrayList<>();
			requestParams.clear();
			requestParams.add(limitLabel + StringDecoder.decode(-249953996414657L) + enteredAmountText + StringDecoder.decode(-249962586349249L)
					+ accountId);
			String requestType = StringTables.encodedTable035[1];
			String leftCode = StringDecoder.decode(-249971176283841L);
			sendLimitRequest(requestType, leftCode);
		} catch (Exception e) {
		}
	}

	/**
	 * fetchSync builds the base request for requestType, and requestParams is attached before the
	 * network check, so it must already be filled. With a usable network, a NetworkTask is started
	 * with this activity as owner and callback and is stored in activeRequest for accept.
	 * Otherwise only the network error is shown.
	 */
	public final void sendLimitRequest(String requestType, String rightParam) {
		try {
			accountBalanceText = requestFactory.fetchSync(this, requestType);
			accountBalanceText.put(StringTables2.decodedTable42[63], requestParams);
			if (DialogUtils.isNetworkUsable(this)) {
				// activity and callback are set before execute so the task holds both once it
				// runs.
				activeRequest = new NetworkTask(1);
				activeRequest.activity = this;
				activeRequest.callback = this;
				activeRequest.execute(JsonObject.toJsonString(accountBalanceText));
			} else {
				DialogUtils.showNetworkError(this);
			}
		} catch (Exception e) {
			e.getStackTrace();
		}

	}

	/**
	 * Checks the reply in a fixed order, each check ending in one dialog or screen: empty reply,
	 * session-expired key, empty parse, status key in the tertiary value, the default-value
	 * branch, the success key in the secondary value, and finally an error with the primary value.
	 * Any exception, including a null activeRequest, shows the generic error.
	 */
	@Override
	public final void accept(String response) {
		try {
			NetworkTask finishedRequest = activeRequest;
			activeRequest = null;
			// activeRequest is already cleared, so a second call finds null, throws here and lands
			// in the catch.
			finishedRequest.progressDialog.dismiss();
			if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
				DialogUtils.showGenericError(this);
				return;
			}
			if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
				DialogUtils.showSessionExpired(this);
				return;
			} else {
				// ConfigLoader parses the reply once; the getters below read its primary,
				// secondary, tertiary, default and preferred values.
				responseParser = new ConfigLoader(this, response);
			}
			if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
				DialogUtils.showGenericError(this);
				return;
			}
			if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
				DialogUtils.showStatusMessage(this, responseParser.getPrimaryValue());
				return;
			}
			// Runs when the default value is set and the secondary is empty. If the default equals
			// stringKey4, the preferred value goes to SettingsPinConfirm. Otherwise a non-empty
			// preferred value is shown as an error, and an empty one gives the generic error.
			if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {
				if (responseParser.getPreferredValue().length() != 0) {
					if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
						String messageTitle = screenTitle;
						String confirmKey = responseParser.getPreferredValue();
						String orientation = StringTables.encodedTable035[2];
						// The shared Intent from ActivityNavigator is reused rather than created,
						// so setClass, setFlags and the three extras overwrite those parts of it
						// before the launch.
						Intent intent = ActivityNavigator.sharedIntent;
						intent.setClass(this, SettingsPinConfirm.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra(AppConstants.pinTitleKey, messageTitle);
						intent.putExtra(AppConstants.pinMessageKey, confirmKey);
						intent.putExtra(AppConstants.pinSubtitleKey, orientation);
						startActivity(intent);
						return;
					}
					DialogUtils.showErrorMessage(this, responseParser.getPreferredValue());
					return;
				}
				DialogUtils.showGenericError(this);
				return;
			}
			// Only a stringKey19 secondary value gets the result dialog; any other reply reaching
			// here gets the error dialog with the primary value.
			if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
				DialogUtils.showResultMessage(this, responseParser.getPrimaryValue());
				return;
			}
			DialogUtils.showErrorMessage(this, responseParser.getPrimaryValue());
		} catch (Exception e) {
			e.getStackTrace();
			DialogUtils.showGenericError(this);
		}
	}

	/**
	 * Wraps the superclass back handling so an exception there is swallowed.
	 */
	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (Exception e) {
		}
	}

	/**
	 * initializeApp runs before super.onCreate. The view lookups and the data setup sit in
	 * separate try blocks, so a lookup failure does not skip the second block, but a failure
	 * inside the second block stops every step after it.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardlimitchange);
		try {
			ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			formTitleView = (TextView) findViewById(R.id.frmHeaderTitle);
			LinearLayout minusLay = (LinearLayout) findViewById(R.id.minusLay);
			currencyView = (TextView) findViewById(R.id.tvCurrency);
			amountInput = (NoMenuEditText) findViewById(R.id.edtAmount);
			LinearLayout plusLay = (LinearLayout) findViewById(R.id.plusLay);
			minAmountView = (TextView) findViewById(R.id.tvMinAmount);
			maxAmountView = (TextView) findViewById(R.id.tvMaxAmount);
			submitButton = (Button) findViewById(R.id.btnSub);
			// The ids are looked up again for the listeners instead of reusing the locals; all
			// four route to onClick.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.minusLay).setOnClickListener(this);
			findViewById(R.id.plusLay).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			titleFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
			DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
			bodyFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
			buttonFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
			DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
			// screenTitle is read through titleExtraKey and is later the title passed to
			// SettingsPinConfirm.
			screenTitle = DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey);
			limitDescription = getResources().getString(R.string.limitChangeDesc);
			titleView.setTypeface(titleFont);
			titleView.setText(screenTitle);
			formTitleView.setTypeface(bodyFont);
			minAmountView.setTypeface(bodyFont);
			maxAmountView.setTypeface(bodyFont);
			currencyView.setTypeface(bodyFont);
			amountInput.setTypeface(bodyFont);
			submitButton.setTypeface(buttonFont);
			// accountNumber is the key for every AccountDataHelper lookup below, each taken
			// through nullToEmpty so the fields are never null.
			accountNumber = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.sessionExtraKey));
			limitLabel = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[0], accountNumber));
			StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[1], accountNumber));
			limitHeader = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[2], accountNumber));
			currencyCode = getResources().getString(R.string.currValue);
			minLimitText = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[3], accountNumber));
			maxLimitText = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[4], accountNumber));
			currentLimitText = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[5], accountNumber));
			accountId = StringUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.fieldKeys[6], accountNumber));
			if (minLimitText.isEmpty())
				minLimitText = StringDecoder.decode(-249868097068737L);
			originalAmount = StringUtils.toDouble(currentLimitText);
			minAmount = StringUtils.toDouble(minLimitText);
			maxAmount = StringUtils.toDouble(maxLimitText);
			formTitleView.setText(limitHeader + StringDecoder.decode(-249889571905217L) + getResources().getString(R.string.limits)
					+ StringDecoder.decode(-249898161839809L) + limitDescription);
			minAmountView.setText(getResources().getString(R.string.miniMum) + StringDecoder.decode(-249911046741697L) + currencyCode
					+ StringDecoder.decode(-249919636676289L) + minLimitText);
			maxAmountView.setText(getResources().getString(R.string.maxiMum) + StringDecoder.decode(-249928226610881L) + currencyCode
					+ StringDecoder.decode(-249936816545473L) + maxLimitText);
			currencyView.setText(currencyCode);
			// The field starts at the current limit, so the first plus or minus steps from
			// originalAmount.
			amountInput.setText(StringDecoder.decode(-249945406480065L) + originalAmount);
			amountInput.setEnabled(true);
			// The watcher is attached after the initial setText, so that first write does not
			// reach it.
			amountInput.addTextChangedListener(new ViewTextWatcher(5, this));
		} catch (Exception e) {
		}
	}
}
