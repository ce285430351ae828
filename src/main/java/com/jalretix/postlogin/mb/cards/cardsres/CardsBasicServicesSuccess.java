package com.jalretix.postlogin.mb.cards.cardsres;

import app.core.TransactionResultViews;
import app.core.FontLoader;
import app.core.CallHolder;
import app.core.ActionNames;
import app.core.ListUtil;
import app.core.FileTreeUtils;
import app.core.IntentDispatchTask;
import app.core.ContactPermissions;
import app.core.Navigator;
import app.core.Defaults;
import app.core.ContactPermissions2;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.BackPressCallback;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

/**
 * Result screen for a card basic-services transaction. It shows the receipt and offers home,
 * card-list, share and download actions.
 */
public class CardsBasicServicesSuccess extends BaseActivity2 implements View.OnClickListener {

    public static final int DEFAULT_STATE;

    // Layout for displaying header information
    public ViewGroup headerLayout;

    // Layout for displaying detailed transaction information
    public ViewGroup detailsLayout;

    // Footer layout
    public RelativeLayout footerLayout;

    public Button primaryButton, secondaryButton;

    // Layout holding additional services for the card
    public LinearLayout footerServiceLayout;

    //Font used for body text
    public Typeface bodyFont;

    //Font used for the title text
    public Typeface titleFont;

    //Font used for label text (e.g., section headers)
    public Typeface labelFont;

    //Font used for button text
    public Typeface buttonFont;

    // Layout containing the transaction results
    public LinearLayout resultLayout;

    /**
     * Id of the share or download view whose action is waiting for a permission answer, or -1
     * before either is tapped. onRequestPermissionsResult replays it.
     */
    public int pendingViewId = -1;

    //Current status of the card transaction
    public String cardStatus = StringDecoder.decode(-202971349163713L);

    // Card transaction data passed in the intent
    public String cardData = StringDecoder.decode(-202975644131009L);

    //URL of the receipt file associated with the transaction
    public String fileUrl = StringDecoder.decode(-202979939098305L);

    static {
        DEFAULT_STATE = 0;
    }

    public CardsBasicServicesSuccess() {
        StringDecoder.decode(-202984234065601L);
    }

