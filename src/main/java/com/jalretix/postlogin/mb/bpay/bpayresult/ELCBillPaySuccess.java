/*
 * Shows a transaction result screen from the shared result layout and lets the user export it or
 * leave through one of two buttons. onCreate caches the layout's views in fields, loads four
 * typefaces, applies the stored language and passes the views and fonts to
 * TransactionResultViews.bind. Taps on the two buttons navigate through ActivityNavigator. Taps on
 * download or share go to processAction, which exports at once if PermissionUtils reports the
 * permissions held, or else requests them with code 100. onRequestPermissionsResult then either
 * exports using the saved currentViewId or shows the storage-permission dialog.
 */
package com.jalretix.postlogin.mb.bpay.bpayresult;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryLabels;
import app.core.LocaleHelper;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.ParseUtils;
import app.core.PermissionChecker;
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

public class ELCBillPaySuccess extends TimedActivity implements View.OnClickListener, StringCallback {

    /**
     * View references filled in onCreate from commonresultlay; if a lookup or cast fails they stay
     * null, and a later step that uses one throws into that step's own catch block.
     */
    public ViewGroup detailsHeaderLayout;
    public ViewGroup detailsLayout;
    public RelativeLayout footerLayout;
    public Button firstButton, secondButton;
    public LinearLayout footerServiceLayout;
    /**
     * Loaded from ResourceKeys.fontNames at indices 1, 2, 5 and 7 in field order, but passed to
     * bind in the order primary, tertiary, secondary, quaternary.
     */
    public Typeface primaryTypeFace, secondaryTypeFace, tertiaryTypeFace, quaternaryTypeFace;
    public LinearLayout downloadLayout, shareLayout, contentLayout;
    /**
     * Id of the view whose action is pending; -1 until the first export tap, and kept through the
     * permission request so the export can resume for the same view.
     */
    public int currentViewId = -1;

    public ELCBillPaySuccess() {
        StringDecoder.decode(-196082221620929L);
        StringDecoder.decode(-196086516588225L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-196090811555521L);
        StringDecoder.decode(-196095106522817L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.commonresultlay);
        // A failure here is only logged and onCreate carries on, so the second block may then fail
        // on the first null view it dereferences, such as downloadLayout.
        try {
            contentLayout = (LinearLayout) findViewById(R.id.resLay);
            detailsHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            detailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            firstButton = (Button) findViewById(R.id.resBtn);
            secondButton = (Button) findViewById(R.id.resBtnOne);
            footerServiceLayout = (LinearLayout) findViewById(R.id.ftrServLay);
            LinearLayout homeLayout = (LinearLayout) findViewById(R.id.resHomeLay);
            downloadLayout = (LinearLayout) findViewById(R.id.resDownLay);

            shareLayout = (LinearLayout) findViewById(R.id.resShareLay);
            LinearLayout whatsAppLayout = (LinearLayout) findViewById(R.id.resWhatsAppLay);
            LinearLayout addBenLayout = (LinearLayout) findViewById(R.id.resAddBenLay);
            LinearLayout addFavLayout = (LinearLayout) findViewById(R.id.resAddFavLay);
            LinearLayout emailLayout = (LinearLayout) findViewById(R.id.resEmailLay);

            // Home and both buttons route to onClick here; download and share are registered
            // later, in the second block.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            primaryTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            secondaryTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            tertiaryTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            quaternaryTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            LocaleHelper.applyLanguage(this,
                    ParseUtils.parseValue(DialogUtils.getStoredValue(this, ResourceKeys.storedValueKey)));

            downloadLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);

            String StrTds = AppConstants2.currentApiName;

            ViewGroup[] viewgroups = new ViewGroup[]{detailsHeaderLayout, detailsLayout};
            LinearLayout[] footerLayouts = new LinearLayout[]{footerServiceLayout, shareLayout};
            Button button = firstButton;
            Button button1 = secondButton;
            getResources().getString(R.string.done);
            // Example of the reordering: bind receives the fonts at fontNames indices 1, 5, 2 and
            // 7, in that order.
            Typeface[] typefaces = new Typeface[]{primaryTypeFace, tertiaryTypeFace, secondaryTypeFace, quaternaryTypeFace};
            String resultType = ResourceKeys.resultTypes[0];

