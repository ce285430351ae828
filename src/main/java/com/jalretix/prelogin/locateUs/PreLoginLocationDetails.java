/*
 * Shows a list of locations resolved from a response string passed in through the intent. onCreate
 * reads the title, header name and response extras, asks DataLoader to resolve the list for the
 * response and the service value, and passes the result to showLocations. showLocations either
 * fills the RecyclerView with a new adapter or shows the empty frame and a no-record dialog. A
 * text watcher on the search field is attached after the first load, and the back arrow opens the
 * login screen.
 */
package com.jalretix.prelogin.locateUs;

import app.core.DataLoader;
import app.core.DialogUtils;
import app.core.AppLog;
import app.core.TextWatcherAdapter;
import app.core.ResourceKeys;
import app.core.PreLoginNavigator2;
import app.core.BaseActivity;
import app.core.ListAdapter3;
import app.core.ParseUtils;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class PreLoginLocationDetails extends BaseActivity implements View.OnClickListener {
    public String filter, hdr, service;
    public ArrayList branches, atms, filterList;
    public RecyclerView recyList;
    public TextInputEditText edtSearch;
    public Typeface font_poppins_regular, font_poppins_medium;
    public TextView hdrTitle;
    public FrameLayout scrFrameLay;

    /**
     * Only defaults are set here; the lists stay null until onCreate loads data.
     */
    public PreLoginLocationDetails() {
        StringDecoder.decode(-257096527027905L);
        StringDecoder.decode(-257100821995201L);
        filter = StringDecoder.decode(-257105116962497L);
        hdr = StringDecoder.decode(-257109411929793L);
        StringDecoder.decode(-257113706897089L);
        service = StringDecoder.decode(-257118001864385L);
        branches = null;
        atms = null;
        filterList = null;
        boolean flag = ResourceKeys.flags[0];
        int intFlag = ResourceKeys.intFlags[0];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelocationdetailslay);

        try {
            RelativeLayout lLay = (RelativeLayout) findViewById(R.id.hdrLay);
            ImageView ivBack = (ImageView) findViewById(R.id.hdrBack);
            hdrTitle = (TextView) findViewById(R.id.hdrTitle);
            TextView tvSubHdr =(TextView) findViewById(R.id.hdrSubTitle);
            TabLayout tb = findViewById(R.id.tabMenusLay);
            recyList = (RecyclerView) findViewById(R.id.comRecyList);
            edtSearch = (TextInputEditText) findViewById(R.id.edtLocDetailsSearch);
            scrFrameLay = (FrameLayout) findViewById(R.id.screenFrameLay);
            ivBack.setOnClickListener(this);
        } catch (Exception ee) {
            String[] tags = DialogUtils.logTags;
            String tag = AppLog.TAG;
        }

        try {
            GlobalClass application = (GlobalClass) getApplicationContext();
            DialogUtils.loadTypeface(this,ResourceKeys.keyNames[1]);
            font_poppins_regular = DialogUtils.loadTypeface(this,ResourceKeys.keyNames[2]);
            font_poppins_medium = DialogUtils.loadTypeface(this,ResourceKeys.keyNames[5]);
            DialogUtils.loadTypeface(this,ResourceKeys.keyNames[7]);
            DialogUtils.loadTypeface(this,ResourceKeys.keyNames[6]);

            // A missing title extra leaves the header blank.
            String title = ParseUtils.nullToEmpty(getIntent().getStringExtra(ResourceKeys.extraTitle));
            hdrTitle.setText(title);
            hdrTitle.setTypeface(font_poppins_medium);
            edtSearch.setTypeface(font_poppins_regular);
            // hdr is read from the extras here and later handed to each list adapter that
            // showLocations builds.
            hdr = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraLocationName));
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringDecoder.decode(-257122296831681L)));
            // filter holds the raw response extra, which is the input DataLoader resolves into
            // list entries.
            filter = ParseUtils.nullToEmpty(getIntent().getStringExtra(ResourceKeys.extraResponse));
            service = ResourceKeys.defaultValues[0];
            // A load failure shows an empty list, and the search watcher below is still attached.
            try {
                branches = new ArrayList<>();
                // The empty list made just above is replaced by the loader's result, so an
                // exception from resolve moves control to the fallback below.
                branches = new DataLoader(24).resolve(filter, service);

                showLocations(branches);
            } catch (Exception ee) {
                String[] tags = DialogUtils.logTags;
                String tag = AppLog.TAG;
                showLocations(new ArrayList<>());
            }
            edtSearch.addTextChangedListener(new TextWatcherAdapter(27, this));
        } catch (Exception ee) {
            String[] tags = DialogUtils.logTags;
            String tag = AppLog.TAG;
        }
    }

    /**
     * Every call stores the given list in filterList and builds a new layout manager and adapter,
     * so a repeat call replaces the whole list. A null list throws on isEmpty and is swallowed,
     * leaving the views as they were.
     */
    public final void showLocations(ArrayList lists) {
        try {
            filterList = lists;
            if (!filterList.isEmpty()) {
                recyList.setVisibility(View.VISIBLE);
                scrFrameLay.setVisibility(View.GONE);
                RecyclerView.LayoutManager rVm = new LinearLayoutManager(this);
                recyList.setLayoutManager(rVm);
                ListAdapter3 fAdapter = new ListAdapter3(filterList, hdr, ResourceKeys.listKeys[0], this);
                recyList.setAdapter(fAdapter);
            } else {
                // An empty list swaps the views, hiding the RecyclerView and showing the frame,
                // and also pops the no-record dialog, so each empty result, including the fallback
                // after a load failure, shows that dialog.
                scrFrameLay.setVisibility(View.VISIBLE);
                recyList.setVisibility(View.GONE);
                DialogUtils.showMessageDialog(this, getResources().getString(R.string.noRecordFound), StringDecoder.decode(-257156656570049L));
            }
        } catch (Exception ee) {
            String[] tags = DialogUtils.logTags;
            String tag = AppLog.TAG;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the header back arrow is handled; any other view that uses this listener does
            // nothing.
            if (view.getId() == R.id.hdrBack) {
                try {
                    PreLoginNavigator2.startLoginScreen(this);
                } catch (Exception ee) {
                    String[] tags = DialogUtils.logTags;
                    String tag = AppLog.TAG;
                }
            }
        } catch (Exception ee) {
            String[] tags = DialogUtils.logTags;
            String tag = AppLog.TAG;
        }
    }
}
