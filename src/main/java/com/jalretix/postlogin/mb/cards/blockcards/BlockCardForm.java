/*
 * A fraud report form used to block a card. The user picks where the fraud happened from a bottom
 * sheet, picks a date through a picker, may add notes, and submits. onCreate binds the views,
 * applies fonts, and attaches the date-picker touch listener and text watchers. submit re-reads
 * the fields and calls sendRequest, which merges four values from the launching intent with the
 * form fields and starts a NetworkTask that reports back to accept. On the success code, when the
 * reply carries the expected key, accept moves on to the card PIN confirmation screen through
 * ActivityNavigator; every other outcome ends in a dialog.
 */
package com.jalretix.postlogin.mb.cards.blockcards;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppLog;
import app.core.BlockCardSheetDialog;
import app.core.BlockCardTextWatcher;
import app.core.ConfigLoader;
import app.core.DateFieldTouchListener;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.IconGroups;
import app.core.NetworkTask;
import app.core.OptionSelectListener;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

import java.util.ArrayList;

public class BlockCardForm extends TimedActivity implements StringCallback, View.OnClickListener {
    /**
     * Static, so every instance of this form shares it: each sendRequest overwrites it, and accept
     * dismisses whichever task is stored at that moment.
     */
    public static NetworkTask progressDialog;
    public TextView skipText;
    public TextView formHeader;
    public TextView whereLabel;
    public AppCompatAutoCompleteTextView fraudReasonInput;
    public TextView whenLabel;
    public NoMenuEditText whenInput;
    public TextView additionalLabel;
    public NoMenuEditText additionalInput;
    public Button submitButton;
    /**
     * Rebuilt from the fraud-location string array each time showFraudOptions runs.
     */
    public ArrayList options;
    public TextView titleText;
    public Typeface boldFont;
    public RequestParams requestParams;
    public ConfigLoader response;
    public BlockCardSheetDialog optionSheet;
    public Typeface regularFont;
    public String pageTitle = StringDecoder.decode(-202705061191361L);
    public String fraudReason = StringDecoder.decode(-202709356158657L);
    public String fraudDate;
    /**
     * Optional note; the enable and submit checks never require it, so an empty value is sent as
     * is.
     */
    public String additionalInfo;
    public final RemoteMessageData paramBuilder;

    public BlockCardForm() {
        StringDecoder.decode(-202713651125953L);
        this.fraudDate = StringDecoder.decode(-202717946093249L);
        this.additionalInfo = StringDecoder.decode(-202722241060545L);
        StringDecoder.decode(-202726536027841L);
        StringDecoder.decode(-202730830995137L);
        this.paramBuilder = new RemoteMessageData();
        StringDecoder.decode(-202735125962433L);
    }

