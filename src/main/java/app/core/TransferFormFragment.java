/*
 * Runs two payment forms from one fragment class, and the constructor picks which one through
 * mode: mode 0 buys airtime or data bundles for a mobile number, and mode 1 sends money to an
 * account at another bank. onCreateView inflates the layout for the mode and binds its widgets
 * into shared fields, so many fields hold different widgets and values in each mode. Taps, focus
 * loss and dropdown picks build a request from paramFactory and send it on a static NetworkTask,
 * with this fragment as the callback. accept parses the reply with ConfigLoader and routes on the
 * request type saved before sending, then fills dropdowns or fields or opens a confirmation
 * screen.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * The fragment is its own reply callback (accept), dropdown listener (onItemSelected), click
 * listener and focus listener, and every one of these handlers switches on mode. A change to one
 * form therefore belongs in the mode 0 branch or in the default branch that serves mode 1. Several
 * fields typed as Object or View hold strings or request data in mode 0 and widgets in mode 1, so
 * the casts in each branch must match the mode or they throw ClassCastException.
 */
public final class TransferFormFragment extends BaseFragment implements StringCallback, View.OnFocusChangeListener, ActionListener, View.OnClickListener {
    /**
     * Task for the latest mode 0 request. It is static, so every instance shares it and each
     * sendAirtimeRequest replaces it; accept dismisses the progress dialog of whichever task was
     * stored last.
     */
    public static NetworkTask airtimeTask;
    /**
     * Same role for mode 1: sendTransferRequest stores each new task here, and the default branch
     * of accept dismisses its progress dialog.
     */
    public static NetworkTask transferTask;
    public Typeface secondaryFont;
    public TextView dataTypeLabel;
    public TextView benNameLabel;
    public TextView providerTypeLabel;
    public TextView packageTypeLabel;
    public TextInputEditText benNameInput;
    public TextInputEditText amountInput;
    public TextView amountLabel;
    public TextView currencyLabel;
    public MaterialAutoCompleteTextView providerSpinner;
    public MaterialAutoCompleteTextView dataTypeSpinner;
    public TextInputEditText remarksInput;
    public TextView amountErrorLabel;
    public MaterialAutoCompleteTextView packageSpinner;
    public TextView remarksLabel;
    public TextView mbNoLabel;
    public TextView reasonLabel;
    public LinearLayout mbNoPrefixLayout;
    public MaterialAutoCompleteTextView reasonSpinner;
    public Button submitButton;
    public Typeface primaryFont;
    public TextInputEditText mbNoInput;
    /**
     * Parser for the reply that accept is handling. Both modes replace it on each non-empty,
     * non-timeout reply before reading any status code from it.
     */
    public ConfigLoader responseParser;
    public View mbNoInputLayout;
    public View mbNoImage;
    public View countryCodePicker;
    /**
     * In mode 0, the request parameters that sendAirtimeRequest fills and sends. In mode 1, the
     * list of bank items that loadBanks hands to the bank dropdown; onItemSelected reads the
     * picked bank from it by position.
     */
    public Object requestData;
    // 0: airtime and data form, 1: bank account transfer form
    public final int mode;
    public String screenTitle;
    public String balanceText;
    public String sourceAccountText;
    public String sourceAccountNumber;
    public String accountAttribute;
    public String mobileNumber;
    public String benName;
    public String providerName;
    public String providerCode;
    public String packageName;
    public String packageCode;
    public String dataType;
    public String recipientType;
    public String amountValue;
    /**
     * Mode 0: the packages for the chosen data type, replaced by openPackageSelection;
     * onPackageSelected indexes it with the position returned by the selection screen. Mode 1: the
     * bank list, first from the constructor and then from each successful transfer reply.
     */
    public BracketedList packageItems;
    /**
     * Mode 0: the bundle types from the last bundle reply. Mode 1: the cached branches of the
     * selected bank; an empty list makes selectBranch fetch them.
     */
    public BracketedList dataTypeItems;
    public String remarksValue;
    public BracketedList confirmLabels;
    public BracketedList confirmValues;
    /**
     * Builds the base request for a given service or request type; both send methods start from
     * its fetchSync result and add their own fields.
     */
    public final RemoteMessageData paramFactory;
    public String reasonValue;
    public String reasonCode;
    /**
     * Source account dropdown owned by the host screen, not by this fragment's layout. Its text is
     * the account display name, which is looked up in the stored accounts JSON.
     */
    public final MaterialAutoCompleteTextView sourceAccountSpinner;
    /**
     * Mode 0: the accounts JSON read from storage in inflateMobileForm. Mode 1: the remarks label
     * view.
     */
    public Object accountsData;
    /**
     * Mode 0: the providers JSON from the constructor, searched by provider name to get its code.
     * Mode 1: the remarks input field.
     */
    public Object providersData;
    /**
     * Mode 0: the reasons JSON from storage, searched by reason name to get its code. Mode 1: the
     * reason label view.
     */
    public Object reasonsData;
    /**
     * Mode 0: the packages record from the bundle reply, holding one packages array per data type
     * code. Mode 1: the parameters of the last transfer request, which are also passed to the
     * duplicate transaction dialog.
     */
    public JsonObject paramsMap;
    /**
     * Mode 0: the record of the package picked on the selection screen. Mode 1: the cancel button.
     */
    public Object selectedPackage;
    /**
     * Mode 0: the account details text from the number lookup reply, read for the beneficiary name
     * and mobile number. Mode 1: the purpose code label.
     */
    public Object accountDetails;
    /**
     * Mode 0: the service type of the last airtime request. accept routes the reply on it, so
     * sendAirtimeRequest sets it before sending. Mode 1: the purpose dropdown.
     */
    public Object serviceType;
    /**
     * Mode 0: the host's balance label, read as the available balance for the amount check in
     * submitAirtime. Mode 1: rebound in onCreateView to the source account label of this
     * fragment's own layout.
     */
    public TextView balanceLabel;

    /**
     * Builds a mode 0 form. The source account dropdown and balance label come from the host
     * screen. recipientType picks the own-number or other-recipient behaviour in
     * inflateMobileForm, and providersData is the providers JSON shown in the provider dropdown.
     */
    public TransferFormFragment(MaterialAutoCompleteTextView sourceAccountSpinner, TextView balanceLabel, String recipientType, String providersData) {
        super();
        mode = 0;
        screenTitle = StringDecoder.decode(-195798753779393L);
        StringDecoder.decode(-195803048746689L);
        balanceText = StringDecoder.decode(-195807343713985L);
        StringDecoder.decode(-195811638681281L);
        sourceAccountText = StringDecoder.decode(-195815933648577L);
        sourceAccountNumber = StringDecoder.decode(-195820228615873L);
        accountAttribute = StringDecoder.decode(-195824523583169L);
        mobileNumber = StringDecoder.decode(-195828818550465L);
        StringDecoder.decode(-195833113517761L);
        benName = StringDecoder.decode(-195837408485057L);
        providerName = StringDecoder.decode(-195841703452353L);
        StringDecoder.decode(-195845998419649L);
        providerCode = StringDecoder.decode(-195850293386945L);
        packageName = StringDecoder.decode(-195854588354241L);
        packageCode = StringDecoder.decode(-195858883321537L);
        dataType = StringDecoder.decode(-195863178288833L);
        StringDecoder.decode(-195867473256129L);
        this.recipientType = StringDecoder.decode(-195871768223425L);
        amountValue = StringDecoder.decode(-195876063190721L);
        remarksValue = StringDecoder.decode(-195880358158017L);
        reasonValue = StringDecoder.decode(-195884653125313L);
        StringDecoder.decode(-195888948092609L);
        reasonCode = StringDecoder.decode(-195893243059905L);
        accountsData = StringDecoder.decode(-195897538027201L);
        this.providersData = StringDecoder.decode(-195901832994497L);
        reasonsData = StringDecoder.decode(-195906127961793L);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        packageItems = new BracketedList();
        paramsMap = new RequestParams();
        dataTypeItems = new BracketedList();
        confirmLabels = new BracketedList();
        confirmValues = new BracketedList();
        selectedPackage = new RequestParams();
        accountDetails = StringDecoder.decode(-195910422929089L);
        paramFactory = new RemoteMessageData();
        serviceType = StringDecoder.decode(-195914717896385L);
        this.sourceAccountSpinner = sourceAccountSpinner;
        this.balanceLabel = balanceLabel;
        // These two arguments are assigned after the defaults above, so they replace the values
        // this constructor set earlier for recipientType and providersData.
        this.recipientType = recipientType;
        this.providersData = providersData;
    }

