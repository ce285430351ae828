/*
 * Builds the other-bank transfer form. It fills the caller's source account field from cached
 * values and the beneficiary dropdown from the host's beneficiaries extra, and sends back and
 * submit clicks to itself. A submit reads and validates the fields, looks up source and
 * beneficiary details in two JSON strings, and prepareTransfer turns them into a JsonObject that
 * NetworkTask sends. The reply lands in accept, which closes the progress dialog and picks an
 * error, update, logout, duplicate, message or confirmation path. trxType, transferParams and
 * trxId are written on send and read again when the reply arrives.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Form for a transfer to a beneficiary at another bank. It picks a source account and a saved
 * beneficiary, takes an amount and remarks, posts them through NetworkTask and handles the reply
 * in accept. It is its own reply, dropdown and click listener.
 */
public final class OtherBankEftFragment extends BaseFragment implements ResponseListener, ActionListener, View.OnClickListener {
   /**
    * Parsed form of the latest reply; accept replaces it on every call.
    */
   public ConfigLoader beneficiaryResponse;
   public BracketedList beneficiaryAccount;
   public Button cancelButton;
   public Button submitButton;
   public String title = StringDecoder.decode(-227461252685505L);
   public String sourceAccount;
   public String trxCode;
   public String trxType;
   public BracketedList beneficiaryBankName;
   /**
    * Parameters of the last send; accept hands them to the duplicate-transaction dialog, so they
    * must stay set until the reply arrives.
    */
   public JsonObject transferParams;
   /**
    * Filled by loadAccounts from accountsJson together with accountNames; onAccountSelected reads
    * accountNames with the dropdown row index, so both arrays must keep the dropdown's order.
    */
   public String[] accountNumbers;
   public String[] accountNames;
   public String bankCode;
   /**
    * Beneficiaries JSON from the host's extras, or empty when absent; submitForm searches it again
    * for the chosen beneficiary's details.
    */
   public String accountsJson;
   public String feeAmount;
   public String paymentRef;
   public String purpose;
   public final String reference;
   public String amountText;
   public String benAccountNo;
   /**
    * Set in onCreateView from the stored value under storedValueKey; submitForm searches it as
    * data for the source account's reference and id.
    */
   public String currency;
   public String remarks;
   public String selectedAccountName;
   public String txnType;
   public String transactionRef;
   public String trxId;
   /**
    * Created once; prepareTransfer asks it for the base parameters of each send type.
    */
   public final RemoteMessageData paramStore;
   /**
    * Replaced on every send; accept dismisses its progress dialog first, so a reply is only
    * expected after prepareTransfer has set it.
    */
   public NetworkTask progressHelper;
   public final MaterialAutoCompleteTextView srcAccountSpinner;
   public TextView headerTitle, formTitle, srcAccText, availBalText, accBalanceText;
   public TextView benAccNoText, benNameText, amountLabelText;
   public MaterialAutoCompleteTextView accountSpinner;
   public TextInputEditText benNameEdit;
   public TextInputEditText amountEdit;
   public TextInputEditText remarksEdit;
   public TextView currencyText;
   public TextView amountErrText;
   public TextView remarksText;
   public LinearLayout subFormLayout;
   public Typeface regularTypeface;
   public Typeface boldTypeface;
   public String accHolderLabel;
   public String spannedText;
   public String responseMessage;

