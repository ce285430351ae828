/*
 * Shows the success screen after a cheque book request. onCreate binds the result views and wires
 * home, done, share and download. It blocks back navigation both through an empty onBackPressed
 * and through a registered dispatcher callback, loads four stored fonts and renders either a full
 * receipt or a shorter result, depending on a boolean intent extra. Share and download go through
 * saveReceipt, which stores the clicked view id in resultCode and then either runs the layout
 * action at once or asks for storage permissions with request code 100. onRequestPermissionsResult
 * replays that action using the stored id once every permission is granted, or otherwise shows a
 * permission dialog.
 */
package com.jalretix.postlogin.mb.othserv.cheque.cheqres;

import app.core.ActivityTracker;
import app.core.BackPressCallback;
import app.core.BaseActivity2;
import app.core.BeneficiaryLabels;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.FileTreeUtils;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;

import com.jalretix.gblkenya.ui.R;

/**
 * Activity acting as click listener and response callback; accept always ends in the server error
 * dialog.
 */
public class ChequeSuccess extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public LinearLayout resultLayout;
    public ViewGroup detailsHeader;
    public ViewGroup detailsLayout;
    public RelativeLayout footerLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    public LinearLayout downloadLayout;
    public Typeface headingFont;
    public Typeface labelFont;
    public Typeface bodyFont;
    public Typeface amountFont;
    /**
     * Starts at -1 and holds the id of the last share or download view clicked, so the action can
     * be replayed after the permission prompt returns.
     */
    public int resultCode = -1;

    public ChequeSuccess() {
        StringDecoder.decode(-240444938821313L);
        StringDecoder.decode(-240449233788609L);
        boolean flag = Constants.flags[0];
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-240453528755905L);
        StringDecoder.decode(-240457823723201L);
    }

    @Override
    public final void accept(String response) {
        try {
            // the response is never parsed; every call ends in the server error dialog
            throw null;
        } catch (Exception exception) {
            exception.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * The id is stored before the permission check, because the grant callback reads resultCode
     * rather than receiving the id again. Any failure is swallowed, so a tap can silently do
     * nothing.
     */
    public final void saveReceipt(int id) {
        try {
            resultCode = id;
            if (ContactPermissions.hasNotificationPermission(this)) {
                int code = resultCode;
                String title = Constants.actionKeys[12];
                LinearLayout layout = resultLayout;
                RelativeLayout footer = footerLayout;
                FileTreeUtils.showLayoutActionWithButton(code, title, layout, footer, secondaryButton, this);
            } else {
                // Request code 100 must match the check in onRequestPermissionsResult, or a
                // granted request would never resume the action.
                requestPermissions(ContactPermissions.getLegacyStoragePermissions(), 100);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Home and the primary button both open the dashboard; share and download both go to
     * saveReceipt, which tells them apart by the id it stores.
     */
    @Override
    public void onClick(View v) {

        try {
            // Every click is recorded before dispatch, including clicks on ids that match no
            // branch.
            ActivityTracker.recordInteraction(this);
            if (v.getId() == R.id.resHomeLay) {
                Navigator.startDashboard(this);
            } else if (v.getId() == R.id.resBtn) {
                Navigator.startDashboard(this);
            } else if (v.getId() == R.id.resShareLay || v.getId() == R.id.resDownLay) {
                saveReceipt(v.getId());
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }


    /**
     * Left empty so the system back key cannot leave the result screen; the callback registered in
     * onCreate also intercepts back through the dispatcher.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontrxresultdeflay);
        try {
            RelativeLayout screenLayout = (RelativeLayout)
                    findViewById(R.id.resScreenLay);
            resultLayout = (LinearLayout)
                    findViewById(R.id.resLay);
            detailsHeader = (ViewGroup)
                    findViewById(R.id.resDetailsHdrLay);
            detailsLayout = (ViewGroup)
                    findViewById(R.id.resDetailsLay);
            footerLayout = (RelativeLayout)
                    findViewById(R.id.ftrLay);
            primaryButton = (Button)
                    findViewById(R.id.resBtn);
            secondaryButton = (Button)
                    findViewById(R.id.resBtnOne);
            footerServiceLayout = (LinearLayout)
                    findViewById(R.id.ftrServLay);
            downloadLayout = (LinearLayout)
                    findViewById(R.id.resDownLay);

            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        OnBackPressedCallback callback = new BackPressCallback(5, true);
        getOnBackPressedDispatcher().addCallback(this, callback);
        try {
            // Fonts are stored in heading, body, label, amount order, but the arrays passed below
            // list them as heading, label, body, amount; keep that array order when editing.
            this.headingFont = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            this.bodyFont = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            this.labelFont = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            this.amountFont = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            Typeface footerFont = FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            String destAcc = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.ownAccountKey));
            BeneficiaryLabels.getOwnAccountLabel(this, destAcc);
            // When the boolean extra is true, the full receipt includes resultLayout and uses the
            // go-home label. When it is false, only the details header and body are passed to
            // showResultWithActions.
            if (FontLoader.getBooleanExtraValue(this, Constants.extraFlagKey)) {
                ViewGroup[] layouts = {resultLayout, detailsHeader, detailsLayout};
                LinearLayout[] footerItems = {footerServiceLayout, downloadLayout};
                String buttonText = getResources().getString(R.string.goHome);
                String normalText = getResources().getString(R.string.servReq);
                Typeface[] fonts = {headingFont, labelFont, bodyFont, amountFont};
                boolean flag = Constants.flags[0];
                // The same Constants.flags[0] value is passed for both flag parameters of
                // showReceipt.
                TransactionResultViews.showReceipt(layouts, footerItems, primaryButton, secondaryButton, buttonText, fonts, flag, flag, this);
            } else {
                ViewGroup[] layouts = {detailsHeader, detailsLayout};
                LinearLayout[] footerItems = {footerServiceLayout, downloadLayout};
                String buttonText = getResources().getString(R.string.done);
                Typeface[] fonts = {headingFont, labelFont, bodyFont, amountFont};
                TransactionResultViews.showResultWithActions(layouts, footerItems, primaryButton, secondaryButton, fonts, Constants.flags[0], this);
            }
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }

    /**
     * Runs after the storage prompt started by saveReceipt. When every result is granted and the
     * code is 100, it repeats the stored action; otherwise it decides whether to show the
     * permission dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array is a cancelled request and counts as not granted.
            boolean isAllGranted = grantResults.length > 0;
            // For example, grantResults {GRANTED, DENIED} leaves isAllGranted false, because a
            // single non-granted entry clears it.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                    }
                }
            }
            if (!isAllGranted) {
                boolean isDeniedForGood = false;
                // The first permission that still warrants a rationale ends the loop and leads to
                // the permission dialog below.
                for (String permission : permissions) {
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        isDeniedForGood = true;
                        break;
                    } else if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        isDeniedForGood = true;
                    }
                }
                if (isDeniedForGood) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            } else {
                // Uses resultCode saved by saveReceipt, so the share or download view that was
                // tapped before the prompt decides the action.
                if (requestCode == 100) {
                    FileTreeUtils.showLayoutActionWithButton(resultCode, Constants.actionKeys[12], resultLayout, footerLayout, secondaryButton, this);
                }
            }
        } catch (Exception exception) {

        }
    }
}