    /**
     * Builds a mode 1 form from the host's bank list and source account dropdown. balanceLabel
     * stays unset here; onCreateView binds it from the layout.
     */
    public TransferFormFragment(BracketedList packageItems, MaterialAutoCompleteTextView sourceAccountSpinner) {
        super();
        mode = 1;
        StringDecoder.decode(-218922857701057L);
        StringDecoder.decode(-218927152668353L);
        screenTitle = StringDecoder.decode(-218931447635649L);
        StringDecoder.decode(-218935742602945L);
        balanceText = StringDecoder.decode(-218940037570241L);
        sourceAccountText = StringDecoder.decode(-218944332537537L);
        sourceAccountNumber = StringDecoder.decode(-218948627504833L);
        accountAttribute = StringDecoder.decode(-218952922472129L);
        mobileNumber = StringDecoder.decode(-218957217439425L);
        benName = StringDecoder.decode(-218961512406721L);
        providerName = StringDecoder.decode(-218965807374017L);
        StringDecoder.decode(-218970102341313L);
        providerCode = StringDecoder.decode(-218974397308609L);
        packageName = StringDecoder.decode(-218978692275905L);
        StringDecoder.decode(-218982987243201L);
        StringDecoder.decode(-218987282210497L);
        StringDecoder.decode(-218991577177793L);
        packageCode = StringDecoder.decode(-218995872145089L);
        dataType = StringDecoder.decode(-219000167112385L);
        StringDecoder.decode(-219004462079681L);
        StringDecoder.decode(-219008757046977L);
        recipientType = StringDecoder.decode(-219013052014273L);
        amountValue = StringDecoder.decode(-219017346981569L);
        StringDecoder.decode(-219021641948865L);
        StringDecoder.decode(-219025936916161L);
        StringDecoder.decode(-219030231883457L);
        StringDecoder.decode(-219034526850753L);
        new ArrayList<>();
        this.packageItems = new BracketedList();
        dataTypeItems = BillerRegistry.createList();
        remarksValue = StringDecoder.decode(-219038821818049L);
        confirmLabels = new BracketedList();
        confirmValues = new BracketedList();
        paramFactory = new RemoteMessageData();
        reasonValue = StringDecoder.decode(-219043116785345L);
        reasonCode = StringDecoder.decode(-219047411752641L);
        StringDecoder.decode(-219051706719937L);
        // Assigned last, so the caller's bank list replaces the empty list created above;
        // loadBanks formats it in onCreateView.
        this.packageItems = packageItems;
        this.sourceAccountSpinner = sourceAccountSpinner;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor: a mode 1 form
     * without its bank list and source account field. The host screen opens its first tab again,
     * which places a new form.
     */
    public TransferFormFragment() {
        this(null, null);
    }

    /**
     * Sets up the mode 0 view. It binds the widgets, applies fonts, prefills or hooks up the
     * number field by recipient type, and lets watchFields watch the required fields with the
     * submit button. It then fills the provider and reason dropdowns. A binding failure is printed
     * and setup goes on; a failure in the second block ends setup quietly. The view is returned
     * either way.
     */
    private final View inflateMobileForm(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        FontLoader.initializeApp(getHostActivity());
        View view = inflater.inflate(R.layout.airtimedatafrmlay, group, false);
        // If a lookup here throws, the later fields stay null, and their first use in the next try
        // block throws and ends setup at its catch.
        try {
            mbNoLabel = (TextView) view.findViewById(R.id.tvMbNo);
            mbNoPrefixLayout = (LinearLayout) view.findViewById(R.id.mbNoPrefixLay);
            TextView countryCodeLabel = (TextView) view.findViewById(R.id.tvMbNoCountryCd);
            this.mbNoInput = (TextInputEditText) view.findViewById(R.id.edtMbNo);
            mbNoImage = (ImageView) view.findViewById(R.id.imgSelMbNo);
            mbNoInputLayout = (TextInputLayout) view.findViewById(R.id.tvMbNoTextInpLay);
            benNameLabel = (TextView) view.findViewById(R.id.tvBenName);
            benNameInput = (TextInputEditText) view.findViewById(R.id.edtBenName);
            this.providerTypeLabel = (TextView) view.findViewById(R.id.tvProviderTypes);
            this.providerSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComProviderTypesSpin);
            dataTypeLabel = (TextView) view.findViewById(R.id.tvDataTypes);
            dataTypeSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComDataTypesSpin);
            packageTypeLabel = (TextView) view.findViewById(R.id.tvPackageTypes);
            packageSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComPackagesSpin);
            amountLabel = (TextView) view.findViewById(R.id.tvAmt);
            currencyLabel = (TextView) view.findViewById(R.id.tvCurrency);
            amountInput = (TextInputEditText) view.findViewById(R.id.edtAmount);
            amountErrorLabel = (TextView) view.findViewById(R.id.tvAmountErr);
            remarksLabel = (TextView) view.findViewById(R.id.tvRemarks);
            remarksInput = (TextInputEditText) view.findViewById(R.id.edtRemarks);
            reasonLabel = (TextView) view.findViewById(R.id.tvReason);
            reasonSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComReasonsSpin);
            countryCodePicker = (CountryCodePicker) view.findViewById(R.id.country_code);
            submitButton = (Button) view.findViewById(R.id.btnSub);
            // Only the packages field and the submit button report to onClick; tapping the
            // packages field opens the package selection screen instead of a dropdown.
            view.findViewById(R.id.autoComPackagesSpin).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local copy of the recipient type. It is compared with AccountStrings.recipientTypes[0]
        // for the own number and with recipientTypes[1] for the other-recipient case.
        String recipientType = this.recipientType;
        try {
            String[] fontNames = ResourceKeys.fontNames;
            FontLoader.loadTypeface(getHostActivity(), fontNames[1]);
            primaryFont = FontLoader.loadTypeface(getHostActivity(), fontNames[2]);
            secondaryFont = FontLoader.loadTypeface(getHostActivity(), fontNames[7]);
            FontLoader.loadTypeface(getHostActivity(), fontNames[6]);
            // Kept as the title that openPackageSelection passes to the package selection screen.
            screenTitle = getHostResources().getString(R.string.buyAirtimeBundle);
            mbNoLabel.setTypeface(primaryFont);
            this.mbNoInput.setTypeface(secondaryFont);
            String[] recipientTypes = AccountStrings.recipientTypes;
            if (recipientType.equalsIgnoreCase(recipientTypes[0])) {
                mbNoLabel.setText(getHostResources().getString(R.string.ownMbNo));
            } else {
                mbNoLabel.setText(getHostResources().getString(R.string.benMbNo));
            }
            benNameLabel.setTypeface(primaryFont);
            benNameInput.setTypeface(secondaryFont);
            this.providerTypeLabel.setTypeface(primaryFont);
            this.providerSpinner.setTypeface(secondaryFont);
            dataTypeLabel.setTypeface(primaryFont);
            dataTypeSpinner.setTypeface(secondaryFont);
            packageTypeLabel.setTypeface(primaryFont);
            packageSpinner.setTypeface(secondaryFont);
            amountLabel.setTypeface(primaryFont);
            amountInput.setTypeface(secondaryFont);
            currencyLabel.setTypeface(primaryFont);
            amountErrorLabel.setTypeface(primaryFont);
            remarksLabel.setTypeface(primaryFont);
            remarksInput.setTypeface(secondaryFont);
            reasonLabel.setTypeface(primaryFont);
            reasonSpinner.setTypeface(secondaryFont);
            ((CountryCodePicker) countryCodePicker).setTypeFace(secondaryFont);
            submitButton.setTypeface(secondaryFont);
            // Only the recipientTypes[1] case gets a PasswordToggleWatcher on the number field,
            // built with its input layout and booleanFlags[0].
            if (recipientType.equalsIgnoreCase(recipientTypes[1])) {
                TextInputEditText mobileInput = this.mbNoInput;
                TextInputEditText[] texts = {mobileInput};
                TextInputLayout[] layouts = {(TextInputLayout) mbNoInputLayout};
                Boolean flag = ResourceKeys.booleanFlags[0];
                HostActivity activity = getHostActivity();
                mobileInput.addTextChangedListener(new PasswordToggleWatcher(layouts, texts, flag, activity));
            }
            // blockCopyPaste covers the amount and remarks only. watchFields gets the three
            // inputs, the host's source account dropdown, the three form dropdowns and the submit
            // button.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            ButtonUtils.watchFields(new TextInputEditText[]{this.mbNoInput, amountInput, remarksInput},
                    new MaterialAutoCompleteTextView[]{sourceAccountSpinner, this.providerSpinner, dataTypeSpinner, packageSpinner}, submitButton, getHostActivity());
            // Stored accounts JSON; submitAirtime looks up the account number and attribute in it
            // by the display name shown in sourceAccountSpinner.
            accountsData = ParseUtils.nullToEmpty(FontLoader.loadStoredValue(getHostActivity(), ResourceKeys.accountsPrefKey));
            if (recipientType.equalsIgnoreCase(recipientTypes[0])) {
                mobileNumber = FontLoader.getStringPref(getHostActivity(), ResourceKeys.mobileNumberPrefKey);
                String customerName = benName = FontLoader.getStringPref(getHostActivity(), ResourceKeys.customerNamePrefKey);
                benNameInput.setText(customerName);
                this.mbNoInput.setText(mobileNumber);
                // Own-number purchases hide the prefix row and the number selection image.
                mbNoPrefixLayout.setVisibility(View.GONE);
                ((ImageView) mbNoImage).setVisibility(View.GONE);
            } else {
                // Other recipients get EnterKeyListener(2) on the number field and this fragment
                // as focus listener. onFocusChange then runs validateMobileNumber when the field
                // loses focus.
                this.mbNoInput.setOnKeyListener(new EnterKeyListener(2));
                this.mbNoInput.setOnFocusChangeListener(this);
            }
            // These checks run on whatever mobileNumber and benName hold at this point; after the
            // own-number branch they are the stored values. A non-empty value locks its field
            // against edits.
            if (mobileNumber.length() != 0) {
                ButtonUtils.disableFields(new TextInputEditText[]{this.mbNoInput});
            }
            if (benName.length() != 0) {
                ButtonUtils.disableFields(new TextInputEditText[]{benNameInput});
            }
            // The provider dropdown is tagged spinnerTags[4]; onItemSelected uses that tag to
            // clear the data type and request bundles for the new provider.
            String providers = (String) this.providersData;
            String[] providerKeys = {ResourceKeys.providerCodeKey, ResourceKeys.providerNameKey, StringDecoder.decode(-195919012863681L), ResourceKeys.providerTypeKey};
            boolean[] flags = ResourceKeys.booleanFlags;
            ArrayList list = ListUtil.buildAccountItemsFromJson(providers, flags[1], flags[0], providerKeys);
            boolean first = flags[1];
            boolean second = flags[0];
            SpinnerHelper.setupListDropdown(this.providerSpinner, list, new boolean[]{first, second}, second, ResourceKeys.spinnerTags[4], this, getHostActivity());
            // reasonsData keeps the raw reasons JSON, so submitAirtime can map the chosen reason
            // name back to its code with codeNameKeys[3] and [1].
            String reasons = FontLoader.getStringPref(getHostActivity(), ResourceKeys.reasonsPrefKey);
            reasonsData = reasons;
            String[] reasonKeys = new String[4];
            String[] codeNameKeys = ResourceKeys.codeNameKeys;
            reasonKeys[0] = codeNameKeys[1];
            reasonKeys[1] = codeNameKeys[3];
            reasonKeys[2] = StringDecoder.decode(-195923307830977L);
            reasonKeys[3] = StringDecoder.decode(-195927602798273L);
            boolean reasonFlag = flags[1];
            ListUtil.buildAccountItemsFromJson(reasons, reasonFlag, reasonFlag, reasonKeys);
            // The reason dropdown lists the non-empty codeNameKeys[3] values, which is the same
            // key submitAirtime searches by.
            String[] reasonNames = ListUtil.collectNonEmptyValues((String) reasonsData, codeNameKeys[3]);
            SpinnerHelper.setupClickDropdown(reasonSpinner, reasonNames, reasonNames, flags[1], flags[0], getHostActivity());
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
        }
        return view;
    }

    /**
     * Reply callback for both send methods. Both modes run the same status checks in the same
     * order: empty reply, timeout, no message and no code, update required, failure or session
     * expiry, missing message, and non-success code. Only a success reply reaches the routing,
     * which depends on the request type saved before sending.
     */
    @Override
    public final void accept(String s) {
        switch (mode) {
            case 0:
                try {
                    // The progress dialog is dismissed before any of the outcomes below is shown.
                    airtimeTask.progressDialog.dismiss();
                    // nullToEmpty turns a null reply into an empty one, so null and empty replies
                    // both show the server error dialog.
                    if (ParseUtils.nullToEmpty(s).isEmpty() || ParseUtils.nullToEmpty(s).length() == 0) {
                        FontLoader.showServerErrorDialog(getHostActivity());
                        return;
                    }
                    // A reply equal to StringKeys.timeoutResponse is caught here, before it is
                    // parsed.
                    if (s.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                        FontLoader.showTimeoutError(getHostActivity());
                        return;
                    }
                    // responseParser is assigned inside this condition, so every later check reads
                    // the parser of this reply. When the primary and tertiary values are both
                    // empty, the reply has neither a message nor a code to act on.
                    if (ParseUtils.nullToEmpty((this.responseParser = new ConfigLoader(getHostActivity(), s)).getPrimaryValue()).length() == 0
                            && ParseUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(getHostActivity());
                        return;
                    }
                    // The update code in the tertiary value comes before all status handling, and
                    // the primary value is passed to the update prompt.
                    if (this.responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                        String primaryValue = this.responseParser.getPrimaryValue();
                        FontLoader.launchApplicationUpdate(getHostActivity(), primaryValue);
                        return;
                    }
                    // An empty default value, or any secondary value, ends here. The session
                    // expired code logs the user out with the primary message; any other case only
                    // shows the primary message.
                    if (this.responseParser.getDefaultValue().length() == 0 || this.responseParser.getSecondaryValue().length() != 0) {
                        if (this.responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                            String primaryValue = this.responseParser.getPrimaryValue();
                            FontLoader.showLogoutDialog(getHostActivity(), primaryValue);
                            return;
                        }
                        String primaryValue = this.responseParser.getPrimaryValue();
                        FontLoader.showSuccessDialog(getHostActivity(), primaryValue);
                        return;
                    }
                    // From here on the default value is set and the secondary value is empty; a
                    // missing preferred message is treated as a server error.
                    if (this.responseParser.getPreferredValue().length() == 0) {
                        FontLoader.showServerErrorDialog(getHostActivity());
                        return;
                    }
                    // Any default value other than StringKeys.successCode shows the preferred
                    // message and stops, so only success replies reach the routing below.
                    if (!this.responseParser.getDefaultValue().equals(StringKeys.successCode)) {
                        String preferredValue = this.responseParser.getPreferredValue();
                        FontLoader.showSuccessDialog(getHostActivity(), preferredValue);
                        return;
                    }
                    ConfigLoader parser = this.responseParser;
                    String packagesKey = ResourceKeys.packagesKey;
                    // These three assignments run only for bundle type replies, before the
                    // routing on serviceType.
                    if (((String) this.serviceType).equalsIgnoreCase(StringTables.airtimeServiceTypes[1])
                            || ((String) this.serviceType).equalsIgnoreCase(StringTables.airtimeServiceTypes[2])) {
                        packageItems = parser.getItems(packagesKey);
                        this.paramsMap = ParseUtils.parseRecord(this.responseParser.findValue(packagesKey));
                        dataTypeItems = this.responseParser.getItems(ResourceKeys.bundleTypesKey);
                    }
                    // Routing on serviceType. airtimeServiceTypes[0] is the number lookup sent by
                    // validateMobileNumber and is handled after this if. [1] and [2] fill the
                    // bundle type dropdown. Any other type opens the confirmation screen.
                    String service = (String) this.serviceType;
                    String[] airtimeTypes = StringTables.airtimeServiceTypes;
                    if (!service.equalsIgnoreCase(airtimeTypes[0])) {
                        if (!((String) this.serviceType).equalsIgnoreCase(airtimeTypes[2])
                                && !((String) this.serviceType).equalsIgnoreCase(airtimeTypes[1])) {
                            // confirmKeys[1] and [2] hold the label and value lists. Both must be
                            // non-empty, or the dataEmptyErr message is shown instead of the
                            // confirmation screen.
                            String[] confirmKeys = ResourceKeys.confirmKeys;
                            this.confirmLabels = this.responseParser.getItems(confirmKeys[1]);
                            this.confirmValues = this.responseParser.getItems(confirmKeys[2]);
                            if (FontLoader.isNonEmpty(this.confirmLabels) && FontLoader.isNonEmpty(this.confirmValues)) {
                                String title = this.responseParser.findValue(confirmKeys[0]);
                                String labelsJson = BracketedList.formatList(this.confirmLabels);
                                String valuesJson = BracketedList.formatList(this.confirmValues);
                                String value3 = this.responseParser.findValue(confirmKeys[3]);
                                String value4 = this.responseParser.findValue(confirmKeys[4]);
                                String value5 = this.responseParser.findValue(confirmKeys[5]);
                                this.responseParser.isTrue(confirmKeys[6]);
                                // The confirmation screen gets the title, the two lists as
                                // formatted JSON, three more reply values, and a value resolved
                                // from serviceKeys[18] and the source account attribute that
                                // submitAirtime saved.
                                Navigator.startAirtimeConfirmation(title, labelsJson, valuesJson, value3, value4, value5,
                                        ValueResolver2.resolveAlternate(AccountStrings.serviceKeys[18], accountAttribute), getHostActivity());
                                return;
                            }
                            String string = getHostResources().getString(R.string.dataEmptyErr);
                            FontLoader.showTypefaceText(getHostActivity(), string);
                            return;
                        }
                        // Bundle replies have already stored packageItems, paramsMap and
                        // dataTypeItems above; an empty bundle type list shows bundleTypesErr
                        // instead of the dropdown.
                        if (FontLoader.isNonEmpty(dataTypeItems)) {
                            loadBundleTypes();
                            return;
                        }
                        String string = getHostResources().getString(R.string.bundleTypesErr);
                        FontLoader.showTypefaceText(getHostActivity(), string);
                        return;
                    }
                    // Number lookup reply: accountDetails must be non-empty, and the beneficiary
                    // name and mobile are read from it with requestKeys[9] and [13].
                    String details = this.responseParser.findValue(ResourceKeys.accountDetailsKey);
                    this.accountDetails = details;
                    if (details.length() == 0) {
                        String string = getHostResources().getString(R.string.accDetailsEmptyErr);
                        FontLoader.showTypefaceText(getHostActivity(), string);
                        return;
                    }
                    String accountDetails = (String) this.accountDetails;
                    try {
                        String[] requestKeys = AccountStrings.requestKeys;
                        // Only the name is put on screen. The mobile from the reply stays in
                        // mobileNumber until submitAirtime reads the number field again.
                        benName = ListUtil.getValueIfPresent(requestKeys[9], accountDetails);
                        mobileNumber = ListUtil.getValueIfPresent(requestKeys[13], accountDetails);
                        benNameInput.setText(benName);
                        return;
                    } catch (Exception e) {
                        String[] ss = FontLoader.encodedStringArray;
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s1 = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                    FontLoader.showServerErrorDialog(getHostActivity());
                    return;
                }
                try {
                    String s1 = AppConstants2.primaryKey;
                } catch (Exception e) {}
                return;
            // Mode 1 replies from sendTransferRequest. They go through the same status checks,
            // nested instead of returning early, and are routed on the request type stored in
            // reasonValue.
            default:
                try {
                    // Same dismissal as in mode 0, on the task that sendTransferRequest stored
                    // last.
                    transferTask.progressDialog.dismiss();
                    if (!ParseUtils.nullToEmpty(s).isEmpty() && ParseUtils.nullToEmpty(s).length() != 0) {
                        if (s.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                            FontLoader.showTimeoutError(getHostActivity());
                        } else if (ParseUtils.nullToEmpty((this.responseParser = new ConfigLoader(getHostActivity(), s)).getPrimaryValue()).length() == 0
                                && ParseUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                            FontLoader.showServerErrorDialog(getHostActivity());
                        } else if (this.responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                            String primaryValue = this.responseParser.getPrimaryValue();
                            FontLoader.launchApplicationUpdate(getHostActivity(), primaryValue);
                        } else if (this.responseParser.getDefaultValue().length() != 0 && this.responseParser.getSecondaryValue().length() == 0) {
                            if (this.responseParser.getPreferredValue().length() != 0) {
                                if (this.responseParser.getDefaultValue().equals(StringKeys.successCode)) {
                                    // Every success reply replaces packageItems with its banks
                                    // list, whatever the request type was.
                                    packageItems = this.responseParser.getItems(ResourceKeys.banksKey);
                                    String requestType = this.reasonValue;
                                    String[] transferTypes = StringTables.transferServiceTypes;
                                    // transferServiceTypes[1] and [3] are bank list replies and go
                                    // to the final else-if: a non-empty list refills the bank
                                    // dropdown, and an empty one shows bankEmptyErr.
                                    if (!requestType.equalsIgnoreCase(transferTypes[1])
                                            && !this.reasonValue.equalsIgnoreCase(transferTypes[3])) {
                                        // The reply type matched by this constant carries branches
                                        // under branchesKey. They go into dataTypeItems, which
                                        // selectBranch treats as the cache for the selected bank
                                        // until onItemSelected clears it.
                                        if (this.reasonValue.equalsIgnoreCase(StringDecoder.decode(-219266455084737L))) {
                                            if ((dataTypeItems = this.responseParser.getItems(ResourceKeys.branchesKey)).size() > 0) {
                                                loadBranches();
                                            } else {
                                                String string = getHostResources().getString(R.string.brpickErr);
                                                FontLoader.showTypefaceText(getHostActivity(), string);
                                            }
                                        } else if (this.reasonValue.equalsIgnoreCase(transferTypes[2])) {
                                            // A transferServiceTypes[2] reply holds account
                                            // details. The details text is kept in remarksValue
                                            // and passed to applyAccountDetails, which fills in
                                            // and locks the beneficiary name.
                                            if ((remarksValue = this.responseParser.findValue(ResourceKeys.accountDetailsKey)).length() != 0) {
                                                applyAccountDetails(remarksValue);
                                            } else {
                                                String string = getHostResources().getString(R.string.accDetailsEmptyErr);
                                                FontLoader.showTypefaceText(getHostActivity(), string);
                                            }
                                        } else {
                                            // Any other request type needs confirmation labels and
                                            // values, checked the same way as in mode 0.
                                            String[] confirmKeys = ResourceKeys.confirmKeys;
                                            this.confirmLabels = this.responseParser.getItems(confirmKeys[1]);
                                            this.confirmValues = this.responseParser.getItems(confirmKeys[2]);
                                            if (FontLoader.isNonEmpty(this.confirmLabels) && FontLoader.isNonEmpty(this.confirmValues)) {
                                                // A non-empty beneficiary mobile in the reply is
                                                // kept in reasonCode and copied to the static
                                                // FontLoader.mbNumberValue; an empty one leaves that
                                                // static as it was.
                                                if (!(reasonCode = this.responseParser.findValue(ResourceKeys.beneficiaryMobileKey)).isEmpty()) {
                                                    FontLoader.mbNumberValue = reasonCode;
                                                }
                                                String title = this.responseParser.findValue(confirmKeys[0]);
                                                String labelsJson = BracketedList.formatList(this.confirmLabels);
                                                // The funds transfer confirmation gets the same
                                                // title, lists and three values as in mode 0, plus
                                                // the flags read from confirmKeys[6] to [8], a
                                                // second service type constant and booleanFlags[0].
                                                Navigator.startFundsTransferConfirmation(title, labelsJson, BracketedList.formatList(this.confirmValues),
                                                        this.responseParser.findValue(confirmKeys[3]),
                                                        this.responseParser.findValue(confirmKeys[4]),
                                                        this.responseParser.findValue(confirmKeys[5]),
                                                        this.responseParser.isTrue(confirmKeys[6]),
                                                        this.responseParser.isTrue(confirmKeys[7]), StringTables.pesalinkServiceTypes[1],
                                                        ResourceKeys.booleanFlags[0], this.responseParser.isTrue(confirmKeys[8]), getHostActivity());
                                            } else {
                                                String string = getHostResources().getString(R.string.dataEmptyErr);
                                                FontLoader.showTypefaceText(getHostActivity(), string);
                                            }
                                        }
                                    } else if (packageItems.size() != 0) {
                                        loadBanks();
                                    } else {
                                        String string = getHostResources().getString(R.string.bankEmptyErr);
                                        FontLoader.showTypefaceText(getHostActivity(), string);
                                    }
                                } else if (this.responseParser.getDefaultValue().equals(StringKeys.duplicateCode)) {
                                    this.responseParser.getPreferredValue();
                                    JsonObject params = this.paramsMap;
                                    getHostResources().getString(R.string.transfer);
                                    // Duplicate code: the dialog receives the last request
                                    // parameters, plus a value resolved from serviceKeys[4] and
                                    // the account attribute that submitTransfer saved in
                                    // balanceText.
                                    FontLoader.showDuplicateTrxDialog(params, ValueResolver2.resolveAlternate(AccountStrings.serviceKeys[4], balanceText), ResourceKeys.duplicateTrxTypes[0],
                                            ResourceKeys.booleanFlags[0], getHostActivity());
                                } else {
                                    String preferredValue = this.responseParser.getPreferredValue();
                                    FontLoader.showSuccessDialog(getHostActivity(), preferredValue);
                                }
                            } else {
                                FontLoader.showServerErrorDialog(getHostActivity());
                            }
                        } else if (this.responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                            // Session expiry in mode 1 logs the user out with the primary message,
                            // as in mode 0.
                            String primaryValue = this.responseParser.getPrimaryValue();
                            FontLoader.showLogoutDialog(getHostActivity(), primaryValue);
                        } else {
                            String primaryValue = this.responseParser.getPrimaryValue();
                            FontLoader.showSuccessDialog(getHostActivity(), primaryValue);
                        }
                    } else {
                        FontLoader.showServerErrorDialog(getHostActivity());
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s1 = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                    FontLoader.showServerErrorDialog(getHostActivity());
                }
                return;
        }
    }

    /**
     * Dropdown selection callback. The tag tells which dropdown fired, and i is the position in
     * the list that was handed to SpinnerHelper.setupListDropdown for that dropdown.
     */
    @Override
    public final void onItemSelected(String s, int i) {
        switch (mode) {
            case 0:
                try {
                    // Provider change: the data type text is cleared before onProviderSelected
                    // requests the new provider's bundles, so no data type of the old provider
                    // stays selected.
                    if (s.equalsIgnoreCase(ResourceKeys.spinnerTags[4])) {
                        dataTypeSpinner.setText(StringDecoder.decode(-195936192732865L));
                        onProviderSelected();
                    }
                    // Runs for every mode 0 selection, whether provider or bundle type (tag
                    // spinnerTags[5]), so a package and its amount never outlive the choice they
                    // were picked for.
                    packageSpinner.setText(StringDecoder.decode(-195940487700161L));
                    amountInput.setText(StringDecoder.decode(-195944782667457L));
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s1 = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                }
                return;
            default:
                try {
                    // Bank pick (tag spinnerTags[2]): i indexes requestData, the list that
                    // loadBanks built, and the item's code, value and name go to providerCode,
                    // providerName and benName.
                    if (s.equalsIgnoreCase(ResourceKeys.spinnerTags[2])) {
                        providerCode = ((AccountItem) ((ArrayList) requestData).get(i)).code;
                        System.out.println(StringDecoder.decode(-219369534299841L) + providerCode);
                        providerName = ((AccountItem) ((ArrayList) requestData).get(i)).value;
                        benName = ((AccountItem) ((ArrayList) requestData).get(i)).name;
                        // The branch cache belongs to the bank chosen before.
                        dataTypeItems = new BracketedList();
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s1 = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                }
                return;
        }
    }

    /**
     * Mode 0 hands off to inflateMobileForm. Mode 1 inflates the bank transfer layout and binds
     * its widgets into the same fields, so in this branch the field names no longer match the
     * widgets. The mapping made here is the one the rest of mode 1 relies on.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        switch (mode) {
            case 0:
                return inflateMobileForm(inflater, group, bundle);
            default:
                {
                    FontLoader.initializeApp(getHostActivity());
                    View view = inflater.inflate(R.layout.pesalinkacconceofffrmlay, group, false);
                    try {
                        // balanceLabel, mbNoLabel and benNameLabel are the source account,
                        // available balance and balance labels here; benNameLabel is later passed
                        // to loadCachedValues together with the source account dropdown.
                        balanceLabel = (TextView) view.findViewById(R.id.tvSrcAcc);
                        mbNoLabel = (TextView) view.findViewById(R.id.tvAvailBal);
                        benNameLabel = (TextView) view.findViewById(R.id.tvAccBalance);
                        providerTypeLabel = (TextView) view.findViewById(R.id.tvBenAccNo);
                        // mbNoInput is the beneficiary account number field and benNameInput the
                        // beneficiary name field; submitTransfer reads them and
                        // applyAccountDetails locks them.
                        mbNoInput = (TextInputEditText) view.findViewById(R.id.edtBenAcc);
                        LinearLayout subFormLayout = (LinearLayout) view.findViewById(R.id.ftSubFrmLay);
                        dataTypeLabel = (TextView) view.findViewById(R.id.tvBenName);
                        benNameInput = (TextInputEditText) view.findViewById(R.id.edtBenName);
                        packageTypeLabel = (TextView) view.findViewById(R.id.tvNickName);
                        // In mode 1, amountInput holds the nickname field, not the amount.
                        amountInput = (TextInputEditText) view.findViewById(R.id.edtNickName);
                        amountLabel = (TextView) view.findViewById(R.id.tvBank);
                        // providerSpinner lists banks, dataTypeSpinner branches and packageSpinner
                        // currencies, and remarksInput is the address field.
                        providerSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComBankNamesSpin);
                        currencyLabel = (TextView) view.findViewById(R.id.tvBranch);
                        dataTypeSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComBranchNamesSpin);
                        amountErrorLabel = (TextView) view.findViewById(R.id.tvCurrency);
                        packageSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComCurrNamesSpin);
                        remarksLabel = (TextView) view.findViewById(R.id.tvAddress);
                        remarksInput = (TextInputEditText) view.findViewById(R.id.edtAddress);
                        reasonLabel = (TextView) view.findViewById(R.id.tvSwiftcode);
                        // From here on, Object and View fields hold widgets: mbNoImage is the
                        // swift code field, mbNoInputLayout the amount label, countryCodePicker
                        // the amount field, and accountsData and providersData the remarks label
                        // and field.
                        mbNoImage = (TextInputEditText) view.findViewById(R.id.edtSwiftcode);
                        mbNoInputLayout = (TextView) view.findViewById(R.id.tvAmt);
                        this.countryCodePicker = (TextInputEditText) view.findViewById(R.id.edtAmount);
                        TextView amountErrorView = (TextView) view.findViewById(R.id.tvAmountErr);
                        accountsData = (TextView) view.findViewById(R.id.tvRemarks);
                        providersData = (TextInputEditText) view.findViewById(R.id.edtRemarks);
                        // mbNoPrefixLayout is the reasons row, reasonsData the reason label,
                        // accountDetails the purpose label, serviceType the purpose dropdown and
                        // selectedPackage the cancel button.
                        mbNoPrefixLayout = (LinearLayout) view.findViewById(R.id.reasonsLay);
                        reasonsData = (TextView) view.findViewById(R.id.tvReason);
                        reasonSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComReasonsSpin);
                        accountDetails = (TextView) view.findViewById(R.id.tvPurposeCode);
                        serviceType = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComPurposeSpin);
                        RelativeLayout footerLayout = (RelativeLayout) view.findViewById(R.id.ftrLay);
                        LinearLayout buttonsLayout = (LinearLayout) view.findViewById(R.id.commonBtnsLay);
                        submitButton = (Button) view.findViewById(R.id.btnSub);
                        selectedPackage = (Button) view.findViewById(R.id.btnCancel);
                        view.findViewById(R.id.btnSub).setOnClickListener(this);
                        // Only submit and the branch field report to onClick. The branch field is
                        // a click dropdown filled by loadBranches, so tapping it runs
                        // selectBranch.
                        view.findViewById(R.id.autoComBranchNamesSpin).setOnClickListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String[] fontNames = ResourceKeys.fontNames;
                        FontLoader.loadTypeface(getHostActivity(), fontNames[1]);
                        primaryFont = FontLoader.loadTypeface(getHostActivity(), fontNames[2]);
                        secondaryFont = FontLoader.loadTypeface(getHostActivity(), fontNames[7]);
                        FontLoader.loadTypeface(getHostActivity(), fontNames[6]);
                        getHostResources().getString(R.string.selCurr);
                        // benName starts as the selBank placeholder text, and selectBranch
                        // compares the bank dropdown text with the same resource string.
                        benName = getHostResources().getString(R.string.selBank);
                        balanceLabel.setTypeface(primaryFont);
                        mbNoLabel.setTypeface(primaryFont);
                        benNameLabel.setTypeface(secondaryFont);
                        dataTypeLabel.setTypeface(primaryFont);
                        benNameInput.setTypeface(primaryFont);
                        packageTypeLabel.setTypeface(primaryFont);
                        amountInput.setTypeface(primaryFont);
                        providerTypeLabel.setTypeface(primaryFont);
                        mbNoInput.setTypeface(primaryFont);
                        currencyLabel.setTypeface(primaryFont);
                        dataTypeSpinner.setTypeface(primaryFont);
                        amountLabel.setTypeface(primaryFont);
                        providerSpinner.setTypeface(primaryFont);
                        amountErrorLabel.setTypeface(primaryFont);
                        packageSpinner.setTypeface(primaryFont);
                        remarksLabel.setTypeface(primaryFont);
                        remarksInput.setTypeface(primaryFont);
                        ((TextView) mbNoInputLayout).setTypeface(primaryFont);
                        ((TextInputEditText) this.countryCodePicker).setTypeface(primaryFont);
                        ((TextView) accountsData).setTypeface(primaryFont);
                        ((TextInputEditText) providersData).setTypeface(primaryFont);
                        // In mode 1 this field holds the reasons row, which stays hidden.
                        mbNoPrefixLayout.setVisibility(View.GONE);
                        ((TextView) reasonsData).setTypeface(primaryFont);
                        reasonSpinner.setTypeface(primaryFont);
                        reasonLabel.setTypeface(primaryFont);
                        ((TextInputEditText) mbNoImage).setTypeface(primaryFont);
                        ((TextView) accountDetails).setTypeface(primaryFont);
                        ((MaterialAutoCompleteTextView) serviceType).setTypeface(primaryFont);
                        submitButton.setTypeface(secondaryFont);
                        submitButton.setText(getHostResources().getString(R.string.submit));
                        ((Button) selectedPackage).setTypeface(secondaryFont);
                        // Copy and paste are blocked on the beneficiary account, name, amount and
                        // remarks fields.
                        ButtonUtils.blockCopyPaste(new TextInputEditText[]{mbNoInput, benNameInput, (TextInputEditText) this.countryCodePicker,
                                (TextInputEditText) providersData});
                        // watchFields gets the beneficiary account, the amount and the bank
                        // dropdown, together with the submit button.
                        ButtonUtils.watchFields(new TextInputEditText[]{mbNoInput, (TextInputEditText) this.countryCodePicker},
                                new MaterialAutoCompleteTextView[]{providerSpinner}, submitButton, getHostActivity());
                        TextInputEditText amountField = (TextInputEditText) this.countryCodePicker;
                        // The amount field gets the watcher returned by setupLengthInput, built
                        // with 9 and 2.
                        amountField.addTextChangedListener(FontLoader.setupLengthInput(amountField, 9, 2));
                        try {
                            // In mode 1, recipientType holds the stored accounts JSON;
                            // submitTransfer looks up the source account number and attribute in
                            // it.
                            recipientType = ParseUtils.nullToEmpty(FontLoader.loadStoredValue(getHostActivity(), ResourceKeys.accountsPrefKey));
                            SpinnerHelper.loadCachedValues(sourceAccountSpinner, benNameLabel, getHostActivity());
                            // Fills the bank dropdown from the constructor's bank list. A failure
                            // here ends setup quietly, and the view is still returned.
                            loadBanks();
                            return view;
                        } catch (Exception e1) {
                            String[] ss = FontLoader.encodedStringArray;
                        }
                    } catch (Exception e1) {
                        String[] ss = FontLoader.encodedStringArray;
                        try {
                            String s = AppConstants2.primaryKey;
                            return view;
                        } catch (Exception e2) {
                            return view;
                        }
                    }
                    try {
                        String s = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                    return view;
                }
        }
    }

    /**
     * Only mode 0 acts on a result; a result other than RESULT_OK leaves the package fields as
     * they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (mode) {
            case 0:
                super.onActivityResult(requestCode, resultCode, data);
                // 212 is the package selection request
                if (resultCode == Activity.RESULT_OK && requestCode == 212) {
                    // A missing index extra defaults to 0, selecting the first package. Failures are
                    // ignored and leave the previous package in place.
                    try {
                        onPackageSelected(data.getIntExtra(ResourceKeys.selectedIndexKey, 0));
                    } catch (Exception e) {}
                }
                return;
            default:
                // Mode 1 starts no screen for a result and only passes the call on to the
                // superclass.
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    /**
     * Turns the bundle type records in dataTypeItems into dropdown items and installs them with
     * tag spinnerTags[5], so a pick reaches onItemSelected and clears the package and amount.
     * codeNameKeys[3] is the key whose value is shown, and [1] is the key that
     * openPackageSelection reads back as the code. Failures are ignored and the previous items
     * stay.
     */
    public void loadBundleTypes() {
        try {
            BracketedList items = this.dataTypeItems;
            String[] keys = new String[4];
            String[] codeNameKeys = ResourceKeys.codeNameKeys;
            keys[0] = codeNameKeys[1];
            keys[1] = codeNameKeys[3];
            keys[2] = StringDecoder.decode(-195931897765569L);
            keys[3] = ResourceKeys.providerTypeKey;
            boolean[] flags = ResourceKeys.booleanFlags;
            boolean flag = flags[1];
            ArrayList list = ListUtil.buildAccountItemsFromArray(items, keys, flag, flag);
            MaterialAutoCompleteTextView spinner = this.dataTypeSpinner;
            boolean dropdownFlag = flags[1];
            SpinnerHelper.setupListDropdown(spinner, list, new boolean[]{dropdownFlag, dropdownFlag}, flags[0], ResourceKeys.spinnerTags[5], this, getHostActivity());
        } catch (Exception e) {}
    }

    /**
     * Fills the bank dropdown from packageItems. The formatted banks JSON is also kept in
     * amountValue and the item list in requestData: selectBranch and submitTransfer search the
     * JSON by bank name, and onItemSelected indexes the list by position.
     */
    public void loadBanks() {
        try {
            String banksJson = amountValue = BracketedList.formatList(this.packageItems);
            String[] keys = new String[4];
            String[] bankKeys = ResourceKeys.bankKeys;
            keys[0] = bankKeys[1];
            keys[1] = bankKeys[3];
            keys[2] = bankKeys[2];
            keys[3] = StringDecoder.decode(-219365239332545L);
            boolean[] flags = ResourceKeys.booleanFlags;
            ArrayList list = ListUtil.buildAccountItemsFromJson(banksJson, flags[0], flags[1], keys);
            requestData = list;
            MaterialAutoCompleteTextView spinner = this.providerSpinner;
            boolean flag = flags[1];
            // Tag spinnerTags[2] is the one onItemSelected checks before it reads the bank item.
            SpinnerHelper.setupListDropdown(spinner, list, new boolean[]{flag, flag}, flags[0], ResourceKeys.spinnerTags[2], this, getHostActivity());
            return;
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
            return;
        }
    }

    /**
     * Submit in mode 0. It reads every field, rejects invalid input, checks lengths, resolves the
     * codes the request needs from the stored JSON and checks the amount against the balance
     * before sending. Any failed check ends the method without sending.
     */
    public void submitAirtime() {
        try {
            this.sourceAccountText = sourceAccountSpinner.getText().toString().trim();
            mobileNumber = mbNoInput.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            providerName = providerSpinner.getText().toString().trim();
            packageName = packageSpinner.getText().toString().trim();
            this.amountValue = amountInput.getText().toString().trim();
            remarksValue = remarksInput.getText().toString().trim();
            this.balanceText = balanceLabel.getText().toString().trim();
            this.reasonValue = reasonSpinner.getText().toString().trim();
            ((CountryCodePicker) countryCodePicker).getSelectedCountryCode();
            // The five required values are the number, amount, source account, provider and
            // package; the name, remarks and reason may be empty at this step.
            if (!FormValidator.containsInvalidInput(new String[]{mobileNumber, this.amountValue, this.sourceAccountText, providerName, packageName})) {
                String[] values = new String[6];
                // The amount is normalized before the length check, and the normalized form is the
                // one the request sends.
                String amount = this.amountValue = ParseUtils.normalizeAmount(this.amountValue);
                values[0] = mobileNumber;
                values[1] = benName;
                values[2] = providerName;
                values[3] = packageName;
                values[4] = this.sourceAccountText;
                values[5] = amount;
                String[] labels = new String[6];
                String[] fieldNames = ValidationRules.fieldNames;
                labels[0] = fieldNames[6];
                labels[1] = fieldNames[45];
                String selectionName = fieldNames[60];
                String amountName = fieldNames[110];
                labels[2] = selectionName;
                labels[3] = selectionName;
                labels[4] = selectionName;
                labels[5] = amountName;
                int[] maxLengths = new int[6];
                int[] minLengths = new int[6];
                int[] mobileRange = ValidationRules.mobileLengthRange;
                minLengths[0] = mobileRange[0];
                int[] nameRange = ValidationRules.nameLengthRange;
                minLengths[1] = nameRange[0];
                int[] selectionRange = ValidationRules.selectionLengthRange;
                int selectionMin = selectionRange[0];
                int[] amountRange = ValidationRules.amountLengthRange;
                int amountMin = amountRange[0];
                minLengths[2] = selectionMin;
                minLengths[3] = selectionMin;
                minLengths[4] = selectionMin;
                minLengths[5] = amountMin;
                maxLengths[0] = mobileRange[1];
                maxLengths[1] = nameRange[1];
                int selectionMax = selectionRange[1];
                int amountMax = amountRange[1];
                maxLengths[2] = selectionMax;
                maxLengths[3] = selectionMax;
                maxLengths[4] = selectionMax;
                maxLengths[5] = amountMax;
                boolean[] flags = ResourceKeys.booleanFlags;
                boolean first = flags[0];
                boolean second = flags[1];
                // The arrays line up by index: 0 number, 1 name, 2 provider, 3 package, 4 source
                // account, 5 amount. For example, the number is checked against
                // mobileLengthRange[0] to [1] and the amount against amountLengthRange; positions
                // 2 to 4 share the selection range and label.
                if (FormValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{first, first, second, second, second, second},
                        new boolean[]{second, first, second, second, second, second}, getHostActivity())) {
                    String accounts = (String) this.accountsData;
                    String sourceText = this.sourceAccountText;
                    String accountNameKey = ResourceKeys.accountNameKey;
                    // The source account display name is searched in the accounts JSON under
                    // accountNameKey; the account number and the attribute are both looked up by
                    // that same name.
                    sourceAccountNumber = ListUtil.findValueByKey(accounts, sourceText, accountNameKey, ResourceKeys.accountNumberKey);
                    providerCode = ListUtil.findValueByKey((String) providersData, providerName, ResourceKeys.providerNameKey, ResourceKeys.providerCodeKey);
                    String attribute = accountAttribute = ListUtil.findValueByKey((String) this.accountsData, this.sourceAccountText, accountNameKey, ResourceKeys.accountAttributeKey);
                    // serviceType is resolved from serviceKeys[18] and the account attribute;
                    // sendAirtimeRequest stores it, and accept routes the reply on it.
                    serviceType = ValueResolver2.resolve(AccountStrings.serviceKeys[18], attribute);
                    // A reason is optional; without one, reasonCode keeps its previous value.
                    if (!ParseUtils.nullToEmpty(this.reasonValue).isEmpty()) {
                        String reasons = (String) this.reasonsData;
                        String reason = this.reasonValue;
                        String[] codeNameKeys = ResourceKeys.codeNameKeys;
                        reasonCode = ListUtil.findValueByKey(reasons, reason, codeNameKeys[3], codeNameKeys[1]);
                    }
                    String amountText = this.amountValue;
                    String balance = this.balanceText;
                    // The balance check uses the text of the host's balance label; if it fails,
                    // nothing is sent.
                    if (FormValidator.isAmountWithinBalance(getHostActivity(), amountText, balance)) {
                        sendAirtimeRequest((String) serviceType);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
        }
    }

    /**
     * Shows the branch names from dataTypeItems in the branch field as a click dropdown, with each
     * name used as both the shown and the stored value. Failures are ignored.
     */
    public void loadBranches() {
        try {
            String[] branchNames = ListUtil.collectNonEmptyValues(BracketedList.formatList(this.dataTypeItems), ResourceKeys.branchNameKey);
            MaterialAutoCompleteTextView spinner = this.dataTypeSpinner;
            boolean[] flags = ResourceKeys.booleanFlags;
            SpinnerHelper.setupClickDropdown(spinner, branchNames, branchNames, flags[1], flags[0], getHostActivity());
            return;
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
            return;
        }
    }

    /**
     * Called with the account details from a transferServiceTypes[2] reply. It first clears the
     * name, nickname, amount and remarks fields, so values typed for an earlier account are
     * dropped, and then reads the beneficiary name into accountAttribute. Both the entered account
     * number and that name must be non-blank; then the name is shown, the account and name fields
     * are locked and focus moves to the amount. Otherwise accDetailsEmptyErr is shown.
     */
    public void applyAccountDetails(String s) {
        try {
            InputFields.clearTexts(new TextInputEditText[]{benNameInput, amountInput, (TextInputEditText) countryCodePicker,
                    (TextInputEditText) providersData});
            String[] values = new String[2];
            String name = accountAttribute = ListUtil.getValueIfPresent(AccountStrings.requestKeys[9], s);
            values[0] = sourceAccountNumber;
            values[1] = name;
            if (FormValidator.allNonBlank(values)) {
                benNameInput.setText(accountAttribute);
                ButtonUtils.disableFields(new TextInputEditText[]{mbNoInput, benNameInput});
                FocusHelper.focusInput((TextInputEditText) countryCodePicker);
                return;
            }
            String string = getHostResources().getString(R.string.accDetailsEmptyErr);
            FontLoader.showTypefaceText(getHostActivity(), string);
            return;
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s1 = AppConstants2.primaryKey;
            } catch (Exception e1) {}
            return;
        }
    }

    /**
     * Mode 0 number lookup. It refreshes the session, and only when FontLoader.isClockTampered
     * returns false does it read and validate the number on its own and then send
     * airtimeServiceTypes[0]. accept fills in the beneficiary name from that reply.
     */
    public void validateMobileNumber() {
        try {
            SessionGuard.refreshSession(getHostActivity());
            if (!FontLoader.isClockTampered()) {
                String[] values = {mobileNumber = mbNoInput.getText().toString().trim()};
                String[] labels = {ValidationRules.fieldNames[6]};
                int[] maxLengths = new int[1];
                int[] minLengths = new int[1];
                int[] mobileRange = ValidationRules.mobileLengthRange;
                minLengths[0] = mobileRange[0];
                maxLengths[0] = mobileRange[1];
                boolean[] flags = ResourceKeys.booleanFlags;
                if (FormValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{flags[0]}, new boolean[]{flags[1]}, getHostActivity())) {
                    sendAirtimeRequest(StringTables.airtimeServiceTypes[0]);
                    return;
                }
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
        }
    }

    /**
     * Branch field tapped. It needs a bank other than the selBank placeholder and resolves that
     * bank's code from the banks JSON in amountValue into providerName. It then fetches branches
     * once per bank chosen, or shows the cached list.
     */
    public void selectBranch() {
        try {
            if (!(benName = providerSpinner.getText().toString().trim())
                    .equalsIgnoreCase(getHostResources().getString(R.string.selBank))) {
                providerName = ListUtil.findValueByKey(amountValue, benName, StringDecoder.decode(-219056001687233L), StringDecoder.decode(-219094656392897L));
                if (dataTypeItems.size() == 0) {
                    sendTransferRequest(StringTables.branchServiceTypes[0]);
                    return;
                }
                loadBranches();
                return;
            }
            String string = getHostResources().getString(R.string.selBankErr);
            FontLoader.showTypefaceText(getHostActivity(), string);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Provider pick: reads the provider name, looks up its code in the providers JSON and requests
     * that provider's bundles with airtimeServiceTypes[1]. An empty name sends nothing.
     */
    public void onProviderSelected() {
        try {
            if ((providerName = providerSpinner.getText().toString().trim()).length() != 0) {
                providerCode = ListUtil.findValueByKey((String) providersData, providerName, ResourceKeys.providerNameKey, ResourceKeys.providerCodeKey);
                sendAirtimeRequest(StringTables.airtimeServiceTypes[1]);
            }
        } catch (Exception e) {}
    }

    /**
     * Runs when the packages field is tapped, and needs both a data type and a provider. The data
     * type name is mapped to its code through dataTypeItems, and that code selects the packages
     * array in paramsMap from the bundle reply. A non-empty array is stored in packageItems and
     * sent as JSON to DefaultPackageDetailsSelection; an empty one shows packagesErr.
     */
    public void openPackageSelection() {
        try {
            this.dataType = dataTypeSpinner.getText().toString().trim();
            providerName = providerSpinner.getText().toString().trim();
            if (this.dataType.length() != 0 && providerName.length() != 0) {
                providerCode = ListUtil.findValueByKey((String) providersData, providerName, ResourceKeys.providerNameKey, ResourceKeys.providerCodeKey);
                BracketedList items = this.dataTypeItems;
                String selectedDataType = this.dataType;
                String[] codeNameKeys = ResourceKeys.codeNameKeys;
                String dataTypeCode = ListUtil.findValueInArray(items, selectedDataType, codeNameKeys[3], codeNameKeys[1]);
                if ((this.packageItems = ListUtil.getArrayField(paramsMap, dataTypeCode)).size() != 0) {
                    String title = this.screenTitle;
                    String subtitle = getHostResources().getString(R.string.selNetworkPackage);
                    String packagesJson = BracketedList.formatList(this.packageItems);
                    boolean flag = ResourceKeys.booleanFlags[1];
                    Intent lastIntent = Navigator.lastIntent;
                    Intent intent = new Intent();
                    intent.setClass(getHostContext(), DefaultPackageDetailsSelection.class);
                    intent.putExtra(ResourceKeys.titleExtraKey, title);
                    intent.putExtra(ResourceKeys.subtitleExtraKey, subtitle);
                    intent.putExtra(ResourceKeys.packagesKey, packagesJson);
                    // Request code 212 ties the result to onActivityResult, and the index that
                    // comes back is looked up in the packageItems list set just above.
                    startForResult(intent, 212, null);
                    return;
                }
                String string = getHostResources().getString(R.string.packagesErr);
                FontLoader.showTypefaceText(getHostActivity(), string);
            }
        } catch (Exception e) {}
    }

    /**
     * Applies the package at index i of packageItems. packageFieldKeys[1], [0] and [2] give its
     * name, code and price. The name goes to the packages field and the price to the amount field,
     * which is then locked so the amount sent matches the package. An exception stops the update
     * part way and is ignored.
     */
    public void onPackageSelected(int i) {
        try {
            AbstractMap map = ParseUtils.parseRecord(packageItems.get(i).toString());
            selectedPackage = map;
            String[] fieldKeys = ResourceKeys.packageFieldKeys;
            String name = packageName = ParseUtils.toTrimmedString(map.get(fieldKeys[1]));
            packageSpinner.setText(name);
            packageCode = ParseUtils.toTrimmedString(((RequestParams) selectedPackage).get(fieldKeys[0]));
            String amount = amountValue = ParseUtils.toTrimmedString(((RequestParams) selectedPackage).get(fieldKeys[2]));
            amountInput.setText(amount);
            ButtonUtils.disableFields(new TextInputEditText[]{amountInput});
        } catch (Exception e) {}
    }

    /**
     * Sends a mode 0 request of the given service type. serviceType is set first because accept
     * routes the reply on it. The base parameters come from paramFactory. The number is formatted
     * with the selected country code and stored back in mobileNumber, and then the number,
     * provider name and provider code are added. Without a network, the error is shown and
     * airtimeTask is left unchanged.
     */
    public void sendAirtimeRequest(String serviceType) {
        try {
            this.serviceType = serviceType;
            this.requestData = paramFactory.fetchSync(getHostActivity(), serviceType);
            String number = mobileNumber = FontLoader.formatMobileNumber(((CountryCodePicker) countryCodePicker).getSelectedCountryCode(), mobileNumber, getHostActivity());
            AbstractMap request = (RequestParams) this.requestData;
            String[] requestKeys = AccountStrings.requestKeys;
            request.put(requestKeys[4], number);
            AbstractMap extraRequest = (RequestParams) this.requestData;
            String[] extraKeys = AccountStrings.extraRequestKeys;
            extraRequest.put(extraKeys[4], providerName);
            ((RequestParams) this.requestData).put(extraKeys[5], providerCode);
            ((RequestParams) this.requestData).put(requestKeys[2], mobileNumber);
            String service = (String) this.serviceType;
            String[] airtimeTypes = StringTables.airtimeServiceTypes;
            // Only service types other than airtimeServiceTypes[0] to [2] get the account, name,
            // amount, remarks, reason, package, channel and recipient fields. For example, the
            // number lookup sends only the number, provider name and provider code.
            if (!service.equalsIgnoreCase(airtimeTypes[0]) && !((String) this.serviceType).equalsIgnoreCase(airtimeTypes[1])
                    && !((String) this.serviceType).equalsIgnoreCase(airtimeTypes[2])) {
                ((RequestParams) this.requestData).put(requestKeys[2], mobileNumber);
                ((RequestParams) this.requestData).put(requestKeys[1], sourceAccountNumber);
                ((RequestParams) this.requestData).put(requestKeys[9], benName);
                ((RequestParams) this.requestData).put(requestKeys[35], amountValue);
                ((RequestParams) this.requestData).put(requestKeys[36], remarksValue);
                ((RequestParams) this.requestData).put(requestKeys[38], reasonCode);
                ((RequestParams) this.requestData).put(extraKeys[4], providerName);
                ((RequestParams) this.requestData).put(extraKeys[5], providerCode);
                ((RequestParams) this.requestData).put(extraKeys[37], packageName);
                ((RequestParams) this.requestData).put(extraKeys[38], packageCode);
                ((RequestParams) this.requestData).put(AccountStrings.channelKeys[5], ResourceKeys.channelValues[1]);
                ((RequestParams) this.requestData).put(extraKeys[15], recipientType);
            }
            // A new NetworkTask(1) is made for each send and saved in the static field before
            // execute, so accept can dismiss its dialog.
            if (FontLoader.isNetworkAvailable(getHostActivity())) {
                (TransferFormFragment.airtimeTask = new NetworkTask(1)).activity = getHostActivity();
                NetworkTask task = TransferFormFragment.airtimeTask;
                task.callback = this;
                RequestParams params = (RequestParams) this.requestData;
                task.execute(RequestParams.toJsonString(params));
                return;
            }
            FontLoader.showNetworkError(getHostActivity());
            return;
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
            return;
        }
    }

    /**
     * Sends a mode 1 request. The type is saved in reasonValue first, because accept routes on it.
     * transferServiceTypes[2] adds the beneficiary account under requestKeys[7], [6] adds the bank
     * name and code, [3] sends only the base parameters, and any other type adds the full transfer
     * set.
     */
    public void sendTransferRequest(String requestType) {
        try {
            this.reasonValue = requestType;
            this.paramsMap = paramFactory.fetchSync(getHostActivity(), requestType);
            String type = this.reasonValue;
            String[] transferTypes = StringTables.transferServiceTypes;
            if (type.equalsIgnoreCase(transferTypes[2])) {
                this.paramsMap.put(AccountStrings.requestKeys[7], sourceAccountNumber);
            } else if (this.reasonValue.equalsIgnoreCase(transferTypes[6])) {
                this.paramsMap.put(AccountStrings.requestKeys[15], benName);
                this.paramsMap.put(ResourceKeys.bankCodeKey, providerName);
            } else if (!this.reasonValue.equalsIgnoreCase(transferTypes[3])) {
                // In mode 1 the field names differ from what they carry: sourceAccountText is the
                // source account number, sourceAccountNumber the beneficiary account,
                // accountAttribute the beneficiary name, packageCode the amount and dataType the
                // remarks, as set by submitTransfer and applyAccountDetails.
                String[] requestKeys = AccountStrings.requestKeys;
                this.paramsMap.put(requestKeys[1], sourceAccountText);
                this.paramsMap.put(requestKeys[2], sourceAccountNumber);
                this.paramsMap.put(requestKeys[9], accountAttribute);
                this.paramsMap.put(requestKeys[10], mobileNumber);
                this.paramsMap.put(requestKeys[35], packageCode);
                this.paramsMap.put(requestKeys[36], dataType);
                this.paramsMap.put(requestKeys[17], packageName);
                this.paramsMap.put(ResourceKeys.bankCodeKey, providerName);
                String[] channelKeys = AccountStrings.channelKeys;
                String[] channelValues = ResourceKeys.channelValues;
                this.paramsMap.put(channelKeys[5], channelValues[1]);
                this.paramsMap.put(channelKeys[6], channelValues[1]);
                String[] optionKeys = AccountStrings.optionKeys;
                String[] optionValues = AccountStrings.optionValues;
                this.paramsMap.put(optionKeys[3], optionValues[0]);
                this.paramsMap.put(optionKeys[1], optionValues[0]);
            }
            // Every type but [3] gets benName (the bank name) under requestKeys[15] and
            // providerName (the bank code) under bankCodeKey; for [6] this repeats the values put
            // above.
            if (!this.reasonValue.equalsIgnoreCase(transferTypes[3])) {
                this.paramsMap.put(AccountStrings.requestKeys[15], benName);
                this.paramsMap.put(ResourceKeys.bankCodeKey, providerName);
            }
            // Same task pattern as in sendAirtimeRequest, with the task stored in transferTask.
            if (FontLoader.isNetworkAvailable(getHostActivity())) {
                (TransferFormFragment.transferTask = new NetworkTask(1)).activity = getHostActivity();
                NetworkTask task = TransferFormFragment.transferTask;
                task.callback = this;
                JsonObject params = this.paramsMap;
                task.execute(RequestParams.toJsonString(params));
                return;
            }
            FontLoader.showNetworkError(getHostActivity());
            return;
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
            return;
        }
    }

    /**
     * Submit in mode 1. It reads the form into reused fields and checks required input and
     * lengths. It then resolves the source account number and attribute from the accounts JSON in
     * recipientType and the bank code from the banks JSON in amountValue, and sends the transfer
     * request.
     */
    public void submitTransfer() {
        try {
            // screenTitle holds the source account display name, sourceAccountNumber the
            // beneficiary account, benName the bank name, packageCode the amount and dataType the
            // remarks.
            this.screenTitle = sourceAccountSpinner.getText().toString().trim();
            sourceAccountNumber = mbNoInput.getText().toString().trim();
            benName = providerSpinner.getText().toString().trim();
            packageSpinner.getText().toString();
            StringDecoder.decode(-219133311098561L);
            packageCode = ((TextInputEditText) countryCodePicker).getText().toString().trim();
            dataType = ((TextInputEditText) providersData).getText().toString().trim();
            // The beneficiary account field is copied to a static on FontLoader before any check,
            // so it is set even when validation stops the submit.
            FontLoader.mbNumberInput = mbNoInput;
            // Required: the beneficiary account, the amount, the source account and the bank; the
            // remarks may be empty.
            if (!FormValidator.containsInvalidInput(new String[]{sourceAccountNumber, packageCode, this.screenTitle, benName})) {
                String[] values = new String[4];
                String amount = packageCode = ParseUtils.normalizeAmount(packageCode);
                values[0] = sourceAccountNumber;
                values[1] = benName;
                values[2] = this.screenTitle;
                values[3] = amount;
                String[] labels = new String[4];
                String[] fieldNames = ValidationRules.fieldNames;
                labels[0] = fieldNames[24];
                labels[2] = labels[1] = fieldNames[60];
                labels[3] = fieldNames[75];
                int[] maxLengths = new int[4];
                int[] minLengths = new int[4];
                int[] accountRange = ValidationRules.accountLengthRange;
                minLengths[0] = accountRange[0];
                int[] selectionRange = ValidationRules.selectionLengthRange;
                minLengths[2] = minLengths[1] = selectionRange[0];
                int[] amountRange = ValidationRules.amountLengthRange;
                minLengths[3] = amountRange[0];
                maxLengths[0] = accountRange[1];
                maxLengths[2] = maxLengths[1] = selectionRange[1];
                maxLengths[3] = amountRange[1];
                boolean[] flags = ResourceKeys.booleanFlags;
                boolean first = flags[0];
                boolean second = flags[1];
                // Indexes: 0 is the beneficiary account, checked against accountLengthRange; 1 the
                // bank and 2 the source account, checked against the selection range; 3 the
                // normalized amount, checked against amountLengthRange.
                if (FormValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{first, second, second, second}, new boolean[]{second, second, second, second}, getHostActivity())) {
                    String accounts = this.recipientType;
                    String sourceTitle = this.screenTitle;
                    String accountNameKey = ResourceKeys.accountNameKey;
                    sourceAccountText = ListUtil.findValueByKey(accounts, sourceTitle, accountNameKey, ResourceKeys.accountNumberKey);
                    // The bank name is searched in the banks JSON that loadBanks saved in
                    // amountValue, and the bank code found goes to providerName, which
                    // sendTransferRequest sends under bankCodeKey.
                    providerName = ListUtil.findValueByKey(this.amountValue, benName, StringDecoder.decode(-219189145673409L),
                            StringDecoder.decode(-219227800379073L));
                    balanceText = ListUtil.findValueByKey(this.recipientType, this.screenTitle, accountNameKey, ResourceKeys.accountAttributeKey);
                    sendTransferRequest(StringTables.pesalinkServiceTypes[0]);
                    return;
                }
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String s = AppConstants2.primaryKey;
            } catch (Exception e1) {}
        }
    }

    /**
     * Click handler. In both modes the session is refreshed, and nothing runs while
     * FontLoader.isClockTampered returns true. Mode 0 maps the packages field and submit; mode 1
     * maps submit and the branch field.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    SessionGuard.refreshSession(getHostActivity());
                    if (!FontLoader.isClockTampered()) {
                        if (view.getId() == R.id.autoComPackagesSpin) {
                            openPackageSelection();
                        } else if (view.getId() == R.id.btnSub) {
                            submitAirtime();
                        }
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                }
                return;
            default:
                try {
                    SessionGuard.refreshSession(getHostActivity());
                    if (!FontLoader.isClockTampered()) {
                        if (view.getId() == R.id.btnSub) {
                            submitTransfer();
                        } else if (view.getId() == R.id.autoComBranchNamesSpin) {
                            selectBranch();
                        }
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                }
                return;
        }
    }

    /**
     * Only the mode 0 branch calls anything. When the number field loses focus, the lookup runs
     * unless AppConstants2.suppressLookup is set, which lets other code stop the lookup for a
     * focus change.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                try {
                    if (!hasFocus && view.getId() == R.id.edtMbNo && !AppConstants2.suppressLookup) {
                        validateMobileNumber();
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                }
                return;
            default:
                try {
                    if (!hasFocus && view.getId() == R.id.edtBenAcc) {
                        String s = AppConstants2.primaryKey;
                    }
                } catch (Exception e) {
                    String[] ss = FontLoader.encodedStringArray;
                    try {
                        String s = AppConstants2.primaryKey;
                    } catch (Exception e1) {}
                }
                return;
        }
    }
}
