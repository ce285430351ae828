/*
 * Shows a contact screen after login, built from two lists. onCreate inflates the layout and sends
 * the header back arrow and six social-media icons to this activity's onClick. It then fills one
 * RecyclerView with categories built from an intent extra, and another with a social-option grid
 * built from a string array and an icon set. The back key and the header arrow both open the
 * dashboard, while any other registered view loads the service map. Row taps in the social grid go
 * through a separate touch listener. The second try block uses titleView and the recycler views
 * that the first block assigns.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.ItemClickListener;
import app.core.ActionDispatcher;
import app.core.DialogUtils;
import app.core.ServiceNavigator;
import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.IconGroups;
import app.core.TimedActivity;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class PosLoginContactUs extends TimedActivity implements View.OnClickListener{

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView  commonRecyclerView , socialRecyclerView;

    public TextView titleView;
    public Typeface titleTypeface;

    public String title = StringDecoder.decode(-247952541654721L);

    public ArrayList socialItems;

    public String secondaryText = StringDecoder.decode(-247956836622017L),
            tertiaryText = StringDecoder.decode(-247961131589313L);

    /**
     * Overrides back to start the dashboard and never calls super, so the default finish-on-back
     * does not run. A failure to navigate is caught here and goes no further.
     */
    @Override
    public final void onBackPressed() {
        try {
            ActivityNavigator.startDashboard(this);
        } catch (Exception e) {
            String[] messageKeys = DialogUtils.messageKeys;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The header arrow behaves like the back key: it opens the dashboard instead of
            // calling finish().
            if (v.getId() == R.id.hdrBack) {
                try {
                    ActivityNavigator.startDashboard(this);
                } catch (Exception e) {
                    String[] messageKeys = DialogUtils.messageKeys;
                    String primaryKey = AppConstants2.primaryKey;
                }

            } else {
                // every social media icon opens the same service map
                ServiceNavigator serviceNavigator = new ServiceNavigator();
                v.getId();
                serviceNavigator.loadServiceMap(this);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initializeApp receives the activity before super.onCreate and before the layout exists,
        // so it cannot rely on any view being present.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactuslay);

        try {
            // Header views
            ImageView hdrBack = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            TextView textSubTitle = findViewById(R.id.hdrSubTitle);
            TextView tapToReach = findViewById(R.id.tapToReach);


            // Recycler views

            commonRecyclerView = findViewById(R.id.comRecyList);
            socialRecyclerView = findViewById(R.id.comRecySocialList);


            // Click listeners
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.faceBook).setOnClickListener(this);
            findViewById(R.id.instagram).setOnClickListener(this);
            findViewById(R.id.twitter).setOnClickListener(this);
            findViewById(R.id.linkedIn).setOnClickListener(this);
            findViewById(R.id.youtube).setOnClickListener(this);
            findViewById(R.id.tiktok).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {

            // Fonts
            titleTypeface = DialogUtils.loadTypeface(this,  ResourceKeys.resourceKeys[1]);
         Typeface   regularTypeface = DialogUtils.loadTypeface(this,  ResourceKeys.resourceKeys[2]);
         Typeface   boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[3]);
         Typeface   buttonTypeface = DialogUtils.loadTypeface(this,  ResourceKeys.resourceKeys[7]);
         Typeface   dialogButtonTypeface = DialogUtils.loadTypeface(this,  ResourceKeys.resourceKeys[6]);

            // Header title
            title = getResources().getString(R.string.contactUs);
            titleView.setTypeface(titleTypeface);
            titleView.setText(title);

            // The category list depends on an intent extra read through DialogUtils, so its rows
            // come from whatever the launching screen passed under that key.
            ArrayList itemList = AccountDataHelper.buildCategories(DialogUtils.getExtraString(this, StringDecoder.decode(-247965426556609L)));
            DialogUtils.setupList(commonRecyclerView, itemList, ResourceKeys.booleanFlags[0], this);

            String[]  socialNameList = getResources().getStringArray(R.array.socialMediaServ);

            // Social names from R.array.socialMediaServ and IconGroups.socialIcons are passed side
            // by side as inputs for the options, along with config flags.
            socialItems = AccountDataHelper.buildFilteredOptions(
                    socialNameList,
                    IconGroups.socialIcons,
                    ResourceKeys.stringValues[2],
                    ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0], this);
            DialogUtils.setupTabbedGrid(socialRecyclerView,
                    socialItems, ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[0], ResourceKeys.intValues[3], this);


            // Grid row taps go through ActionDispatcher code 13 with this activity, separately
            // from onClick, which handles only the standalone icons.
            socialRecyclerView.addOnItemTouchListener(new ItemClickListener(this,new ActionDispatcher(13,this)));

        } catch (Exception e) {
        }


    }
}
