/*
 * Shows a form for sending money to a same-bank beneficiary, fills it from a beneficiary record
 * passed in the launching intent, sends the transfer request and handles the server's reply.
 * onCreate binds the views and fonts, reads the extra into instance fields and picks the source
 * account. The submit button leads to submitTransfer, which validates the input and checks the
 * balance before startTransfer builds RequestParams and runs a ProgressDialog2 with this activity
 * as its callback. The reply arrives in accept, which opens a preview screen, shows a
 * duplicate-transaction dialog or shows a message, error or logout dialog. startTransfer reads the
 * fields onCreate filled, and accept dismisses the dialog startTransfer created, so they depend on
 * that order.
 */
package com.jalretix.postlogin.mb.ft.trf.directben;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.AuthResultHandler;
import app.core.Checks;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.MessageBuilder;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements ResponseListener so the request task can hand its reply to accept, and
 * View.OnClickListener for the header back icon and the submit button registered in onCreate.
 */
public class SameBankDirectBeneficiaryTransfer extends BaseActivity2 implements ResponseListener, View.OnClickListener {
 public TextView titleText;
 public LinearLayout benDetailsLayout;
 public TextView headerTitle;
 public TextView sourceAccountLabel;
 public MaterialAutoCompleteTextView sourceAccountSpinner;
 public TextView availableBalanceLabel;
 public TextView accountBalanceLabel;
 public TextView beneficiaryAccountLabel;
 public TextInputEditText beneficiaryAccountInput;
 public TextView beneficiaryNameLabel;
 public TextInputEditText beneficiaryNameInput;
 public TextView nickNameLabel;
 public TextInputEditText nickNameInput;
 public TextView amountLabel;
 public TextView currencyLabel;
 public TextInputEditText amountInput;
 public TextView amountErrorLabel;
 public TextView remarksLabel;
 public TextInputEditText remarksInput;
 public LinearLayout reasonsLayout;
 public TextView reasonLabel;
 public MaterialAutoCompleteTextView reasonSpinner;
 public Button submitButton;
 public Typeface valueFont;
 public Typeface labelFont;

 /**
  * Replaced in onCreate with the sameBank string resource and shown as the header title.
  */
 public String pageTitle = StringDecoder.decode(-210990053105345L);

    {
        StringDecoder.decode(-210994348072641L);
    }

    /**
     * Text of the balance label, captured in submitTransfer and passed to
     * FormValidator.checkBalance with the amount.
     */
    public String accountBalanceText = StringDecoder.decode(-210998643039937L);
    public String sourceAccountNo = StringDecoder.decode(-211002938007233L);
    public String transactionType = StringDecoder.decode(-211007232974529L);
    public String transactionCode = StringDecoder.decode(-211011527941825L);
    public String transactionId = StringDecoder.decode(-211015822909121L);
    /**
     * Second value looked up for the selected source account in submitTransfer; used to build
     * transferReference and the account label given to the preview and duplicate-transaction
     * dialogs.
     */
    public String encryptedSourceAccount = StringDecoder.decode(-211020117876417L);
    /**
     * Starts as the value from the intent extra, which onCreate uses to preselect the source
     * account; submitTransfer then replaces it with the value looked up for the chosen source
     * account before it is sent.
     */
    public String beneficiaryAccountId = StringDecoder.decode(-211024412843713L);
    public String amount = StringDecoder.decode(-211028707811009L);
    public String remarks = StringDecoder.decode(-211033002778305L);
    public String reason = StringDecoder.decode(-211037297745601L);

    {
        StringDecoder.decode(-211041592712897L);
    }

    public String purpose = StringDecoder.decode(-211045887680193L);
    public String narration = StringDecoder.decode(-211050182647489L);
    public String userProfile = StringDecoder.decode(-211054477614785L);
    public String beneficiaryName = StringDecoder.decode(-211058772582081L);
    public String beneficiaryNickName = StringDecoder.decode(-211063067549377L);
    public String accountNumber = StringDecoder.decode(-211067362516673L);

    {
        StringDecoder.decode(-211071657483969L);
    }

    public String currency = StringDecoder.decode(-211075952451265L);

    {
        StringDecoder.decode(-211080247418561L);
        StringDecoder.decode(-211084542385857L);
    }

