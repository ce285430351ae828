/*
 * Runs an Android form for requesting a card. The user picks a source account and a delivery
 * option, and the delivery choice switches the form between a branch layout (branch dropdown and
 * card number) and an address layout (card number, address, backup mobile number and country).
 * onCreateView binds the views and fonts, then loadSpinners fills the dropdowns from the lists
 * given to the constructor, and onItemSelected stores each pick in shared String fields and shows
 * or hides fields. The submit button runs validateForm, which reads the field text, looks up codes
 * and calls submitRequest; that sends the request on a NetworkTask whose reply arrives in accept.
 * accept closes the progress dialog and, from the parsed reply, shows an error, timeout, update,
 * logout or success dialog, or opens a preview screen. A contact picker, behind a permission
 * request, can fill the backup mobile number.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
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
 * The fragment is its own callback for the network reply (accept), for dropdown picks
 * (onItemSelected) and for the clicks on the header back icon, the contact icon and the submit
 * button.
 */
public final class CardRequestFragment extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {
    /**
     * Gives the base request object in submitRequest through fetchSync. The form values are then
     * added to it.
     */
    public final RemoteMessageData requestFactory;
    /**
     * Built from deliveryHolder in loadSpinners and bound to countrySpinner, so onItemSelected
     * reads the picked country's title and code from it by position.
     */
    public ArrayList branchList;
    public JsonObject requestParams;
    public String srcAccount;
    /**
     * These hold the last values read from the form. submitRequest sends every one of them in each
     * request, including values from the layout that is not shown.
     */
    public String cardNumber, branchName, encodedBranch, mbNo, countryName, address, countryCode;
    /**
     * Found in onItemSelected from the text of the delivery dropdown. If it matches
     * actionKeys[17], both onItemSelected and validateForm treat the form as branch mode. Any
     * other value is handled as address mode.
     */
    public String delLocation, statusCode;
    public TextView availBalanceView, accountBalanceView;
    public TextView mbNoLabel, cardNumberLabel, addressLabel, countryLabel, branchLabel, delLocLabel, srcAccountLabel;
    public TextView headerTitle, frameTitleView;
    public LinearLayout mbNoLayout;
    public ConfigLoader responseData;
    public String titleText = StringDecoder.decode(-206261294112449L);
    /**
     * Set in loadSpinners to the formatted userSession list. It is the text that validateForm
     * searches to turn the chosen source account into requestPayload.
     */
    public String sessionId;
    public AccountList srcAccountHolder;
    public AccountList cardHolder;
    public AccountList userSession;
    public AccountList deliveryHolder;
    public AccountList branchHolder;
    public AccountList countryHolder;
    public Button cancelButton, submitButton;
    public TextInputEditText addressEdit, mbNoEdit, cardNumberEdit;
    /**
     * Set only in submitRequest. accept closes this task's progress dialog.
     */
    public NetworkTask requestTask;
    public Typeface bodyTypeface, titleTypeface;
    public MaterialAutoCompleteTextView srcAccountSpinner, delLocSpinner, branchSpinner, countrySpinner;
    public String requestPayload;

