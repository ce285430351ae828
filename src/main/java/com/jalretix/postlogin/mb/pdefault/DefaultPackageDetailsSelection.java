package com.jalretix.postlogin.mb.pdefault;

import app.core.AccountList;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.JsonParser;
import app.core.TextWatcherAdapter;
import app.core.ParseUtils;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * Common screen to show the list of Accounts.
 */
public class DefaultPackageDetailsSelection extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Creates the screen with empty account lists, request params and the list parser.
     */
    public DefaultPackageDetailsSelection() {
        boolean firstFlag = ResourceKeys.booleanFlags[0];
        int firstIntFlag = ResourceKeys.intFlags[0];
        // The lists and request params are created here so the fields are non-null before onCreate
        // runs; accountList is replaced only if parsing in onCreate succeeds.
        accountList = new AccountList();
        requestParams = new RequestParams();
        secondAccountList = new AccountList();
        parser = new JsonParser(5, (byte) 0);
        StringDecoder.decode(-244207330172609L);
        StringDecoder.decode(-244211625139905L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-244215920107201L);
        StringDecoder.decode(-244220215074497L);
    }

    /** Header title text view. */
    public TextView headerTitle;
    /** Menu header title text view. */
    public TextView menuHeaderTitle;
    /** Header text content. */
    public String headerText = StringDecoder.decode(-244198740238017L);
    /** Menu header text content. */
    public String menuHeaderText = StringDecoder.decode(-244203035205313L);
    /** Typeface for header text. */
    public Typeface headerTypeface;
    /** Typeface for menu header text. */
    public Typeface menuHeaderTypeface;
    /** Recycler view displaying the account list. */
    public RecyclerView recyclerList;
    /** Input field for searching account items. */
    public TextView searchInput;
    /** Accounts shown in the list. */
    public AccountList accountList;
    /** Request parameters of this screen. */
    public RequestParams requestParams;

    /** The package record that the search (TextWatcherAdapter kind 18) last matched. */
    public JsonObject currentRecord;
    /** Second account list of this screen. */
    public AccountList secondAccountList;
    /** Parser for converting JSON to Java objects. */
    public final JsonParser parser;

    /**
     * Shows the server error dialog for any response.
     *
     * @param encodedData encoded response from server
     */
    @Override
    public final void accept(String encodedData) {
        try {
            throw null;
        } catch (Exception e) {

            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Goes back, ignoring any failure.
     */
    @Override
    public final void onBackPressed() {
        // Any exception from the superclass is swallowed, so a failed back press leaves the screen
        // open with no message.
        try {
            super.onBackPressed();
        } catch (Exception e) { }
    }

    /**
     * Handles header back button click event.
     *
     * @param v the view that was clicked
     */
    @Override
    public void onClick(View v) {
        try {
            // Only the header back button is handled. It calls the superclass directly, and the
            // surrounding catch gives the same failure handling as onBackPressed.
            if (v.getId() == R.id.hdrBack) {
                super.onBackPressed();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Initializes the Account activity, loads views, and handles fallback.
     *
     * @param savedInstanceState saved state bundle, if available
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it sees the activity before any view
        // exists.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonspinnerrecylerlistlay);

        // View lookups sit in their own try so a failure here still lets the second block run; any
        // view left null then makes that block throw into its catch.
        try {
            ImageView backButton;
            // Mapping views
            backButton        = findViewById(R.id.hdrBack);
            headerTitle       = findViewById(R.id.hdrTitle);
            menuHeaderTitle   = findViewById(R.id.menusHeaderTitle);
            searchInput       = findViewById(R.id.edtSpinItemSearch);
            recyclerList      = findViewById(R.id.commRecySpinnerLay);

            // Set click listeners
            findViewById(R.id.hdrBack).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Load typefaces for UI elements
            headerTypeface      = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            menuHeaderTypeface  = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            Typeface function   = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            Typeface input      = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            Typeface medium     = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            // Retrieve data from intent extras
            boolean skipProductMapping  = DialogUtils.getBooleanExtraValue(this, ResourceKeys.skipProductMappingKey);
            int flow                    = DialogUtils.getIntExtraValue(this, ResourceKeys.flowExtraKey);
            // nullToEmpty keeps setText away from null: a missing title extra shows an empty
            // header.
            headerText                  = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey));
            menuHeaderText              = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.menuTitleExtraKey));

            // Set header text
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(headerText);
            menuHeaderTitle.setText(menuHeaderText);
            menuHeaderTitle.setTypeface(menuHeaderTypeface);

            // A missing list extra becomes an empty string, so the parser is not handed null.
            String encodedJson          = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.listExtraKey));
            // If parsing throws or the result is not an AccountList, the assignment is skipped and
            // the empty list from the constructor stays.
            accountList = (AccountList) parser.parse(encodedJson);
            // Setup RecyclerView with account list
            DropdownHelper.setupRecyclerList(
                    recyclerList,
                    accountList,
                    ResourceKeys.booleanFlags[1],
                    this
            );

            // Attach search listener
            searchInput.addTextChangedListener(new TextWatcherAdapter(18, this));
        } catch (Exception e) {
            // Failures end here without a dialog; the screen keeps whatever was set before the
            // exception.
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }
}
