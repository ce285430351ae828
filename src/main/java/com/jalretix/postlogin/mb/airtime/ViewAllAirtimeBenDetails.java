/*
 * Lists saved beneficiaries with a search box. onCreate binds the views and reads three intent
 * extras: the title, a search key and a beneficiary list serialized as a string. It parses that
 * list and hands the recycler view, the search field, the list and the key to a SearchController,
 * which takes over filtering. Each click first refreshes the session through SessionGuard, and the
 * back button then leaves through the superclass handler.
 */
package com.jalretix.postlogin.mb.airtime;

import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.DataHolder;
import app.core.DialogUtils;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.SearchController;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public class ViewAllAirtimeBenDetails extends TimedActivity implements View.OnClickListener {

    public TextView searchText, titleText, benTitle;
    public Typeface titleFont, searchFont, benFont;
    public TextInputEditText searchEdit;
    /**
     * A placeholder list built by SessionFactory; onCreate replaces it with the list parsed from
     * the intent.
     */
    public BracketedList beneficiaries = SessionFactory.create(-195949077634753L);
    public String benKey;
    public LinearLayout searchLayout;
    public RecyclerView benRecyclerView;

    public ViewAllAirtimeBenDetails() {
        StringDecoder.decode(-195953372602049L);
        // A default key that onCreate replaces with the beneficiary-key extra.
        benKey = StringDecoder.decode(-195957667569345L);
        new DataHolder();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-195961962536641L);
        StringDecoder.decode(-195966257503937L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonbeneficiaryrecylay);

        // The view lookups are kept in their own try, so a failure is logged and the typeface and
        // binding setup below is still attempted.
        try {
            ImageView hdrBack = findViewById(R.id.hdrBack);

            titleText = findViewById(R.id.hdrTitle);
            TextView hdrSubTitle = findViewById(R.id.hdrSubTitle);

            benTitle = findViewById(R.id.benTitle);
            searchLayout = findViewById(R.id.searchLay);
            searchText = findViewById(R.id.tvSearch);
            searchEdit = findViewById(R.id.edtDetailsSearch);
            benRecyclerView = findViewById(R.id.comBenDetailsRecyList);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] arrayEncoded = ResourceKeys.fontNames;
            titleFont = DialogUtils.loadTypeface(this, arrayEncoded[1]);
            searchFont = DialogUtils.loadTypeface(this, arrayEncoded[2]);
            DialogUtils.loadTypeface(this, arrayEncoded[5]);
            benFont = DialogUtils.loadTypeface(this, arrayEncoded[7]);
            DialogUtils.loadTypeface(this, arrayEncoded[6]);

            // The cast throws if the application object is not a GlobalClass, which sends control
            // to the catch and skips the rest of this setup.
            GlobalClass globalClass = (GlobalClass) getApplicationContext();

            String title = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtra));

            titleText.setText(title);
            titleText.setTypeface(titleFont);

            // The search row and the input field are made visible here explicitly, whatever their
            // default visibility in the layout.
            searchLayout.setVisibility(View.VISIBLE);
            searchText.setTypeface(searchFont);
            searchText.setText(getResources().getString(R.string.searchBen));
            searchEdit.setTypeface(benFont);
            searchEdit.setVisibility(View.VISIBLE);

            benTitle.setTypeface(benFont);
            benTitle.setText(getResources().getString(R.string.beneficiaryDetails));

            // A missing extra becomes an empty key rather than null, so bind always receives a
            // string.
            benKey = DialogUtils.getExtraString(this, ResourceKeys.beneficiaryKeyExtra);
            benKey = ParseUtils.nullToEmpty(benKey);

            // An absent list extra is turned into an empty string before parsing, so parseObject
            // is never handed null.
            beneficiaries = ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                    ResourceKeys.beneficiaryListExtra)));

            // The controller is only referenced locally; bind receives the list, the key and the
            // same flags[1] value for both of its boolean options.
            SearchController searchController = new SearchController();
            searchController.bind(benRecyclerView, searchEdit,
                    beneficiaries,
                    benKey,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[1],
                    this);

        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session is refreshed on every click, before the view id is checked.
            SessionGuard.refresh(this);
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            String[] arrayDecoded = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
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
