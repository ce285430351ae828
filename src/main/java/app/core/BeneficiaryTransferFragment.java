/*
 * Collects a transfer to a beneficiary account from a dropdown, an amount and remarks, then sends
 * it as one request and routes the reply. onCreateView binds the views and loads storedValue. It
 * then calls loadAccounts, which turns the AccountList given to the constructor into the dropdown
 * entries. On submit, submitTransfer reads the sender account from a field the host owns and looks
 * up the sender and beneficiary details in storedValue and accountListText. It then chooses a
 * request type from transferMode and hands off to startTransfer, which fills RequestParams and
 * sends them through ProgressDialog2 with this fragment as callback. accept parses the reply and
 * opens a transfer preview or a dialog; every step shares state through the public fields, so
 * onCreateView must run before any submit.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * Acts as the click listener for the back and submit views and as the callback for the request
 * sent in startTransfer.
 */
public final class BeneficiaryTransferFragment extends BaseFragment implements ResponseListener, ErrorListener, View.OnClickListener {

    public String headerText;
    public String titleText;
    public String accountNo;
    public String beneficiaryName;
    public String amountText;
    public String referenceText;
    public String labelText;
    public String holderLabel;
    public String displayName;
    public String selectedAccount;
    /**
     * Parallel to accountLabels: both come from the same accountListText in loadAccounts, and
     * onAccountSelected indexes accountLabels by the dropdown position.
     */
    public String[] accountList;
    public String[] accountLabels;
    public String benAccNo;
    public String senderValue;
    public String requestType;
    /**
     * Stored text loaded in onCreateView, with null turned into empty; submitTransfer searches it
     * by sender account number for beneficiaryName and referenceText.
     */
    public String storedValue;
    /**
     * Formatted text of senderAccountInfo, set in loadAccounts and searched by the chosen
     * beneficiary account in submitTransfer.
     */
    public String accountListText;
    public String remarksText;
    public String remarksValue;
    public String dateValue;
    public String amountValue;
    public String bankCode;
    /**
     * Compared without case against the first two entries of AccountStrings.decodedTable84; any
     * other value takes the default branch both when the request type is chosen and when the
     * preview is opened.
     */
    public String transferMode;

    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * Replaced in the constructor by the caller's list; beneficiaryInfo and receiverInfo are
     * refilled from each reply in accept.
     */
    public AccountList senderAccountInfo;
    public AccountList beneficiaryInfo;
    public AccountList receiverInfo;

    /**
     * Parser over the most recent reply, rebuilt on each call to accept.
     */
    public ResponseParser transferInfo;

    /**
     * Created anew on every send; accept dismisses its dialog, so accept relies on startTransfer
     * having set this field first.
     */
    public ProgressDialog2 progressTask;

    /**
     * Built once per fragment; fetchSync on it gives the base parameters for a request type, which
     * startTransfer then extends.
     */
    public final RequestBuilder2 requestBuilder;
    public RequestParams requestParams;

    public TextView titleView;
    public TextView headerTitle;
    public TextView benAccNoLabel;
    public TextView benNameLabel;
    public TextView amountLabel;
    public TextView remarksLabel;

    public MaterialAutoCompleteTextView accountSpinner;

    public TextInputEditText benNameInput;
    public TextInputEditText amountInput;
    public TextInputEditText remarksInput;

    public Button submitButton;

    /**
     * Belongs to the host screen; its text is read as the sender account at the moment of submit,
     * not copied here in advance.
     */
    public final MaterialAutoCompleteTextView senderAccountView;

