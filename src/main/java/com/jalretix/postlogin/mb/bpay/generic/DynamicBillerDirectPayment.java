/*
 * Runs a screen that pays a biller directly from an account the user picks. onCreate binds the
 * views, applies typefaces, and copies the biller details from the launch extras into fields. A
 * click on the submit button runs validateAndSubmit, which reads and checks the account and
 * amount, looks up the account's reference and signature, and calls submitPayment. submitPayment
 * builds the request, sends it through a ProgressDialog2 and names this activity as its listener.
 * The reply comes back through accept, which routes it to a confirmation screen, a
 * duplicate-transaction prompt, a success, logout or update flow, or an error dialog.
 */
package com.jalretix.postlogin.mb.bpay.generic;

import app.core.RequestParams;
import app.core.SpinnerHelper;
import app.core.ButtonUtils;
import app.core.ErrorMessages;
import app.core.Checks;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ProgressDialog2;
import app.core.MessageBuilder;
import app.core.ListUtil;
import app.core.SortComparator;
import app.core.FormValidator;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.ConfigLoader2;
import app.core.Constants;
import app.core.ResultTableHelper;
import app.core.BaseActivity2;
import app.core.ActivityTracker;
import app.core.DefaultValues;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.Collections;

/**
 * Listens both for server replies (accept) and for clicks on its own header-back and submit views.
 */
