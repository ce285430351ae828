/*
 * Shows a card's type, number and status, all taken from a launch extra, and submits a request to
 * change that card's state. The card's status decides which of two blockActionValues is used. The
 * submit button calls submitCardAction, which stores the action type, block action and mode in
 * fields, builds the request and runs a NetworkTask whose reply comes back to accept. accept reads
 * those same fields to route the reply to error, update, logout or message dialogs, a confirmation
 * sheet, a result screen, or a reason dropdown filled from the reply's items. Picking a dropdown
 * item in onItemSelected may open a start and end date pair, and onDialogResult stores a value and
 * resubmits with the second action type.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.FormFieldHelper;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.AccountDataHelper;
import app.core.ClickHandler2;
import app.core.ConfirmBottomSheet3;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.DialogCallback;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.ActionListener;
import app.core.AccountItem;
import app.core.Constants5;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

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

public class MyCardblockForm extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener, DialogCallback {

    /**
     * Assigned 0 in the static block at the end of the class.
     */
    public static final int NO_SELECTION;
    public TextView headerTitle, cardHeaderTitle, menuHeaderTitle, cardTypeText,
            availableBalanceText, cardStatusText, expiryText, statusText,cardNoText
    ,durationText, startDateLabel, endDateLabel, shareText, expressText;
    public Button submitButton;
    public LinearLayout dateFormLayout;
    public MaterialAutoCompleteTextView durationDropdown;
    public TextInputLayout startDateLayout, endDateLayout;
    public TextInputEditText startDateEdit, endDateEdit;
    public Typeface primaryTypeface, secondaryTypeface, titleTypeface, valueTypeface;
    /**
     * Created anew on each network submit; accept dismisses its dialog before anything else, so
     * accept depends on submitCardAction having set it first.
     */
    public NetworkTask progressDialog;
    /**
     * Final and built once in the constructor; each submit asks it for a fresh base parameter
     * object for the current action type.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * actionType, blockAction and modeKey are written by submitCardAction and read back in accept
     * when the reply arrives, so they always describe the most recent request; cardNoValue and
     * cardTypeValue come from the card extra in onCreate and are sent back in requests.
     */
    public String actionType,blockAction,modeKey ,lastMessage,statusCode,cardNumber,cardTypeValue,cardNoValue;
    public JsonObject requestParams;
    public ConfirmBottomSheet3 confirmDialog;
    /**
     * Non-null only while the date range form is open; onItemSelected clears it on every selection
     * and refills it only for the date-range item.
     */
    public TextInputLayout[] dateLayouts;
    /**
     * Parsed form of the latest reply, replaced on each call to accept.
     */
    public ConfigLoader cardResponse;
    /**
     * Stays null until accept loads the resource array, so onItemSelected relies on accept having
     * filled the dropdown first.
     */
    public String[] durationKeys;
    public boolean dateRangeEnabled;
    public BracketedList cardDetail;
    /**
     * AccountItem entries in dropdown order; onItemSelected indexes it by the selected position to
     * read itemType and itemLabel.
     */
    public ArrayList durationOptions;
    /**
     * Set by onDialogResult and sent only in the request for the second action type.
     */
    public String selectedDuration ;
    public TextInputEditText[] dateEdits;

    /**
     * Fields start from decoded default text, dateRangeEnabled starts as booleanFlags[1] (the
     * value onItemSelected also uses when the date form is hidden), and the card detail and option
     * lists start empty rather than null.
     */
    public MyCardblockForm() {
        super();
        StringDecoder.decode(-204328558829249L);
        StringDecoder.decode(-204332853796545L);
        StringDecoder.decode(-204337148763841L);
        StringDecoder.decode(-204341443731137L);
        this.requestParams = new JsonObject();
        this.requestBuilder = new RemoteMessageData();
        new BracketedList();
        this.actionType = StringDecoder.decode(-204345738698433L);
        this.blockAction = StringDecoder.decode(-204350033665729L);
        this.modeKey = StringDecoder.decode(-204354328633025L);
        this.lastMessage = StringDecoder.decode(-204358623600321L);
        this.statusCode = StringDecoder.decode(-204362918567617L);
        this.cardNumber = StringDecoder.decode(-204367213534913L);
        this.cardTypeValue = StringDecoder.decode(-204371508502209L);
        this.cardNoValue = StringDecoder.decode(-204375803469505L);
        StringDecoder.decode(-204380098436801L);
        new JsonObject();
        Object defaultValue = Constants5.defaultValue;
        StringDecoder.decode(-204384393404097L);
        StringDecoder.decode(-204388688371393L);
        StringDecoder.decode(-204392983338689L);
        StringDecoder.decode(-204397278305985L);
        StringDecoder.decode(-204401573273281L);
        StringDecoder.decode(-204405868240577L);
        StringDecoder.decode(-204410163207873L);
        StringDecoder.decode(-204414458175169L);
        this.durationKeys = null;
        this.dateRangeEnabled = ResourceKeys.booleanFlags[1];
        this.cardDetail = new BracketedList();
        this.durationOptions = new ArrayList();
        this.selectedDuration = StringDecoder.decode(-204418753142465L);
    }

    // Handles the server response of a card request.
    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is closed before any check, so every path below, errors
            // included, leaves it dismissed; a null progressDialog throws and ends in the catch at
            // the bottom.
            this.progressDialog.progressDialog.dismiss();
            // A null or empty reply goes straight to the server error dialog without parsing.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A reply matching this decoded marker is treated as a timeout rather than parsed.
            if (response.equalsIgnoreCase(StringDecoder.decode(-204496062553793L))) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            this.cardResponse = new ConfigLoader(this, response);
            // Parsing worked but both the primary and tertiary values are empty, which is treated
            // as a server error.
            if (ParseUtils.nullToEmpty(this.cardResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.cardResponse.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A tertiary value equal to stringKey21 hands the primary value to the update flow and
            // stops.
            if (this.cardResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, this.cardResponse.getPrimaryValue());
                return;
            }
            // An empty default value or any non-empty secondary value means the reply only carries
            // a message: stringKey19 in the secondary value shows it in the logout dialog,
            // anything else in the success dialog. For example, empty default and empty secondary
            // gives the success dialog with the primary value.
            if (this.cardResponse.getDefaultValue().length() == 0 || this.cardResponse.getSecondaryValue().length() != 0) {
                if (this.cardResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, this.cardResponse.getPrimaryValue());
                    return;
                }
                DialogUtils.showSuccessDialog(this, this.cardResponse.getPrimaryValue());
                return;
            }
            // From here the default value is non-empty and the secondary is empty; the preferred
            // value must then be present.
            if (this.cardResponse.getPreferredValue().length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // Only a default value equal to stringKey4 reaches the action-specific handling; any
            // other default shows the preferred value as a plain message.
            if (!this.cardResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                DialogUtils.showSuccessDialog(this, this.cardResponse.getPreferredValue());
                return;
            }
            // Replies to a request sent with this mode fill the reason dropdown further down; any
            // other mode is routed by action type.
            if (!this.modeKey.equalsIgnoreCase(StringDecoder.decode(-204534717259457L))) {
                // For the first action type the reply supplies four values for the confirmation
                // sheet, which gets this activity as its listener; the sheet is shown and nothing
                // else changes.
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable171[0])) {
                    String firstValue = this.cardResponse.resolveValue(StringDecoder.decode(-204577666932417L));
                    String secondValue = this.cardResponse.resolveValue(StringDecoder.decode(-204637796474561L));
                    String valueA = this.cardResponse.findValue(ResourceKeys.nameKeyA);
                    String valueB = this.cardResponse.findValue(ResourceKeys.nameKeyB);
                    this.confirmDialog = new ConfirmBottomSheet3(secondValue, firstValue, valueB, valueA, this);
                    this.confirmDialog.show(this.getSupportFragmentManager(), this.confirmDialog.dialogTag);
                    return;
                }
                // Any other action type opens the result screen with the preferred value and the
                // action type.
                ActivityNavigator.startCardsResult(this, this.cardResponse.getPreferredValue(), StringDecoder.decode(-204702220984001L), this.actionType, true, true);
                return;
            }
            // The items under accountKey become the dropdown source; when that list is empty
            // nothing is shown and the method just ends.
            this.cardDetail = this.cardResponse.getItems(ResourceKeys.accountKey);
            if (DialogUtils.isNonEmpty(this.cardDetail)) {
                this.durationText.setVisibility(View.VISIBLE);
                // The label follows blockAction; a value matching neither entry leaves the label
                // text as it was while still making it visible.
                if (this.blockAction.equalsIgnoreCase(ResourceKeys.blockActionValues[0])) {
                    this.durationText.setText((CharSequence)this.getResources().getString(R.string.selcardblkreason));
                } else if (this.blockAction.equalsIgnoreCase(ResourceKeys.blockActionValues[1])) {
                    this.durationText.setText((CharSequence)this.getResources().getString(R.string.selcardunblkreason));
                }
                this.durationDropdown.setVisibility(View.VISIBLE);
                String listText = BracketedList.formatList(this.cardDetail);
                // Each formatted item becomes an AccountItem built with the given field spec and
                // flags; the resulting list order is the order the dropdown positions refer to.
                this.durationOptions = AccountDataHelper.buildAccountItems(listText, new String[]{ResourceKeys.durationArgs[1], ResourceKeys.durationArgs[7], StringDecoder.decode(-204573371965121L), ResourceKeys.blankValue}, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]);
                // Loaded here, before the dropdown is set up, because onItemSelected compares item
                // types against durationKeys[3].
                this.durationKeys = this.getResources().getStringArray(R.array.durationKeysArray);
                MaterialAutoCompleteTextView dropdown = this.durationDropdown;
                ArrayList options = this.durationOptions;
                boolean[] flags = new boolean[]{ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]};
                boolean flag = ResourceKeys.booleanFlags[0];
                // The same spinner id that onItemSelected checks, so selections from this dropdown
                // reach the date handling.
                String spinnerId = ResourceKeys.spinnerIds[12];
                DropdownHelper.setupListDropdown(dropdown, options, flags, flag, spinnerId, this, this);
                return;
            }
        }
        catch (Exception e) {
            // Any exception above, such as a malformed reply or a missing field in it, ends in the
            // server error dialog.
            String[] errorStrings = DialogUtils.encodedStringArray;
            try {
                String errorTag = AppConstants2.errorTag;
            }
            catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onItemSelected(String spinnerId, int position) {
        // Every selection first clears both date fields and drops the date arrays, so an earlier
        // date-range choice leaves nothing behind.
        try {
            this.endDateEdit.setText((CharSequence)StringDecoder.decode(-204736580722369L));
            this.startDateEdit.setText((CharSequence)StringDecoder.decode(-204740875689665L));
            this.dateEdits = null;
            this.dateLayouts = null;
            if (spinnerId.equalsIgnoreCase(ResourceKeys.spinnerIds[12])) {
                // Only an item whose type equals durationKeys[3] shows the date range form.
                if (((AccountItem)this.durationOptions.get(position)).itemType.equalsIgnoreCase(this.durationKeys[3])) {
                    this.dateFormLayout.setVisibility(View.VISIBLE);
                    this.dateRangeEnabled = ResourceKeys.booleanFlags[0];
                    this.dateEdits = new TextInputEditText[]{this.startDateEdit, this.endDateEdit};
                    this.dateLayouts = new TextInputLayout[]{this.startDateLayout, this.endDateLayout};
                } else {
                    this.dateRangeEnabled = ResourceKeys.booleanFlags[1];
                    this.dateFormLayout.setVisibility(View.GONE);
                }
                // The dropdown shows the chosen item's label in place of the typed text.
                this.durationDropdown.setText((CharSequence)((AccountItem)this.durationOptions.get(position)).itemLabel);
            }
            // With the date form open, both fields get touch listeners with from and to hints and
            // the same default from dateDefaults[1]; otherwise both fields are filled with the
            // not-applicable text.
            if (this.dateRangeEnabled) {
                TextInputLayout[] layouts = this.dateLayouts;
                TextInputEditText[] edits = this.dateEdits;
                String[] hints = new String[]{this.getResources().getString(R.string.fDate), this.getResources().getString(R.string.tDate)};
                String dateDefault = ResourceKeys.dateDefaults[1];
                DialogUtils.setupTouchListeners(layouts, edits, hints, new String[]{dateDefault, dateDefault}, this);
                return;
            }
            this.endDateEdit.setText((CharSequence)this.getResources().getString(R.string.NA));
            this.startDateEdit.setText((CharSequence)this.getResources().getString(R.string.NA));
            return;
        }
        catch (Exception e) {
            // A position outside durationOptions or a null durationKeys throws and is swallowed
            // here, leaving the date fields in their cleared state.
            String[] errorStrings = DialogUtils.encodedStringArray;
            try {
                String errorTag = AppConstants2.errorTag;
                return;
            }
            catch (Exception ignored) {
            }
            return;
        }
    }

    @Override
    public final void onDialogResult(String duration) {
        try {
            // The value is stored before resubmitting because submitCardAction reads
            // selectedDuration for the second action type; blockAction stays as onCreate set it.
            this.selectedDuration = duration;
            this.submitCardAction(StringTables.encodedTable171[1], this.blockAction, StringDecoder.decode(-204745170656961L));
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    @Override
    public final void submitCardAction(String actionType, String blockAction, String modeKey) {
        try {
            // All three values go into fields because accept, which runs later on the reply,
            // routes by them.
            this.actionType = actionType;
            this.blockAction = blockAction;
            this.modeKey = modeKey;
            // Each call starts from a fresh base parameter object for this action type, so keys
            // added on an earlier submit are not carried over.
            this.requestParams = this.requestBuilder.fetchSync(this, actionType);
            // Exactly one of three payloads is added: for this mode only the block action; for the
            // second action type only the selected value; otherwise the reason code, card number
            // and type, and three launch extras.
            if (this.modeKey.equalsIgnoreCase(StringDecoder.decode(-204457407848129L))) {
                this.requestParams.put(StringTables2.decodedTable53[4], this.blockAction);
            } else if (this.actionType.equalsIgnoreCase(StringTables.encodedTable171[1])) {
                this.requestParams.put(StringTables2.decodedTable16[1], this.selectedDuration);
            } else {
                // blockActionValues[0] sends reasonCodes[0] and blockActionValues[1] sends
                // reasonCodes[1]; any other value sends no reason code.
                if (this.blockAction.equalsIgnoreCase(ResourceKeys.blockActionValues[0])) {
                    this.requestParams.put(StringTables2.decodedTable42[15], ResourceKeys.reasonCodes[0]);
                } else if (this.blockAction.equalsIgnoreCase(ResourceKeys.blockActionValues[1])) {
                    this.requestParams.put(StringTables2.decodedTable42[15], ResourceKeys.reasonCodes[1]);
                }
                // These keys are the same ones onCreate used to read the card number and type out
                // of the card extra.
                this.requestParams.put(ResourceKeys.dataKeysA[0], this.cardNoValue);
                this.requestParams.put(ResourceKeys.dataKeysA[1], this.cardTypeValue);
                this.requestParams.put(ResourceKeys.dataKeysB[0], DialogUtils.getExtraString(this, ResourceKeys.paramCodeA));
                this.requestParams.put(ResourceKeys.dataKeysB[1], DialogUtils.getExtraString(this, ResourceKeys.paramCodeB));
                this.requestParams.put(ResourceKeys.dataKeysB[2], DialogUtils.getExtraString(this, ResourceKeys.paramCodeC));
            }
            // Without a usable network no task is created and only the network error dialog is
            // shown; otherwise the task gets this activity as callback, so its reply arrives in
            // accept.
            if (DialogUtils.isNetworkUsable(this)) {
                this.progressDialog = new NetworkTask(1);
                this.progressDialog.activity = this;
                this.progressDialog.callback = this;
                this.progressDialog.execute(JsonObject.toJsonString(this.requestParams));
                return;
            }
            DialogUtils.showNetworkError(this);
            return;
        }
        catch (Exception e) {
            // Any failure while building or sending the request is swallowed without a message.
            String[] errorStrings = DialogUtils.encodedStringArray;
            try {
                String errorTag = AppConstants2.errorTag;
                return;
            }
            catch (Exception ignored) {
            }
            return;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The back icon closes the screen; the submit button sends the first action type with
            // the current blockAction.
            if (view.getId() == R.id.hdrBack) {
                this.finish();
            } else if (view.getId() == R.id.btnSub) {
                try {
                    this.startDateEdit.getText().toString();
                    boolean flag = ResourceKeys.booleanFlags[0];
                    this.submitCardAction(StringTables.encodedTable171[0], this.blockAction, StringDecoder.decode(-204706515951297L));
                    return;
                }
                catch (Exception e) {
                    // A failure while submitting is only printed and the screen stays as it was.
                    e.printStackTrace();
                }
            }
            return;
        }
        catch (Exception e) {
            String[] errorStrings = DialogUtils.encodedStringArray;
            try {
                String errorTag = AppConstants2.errorTag;
                return;
            }
            catch (Exception ignored) {
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.cardbkunblkfrmlay);
        try {
            // All view bindings share one try, so a failed cast here skips the remaining bindings
            // and the catch only prints it.
            ImageView imageView = (ImageView)this.findViewById(R.id.hdrBack);
            this.headerTitle = (TextView)this.findViewById(R.id.hdrTitle);
            TextView textView = (TextView)this.findViewById(R.id.tvAllAccNos);
            TextView textView2 = (TextView)this.findViewById(R.id.tvAddAcc);
            this.menuHeaderTitle = (TextView)this.findViewById(R.id.crdmenusHeaderTitle);
            this.menuHeaderTitle.setVisibility(View.GONE);
            this.cardHeaderTitle = (TextView)this.findViewById(R.id.cardHeaderTitle);
            RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.commStmtLay);
            FrameLayout frameLayout = (FrameLayout)this.findViewById(R.id.screenFrameLay);
            this.cardTypeText = (TextView)this.findViewById(R.id.tvCardType);
            this.statusText = (TextView)this.findViewById(R.id.tvStatus);
            this.cardStatusText = (TextView)this.findViewById(R.id.tvcardStatus);
            this.cardNoText = (TextView)this.findViewById(R.id.tvCardNo);
            this.availableBalanceText = (TextView)this.findViewById(R.id.tvAccAvailBal);
            this.expiryText = (TextView)this.findViewById(R.id.tvExpiry);
            // Expiry and the separate status view start hidden; the card's state is shown in
            // cardStatusText instead.
            this.expiryText.setVisibility(View.GONE);
            this.statusText.setVisibility(View.GONE);
            ImageView imageView2 = (ImageView)this.findViewById(R.id.viewHideBalIcon);
            ImageView imageView3 = (ImageView)this.findViewById(R.id.accMenuIcon);
            ToggleButton toggleButton = (ToggleButton)this.findViewById(R.id.UblkSwitchCamp);
            LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.activatelay);
            LinearLayout linearLayout2 = (LinearLayout)this.findViewById(R.id.accSubDetailsLay);
            LinearLayout linearLayout3 = (LinearLayout)this.findViewById(R.id.shareLay);
            this.shareText = (TextView)this.findViewById(R.id.tvShare);
            LinearLayout linearLayout4 = (LinearLayout)this.findViewById(R.id.expressManLay);
            this.expressText = (TextView)this.findViewById(R.id.tvExpress);
            ImageView imageView4 = (ImageView)this.findViewById(R.id.closeImage);
            RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.cardactivaterel);
            CardView cardView = (CardView)this.findViewById(R.id.cardactivatecrdview);
            this.durationText = (TextView)this.findViewById(R.id.tvDuration);
            this.durationDropdown = (MaterialAutoCompleteTextView)this.findViewById(R.id.autoComDurationsSpin);
            this.dateFormLayout = (LinearLayout)this.findViewById(R.id.dateFrmLay);
            this.startDateLabel = (TextView)this.findViewById(R.id.tvStartDate);
            this.startDateLayout = (TextInputLayout)this.findViewById(R.id.startDateTextInpLay);
            this.startDateEdit = (TextInputEditText)this.findViewById(R.id.edtStartDate);
            this.endDateLabel = (TextView)this.findViewById(R.id.tvEndDate);
            this.endDateLayout = (TextInputLayout)this.findViewById(R.id.endDateTextInpLay);
            this.endDateEdit = (TextInputEditText)this.findViewById(R.id.edtEndDate);
            RelativeLayout relativeLayout2 = (RelativeLayout)this.findViewById(R.id.ftrLay);
            this.submitButton = (Button)this.findViewById(R.id.btnSub);
            Button button = (Button)this.findViewById(R.id.btnExtra);
            // Only the submit button and the back icon get this activity as click listener, and
            // onClick handles exactly these two ids.
            this.findViewById(R.id.btnSub).setOnClickListener(this);
            this.findViewById(R.id.hdrBack).setOnClickListener(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try blocks, so it happens even when a view binding failed.
        ActivityHelper.setupAnimation(this, new ClickHandler2(3, this));
        try {
            this.primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[1]);
            this.secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[2]);
            this.titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[5]);
            this.valueTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[6]);
            this.headerTitle.setTypeface(this.primaryTypeface);
            this.headerTitle.setText(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE)));
            // This inner try swallows its own failures, so the card data below is still read when
            // styling fails.
            try {
                this.primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[1]);
                this.secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[2]);
                this.titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[5]);
                this.valueTypeface = DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[7]);
                DialogUtils.loadTypeface(this, ResourceKeys.prefKeys[6]);
                this.cardHeaderTitle.setTypeface(this.titleTypeface);
                this.menuHeaderTitle.setTypeface(this.titleTypeface);
                this.menuHeaderTitle.setText((CharSequence)this.getResources().getString(R.string.reqcardfStmtTitle));
                this.cardTypeText.setTypeface(this.valueTypeface);
                this.cardNoText.setTypeface(this.valueTypeface);
                this.availableBalanceText.setTypeface(this.valueTypeface);
                this.expiryText.setTypeface(this.valueTypeface);
                this.statusText.setTypeface(this.valueTypeface);
                this.cardStatusText.setTypeface(this.valueTypeface);
                this.submitButton.setTypeface(this.valueTypeface);
                this.submitButton.setText((CharSequence)this.getResources().getString(R.string.submit));
                this.shareText.setTypeface(this.secondaryTypeface);
                this.expressText.setTypeface(this.secondaryTypeface);
                this.durationText.setTypeface(this.titleTypeface);
                this.durationDropdown.setTypeface(this.secondaryTypeface);
                this.durationDropdown.setHint((CharSequence)this.getResources().getString(R.string.selReason));
                this.startDateLabel.setTypeface(this.titleTypeface);
                this.startDateEdit.setTypeface(this.secondaryTypeface);
                this.endDateLabel.setTypeface(this.titleTypeface);
                this.endDateEdit.setTypeface(this.secondaryTypeface);
                // Both date fields start with decoded default text; onItemSelected resets them on
                // each selection.
                this.startDateEdit.setText((CharSequence)StringDecoder.decode(-204423048109761L));
                this.endDateEdit.setText((CharSequence)StringDecoder.decode(-204435933011649L));
                // The submit button is enabled at once, so no input is needed before a first
                // submit.
                FormFieldHelper.setButtonEnabled(this.submitButton, true);
            }
            catch (Exception e) {
                try {
                    String errorTag = AppConstants2.errorTag;
                }
                catch (Exception ignored) {
                }
            }
            // The card extra is one record and each field is pulled from it by key with
            // getValueIfPresent; dataKeysA[0] and dataKeysA[1] are the same keys submitCardAction
            // uses to send the number and type back.
            this.cardNumber = DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER);
            this.cardTypeValue = AccountDataHelper.getValueIfPresent(ResourceKeys.dataKeysA[1], this.cardNumber);
            this.cardNoValue = AccountDataHelper.getValueIfPresent(ResourceKeys.dataKeysA[0], this.cardNumber);
            this.lastMessage = AccountDataHelper.getValueIfPresent(ResourceKeys.dataKeysA[11], this.cardNumber);
            this.statusCode = AccountDataHelper.getValueIfPresent(ResourceKeys.dataKeysA[2], this.cardNumber);
            AccountDataHelper.getValueIfPresent(ResourceKeys.dataKeysA[3], this.cardNumber);
            this.cardTypeText.setText((CharSequence)this.cardTypeValue);
            this.cardNoText.setText((CharSequence)this.cardNoValue);
            // A status matching this value colours the status green, shows the block titles and
            // sets blockActionValues[0]; any other status colours it red, shows the unblock titles
            // and sets blockActionValues[1]. blockAction then picks the dropdown label and the
            // reason code sent.
            if (this.statusCode.equalsIgnoreCase(StringDecoder.decode(-204448817913537L))) {
                this.cardStatusText.setTextColor(this.getColor(R.color.green));
                this.cardHeaderTitle.setText((CharSequence)this.getResources().getString(R.string.blkcrdsdet));
                this.headerTitle.setText((CharSequence)this.getResources().getString(R.string.blkcrds));
                this.blockAction = ResourceKeys.blockActionValues[0];
            } else {
                this.cardStatusText.setTextColor(this.getColor(R.color.redClr));
                this.headerTitle.setText((CharSequence)this.getResources().getString(R.string.unblkcrds));
                this.cardHeaderTitle.setText((CharSequence)this.getResources().getString(R.string.unblkcrdsdet));
                this.blockAction = ResourceKeys.blockActionValues[1];
            }
            // The status view shows the message read under dataKeysA[11], in the colour picked
            // above.
            this.cardStatusText.setText((CharSequence)this.lastMessage);
        }
        catch (Exception e) {
            // A failure here leaves blockAction at its constructor default if it came before the
            // status check, and nothing is shown to the user.
            String[] errorStrings = DialogUtils.encodedStringArray;
            try {
                String errorTag = AppConstants2.errorTag;
            }
            catch (Exception ignored) {
            }
        }
    }

    static {
        // Runs once when the class is loaded.
        NO_SELECTION = 0;
    }
}
