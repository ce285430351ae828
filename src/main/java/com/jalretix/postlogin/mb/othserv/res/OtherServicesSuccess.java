/*
 * Shows the success screen for an other-services request and can run a share action that needs a
 * runtime permission. onCreate binds the views and registers click handling on the home, primary,
 * share and download views, then loads four typefaces. It reads the extra string for the
 * own-account label, and a boolean extra decides whether TransactionResultViews draws a receipt or
 * a result with actions. The share tap goes through runSelectedAction. If the permission check
 * fails, that method requests permissions with code 100 and stops. onRequestPermissionsResult then
 * replays the action using the id saved in selectedId, which is the state the two methods share.
 */
package com.jalretix.postlogin.mb.othserv.res;

import app.core.ActivityNavigator;
import app.core.BeneficiaryLabels;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringUtils;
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

public class OtherServicesSuccess extends TimedActivity implements StringCallback, View.OnClickListener {

    public Typeface bodyTypeface;

    public Typeface titleTypeface;

    public Typeface labelTypeface;

    public Typeface buttonTypeface;

    public ViewGroup resultHeaderLayout;

    public ViewGroup resultDetailsLayout;

    public RelativeLayout footerLayout;

    public Button primaryButton;

    public Button secondaryButton;

    /**
     * Starts at -1 and holds the id of the last share tap. It is saved so that the asynchronous
     * permission callback can repeat the same action.
     */
    public int selectedId = -1;

    public LinearLayout resultLayout;

    public LinearLayout footerServiceLayout;

    public LinearLayout downloadLayout;

    public OtherServicesSuccess() {
        StringDecoder.decode(-241162198359745L);
        StringDecoder.decode(-241166493327041L);
        boolean flag = ResourceKeys.flags[0];
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-241170788294337L);
        StringDecoder.decode(-241175083261633L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commontrxresultdeflay);

        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.resScreenLay);
            resultLayout = (LinearLayout) findViewById(R.id.resLay);
            resultHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            resultDetailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            primaryButton = (Button) findViewById(R.id.resBtn);
            secondaryButton = (Button) findViewById(R.id.resBtnOne);
            footerServiceLayout = (LinearLayout) findViewById(R.id.ftrServLay);
            downloadLayout = (LinearLayout) findViewById(R.id.resDownLay);
            // Four views get this listener, but onClick branches only on resBtn and resShareLay
            // ids, and other ids pass through both branches.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Fonts come from slots 1, 2, 5 and 7 and are passed to both render calls as title,
            // label, body, button.
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            // A missing extra becomes an empty string before it reaches getOwnAccountLabel.
            String valueInfoStr = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKey));

            BeneficiaryLabels.getOwnAccountLabel(this, valueInfoStr);

            // When the flagKey extra is true, showReceipt gets three view groups including
            // resultLayout, the home label, and flags[1] before flags[0]. Otherwise
            // showResultWithActions gets only header and details with flags[0].
            if (DialogUtils.getBooleanExtraValue(this, ResourceKeys.flagKey)) {
                String homeStr = getResources().getString(R.string.goHome);
                getResources().getString(R.string.servReq);
                TransactionResultViews.showReceipt(new ViewGroup[]{resultLayout, resultHeaderLayout, resultDetailsLayout},
                        new LinearLayout[]{footerServiceLayout, downloadLayout},
                        primaryButton,
                        secondaryButton,
                        homeStr,
                        new Typeface[]{titleTypeface, labelTypeface, bodyTypeface, buttonTypeface},
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[0],
                        this
                );
            } else {

                getResources().getString(R.string.done);
                TransactionResultViews.showResultWithActions(
                        new ViewGroup[]{resultHeaderLayout, resultDetailsLayout},
                        new LinearLayout[]{footerServiceLayout, downloadLayout},
                        primaryButton,
                        secondaryButton,
                        new Typeface[]{titleTypeface, labelTypeface, bodyTypeface, buttonTypeface},
                        ResourceKeys.flags[0],
                        this);
            }
        } catch (Exception e) {
            // errors while filling the result screen are ignored
        }
    }

    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public final void accept(String transId) {
        // the result is not processed here; a server error is always reported
        DialogUtils.showServerErrorDialog(this);
    }

    @Override
    public void onClick(View v) {
        try {
            SessionGuard.refresh(this);
            int id = v.getId();
            if (id == R.id.resBtn) {
                ActivityNavigator.startDashboard(this);
            } else if (id == R.id.resShareLay) {
                // Stores the clicked id in selectedId and passes it in, so the field is set even
                // before runSelectedAction assigns it again.
                runSelectedAction(selectedId = v.getId());
            }

        } catch (Exception e) {
            // ignored
        }
    }

    public final void runSelectedAction(int id) {
        try {
            // Saved before the permission check because the request path returns early and only
            // the callback can use this id later.
            selectedId = id;

            // If the check fails, the permissions are requested under code 100 and nothing is
            // shown yet. The action then runs from onRequestPermissionsResult only if every
            // permission is granted.
            if (!PermissionUtils.hasNotificationPermission(this)) {
                requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 100);
                return;
            }

            // With the permission already present, the action runs at once with actionKeys[11].
            // This call must match the one in the permission callback.
            FileTreeUtils.showLayoutActionWithButton(selectedId,
                    ResourceKeys.actionKeys[11],
                    resultLayout,
                    footerLayout,
                    secondaryButton,
                    this);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array counts as not granted. With code 100, a cancelled
            // request therefore does not run the action.
            boolean areAllPermissionsGranted = false;
            boolean hasNotAlwaysAllowed = false;

            // Any entry other than granted clears the flag; for example [GRANTED, DENIED] gives
            // false.
            if (grantResults.length > 0) {
                areAllPermissionsGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        areAllPermissionsGranted = false;
                    }
                }
            } else {
                areAllPermissionsGranted = false;
            }

            // On any denial, the first permission that should show a rationale shows the
            // storage permission dialog instead of requesting again.
            if (!areAllPermissionsGranted) {
                for (String permission : permissions) {
                    boolean showPermissionRationale = PermissionChecker.shouldShowRationale(this,
                            permission);

                    if (showPermissionRationale) {
                        DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                        return;
                    }
                    // A permission that shows no rationale but is still not granted sets the flag,
                    // so one dialog is shown after the loop rather than one for each permission.
                    if (PackageManager.PERMISSION_GRANTED != PermissionChecker.checkSelfPermission(this,
                            permission)) {
                        hasNotAlwaysAllowed = true;
                    }
                }
                if (hasNotAlwaysAllowed) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }

            } else if (requestCode == 100) {
                // Reached only when every result is granted and the code is 100, and it uses the
                // selectedId stored before the request.
                FileTreeUtils.showLayoutActionWithButton(selectedId,
                        ResourceKeys.actionKeys[11],
                        resultLayout,
                        footerLayout,
                        secondaryButton,
                        this);
            }
        } catch (Exception e) {
            // ignored
        }
    }

}