    /**
     * Sets each text field to a constant from StringDecoder and gives every holder an empty
     * AccountList. The four arguments then replace the empty userSession, srcAccountHolder,
     * cardHolder and deliveryHolder lists, so the no-argument constructor leaves those four as
     * null. branchHolder and countryHolder stay empty until accept fills them.
     */
    public CardRequestFragment(AccountList userSession, AccountList srcAccountHolder, AccountList cardHolder, AccountList deliveryHolder) {
        StringDecoder.decode(-206265589079745L);
        StringDecoder.decode(-206269884047041L);
        StringDecoder.decode(-206274179014337L);
        StringDecoder.decode(-206278473981633L);
        this.srcAccount = StringDecoder.decode(-206282768948929L);
        this.requestPayload = StringDecoder.decode(-206287063916225L);
        StringDecoder.decode(-206291358883521L);
        StringDecoder.decode(-206295653850817L);
        this.sessionId = StringDecoder.decode(-206299948818113L);
        new ArrayList();
        this.branchList = new ArrayList();
        new ArrayList();
        new ArrayList();
        this.srcAccountHolder = new AccountList();
        this.cardHolder = new AccountList();
        this.userSession = new AccountList();
        this.deliveryHolder = new AccountList();
        this.branchHolder = new AccountList();
        this.countryHolder = new AccountList();
        this.requestFactory = new RemoteMessageData();
        StringDecoder.decode(-206304243785409L);
        StringDecoder.decode(-206308538752705L);
        this.delLocation = StringDecoder.decode(-206312833720001L);
        this.statusCode = StringDecoder.decode(-206317128687297L);
        this.cardNumber = StringDecoder.decode(-206321423654593L);
        this.branchName = StringDecoder.decode(-206325718621889L);
        this.encodedBranch = StringDecoder.decode(-206330013589185L);
        this.mbNo = StringDecoder.decode(-206334308556481L);
        this.address = StringDecoder.decode(-206338603523777L);
        this.countryName = StringDecoder.decode(-206342898491073L);
        this.countryCode = StringDecoder.decode(-206347193458369L);
        // These assignments have to come after the new AccountList() lines above, or the given
        // lists would be overwritten.
        this.userSession = userSession;
        this.srcAccountHolder = srcAccountHolder;
        this.cardHolder = cardHolder;
        this.deliveryHolder = deliveryHolder;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The four lists are
     * then not given.
     */
    public CardRequestFragment() {
        this(null, null, null, null);
    }

    /**
     * Handles the reply to submitRequest. The checks run in a fixed order, and each one that fails
     * shows a dialog and stops. Any exception, for example when requestTask was never set, ends in
     * the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            requestTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(getActivity());
                return;
            }
            // A reply equal to stringKey1 counts as a timeout, and is checked before any parsing.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                FontLoader.showTimeoutError(getActivity());
                return;
            }
            ConfigLoader response2 = new ConfigLoader(getActivity(), response);
            this.responseData = response2;
            // The reply is only treated as a server error when both the primary and the tertiary
            // values are empty. One of them being present is enough to go on.
            if (StringUtils.nullToEmpty(response2.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.responseData.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(getActivity());
                return;
            }
            // A tertiary value equal to stringKey21 starts an application update, using the
            // primary value as the message. Nothing else in the reply is looked at.
            if (this.responseData.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                String appUpdateMessage = this.responseData.getPrimaryValue();
                FontLoader.launchApplicationUpdate(getActivity(), appUpdateMessage);
            } else {
                // With an empty default value, or with any secondary value, the reply ends here.
                // It shows the logout dialog when the secondary value equals stringKey19, and the
                // success dialog with the primary value in every other case. For example, default
                // empty and secondary empty still gives the success dialog.
                if (this.responseData.getDefaultValue().length() == 0 || this.responseData.getSecondaryValue().length() != 0) {
                    if (this.responseData.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        String logoutMessage = this.responseData.getPrimaryValue();
                        FontLoader.showLogoutDialog(getActivity(), logoutMessage);
                        return;
                    } else {
                        String defaultSuccessMsg = this.responseData.getPrimaryValue();
                        FontLoader.showSuccessDialog(getActivity(), defaultSuccessMsg);
                        return;
                    }
                }
                if (this.responseData.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(getActivity());
                    return;
                }
                // Only a default value equal to stringKey4 carries data. Its branch and country
                // lists, under responseKeys[1] and responseKeys[2], must both be non-empty before
                // the preview opens. Otherwise the dataEmptyErr text is shown.
                if (this.responseData.getDefaultValue().equals(StringKeys.stringKey4)) {
                    this.branchHolder = this.responseData.getItems(ResourceKeys.responseKeys[1]);
                    this.countryHolder = this.responseData.getItems(ResourceKeys.responseKeys[2]);
                    if (FontLoader.isNonEmpty(this.branchHolder) && FontLoader.isNonEmpty(this.countryHolder)) {
                        String preferredValue = this.responseData.findValue(ResourceKeys.responseKeys[0]);
                        AccountList formattedBranches = this.branchHolder;
                        String formattedBranches2 = AccountList.formatList(formattedBranches);
                        AccountList formattedCountries = this.countryHolder;
                        String formattedCountries2 = AccountList.formatList(formattedCountries);
                        // Passes the formatted branch and country lists, four single values read
                        // with findValue, and two flags read with isTrue (responseKeys[6] and
                        // responseKeys[7]), all read from the same parsed reply.
                        ActivityNavigator.startFundsTransferPreview(preferredValue, formattedBranches2, formattedCountries2, this.responseData.findValue(ResourceKeys.responseKeys[3]), this.responseData.findValue(ResourceKeys.responseKeys[4]), this.responseData.findValue(ResourceKeys.responseKeys[5]), this.responseData.isTrue(ResourceKeys.responseKeys[6]), this.responseData.isTrue(ResourceKeys.responseKeys[7]), StringTables.encodedTable131[4], ResourceKeys.flagValues[1], getActivity());
                        return;
                    }
                    String dataEmptyMsg = getResources().getString(R.string.dataEmptyErr);
                    FontLoader.showTypefaceText(getActivity(), dataEmptyMsg);
                    return;
                }
                // A reply whose default value is set but is not stringKey4 ends with the preferred
                // value shown as a success message.
                String successMessage = this.responseData.getPreferredValue();
                FontLoader.showSuccessDialog(getActivity(), successMessage);
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String bankName = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            FontLoader.showServerErrorDialog(getActivity());
        }
    }

    /**
     * Called by the dropdowns set up in loadSpinners, with this fragment as the listener. The
     * country dropdown is recognised by actionKeys[19]. Any other spinnerId is treated as a pick
     * in the delivery dropdown.
     */
    @Override
    public final void onItemSelected(String spinnerId, int position) {
        AccountList accountHolder = this.cardHolder;
        try {
            if (spinnerId.equalsIgnoreCase(ResourceKeys.actionKeys[19])) {
                // The position is used as an index into branchList, which is the list behind
                // countrySpinner, so the stored name and code match the row that was picked.
                this.countryName = ((AccountItem) this.branchList.get(position)).headerTitle;
                this.countryCode = ((AccountItem) this.branchList.get(position)).itemCode;
                this.countrySpinner.setText(this.countryName);
                return;
            }
            AccountList accountHolder2 = this.srcAccountHolder;
            String accountList = AccountList.formatList(accountHolder2);
            String selectedAccount = this.delLocSpinner.getText().toString();
            // The delivery dropdown was filled from srcAccountHolder, so the picked text is
            // searched for in that same list. fieldKeys[3] is used both as the key and as the
            // returned field.
            this.statusCode = ListUtil.findValueByKey(accountList, selectedAccount, ResourceKeys.fieldKeys[3], ResourceKeys.fieldKeys[3]);
            // Branch mode shows the branch dropdown and the card number, and hides the address,
            // mobile and country fields.
            if (this.statusCode.equalsIgnoreCase(ResourceKeys.actionKeys[17])) {
                this.branchLabel.setVisibility(View.VISIBLE);
                this.branchSpinner.setVisibility(View.VISIBLE);
                this.addressLabel.setVisibility(View.GONE);
                this.addressEdit.setVisibility(View.GONE);
                this.mbNoLayout.setVisibility(View.GONE);
                this.cardNumberLabel.setVisibility(View.VISIBLE);
                this.cardNumberEdit.setVisibility(View.VISIBLE);
                AccountList cardHolder2 = accountHolder;
                String deliveryList = AccountList.formatList(cardHolder2);
                String[] branchFields = {ResourceKeys.fieldKeys[1], ResourceKeys.fieldKeys[3], StringDecoder.decode(-206377258229441L), StringDecoder.decode(-206381553196737L)};
                boolean deliveryValue = ResourceKeys.flagValues[1];
                ListUtil.buildAccountItemsFromJson(deliveryList, deliveryValue, deliveryValue, branchFields);
                String cardList = AccountList.formatList(cardHolder2);
                // The branch choices are the non-empty fieldKeys[3] values of cardHolder.
                // validateForm later searches that same list to turn the chosen branch name into
                // encodedBranch.
                String[] accountNames = ListUtil.collectNonEmptyValues(cardList, ResourceKeys.fieldKeys[3]);
                String[] branchDisplayBuffer = accountNames;
                boolean isSearchEnabled = ResourceKeys.flagValues[1];
                boolean isFullScreen = ResourceKeys.flagValues[0];
                MaterialAutoCompleteTextView spinner = this.branchSpinner;
                DropdownHelper.setupClickDropdown(spinner, accountNames, branchDisplayBuffer, isSearchEnabled, isFullScreen, getActivity());
                TextInputEditText[] accountKeyDecodeTable = {this.cardNumberEdit};
                MaterialAutoCompleteTextView[] branchSearchKeys = {this.delLocSpinner, this.branchSpinner, this.srcAccountSpinner};
                // Watches the card number together with the delivery, branch and source account
                // dropdowns, passing submitButton along. The branch text is reset afterwards, so a
                // branch picked before the delivery change is not kept.
                FormFieldHelper.watchFields(accountKeyDecodeTable, branchSearchKeys, this.submitButton, getActivity());
                this.branchSpinner.setText(StringDecoder.decode(-206385848164033L));
                this.countryLabel.setVisibility(View.GONE);
                this.countrySpinner.setVisibility(View.GONE);
                return;
            }
            // Address mode hides branch, and shows card number, address, mobile and country. A
            // status matching neither key changes no fields.
            if (this.statusCode.equalsIgnoreCase(ResourceKeys.actionKeys[18])) {
                this.branchLabel.setVisibility(View.GONE);
                this.branchSpinner.setVisibility(View.GONE);
                this.cardNumberLabel.setVisibility(View.VISIBLE);
                this.cardNumberEdit.setVisibility(View.VISIBLE);
                this.addressLabel.setVisibility(View.VISIBLE);
                this.addressEdit.setVisibility(View.VISIBLE);
                this.mbNoLayout.setVisibility(View.VISIBLE);
                this.countryLabel.setVisibility(View.VISIBLE);
                this.countrySpinner.setVisibility(View.VISIBLE);
                // Address mode watches three text fields and three dropdowns, then sets the
                // address, mobile and country text to fixed constants, so values from an earlier
                // pick are replaced.
                FormFieldHelper.watchFields(new TextInputEditText[]{this.addressEdit, this.mbNoEdit, this.cardNumberEdit}, new MaterialAutoCompleteTextView[]{this.delLocSpinner, this.srcAccountSpinner, this.countrySpinner}, this.submitButton, getActivity());
                this.addressEdit.setText(StringDecoder.decode(-206390143131329L));
                this.mbNoEdit.setText(StringDecoder.decode(-206394438098625L));
                this.countrySpinner.setText(StringDecoder.decode(-206398733065921L));
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String bankName = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Binds every view first, then sets fonts and text, and calls loadSpinners last, because it
     * needs the bound dropdowns. If binding fails partway, the second block fails on a null view,
     * its catch skips loadSpinners, and the dropdowns stay empty.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(getActivity());
        View view = inflater.inflate(R.layout.cardreplacefrmlay, container, false);
        try {
            ImageView settingsIcon = view.findViewById(R.id.hdrBack);
            this.headerTitle = view.findViewById(R.id.hdrTitle);
            this.frameTitleView = view.findViewById(R.id.frmHeaderTitle);
            this.srcAccountLabel = view.findViewById(R.id.tvSrcAcc);
            this.srcAccountSpinner = view.findViewById(R.id.autoComSrcAccsSpin);
            this.availBalanceView = view.findViewById(R.id.tvAvailBal);
            this.accountBalanceView = view.findViewById(R.id.tvAccBalance);
            this.branchLabel = view.findViewById(R.id.tvBranch);
            this.branchSpinner = view.findViewById(R.id.autoComBranchesSpin);
            this.delLocLabel = view.findViewById(R.id.tvDelLoc);
            this.delLocSpinner = view.findViewById(R.id.autoComDelLocSpin);
            this.countryLabel = view.findViewById(R.id.tvCountry);
            this.countrySpinner = view.findViewById(R.id.autoComCountryNamesSpin);
            this.addressLabel = view.findViewById(R.id.tvAddress);
            this.addressEdit = view.findViewById(R.id.edtAddress);
            this.cardNumberLabel = view.findViewById(R.id.tvCardNumber);
            this.cardNumberEdit = view.findViewById(R.id.edtCardNumber);
            this.mbNoLayout = view.findViewById(R.id.mbNoLay);
            this.mbNoLabel = view.findViewById(R.id.tvMbNo);
            this.mbNoEdit = view.findViewById(R.id.edtMbNo);
            this.submitButton = view.findViewById(R.id.btnSub);
            this.cancelButton = view.findViewById(R.id.btnCancel);
            // Only the header back icon, the contact icon and the submit button send clicks to
            // onClick.
            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception _ex) {
            _ex.printStackTrace();
        }
        try {
            String fontKey1 = ResourceKeys.fontKeys[1];
            Typeface tf = FontLoader.loadTypeface(getActivity(), fontKey1);
            String fontKey2 = ResourceKeys.fontKeys[2];
            this.titleTypeface = FontLoader.loadTypeface(getActivity(), fontKey2);
            String fontKey5 = ResourceKeys.fontKeys[5];
            Typeface edtTf = FontLoader.loadTypeface(getActivity(), fontKey5);
            String fontKey6 = ResourceKeys.fontKeys[7];
            this.bodyTypeface = FontLoader.loadTypeface(getActivity(), fontKey6);
            String fontKey3 = ResourceKeys.fontKeys[6];
            Typeface btnTf = FontLoader.loadTypeface(getActivity(), fontKey3);
            String prefKey1 = ResourceKeys.prefKeyOne;
            String keyPin = FontLoader.getStringPref(getActivity(), prefKey1);
            String prefKey2 = ResourceKeys.prefKeyTwo;
            String boldLabelFont = FontLoader.getStringPref(getActivity(), prefKey2);
            // The header title is replaced by the cardReq string resource, so the constant set at
            // construction is only used if this block fails before this point.
            this.titleText = getResources().getString(R.string.cardReq);
            String fontKey4 = getResources().getString(R.string.beneficiaryDetails);
            this.headerTitle.setTypeface(this.titleTypeface);
            this.headerTitle.setText(this.titleText);
            this.frameTitleView.setTypeface(this.titleTypeface);
            // getActivity() is used here without a null check. This works because onCreateView
            // runs while the fragment is attached.
            this.frameTitleView.setTextColor(getActivity().getColor(R.color.darkRedClr));
            FontLoader.setCenteredLayout(this.frameTitleView);
            this.srcAccountLabel.setTypeface(this.titleTypeface);
            this.srcAccountSpinner.setTypeface(this.titleTypeface);
            this.availBalanceView.setTypeface(this.bodyTypeface);
            this.accountBalanceView.setTypeface(this.bodyTypeface);
            this.mbNoLabel.setTypeface(this.titleTypeface);
            this.mbNoEdit.setTypeface(this.titleTypeface);
            this.cardNumberLabel.setTypeface(this.titleTypeface);
            this.cardNumberEdit.setTypeface(this.titleTypeface);
            this.addressLabel.setTypeface(this.titleTypeface);
            this.addressEdit.setTypeface(this.titleTypeface);
            this.branchLabel.setTypeface(this.titleTypeface);
            this.branchSpinner.setTypeface(this.titleTypeface);
            this.delLocLabel.setTypeface(this.titleTypeface);
            this.delLocSpinner.setTypeface(this.titleTypeface);
            this.countryLabel.setTypeface(this.titleTypeface);
            this.countrySpinner.setTypeface(this.titleTypeface);
            this.mbNoLabel.setText(getResources().getString(R.string.backupMbNo));
            this.mbNoEdit.setHint(getResources().getString(R.string.enterBackupMbNo));
            this.submitButton.setTypeface(this.bodyTypeface);
            this.submitButton.setText(getResources().getString(R.string.Continue));
            this.cancelButton.setTypeface(this.bodyTypeface);
            FormFieldHelper.blockCopyPaste(new TextInputEditText[0]);
            loadSpinners();
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String bankName = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return view;
    }

    /**
     * Receives the result of the contact picker started in pickContact. Only a RESULT_OK result
     * with code 7 fills mbNoEdit. A cancelled pick leaves the field as it was.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7 is the request code of the contact picker
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            FontLoader.onContactPicked(resultCode, data, this.mbNoEdit, ConfigTables.stringTable[6], getActivity());
        }
    }

    /**
     * Answers the request made in pickContact. For example, a grantResults of {0, -1} (granted,
     * denied) makes isGranted false, and that takes the denied branch.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissionArray, int[] grantResults) {
        try {
            // An empty grantResults means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            boolean isGranted = true;
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    // A single denied entry makes the whole request count as denied, because the
                    // flag is combined with AND.
                    isGranted = isGranted && i == PackageManager.PERMISSION_GRANTED;
                }
            }
            // In the denied branch, requestCode is not checked. The first permission that
            // PermissionChecker.isPermissionGranted accepts opens the picker at once. A nonzero
            // checkPermission result on any permission brings up the readContactPermissions dialog
            // instead.
            if (!isGranted) {
                boolean shouldShowRationale = false;
                for (String permission : permissionArray) {
                    if (PermissionChecker.isPermissionGranted(getActivity(), permission)) {
                        pickContact();
                        return;
                    }
                    if (PermissionChecker.checkPermission(getActivity(), permission) != 0) {
                        shouldShowRationale = true;
                    }
                }
                if (shouldShowRationale) {
                    String rationaleMessage = getResources().getString(R.string.readContactPermissions);
                    FontLoader.showPermissionDialog(getActivity(), rationaleMessage);
                }
            } else if (requestCode == 205) {
                pickContact();
            }
        } catch (Exception _ex) {
        }
    }

    /**
     * Adds every form field to the base parameters from requestFactory, whichever delivery mode is
     * active, and sends them as one JSON string. The reply comes back to accept through the
     * callback set here.
     */
    public final void submitRequest(String transactionId) {
        try {
            this.requestParams = this.requestFactory.fetchSync(getActivity(), transactionId);
            this.requestParams.put(StringTables2.decodedTable40[1], this.requestPayload);
            this.requestParams.put(StringTables2.decodedTable42[1], this.cardNumber);
            this.requestParams.put(StringTables2.decodedTable71[4], this.statusCode);
            this.requestParams.put(StringTables2.decodedTable71[5], this.delLocation);
            this.requestParams.put(StringTables2.decodedTable71[8], this.address);
            this.requestParams.put(StringTables2.decodedTable71[9], this.mbNo);
            this.requestParams.put(StringTables2.decodedTable44[37], this.countryCode);
            this.requestParams.put(StringTables2.decodedTable40[17], this.branchName);
            this.requestParams.put(StringTables2.decodedTable40[18], this.encodedBranch);
            // When the network is not usable, no task is created and only the network error is
            // shown. In that case requestTask keeps its earlier value.
            if (FontLoader.isNetworkUsable(getActivity())) {
                // A new task is made for each submit, and the callback and activity are set before
                // execute so the reply can reach accept.
                this.requestTask = new NetworkTask(1);
                this.requestTask.activity = getActivity();
                this.requestTask.callback = this;
                String jsonPayload = JsonObject.toJsonString(this.requestParams);
                this.requestTask.execute(jsonPayload);
                return;
            }
            FontLoader.showNetworkError(getActivity());
        } catch (Exception ignored) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String bankName = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

    /**
     * Reads the form into the shared fields and chooses the checks by statusCode. Any value other
     * than actionKeys[17] takes the address path. Each path ends in submitRequest with the same
     * request id, encodedTable131[3].
     */
    public final void validateForm() {
        try {
            this.delLocation = this.delLocSpinner.getText().toString().trim();
            this.cardNumber = this.cardNumberEdit.getText().toString().trim();
            this.srcAccount = this.srcAccountSpinner.getText().toString().trim();
            // The card number is cleaned after trimming, so the length checks below see the
            // cleaned value.
            this.cardNumber = FontLoader.cleanNumber(this.cardNumber);
            if (this.statusCode.equalsIgnoreCase(ResourceKeys.actionKeys[17])) {
                this.branchName = this.branchSpinner.getText().toString().trim();
                String[] cardFields = {this.delLocation, this.branchName, this.cardNumber, this.srcAccount};
                boolean allRequired = FieldValidator.areAllFieldsFilled(cardFields);
                if (!allRequired) {
                    String[] branchKey = {this.cardNumber};
                    String[] cardNumberValue = {ConfigTables.stringTable[40]};
                    int[] accountNumberValue = {ConfigTables.limitsSixteen[0]};
                    int[] lengthValue = {ConfigTables.limitsSixteen[1]};
                    boolean hasMinLengthValue = ResourceKeys.flagValues[1];
                    boolean lengthRestrictionValue = ResourceKeys.flagValues[1];
                    // The arrays are parallel by index. The card number is checked against message
                    // stringTable[40] and the limits limitsSixteen[0] and limitsSixteen[1].
                    boolean validationValue = FieldValidator.validateFields(branchKey, cardNumberValue, accountNumberValue, lengthValue, new boolean[]{hasMinLengthValue}, new boolean[]{lengthRestrictionValue}, this.getActivity());
                    if (validationValue) {
                        AccountList accounts = this.cardHolder;
                        String accountsList = AccountList.formatList(accounts);
                        // The branch name shown in the dropdown is turned back into a code by
                        // searching cardHolder, the same list the branch choices came from.
                        this.encodedBranch = ListUtil.findValueByKey(accountsList, this.branchName, ResourceKeys.fieldKeys[3], ResourceKeys.fieldKeys[3]);
                        // The shown source account is turned into the payload value by searching
                        // the formatted userSession text in sessionId with formatKeyA and
                        // formatKeyB.
                        this.requestPayload = ListUtil.findValueByKey(this.sessionId, this.srcAccount, ResourceKeys.formatKeyA, ResourceKeys.formatKeyB);
                        String requestId = StringTables.encodedTable131[3];
                        StringDecoder.decode(-206368668294849L);
                        this.submitRequest(requestId);
                    }
                }
            } else {
                // In address mode, branchName and encodedBranch are not read again, so
                // submitRequest sends whatever they held before. countryCode comes only from a
                // pick in the country dropdown, not from the typed country text.
                this.address = this.addressEdit.getText().toString().trim();
                this.mbNo = this.mbNoEdit.getText().toString().trim();
                this.countryName = this.countrySpinner.getText().toString().trim();
                String[] allFields = {this.delLocation, this.address, this.mbNo, this.cardNumber, this.srcAccount, this.countryName};
                boolean allFilled = FieldValidator.areAllFieldsFilled(allFields);
                if (!allFilled) {
                    String[] mbnoValue = {this.mbNo, this.cardNumber};
                    String[] validationMessages = new String[]{ConfigTables.stringTable[6], ConfigTables.stringTable[40]};
                    int[] supportValues = new int[]{ConfigTables.limitsTwelve2[0], ConfigTables.limitsSixteen[0]};
                    int[] loginValues = new int[]{ConfigTables.limitsTwelve2[1], ConfigTables.limitsSixteen[1]};
                    boolean isRequired = ResourceKeys.flagValues[1];
                    boolean isActive = ResourceKeys.flagValues[1];
                    // Index 0 checks mbNo with message stringTable[6] and the limitsTwelve2 pair.
                    // Index 1 checks the card number with stringTable[40] and the limitsSixteen
                    // pair. Both flag arrays give each field its own flag.
                    boolean isPinValue = FieldValidator.validateFields(mbnoValue, validationMessages, supportValues, loginValues, new boolean[]{isRequired, isActive}, new boolean[]{isRequired, isActive}, this.getActivity());
                    if (isPinValue) {
                        this.requestPayload = ListUtil.findValueByKey(this.sessionId, this.srcAccount, ResourceKeys.formatKeyA, ResourceKeys.formatKeyB);
                        String requestId = StringTables.encodedTable131[3];
                        StringDecoder.decode(-206372963262145L);
                        this.submitRequest(requestId);
                    }
                }
            }
        } catch (Exception ignored) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String bankName = AppConstants2.primaryKey;
            } catch (Exception ignoredInner) {
            }
        }
    }

    /**
     * If the contacts permission is already held, this opens the picker under code 7, which
     * onActivityResult listens for. Otherwise it asks for the permission under code 205, and
     * onRequestPermissionsResult calls back here once it is granted.
     */
    public final void pickContact() {
        try {
            // 7: contact picker request code; 205: contacts permission request code
            if (PermissionUtils.hasContactsPermission(getActivity())) {
                Intent intent = new Intent(StringDecoder.decode(-206518992150209L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 7, null);
                return;
            }
            String[] contactsPermissions = PermissionUtils.getContactsPermissions();
            askPermissions(205, contactsPermissions);
        } catch (Exception _ex) {
        }
    }

    /**
     * Fills the delivery dropdown from srcAccountHolder and the country dropdown from
     * deliveryHolder. It then sets sessionId from userSession and hands it to the source account
     * dropdown along with the balance view. Any exception stops it silently, so the dropdowns set
     * up after the failing step stay empty.
     */
    public final void loadSpinners() {
        try {
            AccountList deliveryHolder = this.deliveryHolder;
            String deliveryList = AccountList.formatList(deliveryHolder);
            String[] deliveryFields = {ResourceKeys.fieldKeys[1], ResourceKeys.fieldKeys[3], StringDecoder.decode(-206351488425665L), StringDecoder.decode(-206355783392961L)};
            boolean deliveryValue = ResourceKeys.flagValues[1];
            this.branchList = ListUtil.buildAccountItemsFromJson(deliveryList, deliveryValue, deliveryValue, deliveryFields);
            AccountList accountHolder = this.srcAccountHolder;
            String accountList = AccountList.formatList(accountHolder);
            String[] accountFields = {ResourceKeys.fieldKeys[1], ResourceKeys.fieldKeys[3], StringDecoder.decode(-206360078360257L), StringDecoder.decode(-206364373327553L)};
            boolean accountSpinnerValue = ResourceKeys.flagValues[1];
            ArrayList accountItems = ListUtil.buildAccountItemsFromJson(accountList, accountSpinnerValue, accountSpinnerValue, accountFields);
            MaterialAutoCompleteTextView spinner = this.delLocSpinner;
            boolean isLoaded = ResourceKeys.flagValues[1];
            boolean isSelected = ResourceKeys.flagValues[1];
            boolean[] flags = {isLoaded, isSelected};
            boolean allowDuplicates = ResourceKeys.flagValues[0];
            String actionKey = ResourceKeys.actionKeys[3];
            // Passing this makes onItemSelected receive the delivery picks under actionKeys[3],
            // and the country picks under actionKeys[19] below.
            DropdownHelper.setupListDropdown(spinner, accountItems, flags, allowDuplicates, actionKey, this, getActivity());
            MaterialAutoCompleteTextView branchSpinner = this.countrySpinner;
            ArrayList branchHolder = this.branchList;
            boolean isEnabled = ResourceKeys.flagValues[1];
            boolean isVisible = ResourceKeys.flagValues[1];
            boolean[] flags_branch = {isEnabled, isVisible};
            boolean isDisabled = ResourceKeys.flagValues[0];
            String actionKey_branch = ResourceKeys.actionKeys[19];
            DropdownHelper.setupListDropdown(branchSpinner, branchHolder, flags_branch, isDisabled, actionKey_branch, this, getActivity());
            this.mbNoLabel.setText(getResources().getString(R.string.backupMbNo));
            this.mbNoEdit.setHint(getResources().getString(R.string.enterBackupMbNo));
            AccountList userAccounts = this.userSession;
            // sessionId must be set here before validateForm runs, because both of validateForm's
            // paths search it for the source account.
            this.sessionId = AccountList.formatList(userAccounts);
            MaterialAutoCompleteTextView dropdown = this.srcAccountSpinner;
            TextView accountSpinner = this.accountBalanceView;
            boolean deliverySpinner = ResourceKeys.flagValues[1];
            DropdownHelper.setupActivityClick(getActivity(), accountSpinner, dropdown, this.sessionId, deliverySpinner);
            // Starts a text watcher on the card number field. validateForm still cleans the number
            // with cleanNumber before checking it.
            FontLoader.addTextWatcher(this.cardNumberEdit);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each click is first recorded with SessionGuard. If isClockTampered reports true, the click
     * does nothing more. The contact icon opens the picker and stops there.
     */
    @Override
    public final void onClick(View view) {
        try {
            SessionGuard.recordActivity(getActivity());
            if (FontLoader.isClockTampered()) {
                return;
            }
            if (view.getId() == R.id.imgSelMbNo) {
                pickContact();
                return;
            }
            // Only the submit button reaches validation. The back header goes back as the screen's
            // back does.
            if (view.getId() == R.id.hdrBack) getActivity().onBackPressed();
            if (view.getId() != R.id.hdrBack && view.getId() == R.id.btnSub) {
                validateForm();
            }
        } catch (Exception ignored) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String bankName = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

}
