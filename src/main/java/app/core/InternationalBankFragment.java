/*
 * Runs a once-off international bank transfer form in which choosing a country fills the bank
 * dropdown, choosing a bank fills the currency dropdown, and choosing a currency reveals the
 * beneficiary and address sub-form. The constructor keeps the bank, country and currency catalogs
 * only as formatted strings, and onSpinnerItemSelected parses them again at each choice.
 * onCreateView binds and styles the views, then loadFormData fills the source account, reason,
 * debit-from and country dropdowns from stored preferences. The submit button leads to submitForm,
 * which validates and resolves codes before sendTransfer posts the request on the static
 * NetworkTask. The reply comes back through accept, which turns it into a dialog or the transfer
 * preview screen.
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
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Serves as its own callback for three sources: accept receives the network reply,
 * onSpinnerItemSelected receives dropdown choices tagged by spinner, and onClick receives the
 * header back and submit taps.
 */
public final class InternationalBankFragment extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {

    /**
     * Static, so it is shared by every instance, and each sendTransfer replaces it. accept
     * dismisses this task's progress dialog, so accept depends on a sendTransfer call having
     * stored a task here first.
     */
    public static NetworkTask networkTask;
    public MaterialAutoCompleteTextView debitFromSpinner;
    public TextView titleView;
    public TextView amountLabel;
    public MaterialAutoCompleteTextView bankSpinner;
    public TextView countryLabel;
    public TextView currencyLabel;
    public LinearLayout reasonsLayout;
    public TextView remarksLabel;
    public TextView reasonLabel;
    public MaterialAutoCompleteTextView reasonSpinner;
    public TextView selectedSourceAccountView;
    public TextView sourceAccountTypeView;
    public TextView changeView;
    public TextInputEditText beneficiaryAccountInput;
    public TextView beneficiaryNameLabel;
    public TextInputEditText beneficiaryNameInput;
    public TextView beneficiaryAccountLabel;
    public TextView bankLabel;
    public TextInputEditText amountInput;
    public TextInputEditText remarksInput;
    public Button submitButton;
    public MaterialAutoCompleteTextView countrySpinner;
    public LinearLayout subFormLayout;
    public TextView debitFromLabel;
    public TextInputEditText senderNarrativeTwoInput;
    public TextView cityLabel;
    public TextView streetLabel;
    public TextView availableBalanceLabel;
    public TextInputEditText streetInput;
    public TextView addressLabel;
    public TextInputEditText paymentDetailsInput;
    public TextInputEditText cityInput;
    public TextView sourceAccountLabel;
    public TextView senderNarrativeOneLabel;
    public TextInputEditText senderNarrativeOneInput;
    public TextView senderNarrativeTwoLabel;
    public MaterialAutoCompleteTextView currencySpinner;
    public Typeface regularTypeface;
    public TextView paymentDetailsLabel;
    public TextInputEditText addressInput;
    public TextView accountBalanceView;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    /**
     * Holds the request last built by sendTransfer, which the DUPLICATE branch of accept hands
     * back to the duplicate-transaction dialog.
     */
    public JsonObject request;
    /**
     * Holds the parsed form of the latest server reply and is replaced on each accept call that
     * gets past the empty and timeout checks.
     */
    public ConfigLoader configLoader;
    public Typeface boldTypeface;
    /**
     * Starts from a decoded default and is replaced in onCreateView by the interBank string before
     * being shown in the header.
     */
    public String title = StringDecoder.decode(-211599938461377L);
    /**
     * Set from the chosen country's entry in countriesJson when a country is picked, and sent in
     * the request under itemKeys[37].
     */
    public String countryCode = StringDecoder.decode(-211604233428673L);
    /**
     * Set from the chosen currency's entry in currenciesJson when a currency is picked, and sent
     * under requestKeys[23].
     */
    public String currencyCode = StringDecoder.decode(-211608528395969L);
    public String currencyName;
    /**
     * Set when a bank is picked, by looking up the chosen bank's name in banksJson and taking its
     * itemKeys[34] value.
     */
    public String bankCode;
    public String sourceAccountNumber;
    public String sourceAccountId;
    public String sourceAccountDetail;
    public String debitFrom;
    public String beneficiaryAccount;
    public String beneficiaryName;
    public String beneficiaryDisplayName;
    public String bankName;
    public String street;
    public String city;
    public String paymentDetails;
    public String senderNarrativeOne;
    public String senderNarrativeTwo;
    public String amount;
    public String remarks;
    public String reason;
    public String reasonCode;
    public String address;
    public String sourceAccountsJson;
    public String debitFromJson;
    public String selectedAccountInfo;
    /**
     * Together with secondResultList, filled only on a SUCCESS reply. Both must be non-empty
     * before the preview screen opens.
     */
    public BracketedList firstResultList;
    public BracketedList secondResultList;
    /**
     * Reason catalog read from preferences in loadFormData. submitForm searches it again to turn
     * the chosen reason name into reasonCode.
     */
    public String reasonsJson;
    /**
     * Together with the next two strings, these hold the constructor's catalogs in formatted form.
     * Each dropdown choice parses them again rather than keeping parsed copies.
     */
    public String banksJson;
    public String countriesJson;
    public String currenciesJson;
    public String accountBalance;
    /**
     * onSpinnerItemSelected uses the selection index directly as an index into this list. It must
     * therefore be the same list most recently bound to bankSpinner, which is why it is cleared
     * and refilled in place.
     */
    public final ArrayList bankItems;
    /**
     * Not final because loadCountries assigns a new list. That list is the one bound to
     * countrySpinner, so country indexes line up with it.
     */
    public ArrayList countryItems;
    /**
     * Cleared and refilled on each bank choice and bound to currencySpinner, so a currency index
     * from onSpinnerItemSelected indexes this list.
     */
    public final ArrayList currencyItems;
    /**
     * Produces the base request object in sendTransfer, before the form fields are added to it.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * Holds the value resolved from sourceAccountDetail in submitForm. It is passed to
     * sendTransfer, which builds the base request with it.
     */
    public String resolvedSourceAccount;

