/*
 * Shows the result card for one transaction and keeps polling while it is pending. onCreate binds
 * views and click listeners, loads four typefaces, reads the pending flag and reference extras,
 * and calls displayResult, which styles the screen, restarts the refresh timer for pending results
 * and rebuilds the details card and action footer through TransactionResultViews. scheduleRefresh
 * and stopRefresh share refreshTimer, and each new schedule disposes the previous timer first, so
 * this field holds at most one live timer. accept(String) handles replies by redrawing the result,
 * restarting the timer or showing a dialog. Sharing goes through checkPermissionAndSave and, when
 * permissions must be requested, onRequestPermissionsResult; the two share selectedViewId and
 * request code 100.
 */
package com.jalretix.postlogin.mb.tranhis;

import androidx.core.app.ActivityCompat;

import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.JsonObject;
import app.core.LifecycleCallback;
import app.core.Defaults;
import app.core.HandlerScheduler;
import app.core.IoScheduler;
import app.core.MappedSubscriber;
import app.core.Preconditions2;
import app.core.ProgressDialog2;
import app.core.ScheduledStream;
import app.core.SchedulerProvider;
import app.core.ReactiveStream;
import app.core.TimerObservable;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TransactionResultObserver;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.concurrent.TimeUnit;

public class TransactionHistoryDetails extends TimedActivity implements StringCallback, LifecycleCallback, View.OnClickListener {

    public static final int defaultCode = 0;
    public TextView titleText;
    public RelativeLayout screenLayout, footerLayout;
    public LinearLayout resultLayout, serviceFooter, downloadLayout;
    public ViewGroup detailsLayout;
    public Button primaryButton, secondaryButton;
    public Typeface regularTypeface, boldTypeface, mediumTypeface, lightTypeface;
    public ConfigLoader request;
    public String title = StringDecoder.decode(-255777972068033L);
    /**
     * Replaced in onCreate by the pending extra; it decides whether displayResult starts polling.
     */
    public boolean isPending = ResourceKeys.boolValues[1];
    public ProgressDialog2 loader;
    public JsonObject headerBar;
    public TransactionResultObserver refreshTimer;
    /**
     * Overwritten in onCreate from the reference extra; accept reuses it when it redraws the
     * result, so it must hold the intent value by then.
     */
    public String reference = StringDecoder.decode(-255782267035329L);
    public final RemoteMessageData disposables = new RemoteMessageData();
    /**
     * Stays -1 until a share tap stores the tapped view id; onRequestPermissionsResult reads it
     * after the permission prompt returns.
     */
    public int selectedViewId = -1;

    public TransactionHistoryDetails() {
        StringDecoder.decode(-255786562002625L);
        StringDecoder.decode(-255790856969921L);
    }

