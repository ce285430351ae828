/*
 * Shows a transaction result screen from the shared result layout, with a primary button that
 * navigates away and download and share actions that export the result. onCreate caches the
 * layout's views, loads four typefaces, applies the stored language, calls
 * TransactionResultViews.bind and then hands the second button to PaymentResultBinder. Download
 * and share taps go to processAction, which exports if PermissionUtils reports the permissions
 * held, or else requests them with code 100. onRequestPermissionsResult resumes the export for the
 * saved currentViewId, or shows the storage-permission dialog when permissions are missing or a
 * rationale is available.
 */
package com.jalretix.postlogin.mb.bpay.bpayresult;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryLabels;
import app.core.LocaleHelper;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.ParseUtils;
import app.core.PaymentResultBinder;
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

public class GovPaySuccess extends TimedActivity implements View.OnClickListener,StringCallback {

    /**
     * View references filled in onCreate; any that fail to resolve stay null, and the step that
     * later uses one throws into its own catch block.
     */
    public ViewGroup detailsHeaderLayout;
    public ViewGroup detailsLayout;
    public RelativeLayout footerLayout;
    public Button firstButton, secondButton;
    public LinearLayout footerServiceLayout;
    /**
     * Field order follows fontNames indices 1, 2, 5 and 7; bind receives them as primary,
     * tertiary, secondary, quaternary.
     */
    public Typeface primaryTypeFace, secondaryTypeFace, tertiaryTypeFace, quaternaryTypeFace;
    public LinearLayout downloadLayout, shareLayout, contentLayout;
    /**
     * Id of the view whose export is pending; -1 until the first export tap, and kept through the
     * permission request so the callback exports for the same view.
     */
    public int currentViewId = -1;

    public GovPaySuccess() {
        StringDecoder.decode(-196455883775681L);
        StringDecoder.decode(-196460178742977L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-196464473710273L);
        StringDecoder.decode(-196468768677569L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each returns null.
        setContentView(R.layout.commonresultlay);
        // A failure here is only logged, so the second block may then fail on the first null view
        // it uses.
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

            findViewById(R.id.resHomeLay).setOnClickListener(this);
            // Only home and the primary button get this activity as listener here; the second
            // button is passed to PaymentResultBinder at the end of onCreate.
            findViewById(R.id.resBtn).setOnClickListener(this);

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
            // Example: bind receives the fonts at fontNames indices 1, 5, 2 and 7, in that order.
            Typeface[] typefaces = new Typeface[]{primaryTypeFace, tertiaryTypeFace, secondaryTypeFace, quaternaryTypeFace};
            String resultType = ResourceKeys.resultTypes[0];

            TransactionResultViews.bind(viewgroups, footerLayouts, button, button1, typefaces, resultType, this);

            // Runs only after bind returns without throwing; any exception before it skips this
            // call.
            PaymentResultBinder.bindPaymentResult(secondButton, this);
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
            // Refreshes the session on every tap, before the blocked-click check.
            SessionGuard.refresh(this);
            if (!DialogUtils.isClickBlocked() && view.getId() != R.id.resHomeLay) {
                // Any other id that passes the home and blocked checks, such as download or share,
                // falls through to processAction.
                if (view.getId() == R.id.resBtn) {
                    ActivityNavigator.navigatePrimary(this);
                } else {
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
                FileTreeUtils.exportResult(currentViewId, ResourceKeys.exportFileNames[1], contentLayout, footerLayout, secondButton, this);
            } else {
                // Request code 100 must match the check in onRequestPermissionsResult, which
                // resumes the export after the user answers.
                requestPermissions(new String[]{StringDecoder.decode(-196473063644865L), StringDecoder.decode(-196653452271297L)}, 100);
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
            // An empty result array is treated as not granted
            boolean permissionGranted = false;

            // Example: grantResults {0, 0} leaves permissionGranted true; {0, -1} meets
            // PERMISSION_DENIED and sets it false.
            if (grantResults.length > 0) {
                permissionGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
            }

            // With an empty result array permissionGranted stays false, so this loop alone decides
            // whether the dialog appears.
            if (!permissionGranted) {
                boolean shouldShow = false;
                for (String perm : permission) {
                    // The first permission with a rationale available shows the permission dialog
                    // instead of asking again. The rest are not examined.
                    if (PermissionChecker.shouldShowRationale(this, perm)) {
                        shouldShow = true;
                        break;
                    }

                    // The dialog appears if some permission is still missing or had a rationale.
                    if (PermissionChecker.checkPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                        shouldShow = true;
                    }
                }
                // If no permission had a rationale and all now check as granted, nothing is shown.
                if (shouldShow) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                } // Deny
            } else if (requestCode == 100) {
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