    /**
     * Every string field first gets a decoded default, then the three lists and the builder are
     * created. The last three assignments come after these defaults, so the caller's list and
     * transfer type replace the fresh AccountList and the decoded transferMode.
     */
    public BeneficiaryTransferFragment(AccountList accountList, MaterialAutoCompleteTextView senderSpinner, String transferType) {
        this.titleText = StringDecoder.decode(-222187032846017L);
        this.headerText = StringDecoder.decode(-222191327813313L);
        this.accountNo = StringDecoder.decode(-222195622780609L);
        this.beneficiaryName = StringDecoder.decode(-222199917747905L);
        this.referenceText = StringDecoder.decode(-222204212715201L);
        // result is not used
        StringDecoder.decode(-222208507682497L);
        this.benAccNo = StringDecoder.decode(-222212802649793L);
        this.senderValue = StringDecoder.decode(-222217097617089L);
        this.selectedAccount = StringDecoder.decode(-222221392584385L);
        this.remarksValue = StringDecoder.decode(-222225687551681L);
        this.dateValue = StringDecoder.decode(-222229982518977L);
        this.amountValue = StringDecoder.decode(-222234277486273L);
        this.displayName = StringDecoder.decode(-222238572453569L);
        this.holderLabel = StringDecoder.decode(-222242867420865L);
        this.labelText = StringDecoder.decode(-222247162388161L);
        this.amountText = StringDecoder.decode(-222251457355457L);
        this.remarksText = StringDecoder.decode(-222255752322753L);
        this.storedValue = StringDecoder.decode(-222260047290049L);
        this.accountListText = StringDecoder.decode(-222264342257345L);
        this.senderAccountInfo = new AccountList();
        this.beneficiaryInfo = new AccountList();
        this.receiverInfo = new AccountList();
        this.requestBuilder = new RequestBuilder2();
        this.requestType = StringDecoder.decode(-222268637224641L);
        this.transferMode = StringDecoder.decode(-222272932191937L);
        this.bankCode = StringDecoder.decode(-222277227159233L);
        this.senderAccountInfo = accountList;
        this.transferMode = transferType;
        this.senderAccountView = senderSpinner;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The accounts, sender
     * field and transfer type are then not given; the host screen opens its first tab again.
     */
    public BeneficiaryTransferFragment() {
        this(null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        FontLoader.initializeApp(getHostContext());
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        View inflatedView = inflater.inflate(R.layout.ftfrmlay, viewGroup, false);

        // View lookups have their own try, so a failure here is logged and the styling block below
        // still runs. Only the back and submit views get this fragment as listener, and onClick
        // handles exactly those two ids.
        try {
            final ImageView backButton = inflatedView.findViewById(R.id.hdrBack);
            titleView = inflatedView.findViewById(R.id.hdrTitle);
            headerTitle = inflatedView.findViewById(R.id.frmHeaderTitle);
            benAccNoLabel = inflatedView.findViewById(R.id.tvBenAccNo);
            accountSpinner = inflatedView.findViewById(R.id.autoComToAccsSpin);
            benNameLabel = inflatedView.findViewById(R.id.tvBenName);
            benNameInput = inflatedView.findViewById(R.id.edtBenName);
            final LinearLayout amtSec = inflatedView.findViewById(R.id.amtLay);
            amountLabel = inflatedView.findViewById(R.id.tvAmt);
            amountInput = inflatedView.findViewById(R.id.edtAmount);
            remarksLabel = inflatedView.findViewById(R.id.tvRemarks);
            remarksInput = inflatedView.findViewById(R.id.edtRemarks);
            submitButton = inflatedView.findViewById(R.id.btnSub);
            final Button mbCancelBtn = inflatedView.findViewById(R.id.btnCancel);

            inflatedView.findViewById(R.id.hdrBack).setOnClickListener(this);
            inflatedView.findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception in this block, for example from a view the first block left null, skips
        // every later step, including loadAccounts. The dropdown then stays empty while the view
        // is still returned.
        try {
            FontLoader.loadTypeface(getHostContext(), Constants.fieldKeys[1]);
            regularTypeface = FontLoader.loadTypeface(getHostContext(), Constants.fieldKeys[2]);
            boldTypeface = FontLoader.loadTypeface(getHostContext(), Constants.fieldKeys[7]);
            FontLoader.loadTypeface(getHostContext(), Constants.fieldKeys[6]);


            // Resource strings replace the title and header defaults set in the constructor.
            titleText = getHostActivity().getString(R.string.trfToMbNo);
            headerText = getHostActivity().getString(R.string.beneficiaryDetails);

            titleView.setTypeface(regularTypeface);
            titleView.setText(titleText);

            headerTitle.setText(headerText);
            headerTitle.setTypeface(boldTypeface);

            benAccNoLabel.setTypeface(regularTypeface);
            benNameLabel.setTypeface(boldTypeface);
            amountLabel.setTypeface(regularTypeface);
            remarksLabel.setTypeface(regularTypeface);

            accountSpinner.setTypeface(regularTypeface);
            benNameInput.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);
            submitButton.setTypeface(boldTypeface);

            submitButton.setText(getHostActivity().getString(R.string.Continue));

            // Copy and paste are blocked only for the amount and remarks; the submit button is
            // passed to watchFields with just the amount field.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            ButtonUtils.watchFields(new TextInputEditText[]{amountInput}, null, submitButton, getHostContext());
            amountInput.addTextChangedListener(FontLoader.setupPhoneInput(amountInput));

            // Must be set before submitTransfer runs its lookups; nullToEmpty keeps those lookups
            // from ever getting null text.
            storedValue = StringUtils.nullToEmpty(FontLoader.loadStoredValue(getHostContext(), Constants.storedKeyName));
            String key = Defaults.primaryKey;
            // Runs last because it fills accountSpinner, which the lines above must already have
            // found.
            loadAccounts();
        } catch (Exception ignored) {
            String[] values = FontLoader.encodedStringArray;
            try {
                final String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
        return inflatedView;
    }

    /**
     * Reads all four inputs fresh on every submit. It returns without sending when
     * areAllFieldsFilled returns true for the amount, sender and beneficiary; the remarks are not
     * passed there, so they may be empty.
     */
    public final void submitTransfer() {
        try {
            accountNo = senderAccountView.getText().toString().trim();
            benAccNo = accountSpinner.getText().toString().trim();
            amountText = amountInput.getText().toString().trim();
            remarksText = remarksInput.getText().toString().trim();

            if (FormValidator.areAllFieldsFilled(new String[]{amountText, accountNo, benAccNo})) return;

            // Sanitizing comes after the filled check, so the length rules below see the sanitized
            // amount.
            amountText = StringUtils.sanitize(amountText);

            // The six arrays are parallel, with index 0 for the sender, 1 for the beneficiary and
            // 2 for the amount. Each must keep that order and length. Both account numbers share
            // label 60 and the limitsTwenty bounds; the amount uses label 75 and limitsOneTwelve2.
            String[] inputValues = {accountNo, benAccNo, amountText};
            String[] fieldLabels = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
            int[] minLengths = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
            int[] maxLengths = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
            boolean[] skipLengthCheck = {Constants.flags[1], Constants.flags[1], Constants.flags[1]};
            boolean[] skipWhitespaceCheck = {Constants.flags[1], Constants.flags[1], Constants.flags[1]};

            if (!FormValidator.validateFields(inputValues, fieldLabels, minLengths, maxLengths, skipLengthCheck, skipWhitespaceCheck, getHostContext()))
                return;

            // Both this value and referenceText come from the storedValue entry whose transferKey
            // matches the sender account; this one takes the accountKey value.
            beneficiaryName = ListUtil.findValueByKey(storedValue, accountNo, Constants.transferKey, Constants.accountKey);
            // The next five values come from the accountListText entry whose column
            // decodedTable40[8] equals the chosen beneficiary account. This is the same column
            // loadAccounts used for the dropdown text, so any chosen entry has a match. This also
            // overwrites the selectedAccount set in onAccountSelected.
            senderValue = ListUtil.findValueByKey(accountListText, benAccNo, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[7]);
            amountValue = ListUtil.findValueByKey(accountListText, benAccNo, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[12]);
            selectedAccount = ListUtil.findValueByKey(accountListText, benAccNo, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[9]);
            remarksValue = ListUtil.findValueByKey(accountListText, benAccNo, AccountStrings.decodedTable40[8], AccountStrings.decodedTable42[4]);
            dateValue = ListUtil.findValueByKey(accountListText, benAccNo, AccountStrings.decodedTable40[8], AccountStrings.decodedTable42[5]);
            referenceText = ListUtil.findValueByKey(storedValue, accountNo, Constants.transferKey, Constants.referenceKey);

            // Maps decodedTable84[0] to decodedTable39[39], decodedTable84[1] to
            // decodedTable39[40], and anything else to decodedTable39[7]. accept repeats the same
            // mapping for the preview message, so the two must change together.
            if (transferMode.equalsIgnoreCase(AccountStrings.decodedTable84[0])) {
                requestType = MessageBuilder.resolve(AccountStrings.decodedTable39[39], referenceText);
            } else if (transferMode.equalsIgnoreCase(AccountStrings.decodedTable84[1])) {
                requestType = MessageBuilder.resolve(AccountStrings.decodedTable39[40], referenceText);
            } else {
                requestType = MessageBuilder.resolve(AccountStrings.decodedTable39[7], referenceText);
            }

            startTransfer(requestType);

        } catch (Exception ignored) {
            String[] values = FontLoader.encodedStringArray;
            try {
                final String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Account numbers come from column decodedTable40[8] and labels from column decodedTable40[9]
     * of the same text. The helper gets both arrays plus this fragment as its listener.
     */
    public final void loadAccounts() {
        try {
            accountListText = AccountList.formatList(senderAccountInfo);
            accountList = ListUtil.collectNonEmptyValues(accountListText, AccountStrings.decodedTable40[8]);
            accountLabels = ListUtil.collectNonEmptyValues(accountListText, AccountStrings.decodedTable40[9]);

            SpinnerHelper.setupTextClickDropdown(accountSpinner, accountList, accountLabels, Constants.flags[1], Constants.flags[0], Constants.flags[1], Constants.flags[1], Constants.toggles[1], this, getHostContext());

        } catch (Exception ignored) {
            String[] values = FontLoader.encodedStringArray;
            try {
                final String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Starts from the builder's base parameters for the type and adds the collected values. The
     * sender value goes under two keys, decodedTable40[2] and [4]. The amount goes under [35] and
     * [33], and the remarks under [36] and [34].
     */
    public final void startTransfer(String transactionType) {
        try {
            requestType = transactionType;

            requestParams = requestBuilder.fetchSync(getHostContext(), requestType);

            requestParams.put(AccountStrings.decodedTable40[1], beneficiaryName);
            requestParams.put(AccountStrings.decodedTable40[35], amountText);
            requestParams.put(AccountStrings.decodedTable40[36], remarksText);
            requestParams.put(AccountStrings.decodedTable40[2], senderValue);
            requestParams.put(AccountStrings.decodedTable40[4], senderValue);
            requestParams.put(AccountStrings.decodedTable40[12], amountValue);
            requestParams.put(AccountStrings.decodedTable40[9], selectedAccount);
            requestParams.put(AccountStrings.decodedTable42[4], remarksValue);
            requestParams.put(AccountStrings.decodedTable42[5], dateValue);
            requestParams.put(AccountStrings.decodedTable40[33], amountText);
            requestParams.put(AccountStrings.decodedTable40[34], remarksText);

            // Two fixed detail values and the transfer mode complete the request.
            requestParams.put(AccountStrings.decodedTable24[5], Constants.detailKeys[0]);
            requestParams.put(AccountStrings.decodedTable24[6], Constants.detailKeys[1]);
            requestParams.put(AccountStrings.decodedTable53[3], transferMode);

            // Without a usable network, only the network error is shown and progressTask keeps its
            // earlier value.
            if (FontLoader.isNetworkUsable(getHostContext())) {
                progressTask = new ProgressDialog2(1);
                progressTask.activity = getHostContext();
                // Activity and callback are set before sendRequest so the reply can be delivered
                // to accept on this fragment.
                progressTask.callback = this;
                progressTask.sendRequest(RequestParams.toJson(requestParams));
            } else {
                FontLoader.showNetworkError(getHostContext());
            }

        } catch (Exception ignored) {
            String[] values = FontLoader.encodedStringArray;
            try {
                final String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The position indexes accountLabels, so it must fall within the array built in loadAccounts.
     * An empty label shows the NA text only in displayName; selectedAccount stays empty.
     */
    @Override
    public final void onAccountSelected(String value, int position) {
        try {
            selectedAccount = accountLabels[position];
            displayName = accountLabels[position];
            displayName = displayName.isEmpty() ? getHostActivity().getString(R.string.NA) : displayName;
            holderLabel = getHostActivity().getString(R.string.accholderName);
            labelText = holderLabel + StringDecoder.decode(-222281522126529L) + selectedAccount;

            SpannableString styledText = new SpannableString(labelText);

            // The first span colours holderLabel, covering characters 0 up to its length. The
            // second starts at the first occurrence of selectedAccount in labelText and runs to
            // the end. For example, a 7-character holder label, a 3-character separator and a
            // 10-character account label give spans 0–7 and 10–20. With an empty selectedAccount,
            // indexOf returns 0 and the second span covers the whole text.
            styledText.setSpan(new ForegroundColorSpan(getHostContext().getColor(R.color.textClrTwo)), 0, holderLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(getHostContext().getColor(R.color.textbluClr)), labelText.indexOf(selectedAccount), labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            benNameLabel.setText(styledText);
            benNameLabel.setVisibility(View.VISIBLE);
            // The beneficiary name field is filled with the chosen label, not with displayName.
            benNameInput.setText(selectedAccount);
        } catch (Exception ignored) {
            String[] values = FontLoader.encodedStringArray;
            try {
                final String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Records the interaction first, then does nothing at all when isClockTampered returns true.
     * Any exception is dropped without a trace.
     */
    @Override
    public final void onClick(final View sView) {
        try {
            ActivityTracker.onUserInteraction(getHostContext());
            if (FontLoader.isClockTampered()) {
                return;
            }

            int viewId = sView.getId();

            // A back tap goes back as the screen's back does; btnSub submits the transfer.
            if (viewId == R.id.hdrBack) {
                getHostContext().onBackPressed();
            } else if (viewId == R.id.btnSub) {
                submitTransfer();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * transferType is copied once at entry, and the preview below branches on this copy.
     */
    @Override
    public final void accept(String responseData) {
        final String transferType = transferMode;

        try {
            // Dismissing first closes the progress dialog before any outcome dialog. If it throws,
            // the catch below still shows the server error.
            progressTask.progressDialog.dismiss();

            // Both tests express the same condition: a null or empty reply counts as a server
            // error.
            if (StringUtils.nullToEmpty(responseData).isEmpty() || StringUtils.nullToEmpty(responseData).length() == 0) {
                FontLoader.showServerErrorDialog(getHostContext());
                return;
            }

            // A reply equal to ResponseCodes.stringKey1 is treated as a timeout and is not parsed.
            if (responseData.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(getHostContext());
                return;
            }

            transferInfo = new ResponseParser(getHostContext(), responseData);

            // A server error is shown only when the primary and tertiary values are both empty;
            // one of them alone is enough to go on.
            if (StringUtils.nullToEmpty(transferInfo.getPrimaryValue()).length() == 0 &&
                    StringUtils.nullToEmpty(transferInfo.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(getHostContext());
                return;
            }

            // A tertiary value of stringKey21 starts the application update with the primary value
            // as its message.
            if (transferInfo.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                String message = transferInfo.getPrimaryValue();
                FontLoader.launchApplicationUpdate(getHostContext(), message);
                return;
            }

            // The main branch needs a non-empty default value and an empty secondary value.
            // Otherwise, a secondary value of stringKey19 shows the logout dialog, and anything
            // else shows the primary value in a message dialog.
            if (transferInfo.getDefaultValue().length() != 0 && transferInfo.getSecondaryValue().length() == 0) {
                if (transferInfo.getPreferredValue().length() != 0) {
                    // A default value of stringKey4 leads to a preview, stringKey13 to the
                    // duplicate-transaction dialog, and any other code shows the preferred value.
                    if (transferInfo.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                        // Both lists must be non-empty for the preview; if either is empty, the
                        // dataEmptyErr text is shown instead.
                        beneficiaryInfo = transferInfo.getItems(Constants.labelKeys[1]);
                        receiverInfo = transferInfo.getItems(Constants.labelKeys[2]);

                        if (FontLoader.isNonEmpty(beneficiaryInfo) && FontLoader.isNonEmpty(receiverInfo)) {

                            // Written to the static FontLoader.mbNumberValue only when non-empty,
                            // so an empty reply value keeps whatever an earlier reply stored
                            // there.
                            bankCode = transferInfo.findValue(Constants.bankCodeKey);
                            if (!bankCode.isEmpty()) {
                                FontLoader.mbNumberValue = bankCode;
                            }

                            // The three preview calls differ only in the message entry. They use
                            // the same mapping as submitTransfer, with resolveAlternate in place
                            // of resolve.
                            if (transferType.equalsIgnoreCase(AccountStrings.decodedTable84[0])) {
                                Navigator.startFundsTransferPreview(
                                        transferInfo.findValue(Constants.labelKeys[0]),
                                        beneficiaryInfo.formatList(beneficiaryInfo),
                                        receiverInfo.formatList(receiverInfo),
                                        transferInfo.findValue(Constants.labelKeys[3]),
                                        transferInfo.findValue(Constants.labelKeys[4]),
                                        transferInfo.findValue(Constants.labelKeys[5]),
                                        transferInfo.isTrue(Constants.labelKeys[6]),
                                        transferInfo.isTrue(Constants.labelKeys[7]),
                                        MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[39], referenceText),
                                        Constants.flags[1],
                                        getHostContext()
                                );
                            } else if (transferType.equalsIgnoreCase(AccountStrings.decodedTable84[1])) {
                                Navigator.startFundsTransferPreview(
                                        transferInfo.findValue(Constants.labelKeys[0]),
                                        beneficiaryInfo.formatList(beneficiaryInfo),
                                        receiverInfo.formatList(receiverInfo),
                                        transferInfo.findValue(Constants.labelKeys[3]),
                                        transferInfo.findValue(Constants.labelKeys[4]),
                                        transferInfo.findValue(Constants.labelKeys[5]),
                                        transferInfo.isTrue(Constants.labelKeys[6]),
                                        transferInfo.isTrue(Constants.labelKeys[7]),
                                        MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[40], referenceText),
                                        Constants.flags[1],
                                        getHostContext()
                                );
                            } else {
                                Navigator.startFundsTransferPreview(
                                        transferInfo.findValue(Constants.labelKeys[0]),
                                        beneficiaryInfo.formatList(beneficiaryInfo),
                                        receiverInfo.formatList(receiverInfo),
                                        transferInfo.findValue(Constants.labelKeys[3]),
                                        transferInfo.findValue(Constants.labelKeys[4]),
                                        transferInfo.findValue(Constants.labelKeys[5]),
                                        transferInfo.isTrue(Constants.labelKeys[6]),
                                        transferInfo.isTrue(Constants.labelKeys[7]),
                                        MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[7], referenceText),
                                        Constants.flags[1],
                                        getHostContext()
                                );
                            }
                        } else {
                            String errorData = getHostActivity().getString(R.string.dataEmptyErr);
                            FontLoader.showTypefaceText(getHostContext(), errorData);
                        }
                    } else if (transferInfo.getDefaultValue().equals(ResponseCodes.stringKey13)) {
                        transferInfo.getPreferredValue();
                        getHostActivity().getString(R.string.transfer);

                        // Re-offers the requestParams last sent, always with the decodedTable39[7]
                        // message whatever the transfer mode.
                        FontLoader.showDuplicateTrxDialog(
                                requestParams,
                                MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[7], referenceText),
                                Constants.duplicateTrxOptions[0],
                                Constants.flags[0],
                                getHostContext());
                    } else {
                        String message = transferInfo.getPreferredValue();
                        FontLoader.showSuccessDialog(getHostContext(), message);
                    }
                } else {
                    FontLoader.showServerErrorDialog(getHostContext());
                }
            } else {
                if (transferInfo.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    String message = transferInfo.getPrimaryValue();
                    FontLoader.showLogoutDialog(getHostContext(), message);
                } else {
                    String message = transferInfo.getPrimaryValue();
                    FontLoader.showSuccessDialog(getHostContext(), message);
                }
            }
        } catch (Exception ignored) {
            String[] values = FontLoader.encodedStringArray;
            try {
                final String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
            FontLoader.showServerErrorDialog(getHostContext());
        }
    }

}
