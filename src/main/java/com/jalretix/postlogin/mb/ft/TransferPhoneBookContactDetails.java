/*
 * Shows the phone-book contacts as a searchable list inside a transfer flow. onCreate binds the
 * views, reads the title, header text and lookup key from intent extras (a missing value becomes
 * empty), and then calls checkContactPermission. If PermissionUtils.hasCameraPermission reports
 * true, loadContacts runs right away; otherwise a permission request is made with code 205, and
 * onRequestPermissionsResult either runs the check again or shows a settings dialog. loadContacts
 * fills contactsData, hands it to a filterable list keyed by lookupKey, and assigns it to a new
 * GlobalClass's dataStore. Back goes to the previous screen.
 */
package com.jalretix.postlogin.mb.ft;

import app.core.AccountCache;
import app.core.AccountList;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.ViewTextWatcher;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public class TransferPhoneBookContactDetails extends TimedActivity implements StringCallback, View.OnClickListener {
    public TextView headerTitle, formHeaderTitle, searchEdit;
    public Typeface typeface;
    public ListView contactList;
    public RecyclerView detailsRecycler;
    public LinearLayout progressLayout;
    public ProgressBar progressBar;
    public TextView getDetailsText;
    /**
     * The title and header placeholders are replaced in onCreate by intent extras.
     */
    public String titleText = StringDecoder.decode(-210165419384513L);
    public String headerText = StringDecoder.decode(-210169714351809L);
    /**
     * This is set in onCreate before checkContactPermission runs, and loadContacts passes it on,
     * so loadContacts needs onCreate to have reached that point.
     */
    public TransferPhoneBookContactDetails activityRef;
    /**
     * This starts as an empty list and is replaced by whatever DialogUtils.loadContacts returns.
     */
    public AccountList contactsData;
    public AccountList contactsCache;
    public JsonObject contactStore;
    public final AccountCache syncHolder;
    /**
     * The constructor default stays only if onCreate fails before it reads the lookup extra.
     */
    public String lookupKey;

    public TransferPhoneBookContactDetails() {
        // Values read here are not kept; the calls run for their side effects only.
        boolean defaultFlag = ResourceKeys.booleanFlags[0];
        int defaultColor = ResourceKeys.colorValues[0];
        // Field values are set here, before onCreate, so contactsData is never null even if
        // loading never runs.
        contactsData = new AccountList();
        contactsCache = new AccountList();
        contactStore = new JsonObject();
        syncHolder = new AccountCache(5, (byte) 0);
        StringDecoder.decode(-210174009319105L);
        StringDecoder.decode(-210178304286401L);
        StringDecoder.decode(-210182599253697L);
        new Handler();
        new Thread();
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-210186894220993L);
        lookupKey = StringDecoder.decode(-210191189188289L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonphonebookdetailslay);
        try {
            ImageView hdrBackBtn = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            formHeaderTitle = findViewById(R.id.frmHeaderTitle);
            searchEdit = findViewById(R.id.edtDetailsSearch);
            contactList = findViewById(R.id.commContctDetailsList);
            detailsRecycler = findViewById(R.id.commRecyContctDetailsLay);
            progressLayout = findViewById(R.id.detailsProgressLay);
            progressBar = findViewById(R.id.getDetailsProgressBar);
            getDetailsText = findViewById(R.id.tvGetDetails);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String enCode = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
        // This is assigned outside both try blocks, so it is set even when a view lookup fails.
        activityRef = this;
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            typeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);
            // Both extra values are read and then discarded.
            DialogUtils.getBooleanExtraValue(this, ResourceKeys.flagExtraKey);
            DialogUtils.getIntExtraValue(this, ResourceKeys.intExtraKey);
            // nullToEmpty makes a missing extra an empty string, so the setText calls below never
            // get null.
            lookupKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.lookupExtraKey));
            titleText = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey));
            headerText = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.headerExtraKey));
            headerTitle.setTypeface(typeface);
            headerTitle.setText(titleText);
            formHeaderTitle.setText(headerText);
            formHeaderTitle.setTypeface(typeface);
            getDetailsText.setTypeface(typeface);
            // When permission is already granted, contacts load at once within onCreate, after the
            // headers are set.
            checkContactPermission();
            // checkContactPermission catches its own errors, so the search watcher is still
            // attached when loading fails.
            searchEdit.addTextChangedListener(new ViewTextWatcher(6, this));
        } catch (Exception ex) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String enCode = AppConstants2.primaryKey;
            } catch (Exception ex2) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Unlike the transfer menu screen, back here returns to the previous activity.
            super.onBackPressed();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.hdrBack:
                    super.onBackPressed();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
        }
    }

    public final void checkContactPermission() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                loadContacts();
            } else {
                // Code 205 matches the check in onRequestPermissionsResult, so a grant from this
                // request leads back to checkContactPermission.
                requestPermissions(new String[]{StringDecoder.decode(-210195484155585L)}, 205);
            }
        } catch (Exception ex) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String enCode = AppConstants2.primaryKey;
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so nothing follows.
        boolean allGranted = true;
        // This becomes true when at least one permission needs a rationale or is still not
        // granted, and it decides whether the settings dialog appears.
        boolean denied = false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length == 0) return;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    // Once false, allGranted stays false; for example, results {GRANTED, DENIED}
                    // go from true to true to false.
                    allGranted = allGranted && (result == PackageManager.PERMISSION_GRANTED);
                }
            }

            if (!allGranted) {
                // The first permission that needs a rationale brings up the settings dialog, and
                // later entries are not checked.
                for (String perm : permissions) {
                    if (PermissionChecker.shouldShowRationale(this, perm)) {
                        denied = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }

                // The settings dialog appears when a rationale was due or at least one
                // permission is still not granted.
                if (denied) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                // With every permission granted under code 205, the check runs again and now loads
                // the contacts; other request codes with full grants do nothing.
                checkContactPermission();
            }

        } catch (Exception ex) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String enCode = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    public final void loadContacts() {
        try {
            contactsData = DialogUtils.loadContacts(activityRef);
            // Only a non-empty result gets a list; otherwise the info dialog is shown and no list
            // is set up.
            if (DialogUtils.isNonEmpty(contactsData)) {
                // The formatted list and lookupKey go to a helper that drives both the
                // RecyclerView and the ListView.
                DialogUtils.setupFilterableList(detailsRecycler, contactList, AccountList.formatList(contactsData), lookupKey, ResourceKeys.booleanFlags[0], this);
            } else {
                DialogUtils.showInfoDialog(activityRef, getResources().getString(R.string.contNoEmptyErr), StringDecoder.decode(-210337218076353L));
            }
            // The result is stored even when it is empty, so dataStore always gets the latest
            // load.
            new GlobalClass().dataStore = contactsData;
            // The progress UI is hidden here on success, and in the catch block on failure.
            progressLayout.setVisibility(View.GONE);
            progressBar.setIndeterminate(false);

        } catch (Exception ex) {
            // Any error during loading or display ends in the server error dialog, and the
            // progress UI is still hidden.
            DialogUtils.showServerErrorDialog(this);
            progressLayout.setVisibility(View.GONE);
            progressBar.setIndeterminate(false);
        }
    }

    @Override
    public final void accept(String result) {
        try {
            // No response handling here; every callback ends in the server error dialog.
            throw new NullPointerException();
        } catch (Exception ex) {
            // The stack trace is fetched but not used.
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