    @Override
    public final void accept(String responseData) {
        try {
            // loader must be set before a reply arrives; if not, the exception is caught below and
            // the server error dialog replaces the result.
            loader.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(responseData).isEmpty() || StringUtils.nullToEmpty(responseData).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {

                if (responseData.equalsIgnoreCase(StringKeys.stringKey1))
                    DialogUtils.showTimeoutError(this);
                else {
                    request = new ConfigLoader(this, responseData);

                    // The reply must carry a primary or tertiary value to be handled; a tertiary
                    // value of stringKey21 opens the update dialog before any other check.
                    if (StringUtils.nullToEmpty(request.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(request.getTertiaryValue()).length() != 0) {

                        if (request.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                            DialogUtils.launchApplicationUpdate(this, request.getPrimaryValue());
                        else {

                            // The result path needs a default value and no secondary value;
                            // otherwise stringKey19 in the secondary value logs the user out, and
                            // any other reply shows its primary value in a success dialog.
                            if (request.getDefaultValue().length() != 0 && request.getSecondaryValue().length() == 0) {
                                if (request.getPreferredValue().length() != 0) {

                                    if (request.getDefaultValue().equals(StringKeys.stringKey4)) {

                                        // Default stringKey4 with a responseKeys[2] value redraws
                                        // the card with both flags set to boolValues[1], which
                                        // also restarts polling through displayResult; without
                                        // that value the dataEmptyErr dialog is shown.
                                        if (request.hasValue(ResourceKeys.responseKeys[2]))
                                            displayResult(reference, ResourceKeys.boolValues[1], ResourceKeys.boolValues[1]);
                                        else
                                            DialogUtils.showResultDialog(this, getResources().getString(R.string.dataEmptyErr), DialogUtils.encodedString07);

                                    } else if (request.getDefaultValue().equals(StringKeys.stringKey12)) {

                                        // Default stringKey12 only restarts the timer and leaves
                                        // the card as it is; any other default shows the preferred
                                        // value in a success dialog.
                                        try {
                                            scheduleRefresh();
                                        } catch (Exception ignored) {
                                            String[] encodedStrings = DialogUtils.encodedStringArray;
                                            try {
                                                String primaryKey = AppConstants2.primaryKey;
                                            } catch (Exception keyError) {
                                            }
                                        }
                                    } else
                                        DialogUtils.showSuccessDialog(this, request.getPreferredValue());

                                } else
                                    DialogUtils.showServerErrorDialog(this);
                            } else if (request.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
                                DialogUtils.showLogoutDialog(this, request.getPrimaryValue());
                            else
                                DialogUtils.showSuccessDialog(this, request.getPrimaryValue());
                        }
                    } else
                        DialogUtils.showServerErrorDialog(this);
                }
            }

        } catch (Exception error) {
            error.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onStart2() {
        // Restarts polling; because scheduleRefresh disposes the old timer first, repeated calls
        // do not stack timers.
        scheduleRefresh();
    }

    @Override
    public final void stopRefresh() {

        try {
            // Nothing is called when no timer was ever created, or when isDisposed() already returns
            // true. Calling this twice is harmless.
            if (refreshTimer != null && !refreshTimer.isDisposed()) {
                refreshTimer.dispose();
            }
        } catch (Exception error) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Records which view asked for the action so the permission callback can repeat it. With
     * permission, showLayoutAction runs at once on resultLayout and footerLayout using
     * fileNames[7]; without it, two permissions are requested with code 100, the code
     * onRequestPermissionsResult checks for.
     */
    public final void checkPermissionAndSave(int view) {
        try {
            selectedViewId = view;

            if (PermissionUtils.hasNotificationPermission(this)) {
                FileTreeUtils.showLayoutAction(selectedViewId, ResourceKeys.fileNames[7], resultLayout, footerLayout, this);
            } else {
                String[] requiredPermissions = {StringDecoder.decode(-255795151937217L), StringDecoder.decode(-255975540563649L)};
                requestPermissions(requiredPermissions, 100);
            }
        } catch (Exception error) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Example: (ref, true, true) sets the pending background and orange secondary text and
     * restarts the timer; (ref, false, false) sets the success background; (ref, false, true)
     * keeps the current styling. In every case the card is then rebuilt.
     */
    public final void displayResult(String reference, boolean permission, boolean legacyMedia) {
        try {

            if (permission) {

                if (legacyMedia) {
                    screenLayout.setBackgroundResource(R.drawable.respendingbg);
                    secondaryButton.setTextColor(getColor(R.color.lightOrangeClr));
                }

                try {
                    scheduleRefresh();
                } catch (Exception ignored) {
                    String[] encodedStrings = DialogUtils.encodedStringArray;
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception keyError) {
                    }
                }

            } else if (!legacyMedia) {
                screenLayout.setBackgroundResource(R.drawable.ressuccessbg);
                secondaryButton.setTextColor(getColor(R.color.resBtnTextClr));
            }

            // Clearing first stops repeated calls, such as redraws from accept, from stacking a
            // second set of detail rows.
            detailsLayout.removeAllViews();

            ViewGroup[] detailArray = {detailsLayout};
            LinearLayout[] footerArray = {serviceFooter, downloadLayout};
            Button primaryClrButton = primaryButton, primaryTxtBtn = secondaryButton;
            String primaryButtonText = getResources().getString(R.string.done),
                    infoLabel = getResources().getString(R.string.receipt);
            // The order is positional for TransactionResultViews: regular, medium, bold, light,
            // which differs from the field declaration order.
            Typeface[] typefaceArray = {regularTypeface, mediumTypeface, boldTypeface, lightTypeface};

            try {
                // The card is built before the actions are bound; a failure in either skips the
                // rest of this pair but keeps the styling and timer changes made above.
                TransactionResultViews.showDetailsCard(detailArray, typefaceArray, infoLabel, permission, reference, this);
                TransactionResultViews.bindActions(reference, footerArray, primaryClrButton, primaryTxtBtn, typefaceArray, ResourceKeys.boolValues[0], ResourceKeys.boolValues[0], this, this);
            } catch (Exception error) {
                String[] encodedStrings = DialogUtils.encodedStringArray;
                String primaryKey = AppConstants2.primaryKey;
            }
        } catch (Exception ignored) {
        }
    }

    public final void scheduleRefresh() {
        try {
            // Disposing the current timer before creating a new observer keeps this field the only
            // handle on a running timer, so stopRefresh can reach it.
            if (refreshTimer != null && !refreshTimer.isDisposed()) {
                refreshTimer.dispose();
            }
            refreshTimer = new TransactionResultObserver(this, 1);
            long initialDelay = ResourceKeys.refreshDelay;
            long period = ResourceKeys.refreshPeriod;
            TimeUnit unit = TimeUnit.SECONDS;
            // Builds the repeating source from refreshDelay as the first delay and refreshPeriod
            // as the interval.
            TimerObservable source = ReactiveStream.timer(initialDelay, period);
            HandlerScheduler observeScheduler = SchedulerProvider.mainThread;
            // A missing main-thread scheduler throws, and the catch below swallows it, so no timer
            // runs while refreshTimer already holds the new observer.
            if (observeScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            MappedSubscriber observed = source.withBuffer(observeScheduler);
            IoScheduler subscribeScheduler = Defaults.DEFAULT;
            Preconditions2.checkNotNull(subscribeScheduler, "scheduler is null");
            // The timer is chained through the main-thread scheduler, then wrapped with
            // Defaults.DEFAULT, and refreshTimer is subscribed to the result.
            new ScheduledStream(observed, subscribeScheduler).subscribe(refreshTimer);
        } catch (Exception ignored) {
        }
    }

    /**
     * Back is consumed without calling super, so the system back press does not close this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        try {
            // The session is refreshed on every tap, before the view is matched.
            SessionGuard.refresh(this);
            if (view.getId() == R.id.hdrBack)
                ;
            else if (view.getId() == R.id.resBtn) {
                // The timer is disposed before leaving for the dashboard so no refresh stays
                // scheduled for this screen.
                stopRefresh();
                ActivityNavigator.startDashboard(this);
            } else if (view.getId() == R.id.resBtnOne)
                ;
            else if (view.getId() == R.id.resDownLay) {
            } else if (view.getId() == R.id.resShareLay)
                checkPermissionAndSave(selectedViewId = view.getId());
        } catch (Exception error) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App initialisation runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonsucessresultdeflay);

        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            screenLayout = findViewById(R.id.resScreenLay);
            resultLayout = findViewById(R.id.resLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            serviceFooter = findViewById(R.id.ftrServLay);
            downloadLayout = findViewById(R.id.resDownLay);

            // Every tappable view, including the share layout looked up inline, routes to onClick.
            backButton.setOnClickListener(this);
            primaryButton.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);
            downloadLayout.setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);

        } catch (Exception error) {
            error.printStackTrace();
        }

        try {
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            mediumTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            lightTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.detailsExtraKey));

            title = getResources().getString(R.string.trxAdv);
            // The pending flag and the reference both come from the launching intent and feed the
            // first displayResult call below.
            isPending = DialogUtils.getBooleanExtraValue(this, ResourceKeys.pendingExtraKey);
            reference = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.referenceExtraKey));

            titleText.setTypeface(boldTypeface);
            titleText.setText(title);

            // First draw of the card; when isPending is true this also starts the refresh timer.
            displayResult(reference, isPending, ResourceKeys.boolValues[0]);

        } catch (Exception ignored) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception keyError) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // Starts true only when results exist, and any entry other than PERMISSION_GRANTED
            // then clears it.
            boolean allGranted = grantResults.length > 0;
            // An empty grantResults (an interrupted request) counts as not granted.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED)
                        allGranted = false;
                }
            }

            // Example: two permissions with results [GRANTED, DENIED] leave allGranted false, and
            // the loop below finds the second one still not granted, so the denial dialog appears.
            if (!allGranted) {
                boolean denied = false;
                for (String permission : permissions) {
                    // Show the denial dialog while a rationale can still be shown
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        denied = true;
                        break;
                    }
                    // The denial dialog also appears if some permission is still not granted.
                    if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                        denied = true;
                }
                // Nothing else happens on denial; when all are granted, only request code 100
                // resumes the action with the stored selectedViewId.
                if (denied)
                    DialogUtils.showPermissionDeniedDialog(this, getResources().getString(R.string.storagePermission));
            } else if (requestCode == 100)
                FileTreeUtils.showLayoutAction(selectedViewId, ResourceKeys.fileNames[7], resultLayout, footerLayout, this);

        } catch (Exception error) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
