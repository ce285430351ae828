/*
 * Shows the result screen after a successful scan-and-pay. onCreate binds the layout, loads
 * typefaces and passes the detail layouts, both buttons and the typefaces to
 * TransactionResultViews.showResultWithActions. A download or share click stores the clicked view
 * id in pendingActionId and calls shareReceipt, which either runs the FileTreeUtils action at once
 * or requests permissions under code 100. onRequestPermissionsResult resumes the same action once
 * permission is held. Back presses are ignored, so the user leaves this screen through the home
 * area or the primary button, both of which open the dashboard.
 */
package com.jalretix.postlogin.mb.scanpay.scanpayres;

import app.core.ActivityNavigator;
import app.core.ActivityTracker;
import app.core.AppConstants2;
import app.core.BeneficiaryLabels;
import app.core.Constants;
import app.core.DialogUtils;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.FileTreeUtils;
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

public class ScanAndPaySuccess extends TimedActivity implements StringCallback, View.OnClickListener {
    public LinearLayout resultLayout;
    public ViewGroup detailsHeaderLayout, detailsLayout;
    public RelativeLayout footerLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    public LinearLayout downloadLayout;
    /**
     * Id of the download or share view waiting on permission; it stays -1 until a click.
     * onRequestPermissionsResult reads it after the prompt, so shareReceipt sets it before
     * requesting permissions.
     */
    public int pendingActionId = -1;
    public Typeface headerTypeface, bodyTypeface, labelTypeface, amountTypeface;

    public ScanAndPaySuccess() {
        // Results are not kept
        StringDecoder.decode(-253557473976001L);
        StringDecoder.decode(-253561768943297L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-253566063910593L);
        StringDecoder.decode(-253570358877889L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontrxresultdeflay);
        try {
            resultLayout = findViewById(R.id.resLay);
            detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);
            downloadLayout = findViewById(R.id.resDownLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            headerTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[2]);
            labelTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[5]);
            amountTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[7]);
            DialogUtils.loadTypeface(this, Constants.stringKeys[6]);
            BeneficiaryLabels.getOwnAccountLabel(this,ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,Constants.sessionKey)));
            String primaryKey = AppConstants2.primaryKey;
            ViewGroup[] headerViews = new ViewGroup[]{detailsHeaderLayout, detailsLayout};
            LinearLayout[] auxViews = new LinearLayout[]{footerServiceLayout, downloadLayout};
            Button primaryAction = primaryButton;
            Button secondaryAction = secondaryButton;
            String doneText = getResources().getString(R.string.done);
            // The positional order is header (key 1), label (key 5), body (key 2), amount (key 7),
            // the same key order the unsuccessful screen passes.
            Typeface[] typefaces = new Typeface[]{headerTypeface, labelTypeface, bodyTypeface, amountTypeface};
            boolean showShareAction = Constants.booleanFlags[0];
            TransactionResultViews.showResultWithActions(headerViews, auxViews, primaryAction, secondaryAction, typefaces, showShareAction, this);
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public final void accept(String result) {
        try {
            throw new Exception("");
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                              String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults, which Android delivers when a request is cancelled, counts
            // as not granted.
            boolean allPermissionsGranted = grantResults.length > 0;
            if (grantResults.length > 0) {
                for (int permissionResult : grantResults) {
                    if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                    }
                }
            }
            if (!allPermissionsGranted) {
                boolean shouldShowPermissionDialog = false;
                for (String permission : permissions) {
                    // If any requested permission turns out to be held, the export resumes at once
                    // and the rest of the loop is skipped.
                    if (PermissionChecker.checkPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        FileTreeUtils.showLayoutActionWithButton(pendingActionId, Constants.resultKeys[4], resultLayout, footerLayout, secondaryButton, this);
                        return;
                    } else {
                        int permissionStatus = PermissionChecker.getPermissionStatus(this, permission);
                        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                            shouldShowPermissionDialog = true;

                        }
                    }
                }
                // The storage permission dialog appears only when getPermissionStatus reported
                // some permission as not granted.
                if (shouldShowPermissionDialog) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            } else {
                // When all permissions are granted, only request code 100, the code shareReceipt
                // uses, resumes the action; other codes do nothing.
                if (requestCode == 100) {
                    FileTreeUtils.showLayoutActionWithButton(pendingActionId, Constants.resultKeys[4], resultLayout, footerLayout, secondaryButton, this);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Records the action id. When PermissionUtils.hasNotificationPermission returns true, runs the
     * FileTreeUtils action with Constants.resultKeys[4], the result and footer layouts and
     * secondaryButton. Otherwise it asks for the legacy storage permissions under code 100 and
     * waits for onRequestPermissionsResult.
     */
    public final void shareReceipt(int id) {
        try {
            pendingActionId = id;
            if (PermissionUtils.hasNotificationPermission(this)) {
                FileTreeUtils.showLayoutActionWithButton(pendingActionId, Constants.resultKeys[4], resultLayout, footerLayout, secondaryButton, this);
            } else {
                requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 100);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            // The home area and resBtn open the dashboard. For a download or share, the clicked
            // view's id becomes the pending action.
            if (view.getId() == R.id.resHomeLay || view.getId() == R.id.resBtn) {
                ActivityNavigator.startDashboard(this);
            } else if (view.getId() == R.id.resDownLay || view.getId() == R.id.resShareLay) {
                // pendingActionId is set here and set again to the same id inside shareReceipt.
                shareReceipt(pendingActionId = view.getId());
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

}
