/*
 * Shows the signed-in user's loan accounts. onCreate sets up the header and a hidden apply button,
 * then builds request parameters with loanRepository. If the network is usable, it sends them
 * through a ProgressDialog2 that has this activity set as its callback; otherwise it shows a
 * network error. accept reads the reply text and sorts it into one outcome: a server error, a
 * timeout, an app update, the account list, a logout or an info message. progressController is
 * shared between the two methods, so accept depends on onCreate having created it.
 */
package com.jalretix.postlogin.mb.othserv.loans.loanaccs;

import app.core.AppTexts;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.ParseUtils;
import app.core.ProgressDialog2;
import app.core.PromoFragment;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class ViewLoans extends TimedActivity implements StringCallback, View.OnClickListener {
    public TextView titleView;
    public Button submitButton;
    public Typeface titleTypeface;
    public Typeface buttonTypeface;
    /**
     * Created only when the network check passes; accept dismisses its progressDialog first thing.
     */
    public ProgressDialog2 progressController;
    public ConfigLoader serverResponse;
    public BracketedList loanAccount;
    /**
     * Replaced in onCreate by the result of fetchSync, then serialized as the request body.
     */
    public JsonObject accountParams;
    public final RemoteMessageData loanRepository;

    /**
     * Fields get empty defaults here, so loanAccount and accountParams are non-null before
     * onCreate replaces them.
     */
    public ViewLoans() {
        StringDecoder.decode(-240676867055297L);
        boolean flag = ResourceKeys.featureFlags[1];
        loanAccount = new BracketedList();
        accountParams = new JsonObject();
        loanRepository = new RemoteMessageData();
        StringDecoder.decode(-240681162022593L);
        StringDecoder.decode(-240685456989889L);
    }

    @Override
    public final void onCreate(Bundle transferObj) {
        DialogUtils.initializeApp(this);
        super.onCreate(transferObj);
        setContentView(R.layout.postlogincommonrecylisttwolay);
        // View lookups have their own try, so a failure here is only logged; a null titleView then
        // throws in the next block, which returns before any request is sent.
        try {
            ImageView backButtonView = this.findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception error) {
            error.printStackTrace();
        }

        String requestKey;
        try {
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            DialogUtils.getBooleanExtraValue(this, ResourceKeys.extraKey);
            titleView.setText(getResources().getString(R.string.loans));
            titleView.setTypeface(titleTypeface);
            submitButton.setTypeface(buttonTypeface);
            submitButton.setText(getResources().getString(R.string.applyLoan));
            // The apply button stays hidden, and onClick takes no action for it anyway.
            submitButton.setVisibility(View.GONE);
            // requestKey is assigned only here, and the catch returns, so the request block below
            // always sees it assigned.
            requestKey = StringTables.requestKeys[0];
            StringDecoder.decode(-240689751957185L);
        } catch (Exception error) {
            String[] table = DialogUtils.textTable;
            try {
                String text = AppTexts.defaultText;
            } catch (Exception readError) {
            }
            return;
        }

        try {
            // A failure in fetchSync or in sending is caught below and shown as a server error
            // dialog.
            accountParams = loanRepository.fetchSync(this, requestKey);
            if (DialogUtils.isNetworkUsable(this)) {
                progressController = new ProgressDialog2(1);
                progressController.activity = this;
                progressController.callback = this;
                progressController.sendRequest(JsonObject.serialize(accountParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception error) {
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void accept(String responseText) {
        try {
            // The dialog is dismissed before any branch, so it closes on every outcome; if
            // progressController is null, the catch shows a server error instead.
            progressController.progressDialog.dismiss();
            // nullToEmpty makes a null reply and an empty reply take the same server-error path.
            if (ParseUtils.nullToEmpty(responseText).isEmpty() || ParseUtils.nullToEmpty(responseText).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            if (responseText.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            serverResponse = new ConfigLoader(this, responseText);
            // The reply is rejected only when both values are empty; for example, a non-empty
            // primary with an empty tertiary goes on to the checks below.
            if (ParseUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // The update code is checked before any status handling, and its primary value is
            // passed to the update launcher.
            if (serverResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                DialogUtils.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                return;
            } else {
                // A status without a secondary code carries the loan account list
                if (serverResponse.getDefaultValue().length() != 0 && serverResponse.getSecondaryValue().length() == 0) {
                    // The success path needs a non-empty preferred value; without one the reply is
                    // treated as a server error.
                    if (serverResponse.getPreferredValue().length() != 0) {
                        // Unlike the other codes, the success code is compared case-sensitively.
                        if (serverResponse.getDefaultValue().equals(StringKeys.successCode)) {
                            loanAccount = serverResponse.getItems(ResourceKeys.loanAccountsKey);
                            // A success reply with no loan accounts shows the empty-accounts
                            // dialog instead of a list.
                            if (!DialogUtils.isNonEmpty(loanAccount)) {
                                DialogUtils.showInfoDialog(this, getResources().getString(R.string.loanAccsEmptyErr), getResources().getString(R.string.loanErrOrEmptyDesc));
                                return;
                            }
                            String listContent = BracketedList.formatList(loanAccount);
                            PromoFragment fragmentInstance = new PromoFragment(3);
                            StringDecoder.decode(-240659687186113L);
                            fragmentInstance.titleFont = StringDecoder.decode(-240663982153409L);
                            new JsonObject();
                            StringDecoder.decode(-182909556924097L);
                            StringDecoder.decode(-240668277120705L);
                            StringDecoder.decode(-240672572088001L);
                            // This assignment comes after the decoded one above, so the fragment
                            // ends up holding the formatted account list in titleFont.
                            fragmentInstance.titleFont = listContent;
                            // The fragment is shown with the cashOut string as its title.
                            DialogUtils.replaceFragment(fragmentInstance, getResources().getString(R.string.cashOut), this);
                        } else {
                            DialogUtils.showInfoDialog(this, getResources().getString(R.string.loanAccsEmptyErr), getResources().getString(R.string.loanErrOrEmptyDesc));
                        }
                        return;
                    }
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
                // A secondary code is present here; only the session-expired code logs the user
                // out, and any other code shows the server's primary message.
                if (serverResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                    DialogUtils.showLogoutDialog(this, serverResponse.getPrimaryValue());

                } else {
                    DialogUtils.showInfoDialog(this, serverResponse.getPrimaryValue(), getResources().getString(R.string.loanErrOrEmptyDesc));
                }
            }
        } catch (Exception error) {
            // Any exception while parsing or showing a reply ends in the generic server error
            // dialog.
            String[] table = DialogUtils.textTable;
            try {
                String text = AppTexts.defaultText;
            } catch (Exception readError) {
            }

            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception error) {

        }
    }

    @Override
    public void onClick(View clickSource) {
        try {
            // Every click is recorded for the session timer before it is dispatched; only hdrBack
            // does anything after that.
            SessionGuard.recordActivity(this);
            if (clickSource.getId() == R.id.hdrBack) {
                finish();
            } else {
                clickSource.getId();
            }
        } catch (Exception activityError) {
        }
    }
}
