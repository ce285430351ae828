/*
 * One TextWatcher type drives input handling for seven screens, with kind choosing which screen's
 * branch runs. All work happens in afterTextChanged; the other two callbacks return immediately.
 * Most branches copy the current field text into the target screen's state, then act when the text
 * reaches a length taken from ConfigTables. That action can hide the keyboard, verify a
 * beneficiary, validate and submit a PIN, enable a submit button or filter a contact list. Each
 * branch reads its field from the screen object rather than from the Editable argument, except the
 * limit branch's empty check.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.application.GlobalClass;
import com.jalretix.postlogin.mb.ft.TransferPhoneBookContactDetails;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.samebank.SameBankEditBeneficiary;
import com.jalretix.postlogin.mb.othserv.stndord.stndordconfm.StandingOrderPinConfirm;
import com.jalretix.postlogin.mb.profile.cusservlimits.TransactionsLimitChange;
import com.jalretix.postlogin.mb.scanpay.ScanAndPayMain;
import com.jalretix.postlogin.mb.settings.confirm.SettingsPinConfirm;

import java.util.Locale;

public final class ViewTextWatcher implements TextWatcher {
    /**
     * Values 0 to 5 pick a named screen. Any other value falls through to the contact-search
     * branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen branch casts to. A mismatch throws
     * ClassCastException on the first edit.
     */
    public final Object target;

    public ViewTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                SameBankEditBeneficiary samebankeditbeneficiary = (SameBankEditBeneficiary) this.target;
                // The trimmed number is stored on every change, not only at full length, so
                // accountNo always mirrors the latest input.
                samebankeditbeneficiary.accountNo = samebankeditbeneficiary.benAccInput.getText().toString().trim();
                // Unlike cases 1 and 2, this uses limitsTen3[1]. Reaching that length only hides
                // the keyboard; nothing else changes.
                if (samebankeditbeneficiary.accountNo.length() == ConfigTables.limitsTen3[1]) {
                    KeyboardHelper.hideKeyboard(samebankeditbeneficiary.currentActivity);
                    return;
                }
                return;
            case 1:
                SameBankFragment sameBankFragment = (SameBankFragment) this.target;
                String trim = sameBankFragment.benAccountInput.getText().toString().trim();
                sameBankFragment.benAccountNo = trim;
                // Any other length resets the verified name fields. Reaching the exact length
                // verifies at once, so deleting and retyping a character verifies again.
                if (trim.length() != ConfigTables.limitsTen4[1]) {
                    sameBankFragment.benNameInput.setText(StringDecoder.decode(-220013779394241L));
                    sameBankFragment.nickNameInput.setText(StringDecoder.decode(-220018074361537L));
                    return;
                } else {
                    KeyboardHelper.hideKeyboard(sameBankFragment.getHostActivity());
                    // Verification runs after the keyboard is hidden, each time the exact length
                    // is reached.
                    sameBankFragment.verifyBeneficiary();
                    return;
                }
            case 2:
                ScanAndPayMain scanandpaymain = (ScanAndPayMain) this.target;
                String accountNumber = scanandpaymain.edtBenAcc.getText().toString().trim();
                scanandpaymain.selectedAccount = accountNumber;
                // This is the same limit as case 1. At full length the branch stops after hiding
                // the keyboard and keeps the resolved fields.
                if (accountNumber.length() == ConfigTables.limitsTen4[1]) {
                    KeyboardHelper.hideKeyboard(scanandpaymain.activity);
                    return;
                }
                // flags[1] decides below whether the account field itself is cleared and
                // refocused, or only the beneficiary name.
                boolean z = ResourceKeys.flags[1];
                try {
                    // Any length other than the full one hides the destination-account widgets and
                    // blanks the resolved name. This keeps a stale lookup from showing against a
                    // changed number.
                    scanandpaymain.tvToAcc.setVisibility(View.GONE);
                    scanandpaymain.spinnerAccounts.setVisibility(View.GONE);
                    scanandpaymain.tvBenfName.setText(StringDecoder.decode(-253351315545793L));
                    scanandpaymain.spinnerAccounts.setText(StringDecoder.decode(-253355610513089L));
                    scanandpaymain.submitButtonsLayout.setVisibility(View.VISIBLE);
                    // Re-links the account field to the verify button through FormFieldHelper on
                    // every such change.
                    FormFieldHelper.watchFields(new TextInputEditText[]{scanandpaymain.edtBenAcc}, null, scanandpaymain.btnVerify, scanandpaymain);
                    if (z) {
                        FieldClearer.clearTexts(new TextInputEditText[]{scanandpaymain.edtBenAcc, scanandpaymain.edtBenfName});
                        FocusHelper.focusInput(scanandpaymain.edtBenAcc);
                    } else {
                        FieldClearer.clearTexts(new TextInputEditText[]{scanandpaymain.edtBenfName});
                    }
                    ViewAnimator.applyFormStateChecked(scanandpaymain.linearLayoutEnterBenficiaryAcc, new TextInputEditText[]{scanandpaymain.edtBenAcc, scanandpaymain.edtBenfName}, null, scanandpaymain.commonButtonsLayout, ResourceKeys.flags[1], scanandpaymain);
                    // Set visible a second time after applyFormStateChecked. The submit buttons
                    // therefore end up visible whatever that call did, unless an exception skipped
                    // this line.
                    scanandpaymain.submitButtonsLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                return;
            case 3:
                SettingsPinConfirm settingspinconfirm = (SettingsPinConfirm) this.target;
                // The length check uses the untrimmed text, so spaces count toward the limit. The
                // PIN is trimmed before validation, where the min and max lengths apply.
                settingspinconfirm.pinText = settingspinconfirm.pinView.getText().toString();
                if (settingspinconfirm.pinText.length() == ConfigTables.limitsFour[1]) {
                    try {
                        settingspinconfirm.pinText = settingspinconfirm.pinView.getText().toString().trim();
                        KeyboardHelper.hideKeyboard(settingspinconfirm);
                        // The arrays run in parallel with one entry per field; here there is a
                        // single PIN field.
                        String[] pins = {settingspinconfirm.pinText};
                        String[] types = {ConfigTables.stringTable[14]};
                        int[] minLengths = {ConfigTables.limitsFour[0]};
                        int[] maxLengths = {ConfigTables.limitsFour[1]};
                        // The same flag fills both boolean arrays given to validateFields.
                        boolean flag = ResourceKeys.flags[1];
                        // Submission happens only when validation passes; otherwise the PIN view
                        // is marked invalid and nothing is sent.
                        if (FieldValidator.validateFields(pins, types, minLengths, maxLengths, new boolean[]{flag}, new boolean[]{flag}, settingspinconfirm)) {
                            settingspinconfirm.submitRequest(settingspinconfirm.sessionKey);
                        } else {
                            FieldClearer.markInvalid(settingspinconfirm.pinView, settingspinconfirm);
                        }
                        return;
                    } catch (Exception e) {
                        // errors are swallowed; only static state is read here
                        String[] strArr = DialogUtils.encodedStringArray;
                        try {
                            String str = AppConstants2.primaryKey;
                        } catch (Exception e1) {
                        }
                        return;
                    }
                }
                return;
            case 4:
                StandingOrderPinConfirm standingorderpinconfirm = (StandingOrderPinConfirm) this.target;
                standingorderpinconfirm.pinInput = standingorderpinconfirm.pinView.getText().toString();
                // Mirrors case 3 with the same limits and validation, but a valid PIN calls
                // sendRequest with the account number.
                if (standingorderpinconfirm.pinInput.length() == ConfigTables.limitsFour[1]) {
                    try {
                        standingorderpinconfirm.pinInput = standingorderpinconfirm.pinView.getText().toString().trim();
                        KeyboardHelper.hideKeyboard(standingorderpinconfirm);
                        String[] pins = {standingorderpinconfirm.pinInput};
                        String[] types = {ConfigTables.stringTable[14]};
                        int[] minLengths = {ConfigTables.limitsFour[0]};
                        int[] maxLengths = {ConfigTables.limitsFour[1]};
                        boolean flag = ResourceKeys.flags[1];
                        if (FieldValidator.validateFields(pins, types, minLengths, maxLengths, new boolean[]{flag}, new boolean[]{flag}, standingorderpinconfirm)) {
                            standingorderpinconfirm.sendRequest(standingorderpinconfirm.accountNumber);
                        } else {
                            FieldClearer.markInvalid(standingorderpinconfirm.pinView, standingorderpinconfirm);
                        }
                        return;
                    } catch (Exception e2) {
                        // errors are swallowed; only static state is read here
                        String[] strArr = DialogUtils.encodedStringArray;
                        try {
                            String str = AppConstants2.primaryKey;
                        } catch (Exception e1) {
                        }
                        return;
                    }
                }
                return;
            case 5:
                // Empty text leaves the submit button in whatever state it already had.
                if (editable.toString().length() != 0) {
                    TransactionsLimitChange transactionslimitchange = (TransactionsLimitChange) this.target;
                    // The amount is re-read from amountInput and trimmed, rather than taken from
                    // the Editable.
                    transactionslimitchange.currentAmount = StringUtils.toDouble(transactionslimitchange.amountInput.getText().toString().trim());
                    // Only an amount strictly above maxAmount gets flags[1]. With maxAmount 500,
                    // entering 500 gives flags[0] and 500.01 gives flags[1].
                    if (transactionslimitchange.currentAmount > transactionslimitchange.maxAmount) {
                        FormFieldHelper.setButtonEnabled(transactionslimitchange.submitButton, ResourceKeys.flags[1]);
                        return;
                    } else {
                        FormFieldHelper.setButtonEnabled(transactionslimitchange.submitButton, ResourceKeys.flags[0]);
                        return;
                    }
                }
                return;
            default:
                TransferPhoneBookContactDetails transferphonebookcontactdetails = (TransferPhoneBookContactDetails) this.target;
                // Matching is case-insensitive, because both the query and each contact field are
                // lowercased with the default locale.
                String lowerCase = transferphonebookcontactdetails.searchEdit.getText().toString().toLowerCase(Locale.getDefault());
                try {
                    String query = lowerCase.toLowerCase(Locale.getDefault());
                    // A fresh list is built on every change, so results from the previous query
                    // never accumulate.
                    transferphonebookcontactdetails.contactsCache = new BracketedList();
                    if (query.length() == 0) {
                        new GlobalClass();
                        // An empty query shows the whole shared data store instead of filtering.
                        transferphonebookcontactdetails.contactsCache = GlobalClass.dataStore;
                    } else {
                        for (int i = 0; i < transferphonebookcontactdetails.contactsData.size(); i++) {
                            // Each raw entry is re-parsed on every keystroke. contactStore holds
                            // the last entry parsed when the loop ends.
                            transferphonebookcontactdetails.contactStore = (JsonObject) transferphonebookcontactdetails.syncHolder.parse(StringUtils.toTrimmedString(transferphonebookcontactdetails.contactsData.get(i)));
                            // Substring match on the field at ResourceKeys.indexes[1]; for
                            // example, the query "an" matches "Mango". nullToEmpty makes a missing
                            // field match nothing instead of throwing.
                            if (StringUtils.nullToEmpty(StringUtils.toTrimmedString(transferphonebookcontactdetails.contactStore.get(ResourceKeys.indexes[1]))).toLowerCase(Locale.getDefault()).contains(query)) {
                                transferphonebookcontactdetails.contactsCache.add(transferphonebookcontactdetails.contactStore);
                            }
                        }
                    }
                    RecyclerView recyclerView = transferphonebookcontactdetails.detailsRecycler;
                    ListView listView = transferphonebookcontactdetails.contactList;
                    AccountList bracketedList = transferphonebookcontactdetails.contactsCache;
                    bracketedList.getClass();
                    // The list views are rebuilt from the formatted filtered list after every
                    // change.
                    DialogUtils.setupFilterableList(recyclerView, listView, BracketedList.formatList(bracketedList), transferphonebookcontactdetails.lookupKey, ResourceKeys.flags[0], transferphonebookcontactdetails);
                    return;
                } catch (Exception e3) {
                    // errors are swallowed; only static state is read here
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e1) {
                    }
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return;
        }
    }
}