    public String bankCode = StringDecoder.decode(-211088837353153L);
    /**
     * Final and the same for every instance; onCreate uses it to decide whether the reasons
     * dropdown is set up.
     */
    public final boolean preloaded = Constants.booleanFlags[1];
    public String customerId = StringDecoder.decode(-211093132320449L);
    /**
     * Holds the stored preference list that setupReasons draws reason options from, and which
     * submitTransfer searches when a reason is chosen.
     */
    public String sessionToken = StringDecoder.decode(-211097427287745L);

    {
        new ArrayList<>();
    }

    /**
     * Both lists are replaced in accept by the items the server returns, and both must be
     * non-empty before the preview screen opens.
     */
    public AccountList sourceAccountInfo = new AccountList();
    public AccountList beneficiaryInfo = new AccountList();
    /**
     * Created anew for each submission in startTransfer; accept dismisses its dialog first, so
     * accept expects startTransfer to have run.
     */
    public ProgressDialog2 requestTask;
    public ResponseParser responseData;
    /**
     * Kept after startTransfer so accept can pass the same parameters to the duplicate-transaction
     * dialog.
     */
    public RequestParams requestParams;
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    public String transferReference = StringDecoder.decode(-211101722255041L);

 @Override
 public final void accept(String response) {
  try {
   // Closes the progress dialog before any branch, so it goes away on errors as well as on
   // success.
   requestTask.dialog.dismiss();
   // A null or empty reply shows the generic server error and stops.
   if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
    FontLoader.showServerErrorDialog(this);
    return;
   }

   // A reply equal to responseKey1 is reported as a timeout and is not parsed.
   if (response.equalsIgnoreCase(ResponseCodes.responseKey1)) {
    FontLoader.showTimeoutError(this);
   } else {
    this.responseData = new ResponseParser(this, response);
    // When neither the primary nor the tertiary value is present, the reply carries nothing usable
    // and a server error is shown.
    if (StringUtils.nullToEmpty(responseData.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseData.getTertiaryValue()).length() == 0) {
     FontLoader.showServerErrorDialog(this);
    } else if (responseData.getTertiaryValue().equalsIgnoreCase(ResponseCodes.responseKey21)) {
     FontLoader.launchApplicationUpdate(this, responseData.getPrimaryValue());
    } else {
     // No preferred value, or any secondary value, makes the reply final: responseKey19 shows the
     // logout dialog, and any other code shows the primary value in a dialog.
     if (responseData.getPreferredValue().length() == 0 || responseData.getSecondaryValue().length() != 0) {
      if (responseData.getSecondaryValue().equalsIgnoreCase(ResponseCodes.responseKey19)) {
       FontLoader.showLogoutDialog(this, responseData.getPrimaryValue());
      } else {
       FontLoader.showSuccessDialog(this, responseData.getPrimaryValue());
      }
      return;
     }

     // The branches below all need a message value; without one a server error is shown.
     if (responseData.getMessageValue().length() != 0) {
      // responseKey4 means the transfer can proceed to preview. The source and beneficiary lists
      // come from nextStepKeys 1 and 2, and the other preview values come from keys 0, 3, 4, 5
      // (strings) and 6, 7 (booleans).
      if (responseData.getPreferredValue().equals(ResponseCodes.responseKey4)) {
       ResponseParser p = responseData;
       String[] k = Constants.nextStepKeys;
       sourceAccountInfo = p.getItems(k[1]);
       beneficiaryInfo = p.getItems(k[2]);
       if (FontLoader.isNonEmpty(sourceAccountInfo) && FontLoader.isNonEmpty(beneficiaryInfo)) {
        String step = p.findValue(k[0]);
        String from = AccountList.formatList(sourceAccountInfo);
        String to = AccountList.formatList(beneficiaryInfo);
        String mi = p.findValue(k[3]);
        String currency = p.findValue(k[4]);
        String purpose = p.findValue(k[5]);
        boolean d = p.getBooleanValue(k[6]);
        boolean sc = p.getBooleanValue(k[7]);
        String trf = MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[1], encryptedSourceAccount);
        Navigator.startFundsTransferPreview(step, from, to, mi, currency, purpose, d, sc, trf, Constants.booleanFlags[1], this);
       } else {
        // If either list is empty, the dataEmptyErr message is shown instead of the preview.
        FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
       }
       return;
      }

      // responseKey13 opens the duplicate-transaction dialog with the stored requestParams, the
      // resolved account label and the first transaction code.
      if (responseData.getPreferredValue().equals(ResponseCodes.responseKey13)) {
       responseData.getMessageValue();
       RequestParams params = requestParams;
       getResources().getString(R.string.transfer);
       String accountLabel = MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[1], encryptedSourceAccount);
       FontLoader.showDuplicateTrxDialog(params, accountLabel, Constants.transactionCodes[0], Constants.booleanFlags[1], this);
      } else {
       // Any other preferred value just shows the server's message.
       FontLoader.showSuccessDialog(this, responseData.getMessageValue());
      }

     } else {
      FontLoader.showServerErrorDialog(this);
     }
    }
   }
  } catch (Exception ex) {
    String[] messages = FontLoader.encodedStrings;
    try {
        String key = Defaults.primaryKey;
    } catch (Exception ignored) {
    }

    // Any exception while handling the reply falls back to the server error dialog.
    FontLoader.showServerErrorDialog(this);
}
}

 public final void setupReasons() {
  try {
   // Shows the reason row; onCreate calls this only when preloaded is false.
   reasonsLayout.setVisibility(View.VISIBLE);
   // Stored in sessionToken so submitTransfer can search the same list when a reason is chosen.
   sessionToken = FontLoader.getStringPref(this, Constants.stringPrefKey);
   String[] r = ListUtil.collectMatchingValues(sessionToken, AccountStrings.decodedTable64[0], Constants.listKey, Constants.accountFieldKeys[3]);
   // The dropdown is filled only when there is at least one reason. If filling it throws, the
   // method returns before watchFields runs, so the submit button is not tied to the field
   // watcher.
   if (r.length != 0) {
    try {
     SpinnerHelper.setupClickDropdown(reasonSpinner, r, r, Constants.booleanFlags[1], Constants.booleanFlags[0], this);
    } catch (Exception ex) {
     return;
    }
   }
   // Unlike the preloaded branch in onCreate, this watcher also includes reasonSpinner among the
   // required dropdowns.
   ButtonUtils.watchFields(new TextInputEditText[]{amountInput, beneficiaryAccountInput, beneficiaryNameInput}, new MaterialAutoCompleteTextView[]{sourceAccountSpinner, reasonSpinner}, submitButton, this);
  } catch (Exception ex) {
  }
 }

 public final void submitTransfer() {
  try {
   // Reads the current trimmed text of each input, so edits made after onCreate's prefill are what
   // get sent.
   sourceAccountNo = sourceAccountSpinner.getText().toString().trim();
   amount = amountInput.getText().toString().trim();
   remarks = remarksInput.getText().toString().trim();
   reason = reasonSpinner.getText().toString().trim();
   accountBalanceText = accountBalanceLabel.getText().toString().trim();
   if (!FormValidator.areAllFieldsFilled(new String[]{amount, sourceAccountNo, accountNumber})) {
    // The amount is sanitized before validation, so the validated and sent value may differ from
    // what was typed.
    amount = StringUtils.sanitize(amount);
    String[] inputs = new String[]{sourceAccountNo, accountNumber, amount};
    // Rule arrays for FormValidator.validateFields, each holding two entries: a message, a min and
    // max length from limitsTwenty and limitsOneTwelve2, and two flags.
    String[] messages = new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
    int[] minLengths = new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
    int[] maxLengths = new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
    boolean[] alphaFlags = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]};
    boolean[] reqFlags = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]};
    if (FormValidator.validateFields(inputs, messages, minLengths, maxLengths, alphaFlags, reqFlags, this)) {
     // Both values are looked up in the customerId list by matching the selected source account
     // under valueKey1. One becomes the sent account id and the other becomes
     // encryptedSourceAccount.
     beneficiaryAccountId = ListUtil.findValueByKey(customerId, sourceAccountNo, Constants.valueKey1, Constants.valueKey2);
     encryptedSourceAccount = ListUtil.findValueByKey(customerId, sourceAccountNo, Constants.valueKey1, Constants.valueKey3);
     // The reference built here names the request template in startTransfer.
     transferReference = MessageBuilder.resolve(AccountStrings.decodedTable39[1], encryptedSourceAccount);
     if (!StringUtils.nullToEmpty(reason).isEmpty()) {
      ListUtil.findValueByKey(sessionToken, reason, Constants.accountFieldKeys[3], Constants.accountFieldKeys[1]);
     }

     // The request is sent only when the amount passes the balance check against the captured
     // balance text.
     if (FormValidator.checkBalance(this, amount, accountBalanceText)) {
      startTransfer(transferReference);
     }
    }
   }
  } catch (Exception ex) {
    String[] messages = FontLoader.encodedStrings;
    try {
        String key = Defaults.primaryKey;
    } catch (Exception ignored) {
    }

}
}

