/*
 * Shows one card's summary and lets the user pick a statement period, then sends a card statement
 * request and routes the server's reply to a dialog or another screen. onCreate binds and styles
 * the views, reads the card details passed in the launching intent and sends a first request
 * through requestStatement. requestStatement builds a JsonObject of parameters and runs a
 * NetworkTask whose reply comes back to accept. accept shows an error, update, logout, info or
 * success dialog, fills the duration dropdown from the returned items, or opens the card result
 * screen. Picking a duration calls onSpinnerSelected, which shows or hides the date range fields,
 * and the submit button runs submitForm, which validates the form and sends the statement request.
 * txnAction, cardId, the dates and the selected duration are shared instance state, so each reply
 * is read against the action of the latest request.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionListener;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ClickHandler2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.GlobalState;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.AppConstants;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TextUtil;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Acts as its own network callback (accept), dropdown listener (onSpinnerSelected) and click
 * listener, so each helper that is handed this reports back into the methods below.
 */
public class MyCardFullStatement extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public String[] inputFields;
    /**
     * Parsed form of the latest reply, rebuilt in accept for every response.
     */
    public ConfigLoader statementResponseObject;
    /**
     * Kept so accept can dismiss the progress dialog of the task that produced the reply; accept
     * reads it first, so it is only meaningful after requestStatement has created a task.
     */
    public NetworkTask newNetworktaskRequest;
    /**
     * Reassigned from createRequestObj.fetchSync at the start of each requestStatement call, then
     * filled with action-specific keys.
     */
    public JsonObject requestParams;
    public final RemoteMessageData createRequestObj;
    public TextView menuHeaderTitle, headerTitleText, shareText, expressText;
    /**
     * cardId and txnAction hold the arguments of the last requestStatement call, and accept reads
     * txnAction to choose how to handle the reply; the card fields are filled in onCreate from the
     * intent's card details.
     */
    public String cardId, txnAction, cardStatus, cardStatusCode, cardDetails, cardType, cardNumber;
    /**
     * Items taken from a successful reply; the duration list is built from them.
     */
    public BracketedList statementObject;
    public TextView cardHeaderTitle, statusText, cardStatusText, cardTypeText, cardNumberText, availableBalanceText, expiryText, durationText, startDateText, endDateText;
    public Typeface headerTypeFace, bodyTypeFace, titleTypeFace, valueTypeFace;
    public Button submitButton;
    public TextInputEditText startDateEdit, endDateEdit;
    public TextInputLayout startDateLayout, endDateLayout;
    public LinearLayout dateLayout;
    public String statementDuration;
    /**
     * Indexed by dropdown position: onSpinnerSelected reads the code and title of the entry at the
     * chosen position.
     */
    public ArrayList<AccountItem> durationsList;
    public MaterialAutoCompleteTextView durationDropdown;
    /**
     * Loaded from R.array.durationKeysArray; the entry at index 3 marks the duration that needs an
     * explicit start and end date.
     */
    public String[] durationArray;
    /**
     * Set once in the constructor and sent unchanged in every statement request.
     */
    public final String accountNumber;
    public String startDate, endDate, selectedDuration;

    public boolean isDatePick;
    /**
     * Takes booleanFlags[0] when the durationArray[3] duration is chosen and booleanFlags[1] for
     * other durations; it decides whether the date fields get picker listeners and whether
     * submitForm requires them.
     */
    public boolean isNotDatePick;
    /**
     * Date fields and their layouts handed to DialogUtils.setupTouchListeners; reset to null on
     * every selection and rebuilt only for the durationArray[3] choice.
     */
    public TextInputEditText[] allEds;
    public TextInputLayout[] allTils;
    public String dateString;

    /**
     * Seeds the card, duration and date strings with StringDecoder constants and creates empty
     * holders, so the first callbacks find a non-null list and item container.
     */
    public MyCardFullStatement() {
        StringDecoder.decode(-204886904577729L);
        StringDecoder.decode(-204891199545025L);
        StringDecoder.decode(-204895494512321L);
        StringDecoder.decode(-204899789479617L);
        requestParams = new JsonObject();
        createRequestObj = new RemoteMessageData();
        new BracketedList();
        cardId = StringDecoder.decode(-204904084446913L);
        txnAction = StringDecoder.decode(-204908379414209L);
        cardStatus = StringDecoder.decode(-204912674381505L);
        cardStatusCode = StringDecoder.decode(-204916969348801L);
        cardDetails = StringDecoder.decode(-204921264316097L);
        cardType = StringDecoder.decode(-204925559283393L);
        cardNumber = StringDecoder.decode(-204929854250689L);
        StringDecoder.decode(-204934149217985L);
        new JsonObject();
        Object state = GlobalState.instance;
        statementDuration = StringDecoder.decode(-204938444185281L);
        selectedDuration = StringDecoder.decode(-204942739152577L);
        StringDecoder.decode(-204947034119873L);
        accountNumber = StringDecoder.decode(-204951329087169L);
        startDate = StringDecoder.decode(-204955624054465L);
        endDate = StringDecoder.decode(-204959919021761L);
        dateString = StringDecoder.decode(-204964213989057L);
        StringDecoder.decode(-204968508956353L);
        durationArray = null;
        inputFields = null;
        // Both flags start at booleanFlags[1], the same value a duration other than
        // durationArray[3] sets, so before any selection submitForm treats the form as having no
        // date range.
        isDatePick = isNotDatePick = ResourceKeys.booleanFlags[1];
        statementObject = new BracketedList();
        durationsList = new ArrayList<>();
    }

    /**
     * Checks run in order: empty reply, timeout marker, missing status values, update request,
     * then the status combinations below; any exception while reading or acting on the reply ends
     * in the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            // Done before branching so each outcome below appears with the progress dialog already
            // closed.
            newNetworktaskRequest.progressDialog.dismiss();
            // A null response becomes empty through nullToEmpty, so null and empty both go to the
            // server error dialog.
            if (TextUtil.nullToEmpty(response).isEmpty() || TextUtil.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                // A reply equal to this constant is treated as a timeout instead of being parsed.
                if (response.equalsIgnoreCase(StringDecoder.decode(-205170372419265L))) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    statementResponseObject = new ConfigLoader(this, response);
                    // A reply carrying neither the primary nor the tertiary value cannot be routed
                    // and is reported as a server error.
                    if (TextUtil.nullToEmpty(statementResponseObject.getPrimaryValue()).length() == 0 && TextUtil.nullToEmpty(statementResponseObject.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (statementResponseObject.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        // A tertiary value of stringKey21 diverts to the application update flow,
                        // passing the primary value.
                        DialogUtils.launchApplicationUpdate(this, statementResponseObject.getPrimaryValue());
                    } else {
                        // This path needs a default value and no secondary value; a reply with a
                        // secondary value falls through to the logout or success dialogs below.
                        if (statementResponseObject.getDefaultValue().length() != 0 && statementResponseObject.getSecondaryValue().length() == 0) {
                            // Without a preferred value there is nothing to show, so the reply
                            // counts as a server error.
                            if (statementResponseObject.getPreferredValue().length() == 0) {
                                DialogUtils.showServerErrorDialog(this);
                            } else if (statementResponseObject.getDefaultValue().equals(StringKeys.stringKey4)) {
                                // With default value stringKey4, the action of the last request
                                // picks the outcome: any other action opens the card result screen
                                // with the preferred value and cardId, while this action loads the
                                // duration list.
                                if (!txnAction.equalsIgnoreCase(StringDecoder.decode(-205209027124929L))) {
                                    ActivityNavigator.startCardsResult(this, statementResponseObject.getPreferredValue(), StringDecoder.decode(-205307811372737L), cardId, true, true);
                                } else {
                                    statementObject = statementResponseObject.getItems(ResourceKeys.itemsKey);
                                    // With no items the duration widgets are left as they were.
                                    if (DialogUtils.isNonEmpty(statementObject)) {
                                        durationText.setVisibility(View.VISIBLE);
                                        durationDropdown.setVisibility(View.VISIBLE);
                                        // Each returned item becomes one AccountItem, and its
                                        // position in durationsList is the position
                                        // onSpinnerSelected later receives for it.
                                        durationsList = AccountDataHelper.buildAccountItems(BracketedList.formatList(statementObject), new String[]{ResourceKeys.itemFieldKeys[1],
                                                ResourceKeys.itemFieldKeys[7], StringDecoder.decode(-205303516405441L), ResourceKeys.itemExtraKey}, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]);
                                        // Loaded before the dropdown is wired, so no selection can
                                        // compare against a null durationArray.
                                        durationArray = getResources().getStringArray(R.array.durationKeysArray);
                                        // Tag spinnerTags[12] is how onSpinnerSelected recognises
                                        // this dropdown; this is passed as both listeners.
                                        DropdownHelper.setupListDropdown(durationDropdown, durationsList, new boolean[]{ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]}, ResourceKeys.booleanFlags[0], ResourceKeys.spinnerTags[12], this, this);
                                    }
                                }
                            } else {
                                // Any other default value shows the preferred value in an info
                                // dialog.
                                DialogUtils.showInfoDialog(this, StringDecoder.decode(-205312106340033L), statementResponseObject.getPreferredValue());
                            }
                        } else if (statementResponseObject.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            // A secondary value of stringKey19 goes to the logout dialog with the
                            // primary value.
                            DialogUtils.showLogoutDialog(this, statementResponseObject.getPrimaryValue());
                        } else {
                            // All remaining replies show the primary value in a success dialog.
                            DialogUtils.showSuccessDialog(this, statementResponseObject.getPrimaryValue());
                        }
                    }

                }
            }
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
            // Any exception while parsing or updating the UI is reported as a server error.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * SpinnerType is used as the position in durationsList: picking the fourth entry passes 3, so
     * durationsList.get(3).code becomes selectedDuration and its title fills the dropdown. Both
     * date fields are cleared on every call.
     */
    @Override
    public final void onSpinnerSelected(String customer, int SpinnerType) {
        try {
            endDateEdit.setText(StringDecoder.decode(-205359350980289L));
            startDateEdit.setText(StringDecoder.decode(-205363645947585L));
            allEds = null;
            allTils = null;
            // Only selections from the duration dropdown update selectedDuration and the flag; for
            // any other tag the flag keeps its previous value.
            if (customer.equalsIgnoreCase(ResourceKeys.spinnerTags[12])) {
                selectedDuration = durationsList.get(SpinnerType).code;

                // The durationArray[3] duration shows the date layout and registers both date
                // fields and their layouts for pickers.
                if (selectedDuration.equalsIgnoreCase(durationArray[3])) {
                    dateLayout.setVisibility(View.VISIBLE);
                    isNotDatePick = ResourceKeys.booleanFlags[0];
                    allEds = new TextInputEditText[]{startDateEdit, endDateEdit};
                    allTils = new TextInputLayout[]{startDateLayout, endDateLayout};

                } else {
                    isNotDatePick = ResourceKeys.booleanFlags[1];
                    dateLayout.setVisibility(View.GONE);
                }
                durationDropdown.setText(durationsList.get(SpinnerType).title);
            }
            // With the flag set, both date fields get touch listeners of pickerTypes[1] labelled
            // with the from and to date strings; otherwise both fields are filled with the NA
            // text.
            if (isNotDatePick) {
                DialogUtils.setupTouchListeners(allTils, allEds,
                        new String[]{getResources().getString(R.string.fDate), getResources().getString(R.string.tDate)},
                        new String[]{ResourceKeys.pickerTypes[1], ResourceKeys.pickerTypes[1]}, this);
            } else {
                endDateEdit.setText(getResources().getString(R.string.NA));
                startDateEdit.setText(getResources().getString(R.string.NA));
            }


        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Records value and type as cardId and txnAction before sending; the reply is read in accept
     * against txnAction, so another call before that reply arrives changes how it is handled.
     */
    public final void requestStatement(String value, String type) {
        try {
            cardId = value;
            txnAction = type;
            // fetchSync supplies the base parameters for value, and the keys below are added on
            // top.
            requestParams = createRequestObj.fetchSync(this, value);
            // For this action only the action itself is added; every other action sends the
            // statement keys, using the dates and duration last stored by submitForm or
            // onSpinnerSelected, plus the card number and three intent extras.
            if (txnAction.equalsIgnoreCase(StringDecoder.decode(-205075883138753L))) {
                requestParams.put(StringTables2.decodedTable53[4], txnAction);
            } else {
                requestParams.put(StringTables2.decodedTable40[1], accountNumber);
                requestParams.put(StringTables2.decodedTable40[33], startDate);
                requestParams.put(StringTables2.decodedTable40[34], endDate);
                requestParams.put(StringTables2.decodedTable40[48], selectedDuration);
                requestParams.put(StringTables2.decodedTable42[15], StringTables2.decodedTable78[2]);
                requestParams.put(ResourceKeys.cardFieldKeys[0], cardNumber);
                requestParams.put(ResourceKeys.requestExtraKeys[0], DialogUtils.getExtraString(this, ResourceKeys.firstRequestExtra));
                requestParams.put(ResourceKeys.requestExtraKeys[1], DialogUtils.getExtraString(this, ResourceKeys.secondRequestExtra));
                requestParams.put(ResourceKeys.requestExtraKeys[2], DialogUtils.getExtraString(this, ResourceKeys.thirdRequestExtra));
            }
            // Without usable network no task is created and accept is not called; only the network
            // error dialog is shown.
            if (DialogUtils.isNetworkUsable(this)) {
                // activity and callback are set before execute so the task's reply reaches accept
                // on this screen.
                newNetworktaskRequest = new NetworkTask(1);
                newNetworktaskRequest.activity = this;
                newNetworktaskRequest.callback = this;
                newNetworktaskRequest.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Reads the current form, picks the required fields from the date flag, validates them and
     * sends the statement request when validation passes.
     */
    public final void submitForm() {
        try {
            statementDuration = durationDropdown.getText().toString().trim();
            startDate = startDateEdit.getText().toString().trim();
            endDate = endDateEdit.getText().toString().trim();

            // With the flag set the start and end dates are required along with the duration;
            // otherwise only the duration is. isDatePick is then passed to the validator for the
            // date entry.
            if (isNotDatePick) {
                inputFields = new String[]{statementDuration, startDate, endDate};
                isDatePick = ResourceKeys.booleanFlags[1];
            } else {
                inputFields = new String[]{statementDuration};
                isDatePick = ResourceKeys.booleanFlags[0];
            }
            // Validation and the request happen only in the branch where areAllFieldsFilled
            // returns false for inputFields.
            if (!FieldValidator.areAllFieldsFilled(inputFields)) {
                if (isNotDatePick) {
                    // Start text S and end text E give S followed by AppConstants2.tagC then E,
                    // validated as one entry; without a date range a StringDecoder constant takes
                    // its place.
                    dateString = startDate + AppConstants2.tagC + endDate;
                } else {
                    dateString = StringDecoder.decode(-205316401307329L);
                }
                String[] errorMsgArray = new String[]{dateString, statementDuration};

                // The rule arrays are read in parallel by index: entry 0, the date text, uses
                // stringTable[63] with the limitsTen5 bounds, and the later entries use
                // stringTable[60] with the limitsTwenty bounds.
                String[] caseValuestring = new String[]{ConfigTables.stringTable[63], ConfigTables.stringTable[60],
                        ConfigTables.stringTable[60]};
                int[] minArray = new int[]{ConfigTables.limitsTen5[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0]};

                int[] maxArray = new int[]{ConfigTables.limitsTen5[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1]};
                boolean[] optionalArray = new boolean[]{ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]};
                boolean[] isRandomString = {isDatePick, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]};
                if (FieldValidator.validateFields(errorMsgArray, caseValuestring, minArray, maxArray, optionalArray, isRandomString, this)) {
                    // Sends the request with the dates and duration just read; the reply is
                    // handled in accept.
                    requestStatement(StringTables.encodedTable170[1], StringDecoder.decode(-205320696274625L));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The back arrow closes the screen and the submit button runs submitForm.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception e) {
                }
            }  else if (id == R.id.btnSub) {
                 submitForm();
            }

        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Builds the screen in a fixed order: views are looked up and listeners set, fonts applied,
     * card details read from the intent, then the first request is sent. A failure during view
     * lookup is caught so the later steps still run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever window setup it does is in
        // place before the layout is inflated.
        DialogUtils.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardfullstmtfrmlay);
        try {

            ImageView backpress = findViewById(R.id.hdrBack);
            headerTitleText = findViewById(R.id.hdrTitle);
            menuHeaderTitle = findViewById(R.id.crdmenusHeaderTitle);
            cardHeaderTitle = findViewById(R.id.cardHeaderTitle);

            RecyclerView recyclerView = findViewById(R.id.commStmtLay);
            FrameLayout mainFrmLay = findViewById(R.id.screenFrameLay);
            cardTypeText = findViewById(R.id.tvCardType);
            statusText = findViewById(R.id.tvStatus);
            cardStatusText = findViewById(R.id.tvcardStatus);
            cardNumberText = findViewById(R.id.tvCardNo);
            availableBalanceText = findViewById(R.id.tvAccAvailBal);
            expiryText = findViewById(R.id.tvExpiry);
            // Expiry and status rows are hidden; the card status text is the only status shown.
            expiryText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            ImageView viewhideBalanceIcon = findViewById(R.id.viewHideBalIcon);
            ImageView accountMenuIcon = findViewById(R.id.accMenuIcon);
            ToggleButton unBlockButton = findViewById(R.id.UblkSwitchCamp);
            LinearLayout activateLayout = findViewById(R.id.activatelay);
            LinearLayout accDetIcon = findViewById(R.id.accSubDetailsLay);
            LinearLayout shareLay = findViewById(R.id.shareLay);
            shareText = findViewById(R.id.tvShare);
            LinearLayout expressLay = findViewById(R.id.expressManLay);
            expressText = findViewById(R.id.tvExpress);

            ImageView cardactivateclose = findViewById(R.id.closeImage);
            RelativeLayout cardactivateRel = findViewById(R.id.cardactivaterel);
            CardView cardactivateCardView = findViewById(R.id.cardactivatecrdview);
            durationText = findViewById(R.id.tvDuration);
            durationDropdown = findViewById(R.id.autoComDurationsSpin);
            dateLayout = findViewById(R.id.dateFrmLay);
            startDateText = findViewById(R.id.tvStartDate);
            startDateLayout = findViewById(R.id.startDateTextInpLay);
            startDateEdit = findViewById(R.id.edtStartDate);
            endDateText = findViewById(R.id.tvEndDate);
            endDateLayout = findViewById(R.id.endDateTextInpLay);
            endDateEdit = findViewById(R.id.edtEndDate);
            RelativeLayout footerLay = findViewById(R.id.ftrLay);
            submitButton = findViewById(R.id.btnSub);
            Button addPaymentAccount = findViewById(R.id.btnExtra);

            // Clicks from these views go to onClick.
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvAddAcc).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityHelper.attachHandler(this, new ClickHandler2(0x1, this));

        try {
            headerTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            bodyTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            titleTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            valueTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            headerTitleText.setTypeface(headerTypeFace);
            // Header title comes from the EXTRA_TITLE extra; a missing extra shows as empty text.
            headerTitleText.setText(TextUtil.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE)));
            try {
                headerTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
                bodyTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
                titleTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
                valueTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
                DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
                cardHeaderTitle.setTypeface(titleTypeFace);
                menuHeaderTitle.setTypeface(titleTypeFace);
                menuHeaderTitle.setText(getResources().getString(R.string.reqcardfStmtTitle));
                cardTypeText.setTypeface(valueTypeFace);
                cardNumberText.setTypeface(valueTypeFace);
                availableBalanceText.setTypeface(valueTypeFace);
                expiryText.setTypeface(valueTypeFace);
                statusText.setTypeface(valueTypeFace);
                cardStatusText.setTypeface(valueTypeFace);
                submitButton.setTypeface(valueTypeFace);
                submitButton.setText(getResources().getString(R.string.submit));
                shareText.setTypeface(bodyTypeFace);
                expressText.setTypeface(bodyTypeFace);
                durationText.setTypeface(titleTypeFace);
                durationDropdown.setTypeface(bodyTypeFace);
                startDateText.setTypeface(titleTypeFace);
                startDateEdit.setTypeface(bodyTypeFace);
                endDateText.setTypeface(titleTypeFace);
                endDateEdit.setTypeface(bodyTypeFace);
                // Ties the two date fields and the duration dropdown to the submit button through
                // FormFieldHelper.
                FormFieldHelper.watchFields(new TextInputEditText[]{startDateEdit, endDateEdit}, new MaterialAutoCompleteTextView[]{durationDropdown}, submitButton, this);
            } catch (Exception e) {
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception e1) {
                }
            }

            // Card details arrive as one extra and each value is picked out by its key; cardNumber
            // is reused in every statement request.
            cardDetails = DialogUtils.getExtraString(this, ResourceKeys.cardDetailsExtra);
            cardType = AccountDataHelper.getValueIfPresent(ResourceKeys.cardFieldKeys[1], cardDetails);
            cardNumber = AccountDataHelper.getValueIfPresent(ResourceKeys.cardFieldKeys[0], cardDetails);
            cardStatus = AccountDataHelper.getValueIfPresent(ResourceKeys.cardFieldKeys[11], cardDetails);
            cardStatusCode = AccountDataHelper.getValueIfPresent(ResourceKeys.cardFieldKeys[2], cardDetails);
            AccountDataHelper.getValueIfPresent(ResourceKeys.cardFieldKeys[3], cardDetails);
            cardTypeText.setText(cardType);
            cardNumberText.setText(cardNumber);
            // The status colour follows the status code: a match with this constant shows green,
            // any other code red.
            if (cardStatusCode.equalsIgnoreCase(StringDecoder.decode(-204972803923649L))) {
                cardStatusText.setTextColor(this.getColor(R.color.green));
            } else {
                cardStatusText.setTextColor(this.getColor(R.color.redClr));
            }
            cardStatusText.setText(cardStatus);
            // First request, sent once the card fields are set; its action decides in
            // requestStatement whether the statement keys are added, and in accept whether the
            // reply fills the duration dropdown or opens the result screen.
            requestStatement(StringTables.encodedTable004[0], StringDecoder.decode(-204981393858241L));


        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
}
