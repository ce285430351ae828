/*
 * Shows an account result screen. onCreate binds the result views, loads typefaces and passes two
 * view-group arrays, both buttons and four fonts to TransactionResultViews.showResultWithActions.
 * Each tap first refreshes the session. The primary button then opens the dashboard, and the share
 * area goes through runWithStoragePermission. That method stores the action id in
 * pendingRequestCode and then either runs the layout action at once or requests storage
 * permissions with code 100. onRequestPermissionsResult reads the same field to finish the action
 * after a grant, so the id must be stored before the request is made.
 */
package com.jalretix.postlogin.mb.myacc.accres;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BackPressCallback;
import app.core.BeneficiaryLabels;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.TransactionResultViews;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class MyAccountDetails extends TimedActivity implements View.OnClickListener {
    public LinearLayout downloadLayout;
    public ViewGroup headerLayout;
    public ViewGroup detailsLayout;
    public RelativeLayout footerLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    /**
     * Starts at -1 until runWithStoragePermission records an action id. After a permission grant,
     * onRequestPermissionsResult passes this value on to the layout action.
     */
    public int pendingRequestCode = -1;
    public LinearLayout resultLayout;
    public Typeface secondaryTypeface;
    public Typeface primaryTypeface;
    public Typeface titleTypeface;
    public Typeface amountTypeface;

    public MyAccountDetails() {
        StringDecoder.decode(-237382627139265L);
        StringDecoder.decode(-237386922106561L);
    }

    /**
     * Stores actionId first, because a permission request returns later through
     * onRequestPermissionsResult and that callback needs the id to resume the same action. If
     * PermissionUtils.hasNotificationPermission returns true, the layout action runs at once with
     * the result layout, the footer and the secondary button. Otherwise the legacy storage
     * permissions are requested under code 100, which the callback checks before it resumes. Any
     * exception is caught here and the method returns with no result to the caller.
     */
    public final void runWithStoragePermission(int actionId) {
        try {
            this.pendingRequestCode = actionId;
            if (PermissionUtils.hasNotificationPermission(this)) {
                FileTreeUtils.showLayoutActionWithButton(this.pendingRequestCode, ResourceKeys.sessionKeys[14], this.resultLayout, this.footerLayout, this.secondaryButton, this);
            } else {
                requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 100);
            }
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binding and content building sit in separate try blocks. A failed view lookup is only
     * printed, and the content block still runs. Any failure there goes to its own catch.
     */
    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontrxresultdeflay);
        try {
            RelativeLayout screenLayout = findViewById(R.id.resScreenLay);
            this.resultLayout = findViewById(R.id.resLay);
            this.headerLayout = findViewById(R.id.resDetailsHdrLay);
            this.detailsLayout = findViewById(R.id.resDetailsLay);
            this.footerLayout = findViewById(R.id.ftrLay);
            this.primaryButton = findViewById(R.id.resBtn);
            this.secondaryButton = findViewById(R.id.resBtnOne);
            this.footerServiceLayout = findViewById(R.id.ftrServLay);
            this.downloadLayout = findViewById(R.id.resDownLay);
            // All four tap targets share this activity as their listener, and onClick tells them
            // apart by view id.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[1]);
            this.titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[2]);
            this.primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[5]);
            this.amountTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[7]);
            Typeface typeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[6]);
            String extraAccountRef = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.accountKeyName));
            BeneficiaryLabels.getOwnAccountLabel(this, extraAccountRef);
            // Header and details go in the first array, and footer services and download go in the
            // second. showResultWithActions receives them in this order.
            ViewGroup[] detailLayouts = {this.headerLayout, this.detailsLayout};
            LinearLayout[] serviceLayouts = {this.footerServiceLayout, this.downloadLayout};
            Button button = this.primaryButton;
            Button button2 = this.secondaryButton;
            String backLabel = getResources().getString(R.string.done);
            // The fonts are passed as secondary, primary, title, amount, which is not the order
            // they were loaded in. The receiver takes them by position, so reordering this array
            // changes which font each part gets.
            Typeface[] fonts = {this.secondaryTypeface, this.primaryTypeface, this.titleTypeface, this.amountTypeface};
            TransactionResultViews.showResultWithActions(detailLayouts, serviceLayouts, button, button2, fonts, ResourceKeys.boolFlags[0], this);
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        // The callback is bound to this activity as lifecycle owner, so the dispatcher drops it
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(9, true));
    }

    /**
     * The session is refreshed on every tap before routing. The home area returns at once, the
     * primary button opens the dashboard, and the download area falls through with no action. The
     * share area stores its view id and passes it to runWithStoragePermission.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        try {
            SessionGuard.refreshSession(this);
            if (clickedView.getId() == R.id.resHomeLay) {
                return;
            }
            if (clickedView.getId() == R.id.resBtn) {
                ActivityNavigator.startDashboard(this);
            } else if (clickedView.getId() != R.id.resDownLay) {
                if (clickedView.getId() == R.id.resShareLay) {
                    // The share view id is assigned here and then passed as the argument, and
                    // runWithStoragePermission stores the same value again before it checks
                    // permission.
                    runWithStoragePermission(this.pendingRequestCode = clickedView.getId());
                }
            }
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length > 0) {
                allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
            } else {
                allGranted = false;
            }
            if (!allGranted) {
                boolean anyDenied = false;
                // The first permission that still wants a rationale stops the loop. The dialog
                // shows when a rationale applies or some permission is still not granted.
                for (String permission : permissions) {
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        anyDenied = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        anyDenied = true;
                    }
                }
                // If no permission wants a rationale and checkPermission reports all of them
                // granted, the denial passes with no dialog.
                if (anyDenied) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            } else if (requestCode == 100) {
                FileTreeUtils.showLayoutActionWithButton(this.pendingRequestCode, ResourceKeys.sessionKeys[14], this.resultLayout, this.footerLayout, this.secondaryButton, this);
            }
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }
}