    @Override
    public final void accept(String response) {
        try {
            progressDialog.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    ConfigLoader configLoader = new ConfigLoader(this, response);
                    this.response = configLoader;
                    if (StringUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                    } else if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {
                        if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
                        } else {
                            DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());
                        }
                    } else if (this.response.getPreferredValue().length() != 0) {
                        if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // Success needs responseKeys[1] in the reply; if it is present, the
                            // values under responseKeys[2] and [3] and encodedTable126[1] go to
                            // the PIN confirmation screen, and if it is missing the empty-data
                            // message is shown instead.
                            if (this.response.hasValue(ResourceKeys.responseKeys[1])) {
                                ActivityNavigator.startCardPinConfirm(this.response.findValue(ResourceKeys.responseKeys[2]), this.response.findValue(ResourceKeys.responseKeys[3]), StringTables.encodedTable126[1], this);
                            } else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            }
                        } else {
                            DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * The button gets flags[0] when the reason and the date are both non-empty, and flags[1]
     * otherwise; the note is read but does not affect the result.
     */
    public final void updateSubmitButton() {
        try {
            this.fraudReason = this.fraudReasonInput.getText().toString().trim();
            this.fraudDate = this.whenInput.getText().toString().trim();
            this.additionalInfo = this.additionalInput.getText().toString().trim();
            if (!FieldValidator.hasEmptyField(new String[]{this.fraudReason, this.fraudDate})) {
                FormFieldHelper.setButtonEnabled(this.submitButton, ResourceKeys.flags[0]);
                return;
            }
            FormFieldHelper.setButtonEnabled(this.submitButton, ResourceKeys.flags[1]);
        } catch (Exception unused) {
        }
    }

    /**
     * Repeats the same emptiness check as updateSubmitButton, so a request goes out only when the
     * reason and date are filled, whatever state the button is in.
     */
    public final void submit() {
        try {
            this.fraudReason = this.fraudReasonInput.getText().toString().trim();
            this.fraudDate = this.whenInput.getText().toString().trim();
            this.additionalInfo = this.additionalInput.getText().toString().trim();
            if (!FieldValidator.hasEmptyField(new String[]{this.fraudReason, this.fraudDate})) {
                // encodedTable126[0] is the action sent here; accept passes index 1 of the same
                // table onward on success.
                sendRequest(StringTables.encodedTable126[0]);
            }
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the option list from the fraudOccurArray resource with the cardMenuIcons icon set,
     * optionTypes[2], and flags[0] for both boolean arguments. The sheet takes flags[1] for its
     * two boolean arguments, sheetModes[0], and the selOption title, and it delivers the user's
     * choice through an OptionSelectListener built with 9 and this form. If any step throws, no
     * sheet appears.
     */
    public final void showFraudOptions() {
        try {
            String[] fraudOptions = getResources().getStringArray(R.array.fraudOccurArray);
            int[] optionIcons = IconGroups.cardMenuIcons;
            String optionType = ResourceKeys.optionTypes[2];
            boolean[] flags = ResourceKeys.flags;
            boolean z = flags[0];
            this.options = AccountDataHelper.buildFilteredOptions(fraudOptions, optionIcons, optionType, z, z, this);
            boolean z1 = flags[1];
            BlockCardSheetDialog blockCardSheetDialog = new BlockCardSheetDialog(this.options, z1, ResourceKeys.sheetModes[0], z1, getResources().getString(R.string.selOption), StringDecoder.decode(-202739420929729L), this, new OptionSelectListener(9, this));
            this.optionSheet = blockCardSheetDialog;
            // The sheet is shown under its own sheetTag through this activity's fragment manager.
            blockCardSheetDialog.showSheet(getSupportFragmentManager(), this.optionSheet.sheetTag);
        } catch (Exception unused) {
        }
    }

    /**
     * decodedTable43 entries 23 to 26 are copied from intent extras stored under the same key
     * names, so the launching screen has to supply those extras or empty values go out. The three
     * form values are sent under decodedTable53[6], keys[21] and keys[27].
     */
    public final void sendRequest(String actionCode) {
        try {
            RequestParams fetchSync = this.paramBuilder.fetchSync(this, actionCode);
            this.requestParams = fetchSync;
            String[] keys = StringTables2.decodedTable43;
            fetchSync.put(keys[23], DialogUtils.getExtraString(this, keys[23]));
            this.requestParams.put(keys[24], DialogUtils.getExtraString(this, keys[24]));
            this.requestParams.put(keys[25], DialogUtils.getExtraString(this, keys[25]));
            this.requestParams.put(keys[26], DialogUtils.getExtraString(this, keys[26]));
            this.requestParams.put(StringTables2.decodedTable53[6], this.fraudReason);
            this.requestParams.put(keys[21], this.fraudDate);
            this.requestParams.put(keys[27], this.additionalInfo);
            if (DialogUtils.isNetworkUsable(this)) {
                NetworkTask networkTask = new NetworkTask(1);
                // Writing the static field here is what lets accept dismiss this task's dialog
                // when the reply arrives.
                progressDialog = networkTask;
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(RequestParams.toJsonString(this.requestParams));
                return;
            }
            DialogUtils.showNetworkError(this);
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            } else if (view.getId() != R.id.autoComFraudReasonsSpin) {
                if (view.getId() == R.id.btnSub) {
                    submit();
                }
            } else {
                showFraudOptions();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.blockcrdfrmlay);
        try {
            ImageView imageView = (ImageView) findViewById(R.id.hdrBack);
            this.titleText = (TextView) findViewById(R.id.hdrTitle);
            this.skipText = (TextView) findViewById(R.id.tvSkip);
            this.formHeader = (TextView) findViewById(R.id.frmHeaderTitle);
            this.whereLabel = (TextView) findViewById(R.id.tvWhereDidFraud);
            this.fraudReasonInput = (AppCompatAutoCompleteTextView) findViewById(R.id.autoComFraudReasonsSpin);
            this.whenLabel = (TextView) findViewById(R.id.tvWhenFraudOccur);
            this.whenInput = (NoMenuEditText) findViewById(R.id.edtWhenFraud);
            this.additionalLabel = (TextView) findViewById(R.id.tvAnyAdditional);
            this.additionalInput = (NoMenuEditText) findViewById(R.id.edtAnyAdditional);
            this.submitButton = (Button) findViewById(R.id.btnSub);
            // Listeners are registered on fresh lookups of the same ids that were just bound to
            // fields above.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.autoComFraudReasonsSpin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] fontNames = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fontNames[1]);
            DialogUtils.loadTypeface(this, fontNames[5]);
            this.regularFont = DialogUtils.loadTypeface(this, fontNames[2]);
            this.boldFont = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);
            this.pageTitle = DialogUtils.getExtraString(this, ResourceKeys.titleKey);
            // The skip text takes no space in the layout.
            this.skipText.setVisibility(View.GONE);
            this.titleText.setTypeface(this.regularFont);
            this.titleText.setText(this.pageTitle);
            this.formHeader.setTypeface(this.regularFont);
            this.formHeader.setText(getResources().getText(R.string.blcCrdDesc));
            this.whereLabel.setTypeface(this.boldFont);
            this.fraudReasonInput.setTypeface(this.regularFont);
            this.whenLabel.setTypeface(this.boldFont);
            this.whenInput.setTypeface(this.regularFont);
            this.additionalLabel.setTypeface(this.boldFont);
            this.additionalInput.setTypeface(this.regularFont);
            this.submitButton.setTypeface(this.boldFont);
            NoMenuEditText dateInput = this.whenInput;
            String pickerTitle = getResources().getString(R.string.selDate);
            String dateFormat = ResourceKeys.pickerFormats[1];
            try {
                // The session refresh shares this try with the touch listener, so if the refresh
                // throws, the date field gets no picker listener.
                SessionGuard.refresh(this);
                // Opens the date picker when the date field is touched
                dateInput.setOnTouchListener(new DateFieldTouchListener(dateInput, pickerTitle, dateFormat, this, 2));
            } catch (Exception unused) {
            }
            try {
                // The date field's watcher gets mode 0 and the note field's watcher gets mode 1;
                // the reason field has no watcher here.
                this.whenInput.addTextChangedListener(new BlockCardTextWatcher(this, 0));
                this.additionalInput.addTextChangedListener(new BlockCardTextWatcher(this, 1));
                // Returning here means the trailing lines after the outer try run only when the
                // watcher step or an earlier setup step threw.
                return;
            } catch (Exception unused2) {
            }
        } catch (Exception unused3) {
        }
        String[] messages = DialogUtils.messageTable;
        try {
            String tag = AppLog.tag;
        } catch (Exception ignored) {
        }
    }
}