    /**
     * Assigns decoded defaults to the string fields first, then overwrites the three catalog
     * strings with the formatted lists. Only the formatted string form of banks, countries and
     * currencies is kept.
     */
    public InternationalBankFragment(BracketedList banks, BracketedList countries, BracketedList currencies) {
        StringDecoder.decode(-211612823363265L);
        this.currencyName = StringDecoder.decode(-211617118330561L);
        this.bankCode = StringDecoder.decode(-211621413297857L);
        this.sourceAccountNumber = StringDecoder.decode(-211625708265153L);
        this.sourceAccountId = StringDecoder.decode(-211630003232449L);
        this.sourceAccountDetail = StringDecoder.decode(-211634298199745L);
        this.debitFrom = StringDecoder.decode(-211638593167041L);
        this.beneficiaryAccount = StringDecoder.decode(-211642888134337L);
        this.beneficiaryName = StringDecoder.decode(-211647183101633L);
        this.beneficiaryDisplayName = StringDecoder.decode(-211651478068929L);
        this.bankName = StringDecoder.decode(-211655773036225L);
        StringDecoder.decode(-211660068003521L);
        StringDecoder.decode(-211664362970817L);
        this.street = StringDecoder.decode(-211668657938113L);
        this.city = StringDecoder.decode(-211672952905409L);
        this.paymentDetails = StringDecoder.decode(-211677247872705L);
        this.senderNarrativeOne = StringDecoder.decode(-211681542840001L);
        this.senderNarrativeTwo = StringDecoder.decode(-211685837807297L);
        this.amount = StringDecoder.decode(-211690132774593L);
        this.remarks = StringDecoder.decode(-211694427741889L);
        this.reason = StringDecoder.decode(-211698722709185L);
        this.reasonCode = StringDecoder.decode(-211703017676481L);
        this.address = StringDecoder.decode(-211707312643777L);
        StringDecoder.decode(-211711607611073L);
        this.sourceAccountsJson = StringDecoder.decode(-211715902578369L);
        this.debitFromJson = StringDecoder.decode(-211720197545665L);
        StringDecoder.decode(-211724492512961L);
        this.selectedAccountInfo = StringDecoder.decode(-211728787480257L);
        this.firstResultList = new BracketedList();
        this.secondResultList = new BracketedList();
        this.reasonsJson = StringDecoder.decode(-211733082447553L);
        new ArrayList<>();
        this.banksJson = StringDecoder.decode(-211737377414849L);
        this.countriesJson = StringDecoder.decode(-211741672382145L);
        this.currenciesJson = StringDecoder.decode(-211745967349441L);
        this.accountBalance = StringDecoder.decode(-211750262316737L);
        this.bankItems = new ArrayList<>();
        this.countryItems = new ArrayList<>();
        this.currencyItems = new ArrayList<>();
        this.requestBuilder = new RemoteMessageData();
        this.resolvedSourceAccount = StringDecoder.decode(-211754557284033L);
        // These assignments replace the catalog values set a few lines earlier. From here on, the
        // rest of the class reads and parses only the formatList output.
        this.banksJson = BracketedList.formatList(banks);
        this.countriesJson = BracketedList.formatList(countries);
        this.currenciesJson = BracketedList.formatList(currencies);
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The three lists are
     * then not given; the host screen opens its first tab again.
     */
    public InternationalBankFragment() {
        // Passes null for all three catalogs, so the catalog strings become whatever formatList
        // returns for null.
        this(null, null, null);
    }

    /**
     * Checks run in a fixed order: an empty reply, then a timeout marker, then both primary and
     * tertiary values empty, then an ALERT tertiary value. After that it checks logout or plain
     * messages, a missing preferred value, and finally the SUCCESS, DUPLICATE or other default
     * values. The first check that matches decides which dialog or screen appears.
     */
    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed before any branch runs, so it closes whatever the reply is.
            // If no task was ever stored, the dereference throws and the catch below shows the
            // server error dialog.
            InternationalBankFragment.networkTask.progressDialog.dismiss();

            // A null reply counts as empty through nullToEmpty, and goes to the server error
            // dialog at the outer else.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(ResponseCodes.TIMEOUT)) {
                    DialogUtils.showTimeoutError(getHostActivity());
                } else {
                    // The reply is parsed only after the timeout check, so a timeout marker is
                    // never handed to ConfigLoader.
                    this.configLoader = new ConfigLoader(getHostActivity(), response);
                    // Both values must be empty to count as a server error. A reply with an empty
                    // primary value but a non-empty tertiary value goes on to the ALERT check.
                    if (ParseUtils.nullToEmpty(this.configLoader.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.configLoader.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                    } else if (this.configLoader.getTertiaryValue().equalsIgnoreCase(ResponseCodes.ALERT)) {
                        String primaryValue = this.configLoader.getPrimaryValue();
                        DialogUtils.showAlertDialog(getHostActivity(), primaryValue);
                    } else {
                        // Result handling below is reached only when the default value is
                        // non-empty and the secondary value is empty. A reply with default value
                        // empty, or with any secondary value, ends here in a logout or success
                        // message built from the primary value.
                        if (this.configLoader.getDefaultValue().length() == 0 || this.configLoader.getSecondaryValue().length() != 0) {
                            if (this.configLoader.getSecondaryValue().equalsIgnoreCase(ResponseCodes.LOGOUT)) {
                                String primaryValue2 = this.configLoader.getPrimaryValue();
                                DialogUtils.showLogoutDialog(getHostActivity(), primaryValue2);
                            } else {
                                String primaryValue3 = this.configLoader.getPrimaryValue();
                                DialogUtils.showSuccessDialog(getHostActivity(), primaryValue3);
                            }
                        } else {
                            // Even with a default value present, an empty preferred value is
                            // treated as a server error before the default value is compared.
                            if (this.configLoader.getPreferredValue().length() == 0) {
                                DialogUtils.showServerErrorDialog(getHostActivity());
                            } else {
                                // The comparison with SUCCESS uses equals, which is
                                // case-sensitive. The earlier checks against ALERT and LOGOUT
                                // ignore case.
                                if (this.configLoader.getDefaultValue().equals(ResponseCodes.SUCCESS)) {
                                    ConfigLoader loader = this.configLoader;
                                    String[] resultKeys = ResourceKeys.resultKeys;
                                    // resultKeys[1] and resultKeys[2] name the two lists that the
                                    // preview needs. Indexes 0 and 3 to 7 supply the single values
                                    // and the two flags passed next.
                                    this.firstResultList = loader.getItems(resultKeys[1]);
                                    this.secondResultList = this.configLoader.getItems(resultKeys[2]);
                                    // If either list is empty, the preview does not open and the
                                    // dataEmptyErr text is shown instead.
                                    if (DialogUtils.isNonEmpty(this.firstResultList) && DialogUtils.isNonEmpty(this.secondResultList)) {
                                        String findValue = this.configLoader.findValue(resultKeys[0]);
                                        String formatList = BracketedList.formatList(this.firstResultList);
                                        // The preview gets both lists back in formatted string
                                        // form, together with sourceAccountDetail resolved through
                                        // resolveAlternate with resolverKeys[6].
                                        ActivityNavigator.startFundsTransferPreview(findValue, formatList, BracketedList.formatList(this.secondResultList), this.configLoader.findValue(resultKeys[3]),
                                                this.configLoader.findValue(resultKeys[4]), this.configLoader.findValue(resultKeys[5]),
                                                this.configLoader.isTrue(resultKeys[6]), this.configLoader.isTrue(resultKeys[7]),
                                                ValueResolver2.resolveAlternate(JsonKeys.resolverKeys[6], this.sourceAccountDetail), ResourceKeys.flags[0], getHostActivity());
                                    } else {
                                        String string = getHostResources().getString(R.string.dataEmptyErr);
                                        DialogUtils.showTypefaceText(getHostActivity(), string);
                                    }
                                } else if (this.configLoader.getDefaultValue().equals(ResponseCodes.DUPLICATE)) {
                                    // Hands the request that sendTransfer stored to the
                                    // duplicate-transaction dialog. This branch therefore relies
                                    // on this.request being set by the same send that produced the
                                    // reply.
                                    this.configLoader.getPreferredValue();
                                    JsonObject pendingRequest = this.request;
                                    getHostResources().getString(R.string.transfer);
                                    DialogUtils.showDuplicateTrxDialog(pendingRequest, ValueResolver2.resolveAlternate(JsonKeys.resolverKeys[6], this.sourceAccountDetail),
                                            ResourceKeys.duplicateDialogArgs[0], ResourceKeys.flags[0], getHostActivity());
                                } else {
                                    // Any other default value is shown to the user as the
                                    // preferred value's text, in the success dialog.
                                    String preferredValue = this.configLoader.getPreferredValue();
                                    DialogUtils.showSuccessDialog(getHostActivity(), preferredValue);
                                }
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(getHostActivity());
            }
        } catch (Exception e) {
            // Any exception raised while reading the reply, such as a failed list read or a null
            // value, ends in the generic server error dialog.
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    @Override
    public final void onSpinnerItemSelected(String str, int i) {
        try {
            String[] tags = ResourceKeys.spinnerTags;
            if (str.equalsIgnoreCase(tags[13])) {
                // A country was picked: offer the banks of the selected country
                this.bankSpinner.setText(StringDecoder.decode(-211767442185921L));
                // Clearing the currency text and hiding its row, along with the sub-form, forces a
                // new bank and currency choice after any change of country.
                this.currencySpinner.setText(StringDecoder.decode(-211771737153217L));
                this.bankLabel.setVisibility(View.VISIBLE);
                this.bankSpinner.setVisibility(View.VISIBLE);
                this.currencyLabel.setVisibility(View.GONE);
                this.currencySpinner.setVisibility(View.GONE);
                this.subFormLayout.setVisibility(View.GONE);
                // Beneficiary and address inputs are emptied so details typed for another country
                // are not sent.
                clearFormFields();
                String selectedName = ((AccountItem) this.countryItems.get(i)).displayName;
                String[] keys = JsonKeys.itemKeys;
                // Finds the countriesJson entry whose keys[5] value equals the chosen display
                // name, and takes its keys[34] value as the country code.
                this.countryCode = AccountDataHelper.lookupValue(this.countriesJson, selectedName, keys[5], keys[34]);

                this.bankItems.clear();
                // The stored catalog string is parsed again on each choice. A bank entry missing
                // keys[35] makes get or toString throw, which abandons the rest of this branch
                // through the outer catch.
                BracketedList banks = ParseUtils.parseObject(this.banksJson);
                // The loop runs over the selected country item only. A bank is added when that
                // item's parentId equals the bank's keys[35] value.
                for (int countryIndex = i; countryIndex < i + 1; countryIndex++) {
                    for (int bankIndex = 0; bankIndex < banks.size(); bankIndex++) {
                        JsonObject bank = (JsonObject) banks.get(bankIndex);
                        String parent = bank.get(keys[35]).toString();
                        // For example, if the chosen country item's parentId is "K", every bank
                        // whose keys[35] value equals "K", ignoring case, is added. Banks with any
                        // other value are skipped.
                        if (((AccountItem) this.countryItems.get(countryIndex)).parentId.equalsIgnoreCase(parent)) {
                            this.bankItems.add(new AccountItem(bank.get(keys[34]).toString(), bank.get(keys[5]).toString(),
                                    bank.get(keys[35]).toString(), ""));
                        }
                    }
                }
                boolean[] flags = ResourceKeys.flags;
                boolean flag = flags[1];
                // The bank dropdown is tagged spinnerTags[0], so a bank choice comes back into the
                // tags[0] branch below.
                SpinnerHelper.bindItems(this.bankSpinner, this.bankItems, new boolean[]{flag, flag}, flags[0], ResourceKeys.spinnerTags[0], this, getHostActivity());
            } else if (str.equalsIgnoreCase(tags[0])) {
                // A bank was picked: offer the currencies of the selected bank
                this.currencySpinner.setText(StringDecoder.decode(-211776032120513L));
                this.currencyLabel.setVisibility(View.VISIBLE);
                this.currencySpinner.setVisibility(View.VISIBLE);
                this.subFormLayout.setVisibility(View.GONE);
                clearFormFields();
                String selectedName = ((AccountItem) this.bankItems.get(i)).displayName;
                String[] keys = JsonKeys.itemKeys;
                // The lookup works the same way as for countries, matching the bank's keys[5] name
                // and taking keys[34] as the bank code.
                this.bankCode = AccountDataHelper.lookupValue(this.banksJson, selectedName, keys[5], keys[34]);

                this.currencyItems.clear();
                BracketedList currencies = ParseUtils.parseObject(this.currenciesJson);
                for (int bankIndex = i; bankIndex < i + 1; bankIndex++) {
                    for (int currencyIndex = 0; currencyIndex < currencies.size(); currencyIndex++) {
                        JsonObject currency = (JsonObject) currencies.get(currencyIndex);
                        // Starts from a decoded default so that a currency without a readable
                        // itemKeys[36] value is compared with that default, rather than ending the
                        // loop the way a bank without keys[35] does.
                        String parent = StringDecoder.decode(-211780327087809L);
                        try {
                            parent = currency.get(JsonKeys.itemKeys[36]).toString();
                        } catch (Exception e) {}
                        // A currency is offered only when its itemKeys[36] value matches the
                        // chosen bank item's parentId, ignoring case.
                        if (((AccountItem) this.bankItems.get(bankIndex)).parentId.equalsIgnoreCase(parent)) {
                            String[] itemKeys = JsonKeys.itemKeys;
                            this.currencyItems.add(new AccountItem(currency.get(itemKeys[34]).toString(), currency.get(itemKeys[5]).toString(),
                                    StringDecoder.decode(-211784622055105L), ""));
                        }
                    }
                }
                boolean[] flags = ResourceKeys.flags;
                boolean flag = flags[1];
                // Tagging the currency dropdown spinnerTags[14] routes its choice to the final
                // branch, which reveals the sub-form.
                SpinnerHelper.bindItems(this.currencySpinner, this.currencyItems, new boolean[]{flag, flag}, flags[0], ResourceKeys.spinnerTags[14], this, getHostActivity());
            } else if (str.equalsIgnoreCase(tags[14])) {
                // The sub-form becomes visible only after a currency is chosen. Its inputs are
                // emptied again so a change of currency starts from blank fields.
                this.subFormLayout.setVisibility(View.VISIBLE);
                clearFormFields();
                String selectedName = ((AccountItem) this.currencyItems.get(i)).displayName;
                String[] keys = JsonKeys.itemKeys;
                this.currencyCode = AccountDataHelper.lookupValue(this.currenciesJson, selectedName, keys[5], keys[34]);
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        DialogUtils.initializeApp(getHostActivity());
        View inflate = layoutInflater.inflate(R.layout.internationalbankonceofffrmlay, viewGroup, false);
        try {
            ImageView imageView = (ImageView) inflate.findViewById(R.id.hdrBack);
            this.titleView = (TextView) inflate.findViewById(R.id.hdrTitle);

            this.countryLabel = (TextView) inflate.findViewById(R.id.tvCountry);
            this.countrySpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComCountryNamesSpin);
            this.bankLabel = (TextView) inflate.findViewById(R.id.tvBank);
            this.bankSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComBankNamesSpin);
            this.currencyLabel = (TextView) inflate.findViewById(R.id.tvCurrency);
            this.currencySpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComCurrencysSpin);
            this.amountLabel = (TextView) inflate.findViewById(R.id.tvAmt);
            this.remarksLabel = (TextView) inflate.findViewById(R.id.tvRemarks);

            this.reasonsLayout = (LinearLayout) inflate.findViewById(R.id.reasonsLay);
            this.reasonLabel = (TextView) inflate.findViewById(R.id.tvReason);
            this.reasonSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComReasonsSpin);

            this.sourceAccountTypeView = (TextView) inflate.findViewById(R.id.tvSrcAccType);
            this.selectedSourceAccountView = (TextView) inflate.findViewById(R.id.tvSelSrcAccNo);
            this.changeView = (TextView) inflate.findViewById(R.id.change);
            this.beneficiaryNameLabel = (TextView) inflate.findViewById(R.id.tvBenName);
            this.beneficiaryNameInput = (TextInputEditText) inflate.findViewById(R.id.edtBenName);
            this.beneficiaryAccountLabel = (TextView) inflate.findViewById(R.id.tvBenAccNo);
            this.beneficiaryAccountInput = (TextInputEditText) inflate.findViewById(R.id.edtBenAcc);
            this.amountInput = (TextInputEditText) inflate.findViewById(R.id.edtAmount);

            this.remarksInput = (TextInputEditText) inflate.findViewById(R.id.edtRemarks);
            this.submitButton = (Button) inflate.findViewById(R.id.btnSub);

            this.subFormLayout = (LinearLayout) inflate.findViewById(R.id.laySubForm);
            this.debitFromLabel = (TextView) inflate.findViewById(R.id.tvDebitFrom);
            this.debitFromSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComDebitFromSpin);
            this.availableBalanceLabel = (TextView) inflate.findViewById(R.id.tvAvailBal);
            this.accountBalanceView = (TextView) inflate.findViewById(R.id.tvAccBalance);
            this.sourceAccountLabel = (TextView) inflate.findViewById(R.id.tvSrcAcc);
            this.sourceAccountSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComSrcAccsSpin);
            this.addressLabel = (TextView) inflate.findViewById(R.id.tvAddress);
            this.addressInput = (TextInputEditText) inflate.findViewById(R.id.edtAddress);
            this.streetLabel = (TextView) inflate.findViewById(R.id.tvStreet);
            this.streetInput = (TextInputEditText) inflate.findViewById(R.id.edtStreet);
            this.cityLabel = (TextView) inflate.findViewById(R.id.tvCity);
            this.cityInput = (TextInputEditText) inflate.findViewById(R.id.edtCity);

            this.paymentDetailsLabel = (TextView) inflate.findViewById(R.id.tvPaymentDetails);
            this.paymentDetailsInput = (TextInputEditText) inflate.findViewById(R.id.edtPaymentDetails);
            this.senderNarrativeOneLabel = (TextView) inflate.findViewById(R.id.tvSenderNarrativeOne);
            this.senderNarrativeOneInput = (TextInputEditText) inflate.findViewById(R.id.edtSenderNarrativeOne);
            this.senderNarrativeTwoLabel = (TextView) inflate.findViewById(R.id.tvSenderNarrativeTwo);
            this.senderNarrativeTwoInput = (TextInputEditText) inflate.findViewById(R.id.edtSenderNarrativeTwo);
            // Resolved but not referenced after this point.
            LinearLayout recentLayout = (LinearLayout) inflate.findViewById(R.id.recentTrxLay);

            // Only the header back icon and the submit button are wired, and onClick tells them
            // apart by view id.
            inflate.findViewById(R.id.hdrBack).setOnClickListener(this);
            inflate.findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] fontPaths = ResourceKeys.fontPaths;
            DialogUtils.loadTypeface(getHostActivity(), fontPaths[1]);
            DialogUtils.loadTypeface(getHostActivity(), fontPaths[5]);
            // Of the typefaces loaded here, only fontPaths[2] and fontPaths[7] are kept, as the
            // regular and bold faces used below.
            this.regularTypeface = DialogUtils.loadTypeface(getHostActivity(), fontPaths[2]);
            this.boldTypeface = DialogUtils.loadTypeface(getHostActivity(), fontPaths[7]);
            DialogUtils.loadTypeface(getHostActivity(), fontPaths[6]);

            // Replaces the decoded default title before the header text is set.
            this.title = getHostResources().getString(R.string.interBank);

            this.titleView.setTypeface(this.regularTypeface);
            this.titleView.setText(this.title);
            this.availableBalanceLabel.setTypeface(this.regularTypeface);
            this.accountBalanceView.setTypeface(this.boldTypeface);
            this.sourceAccountLabel.setTypeface(this.regularTypeface);
            this.sourceAccountSpinner.setTypeface(this.regularTypeface);
            this.countryLabel.setTypeface(this.regularTypeface);
            this.countrySpinner.setTypeface(this.regularTypeface);
            this.bankLabel.setTypeface(this.regularTypeface);
            this.bankSpinner.setTypeface(this.regularTypeface);
            this.currencyLabel.setTypeface(this.regularTypeface);
            this.currencySpinner.setTypeface(this.regularTypeface);
            this.sourceAccountTypeView.setTypeface(this.regularTypeface);
            this.selectedSourceAccountView.setTypeface(this.regularTypeface);
            this.changeView.setTypeface(this.regularTypeface);
            this.beneficiaryNameLabel.setTypeface(this.regularTypeface);
            this.beneficiaryAccountLabel.setTypeface(this.regularTypeface);
            this.beneficiaryAccountInput.setTypeface(this.regularTypeface);
            this.beneficiaryNameInput.setTypeface(this.regularTypeface);
            this.amountInput.setTypeface(this.regularTypeface);
            this.amountLabel.setTypeface(this.regularTypeface);
            this.remarksLabel.setTypeface(this.regularTypeface);
            this.remarksInput.setTypeface(this.regularTypeface);

            // The reason row is made visible on every creation, whatever visibility the layout
            // gives it.
            this.reasonsLayout.setVisibility(View.VISIBLE);

            this.reasonLabel.setTypeface(this.regularTypeface);
            this.reasonSpinner.setTypeface(this.regularTypeface);
            this.debitFromLabel.setTypeface(this.regularTypeface);
            this.debitFromSpinner.setTypeface(this.regularTypeface);
            this.addressLabel.setTypeface(this.regularTypeface);
            this.addressInput.setTypeface(this.regularTypeface);
            this.streetLabel.setTypeface(this.regularTypeface);
            this.streetInput.setTypeface(this.regularTypeface);
            this.cityLabel.setTypeface(this.regularTypeface);
            this.cityInput.setTypeface(this.regularTypeface);
            this.paymentDetailsLabel.setTypeface(this.regularTypeface);
            this.paymentDetailsInput.setTypeface(this.regularTypeface);
            this.senderNarrativeOneLabel.setTypeface(this.regularTypeface);
            this.senderNarrativeOneInput.setTypeface(this.regularTypeface);
            this.senderNarrativeTwoLabel.setTypeface(this.regularTypeface);
            this.senderNarrativeTwoInput.setTypeface(this.regularTypeface);

            this.debitFromSpinner.setVisibility(View.VISIBLE);
            this.debitFromLabel.setVisibility(View.VISIBLE);

            this.submitButton.setTypeface(this.boldTypeface);
            this.submitButton.setText(getHostResources().getString(R.string.Continue));

            // All ten free-text inputs have copy and paste blocked, including remarks.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{this.beneficiaryNameInput, this.beneficiaryAccountInput, this.amountInput, this.remarksInput,
                    this.addressInput, this.streetInput, this.cityInput, this.paymentDetailsInput, this.senderNarrativeOneInput, this.senderNarrativeTwoInput});

            // remarksInput is left out of the watched set here, which matches submitForm, where
            // remarks is not among the required fields.
            FormFieldHelper.watchFields(new TextInputEditText[]{this.beneficiaryNameInput, this.beneficiaryAccountInput, this.amountInput,
                            this.addressInput, this.streetInput, this.cityInput, this.paymentDetailsInput, this.senderNarrativeOneInput, this.senderNarrativeTwoInput},
                    new MaterialAutoCompleteTextView[]{this.countrySpinner, this.bankSpinner, this.currencySpinner, this.sourceAccountSpinner, this.reasonSpinner,
                            this.debitFromSpinner}, this.submitButton, getHostActivity());

            // Must come after the views are bound, because it binds the source account, reason,
            // debit-from and country dropdowns to those views.
            loadFormData();

            TextInputEditText amountField = this.amountInput;
            amountField.addTextChangedListener(DialogUtils.createAmountWatcher(amountField, 9, 2));

            // The source account type and number shown come from the stored account info.
            // submitForm later reads the account number from this text view, not from
            // sourceAccountSpinner.
            this.selectedAccountInfo = ParseUtils.nullToEmpty(DialogUtils.getStringPref(getHostActivity(), ResourceKeys.accountInfoKey));
            this.sourceAccountTypeView.setText(AccountDataHelper.getValueIfPresent(ResourceKeys.accountTypeField, this.selectedAccountInfo));
            this.selectedSourceAccountView.setText(AccountDataHelper.getValueIfPresent(ResourceKeys.accountNumberField, this.selectedAccountInfo));
            // Overwrites the value that loadFormData read under storedAccountsKey. The account id
            // and detail lookups in submitForm use this sourceAccountsKey value.
            this.sourceAccountsJson = DialogUtils.getStringPref(getHostActivity(), ResourceKeys.sourceAccountsKey);

        } catch (Exception e2) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
        return inflate;
    }

    /**
     * Builds items from the debit-from JSON using debitFromFields[0] and [1] plus two decoded
     * field names. It binds them with tag spinnerTags[15], which onSpinnerItemSelected does not
     * handle, so the choice is read only as text at submit time.
     */
    public final void loadDebitAccounts(String str) {
        try {
            String[] fields = new String[4];
            String[] debitFromFields = ResourceKeys.debitFromFields;
            fields[0] = debitFromFields[0];
            fields[1] = debitFromFields[1];
            fields[2] = StringDecoder.decode(-211823276760769L);
            fields[3] = StringDecoder.decode(-211827571728065L);
            boolean[] flags = ResourceKeys.flags;
            boolean flag = flags[1];
            // Any parse failure is caught below, leaving the debit-from dropdown without items
            // while the caller carries on.
            ArrayList items = AccountDataHelper.buildAccountItemsFromJson(str, flag, flag, fields);

            boolean flag1 = flags[1];
            SpinnerHelper.bindItems(this.debitFromSpinner, items, new boolean[]{flag1, flag1}, flags[0], ResourceKeys.spinnerTags[15], this, getHostActivity());
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Assigns countryItems and binds that same list, so a country index from onSpinnerItemSelected
     * points into what the user saw. The tag spinnerTags[13] routes the choice to the country
     * branch.
     */
    public final void loadCountries(String str) {
        try {
            String[] fields = new String[4];
            String[] itemKeys = JsonKeys.itemKeys;
            fields[0] = itemKeys[34];
            fields[1] = itemKeys[5];
            fields[2] = StringDecoder.decode(-211758852251329L);
            fields[3] = StringDecoder.decode(-211763147218625L);
            boolean[] flags = ResourceKeys.flags;
            boolean flag = flags[1];
            ArrayList items = this.countryItems = AccountDataHelper.buildAccountItemsFromJson(str, flag, flag, fields);

            boolean flag1 = flags[1];
            SpinnerHelper.bindItems(this.countrySpinner, items, new boolean[]{flag1, flag1}, flags[0], ResourceKeys.spinnerTags[13], this, getHostActivity());
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Resets the eight sub-form inputs. Amount, remarks and the reason choice keep their values
     * across country, bank and currency changes.
     */
    public final void clearFormFields() {
        this.beneficiaryNameInput.setText(StringDecoder.decode(-211788917022401L));
        this.addressInput.setText(StringDecoder.decode(-211793211989697L));
        this.beneficiaryAccountInput.setText(StringDecoder.decode(-211797506956993L));
        this.streetInput.setText(StringDecoder.decode(-211801801924289L));
        this.cityInput.setText(StringDecoder.decode(-211806096891585L));
        this.paymentDetailsInput.setText(StringDecoder.decode(-211810391858881L));
        this.senderNarrativeOneInput.setText(StringDecoder.decode(-211814686826177L));
        this.senderNarrativeTwoInput.setText(StringDecoder.decode(-211818981793473L));
    }

    /**
     * Loads the dropdowns in order: source accounts with balance, reasons, debit-from, then
     * countries. Because one try block covers every step, an exception in an early step leaves the
     * later dropdowns, including countries, unfilled.
     */
    public final void loadFormData() {
        try {
            this.sourceAccountsJson = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(getHostActivity(), ResourceKeys.storedAccountsKey));
            // The balance view is attached to the source account dropdown before the accounts are
            // loaded into it.
            SpinnerHelper.bindBalanceView(this.sourceAccountSpinner, this.accountBalanceView, getHostActivity());
            boolean[] flags = ResourceKeys.flags;
            SpinnerHelper.loadAccounts(getHostActivity(), this.accountBalanceView, this.sourceAccountSpinner, this.sourceAccountsJson, flags[1]);
            this.reasonsJson = DialogUtils.getStringPref(getHostActivity(), ResourceKeys.reasonsKey);
            // Reasons are bound only when the lookup returns at least one. The same array serves
            // as both the shown text and the values.
            String[] reasons = AccountDataHelper.collectMatchingValues(this.reasonsJson, JsonKeys.reasonKeys[2], ResourceKeys.reasonNameField, ResourceKeys.reasonFields[3]);
            if (reasons.length != 0) {
                SpinnerHelper.bindStrings(this.reasonSpinner, reasons, reasons, flags[1], flags[0], getHostActivity());
            }
            this.debitFromJson = DialogUtils.getStringPref(getHostActivity(), ResourceKeys.debitFromKey);
            // The debit-from JSON is kept in debitFromJson so that submitForm can map the chosen
            // text back to its code.
            loadDebitAccounts(this.debitFromJson);
            // Parses the constructor's country catalog, which is the only source of the first
            // level of the country, bank and currency chain.
            loadCountries(this.countriesJson);
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Reads every input, stops on any empty required field, normalises the amount, then checks
     * field lengths. After that it resolves the account id, detail, debit-from and reason codes
     * from stored JSON, and sends only if the balance check passes. Each early return leaves the
     * form as it was.
     */
    public final void submitForm() {
        try {
            this.sourceAccountNumber = this.selectedSourceAccountView.getText().toString().trim();
            this.amount = this.amountInput.getText().toString().trim();
            this.reason = this.reasonSpinner.getText().toString().trim();
            this.beneficiaryName = this.beneficiaryNameInput.getText().toString().trim();
            // The beneficiary name fills both the name and the display name, so the two request
            // fields always carry the same text.
            this.beneficiaryDisplayName = this.beneficiaryNameInput.getText().toString().trim();
            this.beneficiaryAccount = this.beneficiaryAccountInput.getText().toString().trim();
            this.address = this.addressInput.getText().toString().trim();
            this.street = this.streetInput.getText().toString().trim();
            this.city = this.cityInput.getText().toString().trim();
            this.paymentDetails = this.paymentDetailsInput.getText().toString().trim();
            this.senderNarrativeOne = this.senderNarrativeOneInput.getText().toString().trim();
            this.senderNarrativeTwo = this.senderNarrativeTwoInput.getText().toString().trim();
            this.bankName = this.bankSpinner.getText().toString().trim();
            this.accountBalance = this.accountBalanceView.getText().toString().trim();
            this.remarks = this.remarksInput.getText().toString().trim();
            this.currencyName = this.currencySpinner.getText().toString().trim();
            // Not trimmed, unlike the other inputs, because it is later matched exactly against
            // the debit-from catalog text.
            this.debitFrom = this.debitFromSpinner.getText().toString();

            // Twelve values are required. Remarks, reason and currency are not in the list, so a
            // form without them can still go on.
            if (FieldValidator.hasEmptyField(new String[]{this.beneficiaryAccount, this.beneficiaryName, this.bankName, this.amount,
                    this.debitFrom, this.sourceAccountNumber, this.address, this.street, this.city, this.paymentDetails,
                    this.senderNarrativeOne, this.senderNarrativeTwo})) {
                return;
            }

            // Sanitising happens before the length checks, so the amount limits apply to the
            // cleaned value that is also sent.
            this.amount = ParseUtils.sanitize(this.amount);

            String[] values = {this.beneficiaryAccount, this.beneficiaryName, this.sourceAccountNumber, this.amount};
            // Each position in values lines up with the same position in labels, minLengths,
            // maxLengths and both flag arrays. Reordering any one of these arrays attaches the
            // wrong limits to a field.
            String[] labels = new String[]{ConfigTables.fieldLabels[24], ConfigTables.fieldLabels[45], ConfigTables.fieldLabels[60], ConfigTables.fieldLabels[75]};
            int[] minLengths = {ConfigTables.accountNumberLimits[0], ConfigTables.nameLimits[0], ConfigTables.sourceAccountLimits[0], ConfigTables.amountLimits[0]};
            int[] maxLengths = {ConfigTables.accountNumberLimits[1], ConfigTables.nameLimits[1], ConfigTables.sourceAccountLimits[1], ConfigTables.amountLimits[1]};
            boolean[] flags = ResourceKeys.flags;
            if (!FieldValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{flags[0], flags[0], flags[1], flags[1]}, new boolean[]{flags[1], flags[1], flags[1], flags[1]}, getHostActivity())) {
                return;
            }

            // Both lookups match the displayed account number against accountNumberField, taking
            // the id and the detail from the same entry.
            this.sourceAccountId = AccountDataHelper.lookupValue(this.sourceAccountsJson, this.sourceAccountNumber, ResourceKeys.accountNumberField, ResourceKeys.accountIdField);
            this.sourceAccountDetail = AccountDataHelper.lookupValue(this.sourceAccountsJson, this.sourceAccountNumber, ResourceKeys.accountNumberField, ResourceKeys.accountDetailField);
            this.resolvedSourceAccount = ValueResolver2.resolve(JsonKeys.resolverKeys[6], this.sourceAccountDetail);

            String[] debitFromFields = ResourceKeys.debitFromFields;
            // Swaps the shown debit-from text for its code by matching debitFromFields[1] and
            // returning debitFromFields[0]. The code is then sent under itemKeys[42].
            this.debitFrom = AccountDataHelper.lookupValue(this.debitFromJson, this.debitFrom, debitFromFields[1], debitFromFields[0]);

            // reasonCode is recomputed only when a reason is chosen. Otherwise it keeps its
            // decoded default or the code from an earlier submission.
            if (!ParseUtils.nullToEmpty(this.reason).isEmpty()) {
                String[] reasonFields = ResourceKeys.reasonFields;
                this.reasonCode = AccountDataHelper.lookupValue(this.reasonsJson, this.reason, reasonFields[3], reasonFields[1]);
            }

            // The amount and the shown balance are compared as strings by checkBalance. The
            // transfer is sent only when it returns true.
            if (FieldValidator.checkBalance(getHostActivity(), this.amount, this.accountBalance)) {
                sendTransfer(this.resolvedSourceAccount);
                return;
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Stores the built request in this.request before anything is sent, so the DUPLICATE path in
     * accept can reuse it. It posts only when the network is usable and shows a network error
     * otherwise.
     */
    public final void sendTransfer(String resolvedSourceAccount) {
        try {
            this.resolvedSourceAccount = resolvedSourceAccount;
            JsonObject jsonObject = this.request = this.requestBuilder.buildRequest(getHostActivity(), resolvedSourceAccount);
            String[] requestKeys = JsonKeys.requestKeys;
            // Keys come from three tables, requestKeys, itemKeys and currencyKeys, so each field's
            // position in its table fixes the name the server receives.
            jsonObject.put(requestKeys[1], this.sourceAccountId);
            this.request.put(requestKeys[2], this.beneficiaryAccount);
            this.request.put(requestKeys[9], this.beneficiaryName);
            this.request.put(requestKeys[10], this.beneficiaryDisplayName);
            this.request.put(requestKeys[12], StringDecoder.decode(-211831866695361L));
            this.request.put(requestKeys[15], this.bankName);
            this.request.put(requestKeys[16], this.bankCode);
            this.request.put(requestKeys[35], this.amount);
            this.request.put(requestKeys[36], this.remarks);
            this.request.put(requestKeys[38], this.reasonCode);
            String[] itemKeys = JsonKeys.itemKeys;
            // The country, address and narrative fields use itemKeys entries, not requestKeys, as
            // their request names.
            this.request.put(itemKeys[37], this.countryCode);
            this.request.put(itemKeys[20], this.city);
            this.request.put(itemKeys[38], this.street);
            this.request.put(itemKeys[39], this.paymentDetails);
            this.request.put(itemKeys[40], this.senderNarrativeOne);
            this.request.put(itemKeys[41], this.senderNarrativeTwo);
            this.request.put(itemKeys[42], this.debitFrom);
            // The currency's display name goes under currencyKeys[3], while its code goes under
            // requestKeys[23].
            this.request.put(JsonKeys.currencyKeys[3], this.currencyName);
            this.request.put(requestKeys[23], this.currencyCode);
            this.request.put(requestKeys[4], StringDecoder.decode(-211836161662657L));
            this.request.put(itemKeys[16], this.address);
            String[] channelKeys = JsonKeys.channelKeys;
            String[] channelValues = ResourceKeys.channelValues;
            // Both channel keys receive the same channelValues[1].
            this.request.put(channelKeys[5], channelValues[1]);
            this.request.put(channelKeys[6], channelValues[1]);

            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                (InternationalBankFragment.networkTask = new NetworkTask(1)).activity = getHostActivity();
                NetworkTask task = InternationalBankFragment.networkTask;
                task.callback = this;
                task.execute(JsonObject.toJsonString(this.request));
                return;
            }
            DialogUtils.showNetworkError(getHostActivity());
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            SessionGuard.touch(getHostActivity());
            // While the clock check reports tampering, neither back nor submit does anything.
            if (!DialogUtils.isClockTampered() && v.getId() == R.id.hdrBack)
                getHostActivity().onBackPressed();
            // Only the submit button's id reaches submitForm; a back tap has already been handled
            // above.
            if (!DialogUtils.isClockTampered() && v.getId() != R.id.hdrBack && v.getId() == R.id.btnSub) {
                submitForm();
                return;
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = ErrorLog.tag;
            } catch (Exception e1) {}
        }
    }
}
