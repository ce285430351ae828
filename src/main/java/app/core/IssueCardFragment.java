/*
 * Drives a card-request form: onCreateView binds and styles the views, then loadForm sends a
 * request built by requestFactory through NetworkTask, with this fragment as the callback. accept
 * turns the reply into error, update or logout dialogs or, on a success code for the first request
 * mode, stores the branch, delivery and country lists and shows the service radio buttons through
 * populateMenuOptions. onListItemAction switches between branch fields and address, mobile and
 * country fields according to the chosen delivery location. requestMode, set in loadForm, is read
 * later by accept and showError, so loadForm has to run before either.
 */
package app.core;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.core.JsonObject;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class IssueCardFragment extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {
    public FrameLayout screenFrame;
    public TextView headerTitleView;
    public TextView titleView;
    public TextView branchLabel;
    public MaterialAutoCompleteTextView branchSpinner;
    public TextView deliveryLocLabel;
    public MaterialAutoCompleteTextView delLocSpinner;
    public TextView countryLabel;
    public MaterialAutoCompleteTextView countrySpinner;
    public TextView addressLabel;
    public TextInputEditText addressInput;
    public TextView mobileNoLabel;
    public TextInputEditText mobileNoInput;
    public LinearLayout mobileNoLayout;
    public LinearLayout menuRadioLayout;
    public RadioGroup menuRadioGroup;
    public RadioButton serviceOneButton;
    public RadioButton serviceTwoButton;
    public LinearLayout commonButtonsLayout;
    public Button submitButton;
    public Button cancelButton;
    public Typeface regularFont;
    public Typeface buttonFont;
    /**
     * Raw list of AccountItem entries. onListItemAction rebuilds it from countryData for the
     * branch layout and later reads it back by index when a country is picked.
     */
    public ArrayList branchList;
    /**
     * Parsed form of the latest reply. Each call to accept replaces it.
     */
    public ConfigLoader cardResponse;
    public String cardTitle;
    /**
     * AccountItem entries built from branchData by populateMenuOptions. Only the entries whose key
     * matches keys[13] or keys[14] affect the two radio buttons.
     */
    public ArrayList menuOptions;
    /**
     * These three lists start with defaults, may be replaced by constructor arguments, and are
     * overwritten again by a successful first-mode reply in accept.
     */
    public BracketedList branchData;
    public BracketedList deliveryData;
    public BracketedList countryData;
    /**
     * Builds the base JSON for every request sent by loadForm.
     */
    public final RemoteMessageData requestFactory;
    public JsonObject requestData;
    /**
     * Request type of the most recent loadForm call. accept and showError compare it with
     * encodedTable004[0] to tell the initial form load from other requests.
     */
    public String requestMode;
    /**
     * Task started by the latest loadForm. accept dismisses its progress dialog before anything
     * else, so a reply assumes this field was set.
     */
    public NetworkTask networkTask;
    /**
     * Code looked up for the chosen delivery location. It decides between the keys[17] branch
     * layout and the keys[18] address layout.
     */
    public String responseCode;
    public String selectedCountry;

    /**
     * Sets up the same defaults as the no-argument constructor, then keeps the passed branch,
     * delivery and country lists in place of the empty defaults. A later successful reply in
     * accept overwrites them.
     */
    public IssueCardFragment(BracketedList branchDataParam, BracketedList deliveryDataParam, BracketedList cardIssuanceParam, BracketedList cardDispatchParam, BracketedList countryDataParam) {
        cardTitle = StringDecoder.decode(-206634956267201L);
        StringDecoder.decode(-206639251234497L);
        StringDecoder.decode(-206643546201793L);
        StringDecoder.decode(-206647841169089L);
        StringDecoder.decode(-206652136136385L);
        branchList = new ArrayList<AccountItem>();
        menuOptions = new ArrayList();
        new ArrayList();
        new ArrayList();
        new BracketedList();
        this.branchData = new BracketedList();
        this.deliveryData = SessionFactory.create();
        this.countryData = new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        requestFactory = new RemoteMessageData();
        requestMode = StringDecoder.decode(-206656431103681L);
        StringDecoder.decode(-206660726070977L);
        StringDecoder.decode(-206665021038273L);
        StringDecoder.decode(-206669316005569L);
        responseCode = StringDecoder.decode(-206673610972865L);
        StringDecoder.decode(-206677905940161L);
        StringDecoder.decode(-206682200907457L);
        StringDecoder.decode(-206686495874753L);
        StringDecoder.decode(-206690790842049L);
        StringDecoder.decode(-206695085809345L);
        StringDecoder.decode(-206699380776641L);
        selectedCountry = StringDecoder.decode(-206703675743937L);
        StringDecoder.decode(-206707970711233L);
        boolean[] flags = ResourceKeys.flags;
        boolean defaultFlag = flags[0];
        new JSONObject();
        // These assignments come after the defaults, so the arguments take effect. A null argument
        // leaves the field null.
        this.branchData = branchDataParam;
        this.deliveryData = deliveryDataParam;
        this.countryData = countryDataParam;
        boolean defaultFlagAgain = flags[0];
    }

    /**
     * Android recreates fragments through a public no-argument constructor. With this one the
     * lists start empty, and deliveryData comes from SessionFactory.create().
     */
    public IssueCardFragment() {
        cardTitle = StringDecoder.decode(-206712265678529L);
        StringDecoder.decode(-206716560645825L);
        StringDecoder.decode(-206720855613121L);
        StringDecoder.decode(-206725150580417L);
        StringDecoder.decode(-206729445547713L);
        branchList = new ArrayList<AccountItem>();
        menuOptions = new ArrayList();
        new ArrayList();
        new ArrayList();
        new BracketedList();
        branchData = new BracketedList();
        deliveryData = SessionFactory.create();
        countryData = new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        requestFactory = new RemoteMessageData();
        requestMode = StringDecoder.decode(-206733740515009L);
        StringDecoder.decode(-206738035482305L);
        StringDecoder.decode(-206742330449601L);
        StringDecoder.decode(-206746625416897L);
        responseCode = StringDecoder.decode(-206750920384193L);
        StringDecoder.decode(-206755215351489L);
        StringDecoder.decode(-206759510318785L);
        StringDecoder.decode(-206763805286081L);
        StringDecoder.decode(-206768100253377L);
        StringDecoder.decode(-206772395220673L);
        StringDecoder.decode(-206776690187969L);
        selectedCountry = StringDecoder.decode(-206780985155265L);
        StringDecoder.decode(-206785280122561L);
        boolean defaultFlag = ResourceKeys.flags[0];
        new JSONObject();
    }

    /**
     * Inflates the layout and binds views in one try block, where a failure is only logged.
     * Styling and the first loadForm call run in a second try block that swallows exceptions, so
     * if any styling step throws, the form request is never sent and the lists stay as they were.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(getActivity());
        View view = inflater.inflate(R.layout.issuenewcrdfrmlay, container, false);
        try {
            ImageView backButton = view.findViewById(R.id.hdrBack);
            titleView = view.findViewById(R.id.hdrTitle);
            screenFrame = view.findViewById(R.id.screenFrameLay);
            headerTitleView = view.findViewById(R.id.frmHeaderTitle);
            branchLabel = view.findViewById(R.id.tvBranch);
            branchSpinner = view.findViewById(R.id.autoComBranchesSpin);
            deliveryLocLabel = view.findViewById(R.id.tvDelLoc);
            delLocSpinner = view.findViewById(R.id.autoComDelLocSpin);
            countryLabel = view.findViewById(R.id.tvCountry);
            countrySpinner = view.findViewById(R.id.autoComCountryNamesSpin);
            addressLabel = view.findViewById(R.id.tvAddress);
            addressInput = view.findViewById(R.id.edtAddress);
            mobileNoLabel = view.findViewById(R.id.tvMbNo);
            mobileNoInput = view.findViewById(R.id.edtMbNo);
            mobileNoLayout = view.findViewById(R.id.mbNoLay);
            RecyclerView commRecyclerView = view.findViewById(R.id.commRecLay);
            menuRadioLayout = view.findViewById(R.id.menusRadioGrpLay);
            menuRadioGroup = view.findViewById(R.id.menusRadioGrp);
            serviceOneButton = view.findViewById(R.id.radioServOne);
            serviceTwoButton = view.findViewById(R.id.radioServTwo);
            commonButtonsLayout = view.findViewById(R.id.commonBtnsLay);
            submitButton = view.findViewById(R.id.btnSub);
            cancelButton = view.findViewById(R.id.btnCancel);
            // Only the back arrow, the contact icon and the submit button get this fragment as
            // their click listener here. onClick tells them apart by view id.
            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Typefaces are loaded for headerKeys entries 1, 2, 5, 6 and 7. Only entries 2 and 7
            // are kept, as regularFont and buttonFont.
            String[] headerKeys = ResourceKeys.headerKeys;
            FontLoader.loadTypeface(getActivity(), headerKeys[1]);
            regularFont = FontLoader.loadTypeface(getActivity(), headerKeys[2]);
            FontLoader.loadTypeface(getActivity(), headerKeys[5]);
            buttonFont = FontLoader.loadTypeface(getActivity(), headerKeys[7]);
            FontLoader.loadTypeface(getActivity(), headerKeys[6]);
            FontLoader.getStringPref(getActivity(), ResourceKeys.prefKey);
            FontLoader.getStringPref(getActivity(), ResourceKeys.settingKey);
            // Replaces the default title set in the constructor with the localized resource
            // string.
            cardTitle = getResources().getString(R.string.cardReq);
            String beneficiaryDetails = getResources().getString(R.string.beneficiaryDetails);
            titleView.setTypeface(regularFont);
            titleView.setText(cardTitle);
            headerTitleView.setTypeface(regularFont);
            headerTitleView.setTextColor(getActivity().getColor(R.color.darkRedClr));
            FontLoader.setCenteredLayout(headerTitleView);
            mobileNoLabel.setTypeface(regularFont);
            mobileNoInput.setTypeface(regularFont);
            addressLabel.setTypeface(regularFont);
            addressInput.setTypeface(regularFont);
            branchLabel.setTypeface(regularFont);
            branchSpinner.setTypeface(regularFont);
            deliveryLocLabel.setTypeface(regularFont);
            delLocSpinner.setTypeface(regularFont);
            countryLabel.setTypeface(regularFont);
            countrySpinner.setTypeface(regularFont);
            // Hidden until populateMenuOptions makes it visible after a successful first-mode
            // reply.
            menuRadioLayout.setVisibility(View.GONE);
            serviceOneButton.setTypeface(regularFont);
            serviceTwoButton.setTypeface(regularFont);
            mobileNoLabel.setText(getResources().getString(R.string.backupMbNo));
            mobileNoInput.setHint(getResources().getString(R.string.enterBackupMbNo));
            submitButton.setTypeface(buttonFont);
            submitButton.setText(getResources().getString(R.string.Continue));
            cancelButton.setTypeface(buttonFont);
            ButtonUtils.blockCopyPaste(new TextInputEditText[0]);
            menuRadioGroup.setOnCheckedChangeListener(new RadioSelectionListener(7));
            screenFrame.removeAllViews();
            // Uses encodedTable004[0] as the request type, the same value accept and showError
            // test. The reply to this call is therefore the one that fills the branch, delivery
            // and country lists.
            loadForm(StringTables.encodedTable004[0], ResourceKeys.keys[0]);
        } catch (Exception exception) {
        }
        return view;
    }

    /**
     * Only a successful result under request code 7, the code requestContactPicker uses, reaches
     * FontLoader.onContactPicked, with mobileNoInput as the field to fill. Every result still goes
     * to super first.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            FontLoader.onContactPicked(resultCode, data, mobileNoInput, ConfigTables.stringTable[6], getActivity());
        }
    }

    /**
     * An empty grantResults array means the request was interrupted, so nothing follows. On a
     * denial, the first permission that passes the shouldShowRequestPermissionRationale check, or
     * any permission with a nonzero checkSelfPermission result, shows the read-contacts dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (grantResults.length == 0) return;
            boolean allGranted;
            if (grantResults.length > 0) {
                boolean grantedAll = true;
                // Each result must equal PERMISSION_GRANTED. For example, grantResults {0, -1}
                // sets grantedAll to false and leads to the denial handling.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        grantedAll = false;
                    }
                }
                allGranted = grantedAll;
            } else {
                allGranted = true;
            }
            if (!allGranted) {
                boolean deniedCheck = false;
                for (String perm : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                        deniedCheck = true;
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                        deniedCheck = true;
                    }
                }
                if (deniedCheck) {
                    String readContactMsg = getResources().getString(R.string.readContactPermissions);
                    FontLoader.showPermissionDialog(getActivity(), readContactMsg);
                }
            } else if (requestCode == 205) {
                requestContactPicker();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Records requestType as requestMode before sending, so accept knows which kind of reply
     * arrives. The entity id is stored under decodedTable53[4] in the JSON built by fetchSync.
     * Without a usable network, an error dialog appears and networkTask keeps its previous value.
     * Any exception is swallowed.
     */
    public final void loadForm(String requestType, String entityId) {
        try {
            requestMode = requestType;
            requestData = requestFactory.fetchSync(getActivity(), requestType);
            requestData.put(StringTables2.decodedTable53[4], entityId);
            if (FontLoader.isNetworkUsable(getActivity())) {
                networkTask = new NetworkTask(1);
                networkTask.activity = getActivity();
                networkTask.callback = this;
                // The request goes out as a JSON string. Because callback is this fragment, the
                // reply comes back through accept.
                networkTask.execute(JsonObject.toJsonString(requestData));
            } else {
                FontLoader.showNetworkError(getActivity());
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Checks the reply in a fixed order. An empty reply gives a server error, stringKey1 gives a
     * timeout, and empty primary and tertiary values give a server error. A tertiary value of
     * stringKey21 gives an update prompt. A non-empty default value with an empty secondary value
     * is the success path. A secondary value of stringKey19 gives logout. Anything else goes to
     * showError with the primary value. Unlike the other methods, an exception here shows a server
     * error dialog instead of being ignored.
     */
    @Override
    public final void accept(String response) {
        try {
            // Dismissed first so that every exit below, including the error dialogs, closes the
            // progress dialog.
            networkTask.progressDialog.dismiss();
            // nullToEmpty makes a null response count as empty, so it gets the same server error
            // dialog.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(getActivity());
                return;
            }
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                FontLoader.showTimeoutError(getActivity());
                return;
            }
            cardResponse = new ConfigLoader(getActivity(), response);
            if (StringUtils.nullToEmpty(cardResponse.getPrimaryValue()).length() == 0
                    && StringUtils.nullToEmpty(cardResponse.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(getActivity());
                return;
            }
            if (cardResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                String message = cardResponse.getPrimaryValue();
                FontLoader.launchApplicationUpdate(getActivity(), message);
                return;
            }
            // Example: a reply with a non-empty default value and an empty secondary value enters
            // here. An empty preferred value then gives a server error, and a default value equal
            // to stringKey4 counts as success.
            if (cardResponse.getDefaultValue().length() != 0 && cardResponse.getSecondaryValue().length() == 0) {
                if (cardResponse.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(getActivity());
                    return;
                }
                if (cardResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                    // The lists are stored only for replies to the initial form load. A success
                    // for any other request mode only returns.
                    if (requestMode.equalsIgnoreCase(StringTables.encodedTable004[0])) {
                        branchData = cardResponse.getItems(ResourceKeys.keys[1]);
                        cardResponse.getItems(ResourceKeys.keys[2]);
                        deliveryData = cardResponse.getItems(ResourceKeys.keys[3]);
                        countryData = cardResponse.getItems(ResourceKeys.keys[4]);
                        cardResponse.getItems(ResourceKeys.keys[5]);
                        cardResponse.getItems(ResourceKeys.keys[15]);
                        cardResponse.getItems(ResourceKeys.keys[16]);
                        cardResponse.getItems(ResourceKeys.itemKey);
                        // Called after branchData is assigned just above, because
                        // populateMenuOptions builds its options from branchData.
                        populateMenuOptions();
                    }
                } else {
                    showError(cardResponse.getPreferredValue());
                }
                // Returning here keeps every reply on the success path from reaching the logout
                // check and showError below.
                return;
            }
            if (cardResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                String message = cardResponse.getPrimaryValue();
                FontLoader.showLogoutDialog(getActivity(), message);
                return;
            }
            showError(cardResponse.getPrimaryValue());
        } catch (Exception exception) {
            FontLoader.showServerErrorDialog(getActivity());
        }
    }

    /**
     * For the initial form-load mode, shows an info dialog with a fixed title. Otherwise the
     * message is shown through the success dialog.
     */
    public final void showError(String message) {
        try {
            if (requestMode.equalsIgnoreCase(StringTables.encodedTable004[0])) {
                String returnTitle = StringDecoder.decode(-206836819730113L);
                FontLoader.showInfoDialog(getActivity(), message, returnTitle);
            } else {
                FontLoader.showSuccessDialog(getActivity(), message);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * When PermissionUtils.hasCameraPermission returns true, opens a contacts intent under request
     * code 7, which onActivityResult matches. Otherwise it requests the permissions from
     * getManageStoragePermissions under code 205, which onRequestPermissionsResult matches.
     * Exceptions are swallowed.
     */
    public final void requestContactPicker() {
        try {
            boolean hasPermission = PermissionUtils.hasCameraPermission(getActivity());
            if (hasPermission) {
                Intent intent = new Intent(StringDecoder.decode(-206982848618177L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 7, null);
            } else {
                String[] permission = PermissionUtils.getManageStoragePermissions();
                requestPermissionsFor(205, permission);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Builds AccountItem options from branchData using dropdownKeys[1], dropdownKeys[3] and two
     * further field names. Both buttons are hidden first, so only options present in the current
     * data show up.
     */
    public final void populateMenuOptions() {
        try {
            menuOptions = AccountDataHelper.buildAccountItemsFromJson(BracketedList.formatList(branchData), ResourceKeys.flags[1], ResourceKeys.flags[1],
                    new String[]{ResourceKeys.dropdownKeys[1], ResourceKeys.dropdownKeys[3],
                            StringDecoder.decode(-206828229795521L),
                            StringDecoder.decode(-206832524762817L)});
            serviceOneButton.setVisibility(View.GONE);
            serviceTwoButton.setVisibility(View.GONE);
            // Example: options [keys[14] item, keys[13] item]. The second button is checked first
            // while the first is still hidden, then the first becomes visible and is checked too.
            // With only a keys[14] item, the second button shows and is checked.
            for (int i = 0; i < menuOptions.size(); i++) {
                if (((AccountItem) menuOptions.get(i)).key.equalsIgnoreCase(ResourceKeys.keys[13])) {
                    serviceOneButton.setVisibility(View.VISIBLE);
                    serviceOneButton.setText(((AccountItem) menuOptions.get(i)).label);
                    serviceOneButton.setChecked(true);
                }
                if (((AccountItem) menuOptions.get(i)).key.equalsIgnoreCase(ResourceKeys.keys[14])) {
                    serviceTwoButton.setVisibility(View.VISIBLE);
                    serviceTwoButton.setText(((AccountItem) menuOptions.get(i)).label);
                    if (serviceOneButton.getVisibility() == View.GONE) {
                        serviceTwoButton.setChecked(true);
                    }
                }
            }
            // Shown even when no option matched, in which case both radio buttons stay hidden.
            menuRadioLayout.setVisibility(View.VISIBLE);
            commonButtonsLayout.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
        }
    }

    /**
     * An action equal to keys[19] is a country pick, read from branchList at selectedIndex. Any
     * other action is treated as a delivery-location change. The code for the displayed location
     * text is looked up in deliveryData: keys[17] selects the branch layout, keys[18] selects the
     * address layout, and any other code leaves visibility unchanged.
     */
    @Override
    public final void onListItemAction(String actionType, int selectedIndex) {
        // A local alias of branchList taken on entry. Only the country-pick path reads it.
        ArrayList pairsList = branchList;
        try {
            if (actionType.equalsIgnoreCase(ResourceKeys.keys[19])) {
                selectedCountry = ((AccountItem) pairsList.get(selectedIndex)).label;
                String selectedCountryCode = ((AccountItem) pairsList.get(selectedIndex)).key;
                countrySpinner.setText(selectedCountry);
            } else {
                responseCode = AccountDataHelper.findValueByKey(BracketedList.formatList(deliveryData), delLocSpinner.getText().toString(),
                        ResourceKeys.dropdownKeys[3], ResourceKeys.dropdownKeys[1]);
                if (responseCode.equalsIgnoreCase(ResourceKeys.keys[17])) {
                    branchLabel.setVisibility(View.VISIBLE);
                    branchSpinner.setVisibility(View.VISIBLE);
                    addressLabel.setVisibility(View.GONE);
                    addressInput.setVisibility(View.GONE);
                    mobileNoLayout.setVisibility(View.GONE);
                    countryLabel.setVisibility(View.GONE);
                    countrySpinner.setVisibility(View.GONE);
                    // Rebuilt each time the branch layout is chosen, using the same field names as
                    // populateMenuOptions but with countryData as the source.
                    branchList = AccountDataHelper.buildAccountItemsFromJson(BracketedList.formatList(countryData), ResourceKeys.flags[1], ResourceKeys.flags[1],
                            new String[]{ResourceKeys.dropdownKeys[1], ResourceKeys.dropdownKeys[3],
                                    StringDecoder.decode(-206841114697409L),
                                    StringDecoder.decode(-206845409664705L)});
                    // The branch spinner's dropdown is filled with the non-empty dropdownKeys[3]
                    // values from countryData.
                    String[] countryValues = AccountDataHelper.collectNonEmptyValues(BracketedList.formatList(countryData), ResourceKeys.dropdownKeys[3]);
                    DropdownHelper.setupClickDropdown(branchSpinner, countryValues, countryValues, ResourceKeys.flags[1], ResourceKeys.flags[0], getActivity());
                    // Passes submitButton along with the two dropdowns that this layout shows. The
                    // null argument means no text inputs are watched here.
                    ButtonUtils.watchFields(null, new MaterialAutoCompleteTextView[]{delLocSpinner, branchSpinner}, submitButton, getActivity());
                    // Reset to a fixed value each time this layout is chosen, so an earlier choice
                    // does not carry over.
                    branchSpinner.setText(StringDecoder.decode(-206849704632001L));
                } else if (responseCode.equalsIgnoreCase(ResourceKeys.keys[18])) {
                    branchLabel.setVisibility(View.GONE);
                    branchSpinner.setVisibility(View.GONE);
                    addressLabel.setVisibility(View.VISIBLE);
                    addressInput.setVisibility(View.VISIBLE);
                    mobileNoLayout.setVisibility(View.VISIBLE);
                    countryLabel.setVisibility(View.VISIBLE);
                    countrySpinner.setVisibility(View.VISIBLE);
                    // In this layout both text inputs and both dropdowns are watched together with
                    // submitButton.
                    ButtonUtils.watchFields(new TextInputEditText[]{addressInput, mobileNoInput}, new MaterialAutoCompleteTextView[]{delLocSpinner, countrySpinner},
                            submitButton, getActivity());
                    // Address, mobile number and country are all reset to fixed values whenever
                    // the delivery location switches to this layout.
                    addressInput.setText(StringDecoder.decode(-206853999599297L));
                    mobileNoInput.setText(StringDecoder.decode(-206858294566593L));
                    countrySpinner.setText(StringDecoder.decode(-206862589533889L));
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * SessionGuard.touch runs on every click, before the clock check. When isClockTampered returns
     * true, no click is handled. Ids other than the three listed here do nothing.
     */
    @Override
    public final void onClick(View view) {
        try {
            SessionGuard.touch(getActivity());
            if (FontLoader.isClockTampered()) {
                return;
            }
            // The back arrow goes back as the screen's back does.
            if (view.getId() == R.id.hdrBack) {
                getActivity().onBackPressed();
                return;
            }
            if (view.getId() == R.id.imgSelMbNo) {
                requestContactPicker();
                return;
            }
            // The submit button only shows the cardTypeErr message and returns; no request is sent
            // from this click.
            if (view.getId() == R.id.btnSub) {
                String errorMsg = getResources().getString(R.string.cardTypeErr);
                FontLoader.showTypefaceText(getActivity(), errorMsg);
                return;
            }
        } catch (Exception exception) {
        }
    }
}