public final void startTransfer(String transferRef) {
 try {
  transferReference = transferRef;
  // fetchSync gives the base parameters for this reference, and the transfer fields are added on
  // top of them.
  requestParams = requestFactory.fetchSync(this, transferRef);
  // The values come from instance fields that onCreate filled from the intent extra and that
  // submitTransfer updated from the form.
  requestParams.put(AccountStrings.decodedTable40[1], beneficiaryAccountId);
  requestParams.put(AccountStrings.decodedTable40[2], accountNumber);
  requestParams.put(AccountStrings.decodedTable40[12], currency);
  requestParams.put(AccountStrings.decodedTable40[35], amount);
  requestParams.put(AccountStrings.decodedTable40[9], beneficiaryName);
  requestParams.put(AccountStrings.decodedTable40[10], beneficiaryNickName);
  requestParams.put(AccountStrings.decodedTable40[36], remarks);
  requestParams.put(AccountStrings.decodedTable40[38], reason);
  requestParams.put(AccountStrings.decodedTable24[5], bankCode);
  // The normalized bankCode is sent together with the fixed bankCodeValues[1] entry.
  requestParams.put(AccountStrings.decodedTable24[6], Constants.bankCodeValues[1]);
  requestParams.put(AccountStrings.decodedTable42[54], transactionType);
  requestParams.put(AccountStrings.decodedTable40[17], transactionCode);
  requestParams.put(AccountStrings.decodedTable40[18], transactionId);
  requestParams.put(AccountStrings.decodedTable40[4], narration);
  requestParams.put(AccountStrings.decodedTable44[16], purpose);
  // When the network is unusable, an error is shown and no task is created, so requestTask keeps
  // its earlier value.
  if (!FontLoader.isNetworkUsable(this)) {
   FontLoader.showNetworkError(this);
   return;
  }

  // activity and callback are set before execute, so the reply is delivered to accept on this
  // screen.
  requestTask = new ProgressDialog2(1);
  requestTask.activity = this;
  requestTask.callback = this;
  // The parameters are sent as one JSON string.
  requestTask.execute(RequestParams.toJsonString(requestParams));
 } catch (Exception ex) {
    String[] messages = FontLoader.encodedStrings;
    try {
        String key = Defaults.primaryKey;
    } catch (Exception ignored) {
    }

}
}

 @Override
 public final void onBackPressed() {
  try {
   super.onBackPressed();
  } catch (Exception ex) {
    String[] messages = FontLoader.encodedStrings;
    try {
        String key = Defaults.primaryKey;
    } catch (Exception ignored) {
    }

}
}

 @Override
 public void onClick(View view) {
  try {
   // Every click is recorded with ActivityTracker before anything else.
   ActivityTracker.track(this);
   // If the clock check fails, the click is ignored.
   if (FontLoader.isClockTampered()) return;
   // The back icon calls the framework's back handling directly.
   if (view.getId() == R.id.hdrBack) {
    try {
     super.onBackPressed();
    } catch (Exception ex) {
     String[] messages = FontLoader.encodedStrings;
     try {
      String key = Defaults.primaryKey;
     } catch (Exception ignored) {
     }
    }
   } else if (view.getId() == R.id.btnSub) {
    submitTransfer();
   }

  } catch (Exception ex) {
    String[] messages = FontLoader.encodedStrings;
    try {
        String key = Defaults.primaryKey;
    } catch (Exception ignored) {
    }

}
}

 @Override
 public final void onCreate(Bundle savedInstanceState) {
  // App setup runs before super.onCreate and before the layout is set.
  FontLoader.initializeApp(this);
  super.onCreate(savedInstanceState);
  setContentView(R.layout.directbentrffrmlay);
  try {
   ImageView titleBackIcon = findViewById(R.id.hdrBack);
   titleText = (TextView) findViewById(R.id.hdrTitle);
   benDetailsLayout = (LinearLayout) findViewById(R.id.benDetailsLay);
   headerTitle = (TextView) findViewById(R.id.frmHeaderTitle);
   sourceAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
   sourceAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
   availableBalanceLabel = (TextView) findViewById(R.id.tvAvailBal);
   accountBalanceLabel = (TextView) findViewById(R.id.tvAccBalance);
   beneficiaryAccountLabel = findViewById(R.id.tvBenAccNo);
   beneficiaryAccountInput = findViewById(R.id.edtBenAccNo);
   beneficiaryNameLabel = findViewById(R.id.tvBenName);
   beneficiaryNameInput = findViewById(R.id.edtBenName);
   nickNameLabel = findViewById(R.id.tvNickName);
   nickNameInput = findViewById(R.id.edtNickName);
   LinearLayout amountLayout = findViewById(R.id.amtLay);
   amountLabel = findViewById(R.id.tvAmt);
   currencyLabel = findViewById(R.id.tvCurrency);
   amountInput = findViewById(R.id.edtAmount);
   amountErrorLabel = findViewById(R.id.tvAmountErr);
   remarksLabel = findViewById(R.id.tvRemarks);
   remarksInput = findViewById(R.id.edtRemarks);
   reasonsLayout = findViewById(R.id.reasonsLay);
   reasonLabel = findViewById(R.id.tvReason);
   reasonSpinner = findViewById(R.id.autoComReasonsSpin);
   submitButton = findViewById(R.id.btnSub);
   Button cancelButton = findViewById(R.id.btnCancel);
   findViewById(R.id.hdrBack).setOnClickListener(this);
   findViewById(R.id.btnSub).setOnClickListener(this);
  } catch (Exception ex) {
   // A failed view lookup only prints the trace. The next block then fails on the missing view and
   // goes to its own catch, which stops the rest of setup.
   ex.printStackTrace();
  }

  try {
   String[] fontKeys = Constants.fontKeys;
   FontLoader.loadTypeface(this, fontKeys[1]);
   FontLoader.loadTypeface(this, fontKeys[5]);
   labelFont = FontLoader.loadTypeface(this, fontKeys[2]);
   valueFont = FontLoader.loadTypeface(this, fontKeys[7]);
   FontLoader.loadTypeface(this, fontKeys[6]);
   pageTitle = getResources().getString(R.string.sameBank);
   getResources().getString(R.string.beneficiaryDetails);
   titleText.setTypeface(labelFont);
   titleText.setText(pageTitle);
   headerTitle.setTypeface(labelFont);
   sourceAccountLabel.setTypeface(labelFont);
   sourceAccountSpinner.setTypeface(labelFont);
   availableBalanceLabel.setTypeface(valueFont);
   accountBalanceLabel.setTypeface(valueFont);
   beneficiaryAccountLabel.setTypeface(labelFont);
   beneficiaryAccountInput.setTypeface(labelFont);
   beneficiaryNameLabel.setTypeface(labelFont);
   beneficiaryNameInput.setTypeface(labelFont);
   nickNameLabel.setTypeface(labelFont);
   nickNameInput.setTypeface(labelFont);
   amountLabel.setTypeface(labelFont);
   amountInput.setTypeface(labelFont);
   currencyLabel.setTypeface(labelFont);
   amountErrorLabel.setTypeface(labelFont);
   remarksLabel.setTypeface(labelFont);
   remarksInput.setTypeface(labelFont);
   reasonLabel.setTypeface(labelFont);
   reasonSpinner.setTypeface(labelFont);
   submitButton.setTypeface(valueFont);
   submitButton.setText(getResources().getString(R.string.Continue));
   // Copy and paste are blocked on the amount and remarks fields.
   ButtonUtils.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
   amountInput.addTextChangedListener(FontLoader.setupLengthInput(amountInput, 9, 2));
   // The stored value falls back to an empty string, so the source account lookups here and in
   // submitTransfer get a non-null list.
   customerId = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.storedValueKey));
   SpinnerHelper.setupActivityClick(this, accountBalanceLabel, sourceAccountSpinner, customerId, Constants.booleanFlags[1]);
   // preloaded decides the setup: false fills and shows reasons, and true only watches the three
   // inputs and the source account dropdown.
   if (!preloaded) {
    setupReasons();
   } else {
    ButtonUtils.watchFields(new TextInputEditText[]{amountInput, beneficiaryAccountInput, beneficiaryNameInput}, new MaterialAutoCompleteTextView[]{sourceAccountSpinner}, submitButton, this);
   }

   // Each transfer field below is read from this one extra string by key, using
   // ListUtil.getValueIfPresent.
   userProfile = FontLoader.getExtraString(this, Constants.beneficiaryExtraKey);
   beneficiaryAccountId = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[1], userProfile);
   accountNumber = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7], userProfile);
   ListUtil.getValueIfPresent(AccountStrings.decodedTable40[8], userProfile);
   beneficiaryName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], userProfile);
   beneficiaryNickName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[10], userProfile);
   currency = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[12], userProfile);
   ListUtil.getValueIfPresent(Constants.ignoredKey, userProfile);
   ListUtil.getValueIfPresent(AccountStrings.decodedTable53[1], userProfile);
   bankCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable24[5], userProfile);
   amount = ListUtil.getValueIfPresent(Constants.amountKey, userProfile);
   remarks = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[36], userProfile);
   reason = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[38], userProfile);
   transactionType = ListUtil.getValueIfPresent(AccountStrings.decodedTable42[54], userProfile);
   transactionCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[17], userProfile);
   transactionId = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[18], userProfile);
   purpose = ListUtil.getValueIfPresent(AccountStrings.decodedTable44[16], userProfile);
   narration = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[4], userProfile);
   // Keeps bankCodeValues[0] only on an exact match; any other value, including an empty one,
   // becomes bankCodeValues[1].
   bankCode = !Objects.equals(bankCode, Constants.bankCodeValues[0]) ? Constants.bankCodeValues[1] : Constants.bankCodeValues[0];
   // If the account number is missing under decodedTable40[7], it is read from decodedTable40[2]
   // instead.
   if (accountNumber.isEmpty()) {
    accountNumber = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[2], userProfile);
   }

   // With no nickname, the beneficiary name is used, and that value is both displayed and sent.
   beneficiaryNickName = beneficiaryNickName.isEmpty() ? beneficiaryName : beneficiaryNickName;
   beneficiaryNameInput.setText(beneficiaryName);
   beneficiaryNameLabel.setText(beneficiaryName);
   beneficiaryAccountInput.setText(accountNumber);
   amountInput.setText(amount);
   remarksInput.setText(remarks);
   reasonSpinner.setText(reason);
   // If the extra carries an id, the source account is found by the reverse lookup (valueKey2 to
   // valueKey1) and preselected. AuthResultHandler.startLogin is called with the balance label
   // only when the prefFlagKey preference is false. With no id, cached values are loaded into the
   // dropdown and balance label.
   if (!beneficiaryAccountId.isEmpty()) {
    sourceAccountNo = ListUtil.findValueByKey(customerId, beneficiaryAccountId, Constants.valueKey2, Constants.valueKey1);
    sourceAccountSpinner.setText(sourceAccountNo);
    if (!FontLoader.getBooleanPref(this, Constants.prefFlagKey)) {
     new AuthResultHandler().startLogin(this, accountBalanceLabel, customerId, sourceAccountNo);
    }
   } else {
    SpinnerHelper.loadCachedValues(sourceAccountSpinner, accountBalanceLabel, this);
   }

   // The details panel shows the nickname, account number and transaction type, using the value
   // and label fonts.
   String[] detailValues = new String[]{beneficiaryNickName, accountNumber, transactionType};
   Typeface[] typefaces = new Typeface[]{valueFont, labelFont};
   Checks.bindDetails(benDetailsLayout, detailValues, typefaces, this);
  } catch (Exception ex) {
    String[] messages = FontLoader.encodedStrings;
    try {
        String key = Defaults.primaryKey;
    } catch (Exception ignored) {
    }
}
}
}