            // Any exception in this block, including one from a view left null by the first block,
            // ends in the catch below, leaving the screen as inflated.
            TransactionResultViews.bind(viewgroups, footerLayouts, button, button1, typefaces, resultType, this);
        } catch (Exception e) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String operatorString = AppConstants2.currentApiName;
            } catch (Exception exception2) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session refresh runs on every tap, before the blocked-click check, so even taps
            // that do nothing else reach it.
            SessionGuard.refresh(this);
            // A home tap, or any tap while DialogUtils reports clicks as blocked, takes no further
            // action.
            if (!DialogUtils.isClickBlocked() && view.getId() != R.id.resHomeLay) {
                if (view.getId() == R.id.resBtn) {
                    ActivityNavigator.navigatePrimary(this);
                } else if (view.getId() == R.id.resBtnOne) {
                    ActivityNavigator.navigateSecondary(this);
                } else {
                    // Only download and share reach this branch, so it handles export requests;
                    // the id is stored for the permission callback.
                    currentViewId = view.getId();
                    processAction(currentViewId);
                }
            }
        } catch (Exception exception) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String operatorString = AppConstants2.currentApiName;
            } catch (Exception exception2) {
            }
        }
    }

    /**
     * Perform action based on view id
     */
    public final void processAction(int viewId) {
        try {
            // Stored again because processAction is public and can be called without going through
            // onClick.
            currentViewId = viewId;
            if (PermissionUtils.hasPermissions(this)) {
                // The same export call, with exportFileNames[1], is repeated in
                // onRequestPermissionsResult once permissions are granted.
                FileTreeUtils.exportResult(currentViewId, ResourceKeys.exportFileNames[1], contentLayout, footerLayout, secondButton, this);
            } else {
                // Request code 100 must match the check in onRequestPermissionsResult, where the
                // export continues after the user answers.
                requestPermissions(new String[]{StringDecoder.decode(-196099401490113L), StringDecoder.decode(-196279790116545L)}, 100);
            }
        } catch (Exception exception) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String operatorString = AppConstants2.currentApiName;
            } catch (Exception exception2) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Handles the result of the permission request made in processAction
     *
     * @param requestCode  integer
     * @param permission   the permissions that were requested
     * @param grantResults array for granting permission
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        try {
            // An empty result array (interrupted request) is not a denial, but exports nothing
            boolean permissionGranted = true;

            // Example: grantResults {0, -1} meets -1, PERMISSION_DENIED, so permissionGranted
            // becomes false and the permission loop below runs.
            if (grantResults.length > 0) {
                permissionGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
            }

            if (!permissionGranted) {
                boolean shouldShow = false;
                for (String perm : permission) {
                    // The first permission with a rationale available shows the permission dialog
                    // instead of asking again. The rest are not examined.
                    if (PermissionChecker.shouldShowRationale(this, perm)) {
                        DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                        return;
                    }

                    // The dialog appears only if some permission is still missing and none had a
                    // rationale.
                    if (PermissionChecker.checkPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                        shouldShow = true;
                    }
                }
                // Reached only when no permission had a rationale; if all of them now check as
                // granted, nothing is shown.
                if (shouldShow) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                } // Deny
            } else if (requestCode == 100 && grantResults.length > 0) {
                FileTreeUtils.exportResult(currentViewId, ResourceKeys.exportFileNames[1], contentLayout, footerLayout, secondButton, this);
            }
        } catch (Exception exception) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String operatorString = AppConstants2.currentApiName;
            } catch (Exception exception2) {
            }
        }
    }

    @Override
    public final void accept(final String noStr) {
        try {
            // Every call ends in DialogUtils.handleError through the caught exception; the string
            // argument is never read.
            throw new NullPointerException();
        } catch (Exception exc) {
            exc.getStackTrace();
            DialogUtils.handleError(this);
        }
    }
}