public class DynamicBillerDirectPayment extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public LinearLayout benDetailsLay;
    public TableLayout confirmTabLay;
    public LinearLayout srcAccNoLay;

    public TextView frmHeaderTitle;
    public TextView tvSrcAcc;
    public MaterialAutoCompleteTextView autoComSrcAccsSpin;
    public TextView tvAvailBal;
    public TextView tvAccBalance;
    public TextView tvAmt;
    public TextInputEditText edtAmount;
    public Button btnSub;
    public TextView tvAmountErr;
    public Typeface regularFace;
    public Typeface boldFace;
    public ProgressDialog2 progressWidget;
    public RequestParams mRequestParams;
    public ResponseParser parser;
    public DynamicBillerDirectPayment activityRef;
    public TextView hdrTitle;
    /**
     * Replaced in onCreate by the extra read under Constants.titleKey, which is then shown in the
     * header.
     */
    public String title = StringDecoder.decode(-197499560828609L);
    public String requestSignature;
    public String sourceAccount;
    public String transactionRef;
    public String amount;
    /**
     * Set once in the constructor and never changed; validateAndSubmit hands both bounds to
     * FormValidator.checkMinMaxAmount, maximum first.
     */
    public final String amountMin;
    public final String amountMax;
    public String accountId;
    public String billerName;
    public String billReference;
    public String defaultReference;
    public String paymentCode;
    public String serviceCode;
    public String serviceName;
    public String billerId;
    public String customerId;
    public String deviceId;
    public String channelCode;
    /**
     * Refilled in accept from the reply items under confirmationKeys[1] and [2]; both lists must
     * be non-empty before the confirmation screen opens.
     */
    public AccountList mPayeeDetailsList0;
    public AccountList mPayeeDetailsList1;

    /**
     * submitPayment calls fetchSync on it to get a fresh RequestParams for each request URL.
     */
    public final RequestBuilder2 mServiceCaller;
    /**
     * Passed as the first argument to submitPayment from validateAndSubmit.
     */
    public final RequestParams mParent;

    /**
     * Seeds the string fields from StringDecoder and creates the two payee lists, the service
     * caller and mParent, so no field that is read later starts out null.
     */
    public DynamicBillerDirectPayment() {
        StringDecoder.decode(-197503855795905L);
        StringDecoder.decode(-197508150763201L);
        StringDecoder.decode(-197512445730497L);
        StringDecoder.decode(-197516740697793L);
        requestSignature = StringDecoder.decode(-197521035665089L);
        sourceAccount = StringDecoder.decode(-197525330632385L);
        transactionRef = StringDecoder.decode(-197529625599681L);
        amount = StringDecoder.decode(-197533920566977L);
        StringDecoder.decode(-197538215534273L);
        amountMin = StringDecoder.decode(-197542510501569L);
        amountMax = StringDecoder.decode(-197546805468865L);
        StringDecoder.decode(-197551100436161L);
        accountId = StringDecoder.decode(-197555395403457L);
        billerName = StringDecoder.decode(-197559690370753L);
        billReference = StringDecoder.decode(-197563985338049L);
        defaultReference = StringDecoder.decode(-197568280305345L);
        paymentCode = StringDecoder.decode(-197572575272641L);
        serviceCode = StringDecoder.decode(-197576870239937L);
        StringDecoder.decode(-197581165207233L);
        serviceName = StringDecoder.decode(-197585460174529L);
        billerId = StringDecoder.decode(-197589755141825L);
        customerId = StringDecoder.decode(-197594050109121L);
        deviceId = StringDecoder.decode(-197598345076417L);
        channelCode = StringDecoder.decode(-197602640043713L);
        StringDecoder.decode(-197606935011009L);
        StringDecoder.decode(-197611229978305L);
        StringDecoder.decode(-197615524945601L);
        StringDecoder.decode(-197619819912897L);
        StringDecoder.decode(-197624114880193L);
        StringDecoder.decode(-197628409847489L);
        StringDecoder.decode(-197632704814785L);
        StringDecoder.decode(-197636999782081L);
        StringDecoder.decode(-197641294749377L);
        StringDecoder.decode(-197645589716673L);
        StringDecoder.decode(-197649884683969L);
        StringDecoder.decode(-197654179651265L);
        StringDecoder.decode(-197667064553153L);
        StringDecoder.decode(-197671359520449L);
        boolean flagOff = Constants.flags[0];
        boolean flagOn = Constants.flags[1];
        new RequestParams();
        Object defaultInstance = DefaultValues.defaultInstance;
        mPayeeDetailsList0 = new AccountList();
        mPayeeDetailsList1 = new AccountList();
        mServiceCaller = new RequestBuilder2();
        mParent = new RequestParams();
        StringDecoder.decode(-197675654487745L);
        StringDecoder.decode(-197679949455041L);
    }

    /**
     * Receives the raw reply for the request started in submitPayment, so progressWidget must
     * already exist; a null widget throws into the catch, which shows the server-error dialog.
     */
    @Override
    public final void accept(String result) {
        try {
            progressWidget.progressDialog.dismiss();

            // An empty reply stops here, before any parsing is tried.
            if (StringUtils.nullToEmpty(result).isEmpty() || StringUtils.nullToEmpty(result).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }

            // The timeout marker is compared case-insensitively and never reaches ResponseParser.
            if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }

            parser = new ResponseParser(this, result);

            // The reply is rejected only when both the primary and the tertiary values are empty;
            // one of them alone is enough to go on.
            if (StringUtils.nullToEmpty(parser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(parser.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }

            // The update check comes before any status handling, so a reply carrying this code
            // never opens the dialogs below.
            if (parser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, parser.getPrimaryValue());
                return;
            }

            // This branch is taken when a default value is present and the secondary value is
            // empty; a missing preferred value inside it means a server error. Any other reply
            // falls through to the secondary-value check below.
            if (parser.getDefaultValue().length() != 0 && parser.getSecondaryValue().length() == 0) {
                if (parser.getPreferredValue().length() != 0) {
                    // The confirmation case opens the next screen only when both item lists parsed
                    // from the reply hold entries; otherwise it shows the data-empty message.
                    if (parser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        ResponseParser p4 = parser;
                        mPayeeDetailsList0 = p4.getItems(Constants.confirmationKeys[1]);
                        mPayeeDetailsList1 = p4.getItems(Constants.confirmationKeys[2]);
                        if (FontLoader.isNonEmpty(mPayeeDetailsList0) && FontLoader.isNonEmpty(mPayeeDetailsList1)) {
                            // Sends the formatted lists, the values under confirmationKeys 0, 3, 4
                            // and 5, and the flags under 6, 7 and 8 to the confirmation screen,
                            // with this activity as context.
                            Navigator.startBillPayConfirmation(p4.findValue(Constants.confirmationKeys[0]), AccountList.formatList(mPayeeDetailsList0), AccountList.formatList(mPayeeDetailsList1), p4.findValue(Constants.confirmationKeys[3]), p4.findValue(Constants.confirmationKeys[4]), p4.findValue(Constants.confirmationKeys[5]), p4.isTrue(Constants.confirmationKeys[6]), p4.isTrue(Constants.confirmationKeys[7]), ActionNames.encodedTable137[7], p4.isTrue(Constants.confirmationKeys[8]), this);
                        } else {
                            FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        }
                        return;
                    } else if (parser.getDefaultValue().equals(ResponseCodes.stringKey13)) {
                        parser.getPreferredValue();
                        getResources().getString(R.string.transfer);
                        // The duplicate-transaction dialog gets the mRequestParams built by
                        // submitPayment and a URL made from the same table entry and
                        // requestSignature, resolved with resolveAlternate instead of resolve.
                        FontLoader.showDuplicateTrxDialog(mRequestParams, MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[20], requestSignature), Constants.labelKeys[3], Constants.flags[1], this);
                        return;
                    } else {
                        // Any other default value shows the preferred value in the success dialog.
                        FontLoader.showSuccessDialog(this, parser.getPreferredValue());
                        return;
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
            } else if (!parser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showSuccessDialog(this, parser.getPrimaryValue());
                return;
            } else {
                // The stringKey19 status opens the logout dialog with the primary value as its
                // message.
                FontLoader.showLogoutDialog(this, parser.getPrimaryValue());
                return;
            }
        } catch (Exception e) {
            // An exception anywhere in parsing or dispatch ends in the server-error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }


    /**
     * Reads the chosen account text and the amount text, both trimmed. The checks and the submit
     * below run only when FormValidator.areAllFieldsFilled returns false for the two values.
     */
    public final void validateAndSubmit() {
        try {
            sourceAccount = autoComSrcAccsSpin.getText().toString().trim();
            amount = edtAmount.getText().toString().trim();

            if (!FormValidator.areAllFieldsFilled(new String[]{amount, sourceAccount})) {
                // The amount is sanitized before it is validated, so the checks and the request
                // both use the sanitized value.
                amount = StringUtils.sanitize(amount);

                // The arrays are parallel. Index 0 is the source account with message
                // stringTable[60] and the limitsTwenty bounds; index 1 is the amount with
                // stringTable[75] and the limitsOneTwelve2 bounds. Reordering one array means
                // reordering all of them.
                if (!FormValidator.validateFields(new String[]{sourceAccount, amount}, new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]}, new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]}, new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]}, new boolean[]{Constants.flags[1], Constants.flags[1]}, new boolean[]{Constants.flags[1], Constants.flags[1]}, this)) {
                    return;
                }

                // Uses activityRef, which onCreate sets, and passes the maximum before the
                // minimum.
                if (!FormValidator.checkMinMaxAmount(amount, amountMax, amountMin, activityRef)) {
                    return;
                }
                // Both lookups search the stored accounts string in accountId for the entry whose
                // account-number key matches the selected text. One takes its reference and the
                // other its signature. requestSignature has to be set before the URL is built
                // here, and accept's duplicate branch reuses it.
                transactionRef = ListUtil.findValueByKey(accountId, sourceAccount, Constants.accountNumberKey, Constants.accountRefKey);
                requestSignature = ListUtil.findValueByKey(accountId, sourceAccount, Constants.accountNumberKey, Constants.accountSignatureKey);
                submitPayment(mParent, MessageBuilder.resolve(AccountStrings.decodedTable39[20], requestSignature));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Starts from the RequestParams that fetchSync returns for serverUrl, adds the payment fields,
     * and sends the request only when the network is usable.
     */
    public final void submitPayment(RequestParams parentParams, String serverUrl) {
        try {
            mRequestParams = mServiceCaller.fetchSync(this, serverUrl);
            mRequestParams.put(AccountStrings.decodedTable40[1], transactionRef);
            mRequestParams.put(AccountStrings.decodedTable48[3] + StringDecoder.decode(-197684244422337L), amount);
            mRequestParams.put(AccountStrings.decodedTable48[12], billerName);
            mRequestParams.put(AccountStrings.decodedTable24[5], channelCode);
            // This key always gets channelValues[1], whatever onCreate normalised channelCode to.
            mRequestParams.put(AccountStrings.decodedTable24[6], Constants.channelValues[1]);
            mRequestParams.put(AccountStrings.decodedTable40[12], deviceId);
            mRequestParams.put(AccountStrings.decodedTable40[9], serviceName);
            mRequestParams.put(AccountStrings.decodedTable40[10], billerId);
            mRequestParams.put(AccountStrings.decodedTable48[1], paymentCode);
            mRequestParams.put(AccountStrings.decodedTable48[2] + StringDecoder.decode(-197692834356929L), billReference);
            mRequestParams.put(AccountStrings.decodedTable53[1], customerId);
            // serviceCode is sent twice, under two different keys.
            mRequestParams.put(AccountStrings.decodedTable48[10], serviceCode);
            mRequestParams.put(AccountStrings.decodedTable53[2], serviceCode);

            // With no usable network, the network-error dialog is shown and no new progress widget
            // is created.
            if (FontLoader.isNetworkUsable(this)) {
                // The activity and the listener must be set before execute, because the reply
                // reaches accept through the listener. The request body is the params serialised
                // to JSON.
                progressWidget = new ProgressDialog2(1);
                progressWidget.activity = this;
                progressWidget.listener = this;
                progressWidget.execute(RequestParams.toJsonString(mRequestParams));
            } else FontLoader.showNetworkError(this);
        } catch (Exception e) {
        }
    }


    /**
     * Passes straight to the default back handling; an exception it throws is ignored.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * Every click is tracked first. When FontLoader.isClockTampered returns true, neither back nor
     * submit runs.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) return;

            // Only hdrBack and btnSub get this listener in onCreate, so no other view ids reach
            // here.
            if (v.getId() == R.id.hdrBack) {
                onBackPressed();
            } else if (v.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the app is initialised before the base activity sets up.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById lookups below.
        setContentView(R.layout.directbillpay);

        try {
            // A failure while binding views is printed and onCreate goes on. A view left null then
            // throws at its first setTypeface call below, and the rest of the setup in that block
            // is skipped.
            RelativeLayout headerLay = findViewById(R.id.hdrLay);
            ImageView hdrBack = findViewById(R.id.hdrBack);
            hdrTitle = findViewById(R.id.hdrTitle);
            benDetailsLay = findViewById(R.id.benDetailsLay);
            confirmTabLay = findViewById(R.id.confirmTabLay);
            srcAccNoLay = findViewById(R.id.srcAccNoLay);
            frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            tvSrcAcc = findViewById(R.id.tvSrcAcc);
            autoComSrcAccsSpin = findViewById(R.id.autoComSrcAccsSpin);
            tvAvailBal = findViewById(R.id.tvAvailBal);
            tvAccBalance = findViewById(R.id.tvAccBalance);
            LinearLayout amtMainLay = findViewById(R.id.amtMainLay);
            tvAmt = findViewById(R.id.tvAmt);
            edtAmount = findViewById(R.id.edtAmount);
            tvAmountErr = findViewById(R.id.tvAmountErr);
            btnSub = findViewById(R.id.btnSub);
            Button btnCancel = findViewById(R.id.btnCancel);
            // Only the header back arrow and the submit button are wired to onClick.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try blocks, so validateAndSubmit has this reference even if binding the
        // views failed.
        activityRef = this;
        try {
            // Of the fonts loaded here, only fontPaths[2] (regular) and fontPaths[7] (bold) are
            // kept in fields.
            FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            regularFace = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            FontLoader.loadTypeface(this, Constants.fontPaths[5]);
            boldFace = FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            FontLoader.loadTypeface(this, Constants.fontPaths[6]);

            title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.subtitleKey));

            hdrTitle.setTypeface(regularFace);
            hdrTitle.setText(title);

            frmHeaderTitle.setTypeface(regularFace);
            tvSrcAcc.setTypeface(regularFace);
            autoComSrcAccsSpin.setTypeface(regularFace);
            srcAccNoLay.setVisibility(View.VISIBLE);
            tvAvailBal.setTypeface(regularFace);
            tvAccBalance.setTypeface(boldFace);
            tvAmt.setTypeface(regularFace);
            edtAmount.setTypeface(regularFace);
            tvAmountErr.setTypeface(regularFace);
            btnSub.setTypeface(boldFace);
            btnSub.setText(getResources().getString(R.string.Continue));

            // Copy and paste is blocked on the amount field. watchFields ties the amount and
            // account inputs to btnSub.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{edtAmount});
            ButtonUtils.watchFields(new TextInputEditText[]{edtAmount}, new MaterialAutoCompleteTextView[]{autoComSrcAccsSpin}, btnSub, this);
            TextInputEditText amountInput = edtAmount;
            amountInput.addTextChangedListener(FontLoader.setupLengthInput(amountInput, 9, 2));

            // The stored accounts string feeds the account picker set up below and the reference
            // and signature lookups in validateAndSubmit.
            accountId = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.accountsKey));
            SpinnerHelper.loadCachedValues(autoComSrcAccsSpin, tvAccBalance, this);
            SpinnerHelper.setupActivityClick(this, tvAccBalance, autoComSrcAccsSpin, this.accountId, Constants.flags[1]);

            // The extra is read under the key Constants.billerDetails into a local string. Every
            // getValueIfPresent lookup below reads from that string.
            String billerDetails = FontLoader.getExtraString(this, Constants.billerDetails);
            // The biller name comes from its own extra, not from billerDetails. It heads the
            // confirmation table and is sent in the request.
            billerName = FontLoader.getExtraString(this, Constants.billerNameKey);
            billReference = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7], billerDetails);
            defaultReference = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[8], billerDetails);
            paymentCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable48[1], billerDetails);
            serviceName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], billerDetails);
            billerId = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[10], billerDetails);
            deviceId = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[12], billerDetails);
            customerId = ListUtil.getValueIfPresent(AccountStrings.decodedTable53[1], billerDetails);
            serviceCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable48[10], billerDetails);
            channelCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable24[5], billerDetails);
            amount = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[35], billerDetails);

            // Normalises the channel code to one of two values. For example, "" or any value other
            // than channelValues[0] becomes channelValues[1].
            channelCode = Constants.channelValues[0].equals(channelCode) ? (Constants.channelValues[0]) : (Constants.channelValues[1]);
            // Each empty value falls back to its counterpart
            defaultReference = defaultReference.isEmpty() ? billReference : defaultReference;
            // Order matters here. serviceName is filled from billerId first, then billerId from
            // the updated serviceName. With billerId "" and serviceName "X", billerId becomes "X".
            // When both are empty, both stay empty.
            serviceName = serviceName.isEmpty() ? billerId : serviceName;
            billerId = billerId.isEmpty() ? serviceName : billerId;

            // Runs after the fallbacks, so the details section shows the resolved biller id in
            // bold and the reference in regular.
            Checks.bindDetails(benDetailsLay, new String[]{billerId, defaultReference}, new Typeface[]{boldFace, regularFace}, this);

            // Fills the confirmation table with the biller name, using the bold and regular
            // typefaces.
            ResultTableHelper.populateTable(confirmTabLay, billerName, boldFace, regularFace, this);
            // The field list is sorted in place, so other readers of the shared list see the
            // new order.
            Collections.sort(ConfigLoader2.getInstance().entries, new SortComparator(4));

        } catch (Exception e) {
        }
    }

}