   public OtherBankEftFragment(BracketedList accountList, MaterialAutoCompleteTextView srcAccountSpinner, String tcode) {
      StringDecoder.decode(-227465547652801L);
      StringDecoder.decode(-227469842620097L);
      sourceAccount = StringDecoder.decode(-227474137587393L);
      transactionRef = StringDecoder.decode(-227478432554689L);
      trxId = StringDecoder.decode(-227482727521985L);
      StringDecoder.decode(-227487022489281L);
      benAccountNo = StringDecoder.decode(-227491317456577L);
      selectedAccountName = StringDecoder.decode(-227495612423873L);
      accHolderLabel = StringDecoder.decode(-227499907391169L);
      spannedText = StringDecoder.decode(-227504202358465L);
      feeAmount = StringDecoder.decode(-227508497325761L);
      purpose = StringDecoder.decode(-227512792293057L);
      paymentRef = StringDecoder.decode(-227517087260353L);
      bankCode = StringDecoder.decode(-227521382227649L);
      txnType = StringDecoder.decode(-227525677194945L);
      amountText = StringDecoder.decode(-227529972162241L);
      remarks = StringDecoder.decode(-227534267129537L);
      StringDecoder.decode(-227538562096833L);
      StringDecoder.decode(-227542857064129L);
      StringDecoder.decode(-227547152031425L);
      reference = StringDecoder.decode(-227551446998721L);
      StringDecoder.decode(-227555741966017L);
      currency = StringDecoder.decode(-227560036933313L);
      StringDecoder.decode(-227564331900609L);
      accountsJson = StringDecoder.decode(-227568626867905L);
      StringDecoder.decode(-227572921835201L);
      new ArrayList<>();
      Object accsObject = Constants5.accountsCache;
      BracketedList accountList1 = new BracketedList();
      beneficiaryAccount = new BracketedList();
      beneficiaryBankName = new BracketedList();
      paramStore = new RemoteMessageData();
      trxType = StringDecoder.decode(-227577216802497L);
      trxCode = StringDecoder.decode(-227581511769793L);
      BracketedList bankList = new BracketedList();
      responseMessage = StringDecoder.decode(-227585806737089L);
      // The tcode argument replaces the value set above; the no-argument constructor passes null
      // here.
      trxCode = tcode;
      // The source account field belongs to the caller; onCreateView fills it and submitForm reads
      // it, but this class never creates it.
      this.srcAccountSpinner = srcAccountSpinner;
   }

   /**
    * Android re-creates fragments through the public no-argument constructor. The beneficiaries,
    * source account field and transaction code are then not given; the host screen opens its first
    * tab again.
    */
   public OtherBankEftFragment() {
      this(null, null, null);
   }

   @Override
   public final void accept(String response) {
      try {
         // Dismissed before any check, so every reply path, errors included, closes the dialog;
         // without a prior send this throws into the catch and shows a server error.
         progressHelper.progressDialog.dismiss();

         if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
            DialogUtils.showServerErrorDialog(getHostActivity());
            return;
         }
         // A reply equal to stringKey1 is treated as a timeout and not parsed.
         if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
            DialogUtils.showTimeoutError(getHostActivity());
            return;
         }

         beneficiaryResponse = new ConfigLoader(getHostActivity(), response);


         // The reply is rejected only when both the primary and tertiary values are empty; one of
         // them is enough to continue.
         if ((ParseUtils.nullToEmpty(beneficiaryResponse.getPrimaryValue()).length() == 0) && (ParseUtils.nullToEmpty(beneficiaryResponse.getTertiaryValue()).length() == 0)) {
            DialogUtils.showServerErrorDialog(getHostActivity());
            return;
         }

