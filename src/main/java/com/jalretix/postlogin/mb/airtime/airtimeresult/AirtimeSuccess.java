/*
 * Shows a transaction result screen and the actions offered on it. onCreate binds the result
 * views, registers clicks for the home tile, both buttons and the download and share tiles, and
 * lets TransactionResultViews lay out the result with four typefaces. A tap on download or share
 * goes through performAction. That method runs the layout action at once when PermissionUtils
 * reports the permission; otherwise it requests two permissions with code 100, and
 * onRequestPermissionsResult replays the action for the tile stored in pendingViewId. Every click
 * refreshes the session first.
 */
package com.jalretix.postlogin.mb.airtime.airtimeresult;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryLabels;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.ParseUtils;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class AirtimeSuccess extends TimedActivity implements View.OnClickListener, StringCallback {

    public RelativeLayout footerLay;
    public ViewGroup detailsHeaderLay, detailsLay;
    public Typeface titleFont, primaryFont, secondaryFont, amountFont;
    public Button primaryButton, secondaryButton;
    public LinearLayout footerServiceLay, shareLay, downloadLay;
    public LinearLayout resultLay;
    /**
     * Holds the id of the last tile routed to performAction, because the permission callback
     * carries only the request code; it stays -1 until such a tap.
     */
    public int pendingViewId = -1;

    public AirtimeSuccess() {
        StringDecoder.decode(-194265450454721L);
        StringDecoder.decode(-194269745422017L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-194274040389313L);
        StringDecoder.decode(-194278335356609L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontrxresultdeflay);

        try {
            RelativeLayout resScreenLay = findViewById(R.id.resScreenLay);
            resultLay = findViewById(R.id.resLay);
            detailsHeaderLay = findViewById(R.id.resDetailsHdrLay);
            detailsLay = findViewById(R.id.resDetailsLay);
            footerLay = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);

            footerServiceLay = findViewById(R.id.ftrServLay);
            LinearLayout resHomeLay = findViewById(R.id.resHomeLay);
            downloadLay = findViewById(R.id.resDownLay);
            shareLay = findViewById(R.id.resShareLay);
            LinearLayout resWhatsAppLay = findViewById(R.id.resWhatsAppLay);
            LinearLayout resAddBenLay = findViewById(R.id.resAddBenLay);
            LinearLayout resAddFavLay = findViewById(R.id.resAddFavLay);
            LinearLayout resEmailLay = findViewById(R.id.resEmailLay);

            // Only these three views get listeners here; download and share get theirs in the
            // second try, so a failure before that point leaves those two tiles unclickable.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] arrayEncoded = ResourceKeys.fontNames;
            primaryFont = DialogUtils.loadTypeface(this, arrayEncoded[1]);
            secondaryFont = DialogUtils.loadTypeface(this, arrayEncoded[2]);
            titleFont = DialogUtils.loadTypeface(this, arrayEncoded[5]);
            amountFont = DialogUtils.loadTypeface(this, arrayEncoded[7]);
            DialogUtils.loadTypeface(this, arrayEncoded[6]);

            String transactionType = ParseUtils.nullToEmpty(
                    DialogUtils.getExtraString(this, ResourceKeys.transactionTypeExtra));
            BeneficiaryLabels.getOwnAccountLabel(this, transactionType);

            downloadLay.setOnClickListener(this);
            shareLay.setOnClickListener(this);
            String primaryKey = AppConstants2.primaryKey;

            // The header and details groups go in as one array and the footer service and share
            // rows as another. The typefaces are passed by position in the order primary, title,
            // secondary, amount.
            ViewGroup[] viewGroups = {detailsHeaderLay, detailsLay};
            LinearLayout[] members = {footerServiceLay, shareLay};
            getResources().getString(R.string.done);

            TransactionResultViews.showResultWithActions(viewGroups,
                    members, primaryButton, secondaryButton,
                    new Typeface[]{
                            primaryFont,
                            titleFont,
                            secondaryFont,
                            amountFont
                    },
                    ResourceKeys.flags[0],
                    this);
        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void accept(String data) {
        try {
            // Any callback result is reported as a server error.
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.refresh(this);
            if (view.getId() == R.id.resHomeLay) {
                // The home tile has no action here.
            } else if (view.getId() == R.id.resBtn) {
                ActivityNavigator.startDashboard(this);
            } else if (view.getId() == R.id.resBtnOne) {
                ActivityNavigator.startPaymentMenus(this);
            } else {
                // Any other clicked view, which with the listeners set in onCreate means the
                // download or share tile, is remembered so that its action can be replayed after a
                // permission prompt.
                pendingViewId = view.getId();

                performAction(pendingViewId);
            }

        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Runs the tile's action through FileTreeUtils with actionNames[2] when the permission check
     * passes. Otherwise it asks for two permissions under request code 100, and the action waits
     * for onRequestPermissionsResult.
     */
    public final void performAction(int viewId) {
        try {
            pendingViewId = viewId;

            if (PermissionUtils.hasNotificationPermission(this)) {
                FileTreeUtils.showLayoutActionWithButton(pendingViewId,
                        ResourceKeys.actionNames[2],
                        resultLay,
                        footerLay,
                        secondaryButton,
                        this);
            } else {
                String[] permissions = {
                    StringDecoder.decode(-194282630323905L),
                    StringDecoder.decode(-194463018950337L)
                };

                // Code 100 is the only request code that onRequestPermissionsResult answers by
                // replaying the action.
                requestPermissions(permissions, 100);
            }
        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result counts as not granted.
            boolean hasPermission = false;

            // A single denial clears the flag: results [GRANTED, DENIED] give false, while
            // [GRANTED, GRANTED] give true.
            if (grantResults.length > 0) {
                hasPermission = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                    }
                }
            }

            if (!hasPermission) {
                boolean showRationale = false;
                // The first permission that still warrants a rationale leads to the settings
                // dialog after the loop, and stops the loop.
                for (String permission : permissions) {
                    if (PermissionHelper.shouldShowRationale(this, permission)) {
                        showRationale = true;
                        break;
                    }
                    // Reached only when no rationale is warranted for this permission. If it is
                    // still not granted, the dialog is scheduled, but the loop goes on to check
                    // the remaining permissions.
                    if (PermissionHelper.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        showRationale = true;
                    }
                }

                // With an empty permissions array the loop never runs and no dialog appears, so
                // the denial passes silently.
                if (showRationale) {
                    String msg = getResources().getString(R.string.storagePermission);

                    DialogUtils.showPermissionDialog(this, msg);
                }
            } else if (requestCode == 100) {
                // Reached only when every result was granted and the code is 100; a granted result
                // with any other code does nothing. The action reuses pendingViewId from the tap
                // that triggered the request.
                FileTreeUtils.showLayoutActionWithButton(pendingViewId,
                        ResourceKeys.actionNames[2],
                        resultLay,
                        footerLay,
                        secondaryButton,
                        this);
            }
        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

}
