/*
 * Shows a read-only confirmation of a beneficiary edit. onCreate binds the header, a RecyclerView
 * filled through ResultTableHelper, and the confirm, cancel and back-to-edit controls, reading the
 * title, reference and edit flag from intent extras. Confirm sends a request built by fetchSync
 * from beneficiaryRef through a NetworkTask, and accept parses the reply. A successful reply is
 * handed as a whole to BeneficiaryDispatcher together with the title, reference and edit flag;
 * other replies end in a dialog.
 */
package com.jalretix.postlogin.mb.mangeben.benconfim;

import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.LocaleResolver;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResultTableHelper;
import app.core.BeneficiaryDispatcher;
import app.core.StringCallback;
import app.core.StringKeys;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class EditBeneficiaryConfirmation extends TimedActivity implements StringCallback, View.OnClickListener {
    public Typeface titleFont, regularFont;
    public TextView titleView;
    public String titleText = StringDecoder.decode(-229548606791361L);

    public ImageView backIcon;
    public Button confirmButton; public Button cancelButton;
    public TextView backText; public TextView confirmTitleView;
    public RecyclerView confirmList;


    public String beneficiaryRef = StringDecoder.decode(-229552901758657L);
    /**
     * Starts from flags[1] and is replaced in onCreate by the boolean edit-flag extra; accept
     * forwards it to BeneficiaryDispatcher.
     */
    public boolean editAllowed = ResourceKeys.flags[1];

    /**
     * Set by submitConfirmation; accept dismisses its dialog, so a reply with no prior submit
     * throws and falls into the server error catch.
     */
    public NetworkTask progressDialog;
    public JsonObject params;
    /**
     * Each screen instance builds its own RemoteMessageData instead of using SessionFactory.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    public ConfigLoader response;

    public EditBeneficiaryConfirmation() {
        StringDecoder.decode(-229557196725953L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfirmdeflay);
        // Lookups have their own try; a missing view later makes the second block throw and
        // silently skip its remaining setup.
        try{
            backIcon        = findViewById(R.id.hdrBack);
            titleView       = findViewById(R.id.hdrTitle);
            confirmTitleView= findViewById(R.id.confrmTitle);
            confirmList     = findViewById(R.id.confirmRecyLay);
            confirmButton   = findViewById(R.id.btnConfirmSub);
            cancelButton    = findViewById(R.id.btnCancel);
            backText        = findViewById(R.id.tvBack);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            String[] fontIdentifiers = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fontIdentifiers[1]);
            regularFont     = DialogUtils.loadTypeface(this, fontIdentifiers[2]);
            DialogUtils.loadTypeface(this, fontIdentifiers[5]);
            // Font index 7 styles the back text and buttons, while the header title uses the index
            // 2 regular font.
            titleFont       = DialogUtils.loadTypeface(this, fontIdentifiers[7]);
            DialogUtils.loadTypeface(this, fontIdentifiers[6]);

            titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            // May be null; it is the value submitConfirmation sends and the reference passed to
            // the dispatcher.
            beneficiaryRef = DialogUtils.getExtraString(this, ResourceKeys.referenceKey);
            editAllowed = DialogUtils.getBooleanExtraValue(this, ResourceKeys.editFlagKey);

            LocaleResolver.resolve(beneficiaryRef);

            titleView.setTypeface(regularFont);
            titleView.setText(titleText);
            confirmTitleView.setTypeface(regularFont);
            // The header back icon is hidden, and its click returns early below, so navigation
            // back goes only through cancel or the back-to-edit text.
            backIcon.setVisibility(View.INVISIBLE);
            backText.setTypeface(titleFont);
            backText.setText(getResources().getString(R.string.backToEdit));
            confirmButton.setTypeface(titleFont);
            cancelButton.setTypeface(titleFont);
            ResultTableHelper.setupTable(confirmList, ResourceKeys.flags[1], this);
        }catch (Exception e){
        }
    }

    @Override
    public void onClick(View v) {
        try{
            // Cancel goes through the overridden onBackPressed and the back text calls super
            // directly; both reach the base back handling with exceptions caught.
            if (v.getId() == R.id.hdrBack){
                return;
            } else if (v.getId() == R.id.btnCancel) {
                onBackPressed();
            } else if (v.getId() == R.id.tvBack) {
                /*Back Event*/
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            } else if (v.getId() == R.id.btnConfirmSub) {
                /*Submit/ Confirm Button click*/
                submitConfirmation(beneficiaryRef);
            }
        }catch (Exception e){
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * No credential is added here; the request is exactly what fetchSync returns, and without a
     * network only an error dialog is shown and no task starts.
     */
    public final void submitConfirmation(String beneficiaryName){
        try {
            params = requestFactory.fetchSync(this, beneficiaryName);
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(params.toJsonString());
            } else {
                DialogUtils.showNetworkError(this);
            }
        }catch (Exception e){
            // A failure while building or starting the request ends here with no dialog shown.
            e.getStackTrace();
        }
    }

    @Override
    public final void accept(String payload) {
        try {
            progressDialog.progressDialog.dismiss();
            // A null payload normalises to "" and takes the server error branch, the same as an
            // empty one.
            if (!ParseUtils.nullToEmpty(payload).isEmpty() && ParseUtils.nullToEmpty(payload).length() != 0) {
                if (payload.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                    DialogUtils.showTimeoutError(this);
                }else {
                    response = new ConfigLoader(this, payload);
                    if ((ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0) && (ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.updateStatus)) {
                        /*App Version Upgrade Model*/
                        DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                    } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                        // Unlike the PIN screen, no success code is checked here; any reply with a
                        // default and a preferred value and no secondary code goes to the
                        // dispatcher.
                        if (response.getPreferredValue().length() != 0) {
                            BeneficiaryDispatcher.sendBeneficiaryNotice(response, this, titleText, beneficiaryRef, editAllowed);
                        } else {
                            /*Common Exception Model*/
                            DialogUtils.showServerErrorDialog(this);
                        }
                    } else {
                        // Only session expiry is singled out; every other secondary code shows the
                        // primary value as a plain alert.
                        if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                            DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                        } else {
                            DialogUtils.showAlertDialog(this, response.getPrimaryValue());
                        }
                    }
                }
            } else {
                /*Common Exception Model*/
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any exception in handling, including a null task or a null field from ConfigLoader,
            // ends with the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