         // A tertiary value of stringKey21 opens the update flow, using the primary value as its
         // message.
         if ((beneficiaryResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))) {
            String appUpdateMsg = beneficiaryResponse.getPrimaryValue();
            DialogUtils.launchApplicationUpdate(getHostActivity(), appUpdateMsg);
            return;
         }

         // Runs when the default value is non-empty and the secondary value is empty; any other
         // reply skips to the logout or message step at the end.
         if (!(beneficiaryResponse.getDefaultValue().length() == 0) && (beneficiaryResponse.getSecondaryValue().length() == 0)) {

            // Inside this branch an empty preferred value counts as a server error, whatever the
            // default value is.
            if (beneficiaryResponse.getPreferredValue().length() == 0) {
               DialogUtils.showServerErrorDialog(getHostActivity());
               return;
            } else {

               if (beneficiaryResponse.getDefaultValue().equals(StringKeys.stringKey2)) {

                  // When trxType matches encodedTable064[0], only the size of the beneficiaries
                  // list is checked: empty shows beneficiaryDataEmptyErr, non-empty ends with no
                  // further action.
                  if (trxType.equalsIgnoreCase(StringTables.encodedTable064[0])) {
                     if (beneficiaryResponse.getItems(Constants.beneficiariesKey).size() != 0) {
                        // beneficiaries present: nothing further to do here
                     } else {
                        String msg = getResources().getString(R.string.beneficiaryDataEmptyErr);

                        DialogUtils.showTypefaceText(getHostActivity(), msg);
                     }
                     return;
                  } else {

                     // The lists at confirmation keys 1 and 2 must both be non-empty to open
                     // confirmation; otherwise dataEmptyErr is shown.
                     beneficiaryAccount = beneficiaryResponse.getItems(Constants.confirmationKeys[1]);
                     beneficiaryBankName = beneficiaryResponse.getItems(Constants.confirmationKeys[2]);
                     responseMessage = beneficiaryResponse.findValue(Constants.mbNumberKey);
                     // Only a non-empty number is stored, so an empty one leaves the earlier
                     // DialogUtils.mbNumberValue in place.
                     if (!responseMessage.isEmpty()) {
                        DialogUtils.mbNumberValue = responseMessage;
                     }
                     if (DialogUtils.isNonEmpty(beneficiaryAccount) && DialogUtils.isNonEmpty(beneficiaryBankName)) {

                        // Keys 0 and 3 to 8 fill the remaining arguments; the order of the values
                        // passed below must match the parameters of
                        // startFundsTransferConfirmation.
                        String msg1 = beneficiaryResponse.findValue(Constants.confirmationKeys[0]);
                        String benAccounts = BracketedList.formatList(beneficiaryAccount);
                        String benBank = BracketedList.formatList(beneficiaryBankName);
                        String otpMsg = beneficiaryResponse.findValue(Constants.confirmationKeys[3]);
                        String otpOptions = beneficiaryResponse.findValue(Constants.confirmationKeys[4]);
                        String activationMsg = beneficiaryResponse.findValue(Constants.confirmationKeys[5]);
                        boolean singleAccount = beneficiaryResponse.isTrue(Constants.confirmationKeys[6]);
                        boolean hasSecondOtp = beneficiaryResponse.isTrue(Constants.confirmationKeys[7]);
                        boolean fourthOtp = beneficiaryResponse.isTrue(Constants.confirmationKeys[8]);

                        String cancelTitle = StringDecoder.decode(-227796260134593L);
                        boolean showCancel = Constants.flags[1];

                        ActivityNavigator.startFundsTransferConfirmation(msg1, benAccounts, benBank, otpMsg, otpOptions, activationMsg, singleAccount, hasSecondOtp, cancelTitle, showCancel, fourthOtp, getHostActivity());
                        return;
                     } else {

                        String msg = getResources().getString(R.string.dataEmptyErr);

                        DialogUtils.showTypefaceText(getHostActivity(), msg);
                     }
                  }

               } else if (beneficiaryResponse.getDefaultValue().equals(StringKeys.stringKey13)) {

                  beneficiaryResponse.getPreferredValue();

                  // A default value of stringKey13 builds the duplicate dialog from the parameters
                  // of the last send and the trxId looked up at submit, not from this reply.
                  JsonObject transferParams1 = transferParams;

                  getResources().getString(R.string.transfer);

                  String provided = trxId;

                  String altMsg = MessageBuilder.resolveAlternate(StringTables2.decodedTable39[3], provided);

                  String replaced = Constants.duplicateDialogTexts[0];

                  boolean showCancel = Constants.flags[1];

                  DialogUtils.showDuplicateTrxDialog(transferParams1, altMsg, replaced, showCancel, getHostActivity());
                  return;
               } else {

                  // Any other default value is shown to the user as the preferred value.
                  String responseMsg = beneficiaryResponse.getPreferredValue();

                  DialogUtils.showSuccessDialog(getHostActivity(), responseMsg);
                  return;
               }
            }

            // Reached after the dataEmptyErr dialog, so the logout or message step below does not
            // also run.
            return;
         }

         // Replies outside the branch above: a secondary value of stringKey19 shows the logout
         // dialog, and anything else shows the primary value.
         if (beneficiaryResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
            String errorMsg = beneficiaryResponse.getPrimaryValue();
            DialogUtils.showLogoutDialog(getHostActivity(), errorMsg);
         } else {
            String msg = beneficiaryResponse.getPrimaryValue();

            DialogUtils.showSuccessDialog(getHostActivity(), msg);
         }

      } catch (Exception exception) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
         // Any exception thrown while handling the reply ends here in the server error dialog and
         // does not propagate.
         DialogUtils.showServerErrorDialog(getHostActivity());
      }

   }

   @Override
   public final void onAccountSelected(String caller, int index) {
      try {

         // Only the beneficiary dropdown is handled; loadAccounts registers it under
         // dropdownCallers[1], and other callers are ignored.
         if (caller.equalsIgnoreCase(Constants.dropdownCallers[1])) {
            ArrayList<JsonObject> items = ParseUtils.parseObject(accountsJson);
            // An index outside the parsed list throws here, and the catch leaves the holder line
            // as it was.
            JsonObject selectedItem = items.get(index);
            // Takes the name at the dropdown's row index, relying on accountNames sharing the
            // dropdown's order.
            selectedAccountName = accountNames[index];
            accHolderLabel = getResources().getString(R.string.accholderName);

            spannedText = accHolderLabel + StringDecoder.decode(-227912224251585L) + selectedAccountName;
            SpannableString styledString = new SpannableString(spannedText);
            styledString.setSpan(new ForegroundColorSpan(getHostActivity().getColor(R.color.textClrTwo)), 0, accHolderLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first span colours chars 0 up to the label's length, e.g. 0 to 11 for a
            // 12-character label; the second starts at the first occurrence of the name and runs
            // to the end, which is after the label unless the label itself contains the name.
            styledString.setSpan(new ForegroundColorSpan(getHostActivity().getColor(R.color.textbluClr)), spannedText.indexOf(selectedAccountName), spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            benNameText.setText(styledString);

            benNameText.setVisibility(View.VISIBLE);

         }
      } catch (Exception exception) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // App initialisation runs before the layout is inflated.
      DialogUtils.initializeApp(getHostActivity());
      View view = inflater.inflate(R.layout.ftfrmlay, container, false);
      // If a lookup here throws, later fields stay null, the setTypeface calls in the next block
      // throw into its catch, and the view is still returned.
      try {
         ImageView backBtn = view.findViewById(R.id.hdrBack);
         headerTitle = view.findViewById(R.id.hdrTitle);
         formTitle = view.findViewById(R.id.frmHeaderTitle);
         srcAccText = view.findViewById(R.id.tvSrcAcc);
         availBalText = view.findViewById(R.id.tvAvailBal);
         accBalanceText = view.findViewById(R.id.tvAccBalance);

         subFormLayout = view.findViewById(R.id.ftSubFrmLay);
         benAccNoText = view.findViewById(R.id.tvBenAccNo);
         accountSpinner = view.findViewById(R.id.autoComToAccsSpin);

         benNameText = view.findViewById(R.id.tvBenName);
         benNameEdit = view.findViewById(R.id.edtBenName);
         LinearLayout amountLayout = view.findViewById(R.id.amtLay);
         amountLabelText = view.findViewById(R.id.tvAmt);
         currencyText = view.findViewById(R.id.tvCurrency);
         amountEdit = view.findViewById(R.id.edtAmount);
         amountErrText = view.findViewById(R.id.tvAmountErr);
         remarksText = view.findViewById(R.id.tvRemarks);
         remarksEdit = view.findViewById(R.id.edtRemarks);

         LinearLayout reasonLayout = view.findViewById(R.id.reasonsLay);
         reasonLayout.setVisibility(View.GONE);

         LinearLayout commonButtonsLayout = view.findViewById(R.id.commonBtnsLay);
         LinearLayout recentLayout = view.findViewById(R.id.recentTrxLay);


         TextView benErrorLabel = view.findViewById(R.id.benErrMsg);

         submitButton = view.findViewById(R.id.btnSub);
         cancelButton = view.findViewById(R.id.btnCancel);
         // Only back and submit get this fragment as their click listener; onClick tells them
         // apart by id.
         backBtn.setOnClickListener(this);
         view.findViewById(R.id.btnSub).setOnClickListener(this);
      } catch (Exception e) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
      }
      try {

         // Five fonts are loaded, but only the regular and bold ones are kept in fields for the
         // calls below.
         String lightFontPath = Constants.fontPaths[1];
         DialogUtils.loadTypeface(getHostActivity(), lightFontPath);

         String regularFontPath = Constants.fontPaths[2];
         regularTypeface = DialogUtils.loadTypeface(getHostActivity(), regularFontPath);

         String mediumFontPath = Constants.fontPaths[5];
         DialogUtils.loadTypeface(getHostActivity(), mediumFontPath);

         String boldFontPath = Constants.fontPaths[7];
         boldTypeface = DialogUtils.loadTypeface(getHostActivity(), boldFontPath);

         String textFontPath = Constants.fontPaths[6];
         DialogUtils.loadTypeface(getHostActivity(), textFontPath);

         title = getResources().getString(R.string.othBankefttitle);
         String beneficiaryDetails = getResources().getString(R.string.beneficiaryDetails);
         headerTitle.setTypeface(regularTypeface);
         headerTitle.setText(title);
         formTitle.setTypeface(regularTypeface);


         srcAccText.setTypeface(regularTypeface);
         availBalText.setTypeface(regularTypeface);
         accBalanceText.setTypeface(boldTypeface);
         benAccNoText.setTypeface(regularTypeface);
         accountSpinner.setTypeface(regularTypeface);
         benNameText.setTypeface(boldTypeface);
         benNameEdit.setTypeface(boldTypeface);
         amountLabelText.setTypeface(regularTypeface);
         amountEdit.setTypeface(regularTypeface);
         currencyText.setTypeface(regularTypeface);
         amountErrText.setTypeface(regularTypeface);
         remarksText.setTypeface(regularTypeface);
         remarksEdit.setTypeface(regularTypeface);
         submitButton.setTypeface(boldTypeface);
         submitButton.setText(getResources().getString(R.string.submit));
         cancelButton.setTypeface(boldTypeface);

         // Copy and paste are blocked on the name, amount and remarks fields.
         FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benNameEdit, amountEdit, remarksEdit});

         // The amount field gets the watcher that setupLengthInput builds from the values 9 and 2.
         TextWatcher amountWatcher = DialogUtils.setupLengthInput(amountEdit, 9, 2);
         amountEdit.addTextChangedListener(amountWatcher);


         String amountKey = Constants.storedValueKey;
         // The stored value becomes currency, or empty when none is stored; submitForm later looks
         // up source account details in it.
         String storedAmount = DialogUtils.loadStoredValue(getHostActivity(), amountKey);
         currency = ParseUtils.nullToEmpty(storedAmount);

         // The cached values fill the caller's source field and the balance text before the
         // beneficiary list is loaded.
         DropdownHelper.loadCachedValues(srcAccountSpinner, accBalanceText, getHostActivity());
         loadAccounts();


         TextInputEditText[] requiredEditFields = new TextInputEditText[]{amountEdit};

         MaterialAutoCompleteTextView[] requiredDropdowns = new MaterialAutoCompleteTextView[]{accountSpinner};

         // Only the amount field and the beneficiary dropdown are watched together with the submit
         // button; the source account and remarks are not passed.
         FormFieldHelper.watchFields(requiredEditFields, requiredDropdowns, submitButton, getHostActivity());
      } catch (Exception e) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
      }
      return view;
   }

   public final void submitForm() {
      try {
         // All four values are trimmed, so input made only of spaces counts as empty in the next
         // check.
         sourceAccount = srcAccountSpinner.getText().toString().trim();
         benAccountNo = accountSpinner.getText().toString().trim();
         amountText = amountEdit.getText().toString().trim();
         remarks = remarksEdit.getText().toString().trim();

         // A missing amount, source account or beneficiary ends the submit here with nothing sent;
         // remarks may be empty.
         if (FieldValidator.hasEmptyField(new String[]{amountText, sourceAccount, benAccountNo})) {
            return;
         }
         // Sanitised after the empty check, so the sanitised text is what gets validated and sent.
         amountText = ParseUtils.sanitize(amountText);

         // The six arrays are index-aligned: 0 is the source account, 1 the beneficiary number, 2
         // the amount; a new field must be added at the same position in every array.
         String[] inputValues = new String[]{sourceAccount, benAccountNo, amountText};

         String[] fieldNames = new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};

         int[] minLengths = new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve[0]};

         int[] maxLengths = new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve[1]};

         boolean[] requiredFlags = new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1]};

         boolean[] numericFlags = new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1]};

         boolean isValid = FieldValidator.validateFields(inputValues, fieldNames, minLengths, maxLengths, requiredFlags, numericFlags, getHostActivity());

         if (!isValid) {

            return;
         }

         // The source account's reference and id come from currency, matched where srcAccountKey
         // equals the chosen source account.
         transactionRef = AccountDataHelper.findValueByKey(currency, sourceAccount, Constants.srcAccountKey, Constants.transactionRefKey);

         trxId = AccountDataHelper.findValueByKey(currency, sourceAccount, Constants.srcAccountKey, Constants.trxIdKey);

         // Beneficiary details are matched on decodedTable40[8], the same key loadAccounts reads
         // the dropdown numbers from, so the dropdown text serves as the lookup key.
         bankCode = AccountDataHelper.findValueByKey(accountsJson, benAccountNo, StringTables2.decodedTable40[8], StringTables2.decodedTable40[7]);

         txnType = AccountDataHelper.findValueByKey(accountsJson, benAccountNo, StringTables2.decodedTable40[8], StringTables2.decodedTable40[12]);

         selectedAccountName = AccountDataHelper.findValueByKey(accountsJson, benAccountNo, StringTables2.decodedTable40[8], StringTables2.decodedTable40[9]);

         feeAmount = AccountDataHelper.findValueByKey(accountsJson, benAccountNo, StringTables2.decodedTable40[8], StringTables2.decodedTable40[15]);

         purpose = AccountDataHelper.findValueByKey(accountsJson, benAccountNo, StringTables2.decodedTable40[8], Constants.purposeKey);

         paymentRef = AccountDataHelper.findValueByKey(accountsJson, benAccountNo, StringTables2.decodedTable40[8], StringTables2.decodedTable40[19]);

         // trxType is set again here because prepareTransfer records it and accept branches on
         // it.
         trxType = StringDecoder.decode(-227590101704385L);
         prepareTransfer(trxType, trxCode);

      } catch (Exception exception) {

         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }


      }
   }

   public final void loadAccounts() {

      try {
         // The sub form is shown before parsing, so it stays visible even if loading fails.
         subFormLayout.setVisibility(View.VISIBLE);


         // A missing extra becomes an empty string, so the lookups here and in submitForm never
         // get null JSON.
         accountsJson = DialogUtils.getExtraString(getHostActivity(), Constants.beneficiariesKey);
         accountsJson = ParseUtils.nullToEmpty(accountsJson);
         accountNumbers = AccountDataHelper.collectNonEmptyValues(accountsJson, StringTables2.decodedTable40[8]);
         accountNames = AccountDataHelper.collectNonEmptyValues(accountsJson, StringTables2.decodedTable40[9]);
         String[] feeAmounts = AccountDataHelper.collectNonEmptyValues(accountsJson, StringTables2.decodedTable40[15]);

         // Registers this fragment as the listener, with caller tag dropdownCallers[1], which
         // onAccountSelected checks before acting.
         DropdownHelper.setupTextClickDropdown(accountSpinner, accountNumbers, accountNames, Constants.flags[1],
                 Constants.flags[0], Constants.flags[1], Constants.flags[1],
                 Constants.dropdownCallers[1], this, getHostActivity());

      } catch (Exception exception) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Records type and code for accept, builds the parameters and sends them. Any failure is
    * swallowed and shows no dialog.
    */
   public final void prepareTransfer(String type, String tcode) {
      try {
         // Stored first, so accept sees this send's type and code even if building the parameters
         // fails.
         trxType = type;
         trxCode = tcode;


         // Base parameters for the type; the entries below are added on top of them.
         transferParams = paramStore.fetchSync(getHostActivity(), type);

         // A type matching encodedTable064[0] adds only two fixed entries and no form values.
         if (type.equalsIgnoreCase(StringTables.encodedTable064[0])) {
            transferParams.put(StringTables2.decodedTable46[0], Constants.paramValues[1]);
            transferParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable63[2] + StringTables2.decodedTable65[1]);
         } else {

            // The keys decodedTable40[12], [9], [15] and [19] used below are the ones submitForm
            // read the values from, so each value is written back under its own key.
            transferParams.put(StringTables2.decodedTable40[1], transactionRef);

            transferParams.put(StringTables2.decodedTable40[35], amountText);
            transferParams.put(StringTables2.decodedTable40[36], remarks);

            transferParams.put(StringTables2.decodedTable40[2], bankCode);

            transferParams.put(StringTables2.decodedTable40[12], txnType);
            transferParams.put(StringTables2.decodedTable40[9], selectedAccountName);

            transferParams.put(StringTables2.decodedTable40[15], feeAmount);

            // reference is final and set once in the constructor.
            transferParams.put(StringTables2.decodedTable40[16], reference);
            transferParams.put(Constants.purposeKey, purpose);

            transferParams.put(StringTables2.decodedTable40[19], paymentRef);

            transferParams.put(StringDecoder.decode(-227701770854081L), StringDecoder.decode(-227740425559745L));

            transferParams.put(StringDecoder.decode(-227744720527041L), StringDecoder.decode(-227791965167297L));

            transferParams.put(StringTables2.decodedTable24[5], Constants.paramValues[0]);
            transferParams.put(StringTables2.decodedTable24[6], Constants.paramValues[1]);

            transferParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable63[2] + StringTables2.decodedTable65[1]);
         }
         // The network is checked only after the parameters are built, so transferParams holds
         // this send's values even when the network error is shown.
         if (!DialogUtils.isNetworkUsable(getHostActivity())) {
            DialogUtils.showNetworkError(getHostActivity());
            return;
         }


         // The activity and callback must be set before execute, because the reply comes back
         // through accept.
         progressHelper = new NetworkTask(1);
         progressHelper.activity = getHostActivity();
         progressHelper.callback = this;
         // Serialised only after every put, so the sent text has all the entries.
         String content = JsonObject.toJsonString(transferParams);
         progressHelper.execute(content);
      } catch (Exception exception) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final void onClick(View v) {
      try {
         // Activity is recorded before any check, so a click ignored for clock tampering still
         // counts.
         SessionGuard.recordActivity(getHostActivity());

         // When isClockTampered returns true, the click does nothing.
         if (DialogUtils.isClockTampered()) {
            return;
         }

         if (v.getId() == R.id.hdrBack) {
            getHostActivity().onBackPressed();
         } else if (v.getId() == R.id.btnSub) {
            submitForm();
         }
      } catch (Exception exception) {
         String[] tags = DialogUtils.logTags;
         try {
            String tag = AppLog.TAG;
         } catch (Exception ignored) {
         }
      }
   }
}
