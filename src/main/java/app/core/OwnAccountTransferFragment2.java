/*
 * Screen for moving money between two of the user's own accounts. onCreateView binds the form and
 * loads stored source and destination account data into two dropdowns. Dropdown selections record
 * account values and request a source balance. On submit, prepareTransferRequest checks both
 * names, maps them back to account values and rejects a transfer to the same account.
 * openSubmitConfirmPage then sends transferParams through the static pendingRequest, whose reply
 * reaches accept. accept dismisses the progress dialog and routes the reply to an error, a
 * message, a confirmation screen or the transaction page.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class OwnAccountTransferFragment2 extends BaseFragment implements
        ResponseListener, ErrorListener, View.OnClickListener {

    /**
     * Default only; onCreateView replaces it with the stored title value, mapping null to an empty
     * string.
     */
    public String title = StringDecoder.decode(-220572125142721L)
            ;
    public Typeface reg, bold;

    public TextView tvTitle;

    public TextView tvSrcAcc;
    public MaterialAutoCompleteTextView autoComSrcAccs;
    public TextView tvAvailBal;
    public TextView tvAccBalance;
    public LinearLayout llAmtRemarks;
    public TextView tvTrfTo;
    public MaterialAutoCompleteTextView autoComToAccs;
    public Button btnSub;

    /**
     * Values sent as source and destination in the request. onItemSelected sets them first, and
     * prepareTransferRequest overwrites both with lookups from the typed names before submitting.
     */
    public String fromAccount = StringDecoder.decode(-220602189913793L)
            , toAccount = StringDecoder.decode(-220606484881089L)
            ;

    /**
     * Static, so one instance is shared by every fragment of this class. accept calls its dialog
     * without a null check, so a reply arriving after it is cleared falls into accept's generic
     * error path.
     */
    public static ProgressDialog2 pendingRequest;

    public final RemoteMessageData requestHelper = new RemoteMessageData();
    /**
     * Null until the first submit. It is built in openSubmitConfirmPage and reused by accept to
     * open the transaction page.
     */
    public JsonObject transferParams;

    /**
     * srcAccCode and toAccCode hold the raw stored account data read in onCreateView, not single
     * codes. The lists, the source dropdown, the balance request and the name lookups all read
     * from them.
     */
    public String srcAccountName = StringDecoder.decode(-220593599979201L)
            , srcAccCode = StringDecoder.decode(-220610779848385L)
            ;
    public String toAccountName = StringDecoder.decode(-220597894946497L)
            , toAccCode = StringDecoder.decode(-220615074815681L)
            ;

    /**
     * onItemSelected casts entries by dropdown position, TransactionReceipt for srcAccs and
     * AccountItem for toAccs. Each list must therefore be in the same order as its dropdown
     * entries.
     */
    public ArrayList srcAccs = new ArrayList();
    public ArrayList toAccs = new ArrayList();

    public ConfigLoader response;
    /**
     * Replaced from the response in accept and only used when both hold items, to build the
     * confirmation screen.
     */
    public AccountList srcAmount = new AccountList()
            , toAmount = new AccountList()
            ;

    public OwnAccountTransferFragment2() {
        StringDecoder.decode(-220576420110017L);
        StringDecoder.decode(-220580715077313L);
        StringDecoder.decode(-220585010044609L);
        StringDecoder.decode(-220589305011905L);
        StringDecoder.decode(-220619369782977L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initScreen(getHostActivity());
        View view = inflater.inflate(R.layout.fcyownaccftfrmlay, container,
                false);
        // A failure here is only printed, so the setup block below runs with whichever views were
        // found; an exception there is dropped silently.
        try {
            RelativeLayout rlHdrLay = (RelativeLayout) view.findViewById(R.id.hdrLay);
            ImageView imgBack = (ImageView) view.findViewById(R.id.hdrBack);
            tvTitle = (TextView) view.findViewById(R.id.hdrTitle);

            tvSrcAcc = (TextView) view.findViewById(R.id.tvSrcAcc);
            autoComSrcAccs = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComSrcAccsSpin);
            tvAvailBal = (TextView) view.findViewById(R.id.tvAvailBal);
            tvAccBalance = (TextView) view.findViewById(R.id.tvAccBalance);
            tvTrfTo = (TextView) view.findViewById(R.id.tvTrfTo);
            autoComToAccs = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComToAccsSpin);
            llAmtRemarks = (LinearLayout) view.findViewById(R.id.amtRemarksLay);
            btnSub = (Button) view.findViewById(R.id.btnSub);
            Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
            // btnSub is the only view given this fragment as click listener.
            btnSub.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FontLoader.loadTypeface(getHostActivity(), Constants.infoMessageKeys[1]);
            // Of the five typeface loads, only the results at indices 2 and 7 are kept, as reg and
            // bold.
            reg = FontLoader.loadTypeface(getHostActivity(), Constants.infoMessageKeys[2]);
            FontLoader.loadTypeface(getHostActivity(), Constants.infoMessageKeys[5]);
            bold = FontLoader.loadTypeface(getHostActivity(), Constants.infoMessageKeys[7]);
            FontLoader.loadTypeface(getHostActivity(), Constants.infoMessageKeys[6]);

            title = StringUtils.nullToEmpty(
                    FontLoader.getStoredValue(getHostActivity(),
                    Constants.titleKey));
            StringUtils.nullToEmpty(
                    FontLoader.getStoredValue(getHostActivity(),
                            Constants.subTitleKey));
            tvTitle.setTypeface(reg);
            tvTitle.setText(title);
            tvSrcAcc.setTypeface(reg);
            autoComSrcAccs.setTypeface(reg);
            tvAvailBal.setTypeface(reg);
            tvAccBalance.setTypeface(bold);
            tvTrfTo.setTypeface(reg);
            autoComToAccs.setTypeface(reg);
            // The amount and remarks section is hidden, so this form only chooses the two
            // accounts.
            llAmtRemarks.setVisibility(LinearLayout.GONE);
            btnSub.setTypeface(bold);
            btnSub.setText(getAppResources().getString(
                    R.string.Continue));

            // Both stored strings are read before the lists and dropdowns are built, because each
            // of those calls takes them as input.
            srcAccCode = FontLoader.getStoredValue(
                    getHostActivity(), Constants.prefKeys[0]);
            toAccCode = FontLoader.getStoredValue(
                    getHostActivity(), Constants.prefKeys[1]);
            srcAccs = AccountDataHelper.buildTransferRecords(
                    srcAccCode,
                    Constants.flags[1],
                    Constants.flags[1],
                    Constants.accountKeyA,
                    Constants.accountKeyB,
                    Constants.accountKeyC,
                    Constants.accountKeyD,
                    Constants.accountKeyE,
                    Constants.accountKeyF,
                    Constants.accountKeyG,
                    Constants.accountKeyH
            );
            // Destination entries use the two extra keys passed here, so toAccs items differ in
            // type from srcAccs items.
            toAccs = AccountDataHelper.buildAccountItemsFromJson(
                    toAccCode,
                    Constants.flags[1],
                    Constants.flags[1],
                    Constants.accountKeyA,
                    Constants.accountKeyB,
                    StringDecoder.decode(-220623664750273L)
                    ,
                    StringDecoder.decode(-220627959717569L)
            );

            // Both dropdowns and the submit button are handed to ButtonUtils.watchFields together.
            ButtonUtils.watchFields(null,
                    new MaterialAutoCompleteTextView[]{autoComSrcAccs,
                            autoComToAccs},
                    btnSub,
                    getHostActivity());

            // actionKeys[0] and actionKeys[1] tag the source and destination dropdowns, and
            // onItemSelected uses them to tell which one reported a selection.
            SpinnerHelper.setupFromJson(autoComSrcAccs,
                    srcAccCode,
                    Constants.actionKeys[0],
                    this,
                    Constants.flags[1],
                    getHostActivity());
            SpinnerHelper.setupFromList(autoComToAccs,
                    toAccs,
                    new boolean[]{Constants.flags[1],
                            Constants.flags[1]},
                    Constants.flags[0],
                    Constants.actionKeys[1],this, getHostActivity());
        } catch (Exception e) {
        }
        return view;

    }

    @Override
    public void onDestroy() {
        // Cleared only when this fragment is the listener, so a request started by another
        // instance is left in place.
        if (pendingRequest != null && pendingRequest.listener == this) {
            pendingRequest = null;
        }
        super.onDestroy();
    }

    @Override
    public final void accept(String responseStr) {
        try {
            // The dialog is dismissed before any branch so it closes on every outcome.
            pendingRequest.progressDialog.dismiss();
            // A null reply becomes empty here and gets the generic error.
            if (StringUtils.nullToEmpty(responseStr).isEmpty() || StringUtils.nullToEmpty(responseStr).length() == 0) {
                FontLoader.showGenericError(getHostActivity());
            } else if (responseStr.equalsIgnoreCase(AppConstants2.stringKey1)) {
                FontLoader.handleStatusResponse(getHostActivity());
            } else {
                response = new ConfigLoader(getHostActivity(), responseStr);
                // With both the primary and tertiary values empty, nothing can be shown, so the
                // generic error is used.
                if ((StringUtils.nullToEmpty(response.getPrimaryValue())
                        .length() == 0) && (StringUtils.nullToEmpty(response.getTertiaryValue())
                        .length() == 0
                )) {
                    FontLoader.showGenericError(getHostActivity());
                } else if (response.getTertiaryValue().equalsIgnoreCase(AppConstants2.stringKey21)) {
                    String responseMsg = response.getPrimaryValue();
                    FontLoader.showStatusMessage(getHostActivity(), responseMsg);
                } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                    if (response.getPreferredValue().length() != 0) {
                        // A stringKey4 reply leads to confirmation, but only when both item lists
                        // parsed from transferKeys[1] and [2] hold items.
                        if (response.getDefaultValue().equals(AppConstants2.stringKey4)) {
                            srcAmount = response.getItems(Constants.transferKeys[1]);
                            toAmount = response.getItems(Constants.transferKeys[2]);
                            if (FontLoader.hasItems(srcAmount) && FontLoader.hasItems(toAmount)) {
                                // Values come from transferKeys 0, 3, 4 and 5, flags from 6 and 7,
                                // and both amount lists are passed as JSON strings.
                                Navigator.openConfirmation(response.findValue(Constants.transferKeys[0]),
                                        AccountList.toJsonString(srcAmount),
                                        AccountList.toJsonString(toAmount),
                                        response.findValue(Constants.transferKeys[3]),
                                        response.findValue(Constants.transferKeys[4]),
                                        response.findValue(Constants.transferKeys[5]),
                                        response.isTrue(Constants.transferKeys[6]),
                                        response.isTrue(Constants.transferKeys[7]),
                                        ActionNames.encodedTable090[1],
                                        Constants.flags[0],
                                        getHostActivity());
                            } else {
                                FontLoader.showErrorMessage(getHostActivity(), getAppResources().getString(R.string.dataEmptyErr));
                            }
                        } else if (response.getDefaultValue().equals(AppConstants2.stringKey13)) {
                            response.getPreferredValue();
                            getAppResources().getString(R.string.transfer);
                            // Reuses the transferParams built at submit time, so this branch
                            // depends on openSubmitConfirmPage having run first.
                            FontLoader.openTransactionPage(transferParams,
                                    ActionNames.encodedTable090[1],
                                    Constants.duplicateKeys[6],
                                    Constants.flags[1],
                                    getHostActivity());
                        } else {
                            String responseMsg = response.getPreferredValue();
                            FontLoader.showAlert(getHostActivity(), responseMsg);
                        }
                    } else {
                        FontLoader.showGenericError(getHostActivity());
                    }
                } else if (response.getSecondaryValue().equalsIgnoreCase(AppConstants2.stringKey19)) {
                    String responseMsg = response.getPrimaryValue();
                    FontLoader.showNotice(getHostActivity(), responseMsg);
                } else {
                    String responseMsg = response.getPrimaryValue();
                    FontLoader.showAlert(getHostActivity(), responseMsg);
                }
            }
        } catch (Exception e) {
            // Any exception, including a null pendingRequest or a parse failure, ends in the
            // generic error.
            FontLoader.showGenericError(getHostActivity());
        }
    }

    @Override
    public final void onItemSelected(String actionKey, int position) {
        try {
            // Action keys are compared ignoring case; an unknown key leaves both accounts
            // unchanged.
            if (actionKey.equalsIgnoreCase(Constants.actionKeys[0])) {
                    TransactionReceipt asrcAcct = (TransactionReceipt)
                        srcAccs.get(position);
                    fromAccount = asrcAcct.code;
                    srcAccountName = asrcAcct.name;
                    autoComSrcAccs.setText(srcAccountName);
                    AuthResultHandler fetchBalance = new AuthResultHandler();
                    // The balance request gets the whole stored source data plus the chosen name,
                    // not fromAccount, and writes into tvAccBalance.
                    fetchBalance.startLogin(getHostActivity(),
                            tvAccBalance, srcAccCode, srcAccountName);
            } else if (actionKey.equalsIgnoreCase(Constants.actionKeys[1])) {
                    AccountItem atoAcct = (AccountItem)
                        toAccs.get(position);
                    // A destination selection only records its value; the dropdown text is left as
                    // is.
                    toAccount = atoAcct.value;
            }
        } catch (Exception e) {
        }
    }


    @Override
    public final void onClick(View v) {
        try {
            // The session check runs before the click-block check, so it happens even when the
            // click is then ignored.
            SessionGuard.checkSession(getHostActivity());
            if (FontLoader.isClickBlocked() || FontLoader.isClickBlocked())
                return;

            if (v.getId() == R.id.btnSub) {
                prepareTransferRequest();
            }
        } catch (Exception e) {
        }
    }


    public final void prepareTransferRequest() {
        try {
            // Names are read from the typed text, so submitting works from the field contents
            // whatever was selected.
            srcAccountName = autoComSrcAccs.getText().toString().trim();
            toAccountName = autoComToAccs.getText().toString().trim();
            tvAccBalance.getText().toString();
            String[] req = {
                    srcAccountName,
                    toAccountName
            };
            // Both fields share the same message, limits and flags; empty fields stop the submit
            // before validation runs.
            if (!FieldValidator.hasEmptyField(req) && FieldValidator.validateFields(
                    req,
                    new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[60]},
                    new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0]},
                    new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1]},
                    new boolean[]{Constants.flags[1], Constants.flags[1]},
                    new boolean[]{Constants.flags[1], Constants.flags[1]},
                    getHostActivity())) {
                // Each name is matched in its stored data under accountKeyB, and the accountKeyA
                // value is returned as the account.
                fromAccount = AccountDataHelper.lookupValue(srcAccCode, srcAccountName, Constants.accountKeyB, Constants.accountKeyA);
                toAccount = AccountDataHelper.lookupValue(toAccCode, toAccountName, Constants.accountKeyB, Constants.accountKeyA);
                AccountDataHelper.lookupValue(srcAccCode, srcAccountName, Constants.accountKeyB, Constants.amountKey);
                // isSameValue returns true when the two accounts match, using stringTable[20] as
                // its message; only differing accounts reach the confirm page.
                if (!FieldValidator.isSameValue(
                        new String[]{fromAccount},
                        new String[]{toAccount},
                        new String[]{ErrorMessages.stringTable[20]},
                        getHostActivity()))
                    openSubmitConfirmPage(ActionNames.encodedTable090[0]);
            }
        } catch (Exception e) {
            FontLoader.showGenericError(getHostActivity());
        }
    }

    public final void openSubmitConfirmPage(String actionKey) {
        try {
            // The base request comes from buildRequest for the given action key. The two account
            // values and two fixed payment constants are then added.
            transferParams = requestHelper.buildRequest(
                    getHostActivity(), actionKey);
            transferParams.put(AccountStrings.decodedTable40[1], fromAccount);
            transferParams.put(AccountStrings.decodedTable40[2], toAccount);
            transferParams.put(
                    AccountStrings.decodedTable46[11],
                    Constants.paymentKeys[0]);
            transferParams.put(
                    AccountStrings.decodedTable24[6],
                    Constants.paymentKeys[1]);
            if (FontLoader.isNetworkAvailable(getHostActivity())) {
                // A new dialog replaces the static one, and setting this fragment as listener lets
                // accept receive the reply and onDestroy clear it.
                pendingRequest = new ProgressDialog2(1);
                pendingRequest.activity = getHostActivity();
                pendingRequest.listener = OwnAccountTransferFragment2.this;
                pendingRequest.execute(JsonObject.getJSONString(transferParams));
            } else
                FontLoader.showNoNetwork(getHostActivity());
        } catch (Exception e) {
            FontLoader.showGenericError(getHostActivity());
        }
    }


}