    /**
     * Initializes the activity and sets up the UI components and event listeners.
     * @param savedInstanceState Previous instance state, if any.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonresultlay);

        // View lookup and listener binding have their own try. If one fails, the error is logged,
        // the listeners after it stay unbound, and fonts and extras still load below.
        try {
            resultLayout = findViewById(R.id.resLay);
            //Layout specifically for displaying header information
            headerLayout = findViewById(R.id.resDetailsHdrLay);
            //Layout for displaying detailed transaction information
            detailsLayout = findViewById(R.id.resDetailsLay);
            footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);
            // Layout to add the transaction to favorites
            LinearLayout favouriteLayout = findViewById(R.id.resAddFavLay);

            findViewById(R.id.resHomeLay).setOnClickListener(this);
            primaryButton.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // Fonts are picked by position in Constants.fontNames. The font loaded from index 6 is
            // not kept.
            titleFont = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            labelFont = FontLoader.loadTypeface(this, Constants.fontNames[5]);
            buttonFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            // nullToEmpty keeps cardStatus and cardData non-null, so equalsIgnoreCase and contains
            // below cannot throw when an extra is missing.
            cardStatus = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.statusExtraKey));  // Fetch transaction status from intent
            cardData = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.dataExtraKey)); // Fetch card transaction data from intent

            // fileUrl is read from the response only for this status. Otherwise it keeps its
            // initial value, and shareOrDownload stops at its isEmpty check when that value is
            // empty.
            if (cardStatus.equalsIgnoreCase(ActionNames.statusNames[1])) {
                fileUrl = ListUtil.getValueIfPresent(Constants.responseKeys[13], cardData);
            }

            String homeLabel = getResources().getString(R.string.viewCards);

            //  Define and configure footer buttons
            ViewGroup[] headerGroup = new ViewGroup[]{resultLayout, headerLayout, detailsLayout};
            LinearLayout[] footerGroup = new LinearLayout[]{footerServiceLayout};

            String primaryLabel = getResources().getString(R.string.goHome);

            // showReceipt takes these fonts by position: title, label, body, button.
            Typeface[] fonts = new Typeface[]{titleFont, labelFont, bodyFont, buttonFont};

            TransactionResultViews.showReceipt(headerGroup, footerGroup, primaryButton, secondaryButton, primaryLabel, fonts, Constants.displayFlags[1], Constants.displayFlags[0], this);


        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        // Registered after both try blocks, so back handling is in place even when setup failed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(3, true));


    }

    /**
     * Handles the click events for various views in the activity.
     * Provides navigation and sharing functionality based on the clicked view.
     * @param v View that was clicked.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.recordInteraction(this);
            // Taps on the home layout are consumed with no action.
            if (v.getId() == R.id.resHomeLay) {
                return;
            }
            if (v.getId() == R.id.resBtn) {
                Navigator.goHome(this);
                return;
            }

            if (v.getId() == R.id.resShareLay) {
               // The id is stored before the call, so a permission request made inside it can be
               // replayed from onRequestPermissionsResult.
               shareOrDownload(pendingViewId = v.getId());
                return;
            }

            if (v.getId() == R.id.resDownLay) {
                shareOrDownload(pendingViewId = v.getId());
                return;
            }

            if (v.getId() == R.id.resBtnOne) {
                Navigator.openCards(this);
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
     * Handles permission results for storage access.
     * @param requestCode  Request code associated with the permission request.
     * @param permissions  List of requested permissions.
     * @param grantResults Results for the corresponding permissions.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
                for (String permission : permissions) {
                    // The first permission that can still show a rationale brings up the dialog
                    // below. The loop stops there.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        blockedNever = true;
                        break;
                    }
                    if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        blockedNever = true;
                    }
                }

                // The dialog is shown when a permission allows a rationale or at least one is
                // still not granted.
                if (blockedNever) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            } else {
                // Only code 100, the one shareOrDownload requests with, gets the follow-up action.
                if (requestCode == 100) {
                    int viewId = pendingViewId;
                    String status = Constants.layoutActions[0];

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
     * Handles the sharing or downloading of the receipt file based on the selected action.
     * Requests the required permissions first if they are missing.
     * Sharing runs in a separate thread to avoid blocking the UI.
     * @param id ID of the view that triggered the action (share or download).
     */
    public final void shareOrDownload(int id) {
        try {
            pendingViewId = id;

            // Without permission this requests code 100 and stops. The action resumes through
            // onRequestPermissionsResult.
            if (!ContactPermissions.hasNotificationPermission(this)) {
                requestPermissions(ContactPermissions.getLegacyStoragePermissions(), 100);
                return;
            }

            // A response without the receipt key has no file, so the layout action is shown
            // instead.

            if (!cardData.contains(Constants.responseKeys[13])) {
                int viewId = pendingViewId;
                String status = Constants.layoutActions[6];

                FileTreeUtils.showLayoutActionWithButton(viewId, status, resultLayout, footerLayout, secondaryButton, this);
                return;
            }

            // The key is present but no URL was taken from it, for example when the status did not
            // match. Nothing happens.
            if (fileUrl.isEmpty()) {
                return;
            }

            if (pendingViewId == R.id.resDownLay) {
                new CallHolder(fileUrl, this);

            } else if (pendingViewId == R.id.resShareLay) {
                String receiptUrl = fileUrl;

                // Prepare progress bar dialog
                ProgressDialog progressBar = new ProgressDialog(this);
                progressBar.setMessage(StringDecoder.decode(-202988529032897L));
                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be cancelled and has a 0 to 100 range. It is handed to the
                // task, and this method never dismisses it.
                progressBar.setCancelable(false);
                progressBar.setIndeterminate(false);
                progressBar.setMax(100);
                progressBar.show();

                // Start the background task
                new Thread(new IntentDispatchTask(receiptUrl, this, progressBar, 2)).start();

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
