/*
 * Shows the result screen for a successful standing order on the shared transaction result layout.
 * onCreate binds the layout's views into fields, loads four typefaces and passes them with those
 * views to TransactionResultViews. A boolean intent extra picks either the receipt layout or the
 * result-with-actions layout. A tap on the main button opens the dashboard, while a tap on the
 * share area stores its view id in selectedId and goes through requestDownload. If the permission
 * check there fails, the request with code 100 returns to onRequestPermissionsResult, which reads
 * selectedId to finish the same action, so that field must be set before the permissions are
 * requested.
 */
package com.jalretix.postlogin.mb.othserv.stndord.stndordres;

import app.core.TransactionResultViews;
import app.core.StringCallback;
import app.core.FontLoader;
import app.core.FileTreeUtils;
import app.core.ContactPermissions;
import app.core.Navigator;
import app.core.Defaults;
import app.core.ContactPermissions2;
import app.core.BeneficiaryLabels;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.BackPressCallback;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class StandingOrderSuccess extends BaseActivity2 implements StringCallback, View.OnClickListener {

    /**
     * Kept as a field rather than a local because requestDownload and onRequestPermissionsResult
     * both pass it to FileTreeUtils.
     */
    public RelativeLayout footerLayout;
    public ViewGroup headerLayout, detailsLayout;
    public Typeface secondaryFont, primaryFont, captionFont, titleFont;
    public Button primaryButton, secondaryButton;
    /**
     * Stays -1 until a share tap or a requestDownload call sets it. It carries the view id across
     * the permission round trip to onRequestPermissionsResult.
     */
    public int selectedId = -1;
    public LinearLayout contentLayout;
    public LinearLayout footerServiceLayout, downloadLayout;

    public StandingOrderSuccess() {
        StringDecoder.decode(-242055551557313L);
        StringDecoder.decode(-242059846524609L);
        boolean flag = Constants.flags[0];
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-242064141491905L);
        StringDecoder.decode(-242068436459201L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they have no views to
        // find.
        setContentView(R.layout.commontrxresultdeflay);
        // An exception while binding is printed and onCreate carries on, so any field not yet
        // assigned stays null for the steps that follow.
        try {
            RelativeLayout screenLayout = findViewById(R.id.resScreenLay);
            contentLayout = findViewById(R.id.resLay);
            headerLayout = findViewById(R.id.resDetailsHdrLay);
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
            // Indexes 1, 2, 5 and 7 of Constants.fontKeys fill the four typeface fields, and index
            // 6 is loaded without storing its result.
            String[] fontKeys = Constants.fontKeys;
            secondaryFont = FontLoader.loadTypeface(this, fontKeys[1]);
            titleFont = FontLoader.loadTypeface(this, fontKeys[2]);
            primaryFont = FontLoader.loadTypeface(this, fontKeys[5]);
            captionFont = FontLoader.loadTypeface(this, fontKeys[7]);

            String fourthKey = fontKeys[6];
            FontLoader.loadTypeface(this, fourthKey);
            // A missing extra becomes an empty string before the label lookup, so the lookup never
            // receives null.
            String frAccountTypeLabel = BeneficiaryLabels.getOwnAccountLabel(this, StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraKeyA)));

            // True selects the receipt variant, which also gets contentLayout and the goHome
            // label. False passes only the header and details groups.
            if (FontLoader.getBooleanExtraValue(this, Constants.extraKeyB)) {
                String goHome = getResources().getString(R.string.goHome);
                String serviceRequest = getResources().getString(R.string.servReq);
                TransactionResultViews.showReceipt(
                        new ViewGroup[]{contentLayout, headerLayout, detailsLayout},
                        new LinearLayout[]{footerServiceLayout, downloadLayout},
                        primaryButton,
                        secondaryButton,
                        goHome,
                        new Typeface[]{secondaryFont, primaryFont, titleFont, captionFont},
                        Constants.flags[1],
                        Constants.flags[0],
                        this
                );

            } else {
                String done = getResources().getString(R.string.done);
                TransactionResultViews.showResultWithActions(
                        new ViewGroup[]{headerLayout, detailsLayout},
                        new LinearLayout[]{footerServiceLayout, downloadLayout},
                        primaryButton,
                        secondaryButton,
                        new Typeface[]{secondaryFont, primaryFont, titleFont, captionFont},
                        Constants.flags[0],
                        this
                );
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            String errorString = Defaults.errorString;
        }
        // Registering with this activity as the lifecycle owner lets the dispatcher drop the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(
                this,
                new BackPressCallback(
                        16,
                        true
                )
        );
    }

    @Override
    public final void onBackPressed() {
        // Back press is intentionally ignored here.
    }

    @Override
    public void onClick(View v) {
        // ActivityTracker.track runs on every tap before the view id is checked.
        try {
            ActivityTracker.track(this);
            if (v.getId() == R.id.resHomeLay) {

            } else if (v.getId() == R.id.resBtn) {
                Navigator.startDashboard(this);
            } else if (v.getId() == R.id.resShareLay) {
                // Stored before the call so that the id is still available if requestDownload has
                // to wait for a permission result.
                selectedId = v.getId();
                requestDownload(selectedId);
            } else if (v.getId() == R.id.resDownLay) {

            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            String errorString = Defaults.errorString;
        }
    }

    /**
     * Runs the FileTreeUtils action with Constants.stringKeys[8] at once when the permission check
     * passes. Otherwise it requests the legacy storage permissions and leaves the action to
     * onRequestPermissionsResult, which reads selectedId.
     */
    public final void requestDownload(int saveId) {
        try {
            // Set here as well so that a direct call, not only a share tap, leaves the id for the
            // permission callback.
            selectedId = saveId;
            if (ContactPermissions.hasNotificationPermission(this)) {
                FileTreeUtils.showLayoutActionWithButton(saveId,
                        Constants.stringKeys[8],
                        contentLayout,
                        footerLayout,
                        secondaryButton,
                        this);
            } else {
                String[] permissions = ContactPermissions.getLegacyStoragePermissions();
                // Request code 100 must match the value checked in onRequestPermissionsResult, or
                // the deferred action never runs.
                requestPermissions(permissions, 100);
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            String errorString = Defaults.errorString;
        }
    }

    @Override
    public final void accept(String text) {
        try {
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
        }

        // Whatever text arrives, the callback ends by showing the server error dialog.
        FontLoader.showServerErrorDialog(this);
    }

    /**
     * Treats the request as granted only when every entry in grantResults equals
     * PERMISSION_GRANTED. A denial can lead to the storage permission dialog, and a grant for code
     * 100 runs the action deferred by requestDownload.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        try {
            // An empty grantResults array leaves granted true, but the requestCode 100 branch also
            // needs at least one result, so nothing runs in that case.
            boolean granted = true;

            if (grantResults.length > 0) {
                granted = true;

                // The loop does not stop at the first denial. For example, results
                // {PERMISSION_GRANTED, PERMISSION_DENIED}, that is {0, -1}, leave granted false.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }

            if (!granted) {
                boolean shouldShowAny = false;
                boolean denied = false;

                // The first permission that still warrants a rationale stops the loop. The settings
                // dialog is shown when one does or at least one permission is still not granted.
                for (String permission : permissions) {
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        denied = true;
                        break;
                    }

                    if (ContactPermissions2.checkPermission(this, permission) !=
                            PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }

                if (!shouldShowAny && denied) {
                    FontLoader.showPermissionDialog(
                            this,
                            getResources().getString(R.string.storagePermission)
                    );
                }

            } else if (requestCode == 100 && grantResults.length > 0) {

                // Repeats the action from requestDownload with the same key and views, for the id
                // stored in selectedId before the request.
                FileTreeUtils.showLayoutActionWithButton(
                        selectedId,
                        Constants.stringKeys[8],
                        contentLayout,
                        footerLayout,
                        secondaryButton,
                        this
                );
            }

        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            String errorString = Defaults.errorString;
        }
    }
}
