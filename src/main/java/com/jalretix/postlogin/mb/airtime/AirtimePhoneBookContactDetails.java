/*
 * Shows the device's phone-book contacts as a searchable list. onCreate binds the views and reads
 * the format key, title and header text from the launching intent. It then calls loadContacts,
 * which either fills the list or shows an empty-contacts dialog, and which publishes the contacts
 * to GlobalClass.dataStore. The search field's watcher is attached only after loading.
 * loadContacts relies on the activity field, so onCreate must set that field first, and the header
 * back button leaves through the superclass back handling.
 */
package com.jalretix.postlogin.mb.airtime;

import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.DataHolder;
import app.core.DialogUtils;
import app.core.TextWatcherAdapter;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.JsonParser;
import app.core.RequestParams;
import app.core.AccountList;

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

public class AirtimePhoneBookContactDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView hdrTitle, frmHeaderTitle, getDetailsText, searchEdit;
    public RecyclerView recyclerView;
    public ListView contactList;
    public Typeface headerFont;
    public Typeface titleFont;
    public ProgressBar progressBar;
    public LinearLayout progressLayout;
    /**
     * Starts empty and is replaced by whatever loadContacts reads, so anything reading it before
     * onCreate has run sees an empty list.
     */
    public BracketedList contacts = new BracketedList();
    public AccountList selectedContacts = new BracketedList();
    /**
     * These decoded defaults are overwritten in onCreate by the intent extras, and a missing extra
     * becomes an empty string instead of keeping the default.
     */
    public String formatKey,
            title = StringDecoder.decode(-194231090716353L),
            frmHeaderText = StringDecoder.decode(-194235385683649L);
    public RequestParams dataHolder = new RequestParams();
    public final JsonParser action = new JsonParser(5, (byte) 0);

    public AirtimePhoneBookContactDetails activity;

    public AirtimePhoneBookContactDetails() {
        boolean flag = ResourceKeys.flags[0];
        int value = ResourceKeys.intValues[0];
        StringDecoder.decode(-194239680650945L);
        StringDecoder.decode(-194243975618241L);
        StringDecoder.decode(-194248270585537L);
        new Handler();
        new Thread();
        new DataHolder();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-194252565552833L);
        formatKey = StringDecoder.decode(-194256860520129L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonphonebookdetailslay);
        // The view lookups have their own try, so a failure here is only logged and the font and
        // extra setup below still runs; a view that came back null then makes that second block
        // fall into its catch.
        try {
            ImageView hdrBack = findViewById(R.id.hdrBack);

            hdrTitle = findViewById(R.id.hdrTitle);
            frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            searchEdit = findViewById(R.id.edtDetailsSearch);
            contactList = findViewById(R.id.commContctDetailsList);
            recyclerView = findViewById(R.id.commRecyContctDetailsLay);
            progressLayout = findViewById(R.id.detailsProgressLay);
            progressBar = findViewById(R.id.getDetailsProgressBar);
            getDetailsText = findViewById(R.id.tvGetDetails);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must be assigned before loadContacts and the typeface loads below, because they all take
        // this reference instead of this.
        activity = this;
        try {
            String[] arrayEncoded = ResourceKeys.fontNames;
            titleFont = DialogUtils.loadTypeface(activity, arrayEncoded[1]);
            headerFont = DialogUtils.loadTypeface(activity, arrayEncoded[2]);
            DialogUtils.loadTypeface(activity, arrayEncoded[5]);
            DialogUtils.loadTypeface(activity, arrayEncoded[7]);
            DialogUtils.loadTypeface(activity, arrayEncoded[6]);

            DialogUtils.getBooleanExtraValue(this, ResourceKeys.booleanExtra);
            DialogUtils.getIntExtraValue(this, ResourceKeys.intExtra);

            // nullToEmpty turns an absent extra into an empty string, so the setText calls below
            // never receive null.
            formatKey = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.formatExtra));
            title = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtra));
            frmHeaderText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.headerExtra));

            hdrTitle.setTypeface(titleFont);
            hdrTitle.setText(title);

            frmHeaderTitle.setText(frmHeaderText);
            frmHeaderTitle.setTypeface(headerFont);

            getDetailsText.setTypeface(headerFont);

            // Contacts load before the search watcher is attached; if any step above throws, the
            // second catch skips both loading and the watcher.
            loadContacts();

            searchEdit.addTextChangedListener(new TextWatcherAdapter(1, this));
        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Fetches contacts through DialogUtils. When there are any, it passes the formatted list,
     * formatKey and flags[0] to setupFilterableList along with both the RecyclerView and the
     * ListView; otherwise it shows the contNoEmptyErr message in an info dialog.
     */
    public final void loadContacts() {
        try {
            contacts = DialogUtils.loadContacts(activity);
            if (DialogUtils.isNonEmpty(contacts)) {
                DialogUtils.setupFilterableList(recyclerView, contactList,
                        BracketedList.formatList(contacts),
                        formatKey,
                        ResourceKeys.flags[0],
                        activity);
            } else {
                String msg = getResources().getString(R.string.contNoEmptyErr);
                String title = StringDecoder.decode(-194261155487425L);
                DialogUtils.showInfoDialog(activity, msg, title);
            }

            // contacts is published even when it is empty, so GlobalClass.dataStore holds the
            // result of the latest load that did not throw.
            new GlobalClass();
            GlobalClass.dataStore = contacts;

            // The progress layout is hidden both here and in the catch below, so a failed load
            // does not leave the spinner showing.
            progressLayout.setVisibility(View.GONE);
            progressBar.setIndeterminate(false);
        } catch (Exception e) {
            DialogUtils.showServerErrorDialog(activity);
            progressLayout.setVisibility(View.GONE);
            progressBar.setIndeterminate(false);
        }
    }

    @Override
    public final void accept(String data) {
        try {
            // Any callback result is reported as a server error.
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Goes straight to the superclass back handler and skips this class's override,
            // although both end in the same super call; any exception from the click is dropped.
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }
}
