/*
 * Shows the result screen after a card transaction. onCreate binds the views from the result
 * layout, loads four typefaces and passes views, buttons and fonts to
 * TransactionResultViews.showResultWithActions, then registers a back-press callback. In onClick
 * the primary button goes home and the share view leads into handleShareClick. handleShareClick
 * stores the clicked view in pendingViewId, then either requests permissions with request code 100
 * or shows the layout action at once. When the grant arrives, onRequestPermissionsResult reads
 * that same pendingViewId, so the id must be stored before the request is made. The accept
 * callback always ends in the server error dialog.
 */
package com.jalretix.postlogin.mb.cards.cardsres;

import app.core.TransactionResultViews;
import app.core.ResponseListener;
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

public class CardsSuccess extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public ViewGroup headerLayout; // Layout for displaying the transaction details header
    public ViewGroup detailsLayout; // Layout for displaying the detailed transaction information
    public RelativeLayout footerLayout; // Footer layout

    public Button primaryButton, secondaryButton; // Buttons for navigation actions
    /**
     * Footer service row; it goes with downloadLayout into the footer group handed to the result
     * renderer.
     */
    public LinearLayout footerServiceLayout;
    /**
     * Bound from resDownLay, so it is both a click target in onClick and part of the footer group.
     */
    public LinearLayout downloadLayout;

    /**
     * The four typefaces come from Constants.fontNames indices 2, 1, 5 and 7 in declaration order.
     * Any not yet assigned when loading throws stay null.
     */
    public Typeface labelFont;
    public Typeface titleFont;
    public Typeface bodyFont;
    public Typeface buttonFont;
    public LinearLayout resultLayout; // Layout for displaying the transaction result

    /**
     * Calls StringDecoder.decode five times and keeps none of the results; no field is set here.
     */
    public CardsSuccess() {
        StringDecoder.decode(-203868997328577L);
        StringDecoder.decode(-203873292295873L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-203877587263169L);
        StringDecoder.decode(-203881882230465L);
    }

    /**
     * Called when the activity is first created. Sets up the UI components and event listeners.
     *
     * @param savedInstanceState Bundle containing the activity's previous state, if any.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the preparation is in place before
        // base set-up and inflation.
        FontLoader.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontrxresultdeflay);

     // View binding has its own try block. If one lookup or listener call throws, the fields after
     // it stay null, but font loading and rendering below still run.
     try {
            RelativeLayout rootContainer = findViewById(R.id.resScreenLay);
            resultLayout = findViewById(R.id.resLay);
            headerLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);
            downloadLayout = findViewById(R.id.resDownLay);

            findViewById(R.id.resHomeLay).setOnClickListener(this);
            primaryButton.setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            titleFont = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            labelFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontNames[5]);
            buttonFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            // A missing status extra becomes an empty string, so the label lookup never receives
            // null from here.
            String status = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.statusExtraKey));
            BeneficiaryLabels.getTransferLabel(this, status);
            String primaryLabel = Defaults.primaryKey;

            // Only the header and details layouts form the header group on this screen;
            // resultLayout is left out.
            ViewGroup[] headerGroup = new ViewGroup[]{headerLayout, detailsLayout};
            LinearLayout[] footerGroup = new LinearLayout[]{footerServiceLayout, downloadLayout};

            // Entries are positional: title, body, label, button. Here bodyFont comes from
            // fontNames[5] and labelFont from fontNames[2], so swapping entries changes which
            // typeface each slot gets.
            Typeface[] fonts = new Typeface[]{titleFont, bodyFont, labelFont, buttonFont};
            String primaryActionLabel = getResources().getString(R.string.done);


            // Renders with displayFlags[0]. Any exception is swallowed by the catch below, and the
            // screen stays as inflated.
            TransactionResultViews.showResultWithActions(headerGroup, footerGroup, primaryButton, secondaryButton, fonts, Constants.displayFlags[0], this);

        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }

         // This sits outside both try blocks, so the back-press callback is added even when
         // binding or rendering failed.
         getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(4, true));


    }

    /**
     * Handles responses from the server by showing the server error dialog.
     * @param response Response message from the server.
     */
    @Override
    public final void accept(String response) {
        try {
            // Every response ends up in the error handler below
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            // The response string is never read; the same dialog appears for every call.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Handles click actions for various views, including navigation buttons.
     * @param v View that was clicked.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.recordInteraction(this);
            // A positive clock-tamper check drops the click after it has been recorded, so no
            // navigation or share follows.
            if (FontLoader.isClockTampered()) {
                return;
            }
            // The home and download views are consumed with no action.
            if (v.getId() == R.id.resHomeLay) {
                return;
            }

            if (v.getId() == R.id.resBtn) {
                Navigator.goHome(this);
                return;
            }

            if (v.getId() == R.id.resDownLay) {
                return;
            }

            if (v.getId() == R.id.resShareLay) {
                // The assignment stores the id before the call, and handleShareClick stores it
                // again, so both hold the same value.
                handleShareClick(pendingViewId = v.getId());
                return;
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Empty override: a call to onBackPressed does nothing here. The callback registered in
     * onCreate is the only back handling this class sets up.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Id of the view whose action waits on a permission result; it is -1 until the first share
     * click.
     */
    public int pendingViewId = -1;
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true only for a non-empty array. Example: grantResults {GRANTED, DENIED} starts
        // true, the loop stops at the second entry and sets it false.
        boolean allPermissionsGranted = grantResults.length > 0;

        try {
            // An empty grantResults array leaves allPermissionsGranted false, so it takes the
            // denied branch.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
            }

            if (!allPermissionsGranted) {
                boolean blockedNever = false;
                // Example: with two permissions where neither can show a rationale but the second
                // is still not granted, the loop runs to the end, blockedNever becomes true and
                // the dialog appears.
                for (String permission : permissions) {
                    // The first permission that can still show a rationale brings up the dialog
                    // below.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        blockedNever = true;
                        break;
                    }
                    if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        blockedNever = true;
                    }
                }

                // The dialog is shown when a permission allows a rationale or at least one is
                // still denied.
                if (blockedNever) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            } else {
                // Only code 100, the code handleShareClick uses, resumes the share action. All
                // grants under any other code do nothing.
                if (requestCode == 100) {
                    int viewId = pendingViewId;
                    // This is the same action index handleShareClick uses when the permission is
                    // already held, so both paths end in the same call.
                    String status = Constants.layoutActions[6];

                    FileTreeUtils.showLayoutActionWithButton(viewId, status, resultLayout, footerLayout, secondaryButton, this);
                }
            }

        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handles clicks on the share layout.
     * Ensures the required permissions are granted before showing the share action.
     * Requests permissions if they are missing.
     *
     * @param viewId ID of the clicked view.
     */
    public final void handleShareClick(int viewId) {
        try {
            pendingViewId = viewId;
            // Without the permission the action waits: the request uses code 100, and
            // onRequestPermissionsResult finishes it with the pendingViewId saved just above.
            if (!ContactPermissions.hasNotificationPermission(this)) {
                requestPermissions(ContactPermissions.getLegacyStoragePermissions(), 100);
            } else {
                int shareViewId = pendingViewId;
                String status = Constants.layoutActions[6];
                LinearLayout resultLayout = this.resultLayout;
                RelativeLayout footerLayout = this.footerLayout;

                FileTreeUtils.showLayoutActionWithButton(shareViewId, status, resultLayout, footerLayout, this.secondaryButton, this);
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

}
